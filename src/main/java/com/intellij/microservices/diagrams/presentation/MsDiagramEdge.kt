/*
 * An edge between two endpoint nodes, labeled with its relationship's localized name and carrying
 * the requests it stands for. The getters narrow the base class's generic types by casting. Asking
 * the edge for navigation elements starts an asynchronous request search through the builder
 * instead of jumping to code.
 */
package com.intellij.microservices.diagrams.presentation

import com.intellij.diagram.DiagramBuilder
import com.intellij.diagram.DiagramEdgeBase
import com.intellij.microservices.diagrams.MsDiagramRelationship
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.microservices.diagrams.model.MsDiagramRequest
import com.intellij.microservices.diagrams.usages.scheduleFindAndShowEdgeRequests
import com.intellij.psi.PsiElement

internal class MsDiagramEdge(
  source: MsDiagramNode,
  target: MsDiagramNode,
  relationship: MsDiagramRelationship,
  private val builder: DiagramBuilder
) : DiagramEdgeBase<MsDiagramElement>(source, target, relationship) {
  /**
   * Starts empty, and nothing in this class adds to it, so its contents come from whoever holds
   * the edge.
   */
  val requests: MutableList<MsDiagramRequest> = mutableListOf()

  /**
   * These casts rely on the base class returning the nodes and relationship given to the
   * constructor, whose parameter types guarantee them.
   */
  override fun getSource(): MsDiagramNode = super.getSource() as MsDiagramNode

  override fun getTarget(): MsDiagramNode = super.getTarget() as MsDiagramNode

  override fun getRelationship(): MsDiagramRelationship = super.getRelationship() as MsDiagramRelationship

  override fun getName(): String = relationship.localizedName

  override fun getNavigationElements(): Array<PsiElement> {
    // The edge's requests are looked up and shown asynchronously instead of navigating
    builder.scheduleFindAndShowEdgeRequests(this)
    // With no elements returned, the scheduled search is what the user sees.
    return emptyArray()
  }
}
