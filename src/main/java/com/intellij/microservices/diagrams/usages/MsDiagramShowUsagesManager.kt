/*
 * Starts an asynchronous request search for a diagram edge or node and, on success, opens a usage
 * view that lists the requests it found. Each entry point builds a usage target, casts the
 * builder's data model to MsDiagramDataModel, and attaches showInUsageView to the search promise.
 * showInUsageView runs later on the UI thread and converts each request into a
 * MsDiagramRequestUsage. Edge views are titled by the relationship name, and node views by the
 * endpoint name.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.diagram.DiagramBuilder
import com.intellij.find.FindUtil
import com.intellij.microservices.diagrams.model.MsDiagramDataModel
import com.intellij.microservices.diagrams.model.MsDiagramRequest
import com.intellij.microservices.diagrams.presentation.MsDiagramEdge
import com.intellij.microservices.diagrams.presentation.MsDiagramNode
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.project.Project

import org.jetbrains.annotations.Nls

internal fun DiagramBuilder.scheduleFindAndShowEdgeRequests(edge: MsDiagramEdge) {
  val usageTarget = MsDiagramEdgeUsageTarget(edge.source.identifyingElement, edge.target.identifyingElement)
  // The cast throws ClassCastException if the builder holds a different model type.
  val dataModel = dataModel as MsDiagramDataModel
  dataModel.scheduleEdgeRequestsSearch(edge)
    .onSuccess { requests -> showInUsageView(project, edge.relationship.localizedName, usageTarget, requests) }
}

internal fun DiagramBuilder.scheduleFindAndShowNodeRequests(node: MsDiagramNode) {
  val usageTarget = MsDiagramNodeUsageTarget(node.identifyingElement)
  val dataModel = dataModel as MsDiagramDataModel
  dataModel.scheduleNodeRequestsSearch(node)
    .onSuccess { requests -> showInUsageView(project, node.identifyingElement.name, usageTarget, requests) }
}

private fun showInUsageView(project: Project, @Nls usageViewTitle: String, usageTarget: MsDiagramUsageTarget, requests: List<MsDiagramRequest>) {
  // invokeLater runs usage-view creation on the UI thread, whatever thread fired the search
  // callback.
  ApplicationManager.getApplication().invokeLater {
    FindUtil.showInUsageView(
      null,
      requests.toTypedArray(),
      { MsDiagramRequestUsage.create(it) },
      usageViewTitle,
      null,
      project
    )
  }
}
