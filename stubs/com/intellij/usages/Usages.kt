// Stand-in for the host IDE's API.
package com.intellij.usages

import com.intellij.navigation.ItemPresentation
import com.intellij.usageView.UsageInfo
import javax.swing.Icon

interface Usage

/**
 * Declares only two of the members of IntelliJ's UsageGroup.
 */
interface UsageGroup : Comparable<UsageGroup?> {
  fun getIcon(): Icon?

  fun getPresentableGroupText(): String
}

interface UsageTarget {
  fun getName(): String?

  fun isValid(): Boolean

  fun findUsages()

  fun getPresentation(): ItemPresentation?
}

interface UsageView

open class UsageInfo2UsageAdapter(private val usageInfo: UsageInfo) : Usage {
  override fun toString(): String = usageInfo.element.toString()
}
