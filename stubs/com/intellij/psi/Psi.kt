// Stand-in for the host IDE's API.
package com.intellij.psi

import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

interface PsiElement

class PsiFile(private val project: Project, private val virtualFile: VirtualFile) : PsiElement {
  val text: String = virtualFile.file.readText()

  /**
   * Gives a placeholder that prints path:line: text, not the leaf PSI element IntelliJ finds.
   */
  fun findElementAt(offset: Int): PsiElement? {
    if (offset !in text.indices) return null
    val line = text.take(offset).count { it == '\n' }
    val location = "${virtualFile.file.relativeTo(project.baseDir)}:${line + 1}: ${text.lines()[line].trim()}"
    return object : PsiElement {
      override fun toString(): String = location
    }
  }
}

class PsiManager private constructor(private val project: Project) {
  fun findFile(file: VirtualFile): PsiFile? = if (file.file.isFile) PsiFile(project, file) else null

  companion object {
    fun getInstance(project: Project): PsiManager = PsiManager(project)
  }
}
