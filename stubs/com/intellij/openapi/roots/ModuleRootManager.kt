// Stand-in for the host IDE's API.
package com.intellij.openapi.roots

import com.intellij.openapi.module.Module
import com.intellij.openapi.vfs.VirtualFile

class ModuleRootManager private constructor(module: Module) {
  /**
   * Just the module folder, not the configured roots.
   */
  val contentRoots: List<VirtualFile> = listOf(VirtualFile(module.dir))

  companion object {
    fun getInstance(module: Module): ModuleRootManager = ModuleRootManager(module)
  }
}
