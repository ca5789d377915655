/*
 * Wraps one endpoint as a diagram node and takes its tooltip and icon from that endpoint. Equality
 * and hashing combine the base class's notion with the endpoint's, so two nodes match only when
 * both agree.
 */
package com.intellij.microservices.diagrams.presentation

import com.intellij.diagram.DiagramNodeBase
import com.intellij.microservices.diagrams.MsDiagramProvider
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.microservices.diagrams.model.MsDiagramEndpoint

import javax.swing.Icon

internal class MsDiagramNode(
  private val element: MsDiagramEndpoint,
  provider: MsDiagramProvider
) : DiagramNodeBase<MsDiagramElement>(provider) {

  override fun getTooltip(): String = element.htmlDescription

  override fun getIcon(): Icon? = element.icon

  override fun getIdentifyingElement(): MsDiagramEndpoint = element

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact runtime-class check means an instance of a subclass is never equal to a plain node.
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as MsDiagramNode

    if (element != other.element) return false

    return true
  }

  override fun hashCode(): Int {
    // Both parts that equals compares feed the hash, so nodes that are equal also share a hash
    // code.
    var result = super.hashCode()
    result = 31 * result + element.hashCode()
    return result
  }
}
