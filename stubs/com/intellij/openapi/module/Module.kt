// Stand-in for the host IDE's API.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import java.io.File

class Module(val name: String, val dir: File, val project: Project)

class ModuleManager private constructor(project: Project) {
  /**
   * Modules are subfolders, listed once per project; IntelliJ's follow the project configuration.
   */
  val modules: List<Module> =
    project.baseDir.listFiles(File::isDirectory).orEmpty().sorted().map { Module(it.name, it, project) }

  fun findModuleByName(name: String): Module? = modules.find { it.name == name }

  companion object {
    private val instances = HashMap<Project, ModuleManager>()

    fun getInstance(project: Project): ModuleManager = instances.getOrPut(project) { ModuleManager(project) }
  }
}
