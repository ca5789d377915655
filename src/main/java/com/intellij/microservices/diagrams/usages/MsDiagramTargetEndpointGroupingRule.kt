/*
 * Groups diagram request usages in a usage view by the endpoint each request targets.
 * getParentGroupFor wraps the target in a data-class group, so usages whose endpoints are equal
 * land in one group through data-class equality. Groups sort by endpoint name and take an icon
 * chosen by endpoint kind.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.icons.AllIcons
import com.intellij.microservices.diagrams.DiagramsUiBundle
import com.intellij.microservices.diagrams.model.MsDiagramEndpoint
import com.intellij.microservices.diagrams.model.MsDiagramExternalEndpoint
import com.intellij.microservices.diagrams.model.MsDiagramWebservice
import com.intellij.usages.Usage
import com.intellij.usages.UsageGroup
import com.intellij.usages.UsageTarget
import com.intellij.usages.impl.rules.UsageGroupingRulesDefaultRanks
import com.intellij.usages.rules.SingleParentUsageGroupingRule
import com.intellij.usages.rules.UsageGroupingRuleEx

import javax.swing.Icon

internal class MsDiagramTargetEndpointGroupingRule : SingleParentUsageGroupingRule(), UsageGroupingRuleEx {

  override fun getParentGroupFor(usage: Usage, targets: Array<UsageTarget>): UsageGroup? {
    // Other usage types, and requests with no target, get no group from this rule.
    val requestUsage = usage as? MsDiagramRequestUsage ?: return null
    val target = requestUsage.request.target ?: return null
    return MsDiagramTargetEndpointGroup(target)
  }

  /**
   * Ranks this rule directly after module grouping.
   */
  override fun getRank(): Int = UsageGroupingRulesDefaultRanks.AFTER_MODULE.absoluteRank

  override fun getIcon(): Icon = AllIcons.Ide.IncomingChangesOn

  override fun getTitle(): String = DiagramsUiBundle.message("microservices.diagrams.webservices.group.by.request.targets")

  private data class MsDiagramTargetEndpointGroup(val endpoint: MsDiagramEndpoint) : DummyUsageGroup() {
    override fun compareTo(other: UsageGroup?): Int {
      // Returning 1 against any other group type places these groups after them.
      if (other !is MsDiagramTargetEndpointGroup) {
        return 1
      }
      return endpoint.name.compareTo(other.endpoint.name)
    }

    // This when has no else branch, so it compiles only if these two kinds cover every
    // MsDiagramEndpoint subtype.
    override fun getIcon(): Icon? = when (endpoint) {
      is MsDiagramExternalEndpoint -> AllIcons.Nodes.PpWeb
      is MsDiagramWebservice -> AllIcons.Ide.IncomingChangesOn
    }

    override fun getPresentableGroupText(): String = endpoint.name
  }
}
