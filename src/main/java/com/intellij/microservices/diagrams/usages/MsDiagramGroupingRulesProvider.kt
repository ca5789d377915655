/*
 * Supplies the request-target endpoint grouping rule to usage views, both as an active rule and in
 * the full rule list.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.openapi.project.Project
import com.intellij.usages.UsageView
import com.intellij.usages.rules.UsageGroupingRule
import com.intellij.usages.rules.UsageGroupingRuleProviderEx

internal class MsDiagramGroupingRulesProvider : UsageGroupingRuleProviderEx {
  override fun getActiveRules(project: Project): Array<UsageGroupingRule> = arrayOf(MsDiagramTargetEndpointGroupingRule())

  /**
   * Each call builds a new rule instance, which only matters if callers compare rules by identity.
   */
  override fun getAllRules(project: Project, usageView: UsageView?): Array<UsageGroupingRule> = arrayOf(MsDiagramTargetEndpointGroupingRule())
}
