package com.intellij.microservices.diagrams.model

import com.intellij.microservices.diagrams.MsDiagramRelationship
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiManager

/**
 * A request found at [offset] in [file]; [target] is null when the URL names no plain authority.
 */
class MsDiagramRequest(
  val source: MsDiagramWebservice,
  val target: MsDiagramEndpoint?,
  val relationship: MsDiagramRelationship,
  private val file: VirtualFile,
  private val offset: Int,
) {
  /**
   * Gives null when the file cannot be found or no element sits at the offset, which is where the
   * URL starts.
   */
  fun resolveToSourcePsiElement(): PsiElement? =
    PsiManager.getInstance(source.project).findFile(file)?.findElementAt(offset)
}
