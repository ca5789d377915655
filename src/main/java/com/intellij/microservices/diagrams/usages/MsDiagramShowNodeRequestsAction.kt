package com.intellij.microservices.diagrams.usages

import com.intellij.diagram.DiagramDataKeys
import com.intellij.microservices.diagrams.icons.MicroservicesUIDiagramsIcons
import com.intellij.microservices.diagrams.presentation.MsDiagramNode
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

/**
 * Shows the requests of the one selected node in the usage view; does nothing for any other selection.
 */
internal class MsDiagramShowNodeRequestsAction : AnAction(MicroservicesUIDiagramsIcons.DiagramAction) {
  override fun actionPerformed(e: AnActionEvent) {
    // With no builder in the context, the action does nothing.
    val builder = e.getData(DiagramDataKeys.BUILDER) ?: return
    // singleOrNull gives null for an empty selection or several nodes, and the cast gives null for
    // nodes of other diagrams. In every such case the action ends here.
    val node = e.getData(DiagramDataKeys.SELECTED_NODES)?.singleOrNull() as? MsDiagramNode ?: return
    builder.scheduleFindAndShowNodeRequests(node)
  }
}
