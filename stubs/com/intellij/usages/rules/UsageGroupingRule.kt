// Stand-in for the host IDE's API.
package com.intellij.usages.rules

import com.intellij.openapi.project.Project
import com.intellij.usages.Usage
import com.intellij.usages.UsageGroup
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageView
import javax.swing.Icon

interface UsageGroupingRule {
  fun getParentGroupsFor(usage: Usage, targets: Array<UsageTarget>): List<UsageGroup>
}

abstract class SingleParentUsageGroupingRule : UsageGroupingRule {
  abstract fun getParentGroupFor(usage: Usage, targets: Array<UsageTarget>): UsageGroup?

  override fun getParentGroupsFor(usage: Usage, targets: Array<UsageTarget>): List<UsageGroup> =
    listOfNotNull(getParentGroupFor(usage, targets))
}

interface UsageGroupingRuleEx : UsageGroupingRule {
  fun getRank(): Int

  fun getIcon(): Icon?

  fun getTitle(): String?
}

/**
 * IntelliJ's provider also offers grouping actions; here it only gives active rules.
 */
interface UsageGroupingRuleProvider {
  fun getActiveRules(project: Project): Array<UsageGroupingRule>
}

interface UsageGroupingRuleProviderEx : UsageGroupingRuleProvider {
  fun getAllRules(project: Project, usageView: UsageView?): Array<UsageGroupingRule>
}
