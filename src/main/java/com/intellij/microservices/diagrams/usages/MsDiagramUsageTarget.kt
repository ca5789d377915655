/*
 * Sealed base for diagram usage targets, with no name or presentation, always invalid, and a
 * findUsages that does nothing.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.navigation.ItemPresentation
import com.intellij.usages.UsageTarget

internal sealed class MsDiagramUsageTarget: UsageTarget {
  override fun getName(): String? = null
  override fun isValid(): Boolean = false
  override fun findUsages() = Unit
  override fun getPresentation(): ItemPresentation? = null
}
