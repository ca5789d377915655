// Stand-in for the host IDE's API.
package com.intellij.find

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.usages.Usage
import com.intellij.usages.rules.UsageGroupingRuleProvider

object FindUtil {
  /**
   * Prints the title, the sorted groups with their usages, then ungrouped usages; IntelliJ opens a
   * usage view instead.
   */
  fun <T> showInUsageView(sourceElement: PsiElement?, targets: Array<T>, converter: (T) -> Usage?, title: String, editor: Any?, project: Project) {
    val rules = ExtensionPointName<UsageGroupingRuleProvider>("com.intellij.usageGroupingRuleProvider").extensionList
      .flatMap { it.getActiveRules(project).asList() }
    val usagesByGroup = targets.mapNotNull(converter)
      .groupBy { usage -> rules.firstNotNullOfOrNull { it.getParentGroupsFor(usage, emptyArray()).firstOrNull() } }
    println(title)
    for (group in usagesByGroup.keys.filterNotNull().sorted()) {
      println("  ${group.getPresentableGroupText()}")
      usagesByGroup.getValue(group).forEach { println("    $it") }
    }
    usagesByGroup[null]?.forEach { println("  $it") }
  }
}
