/*
 * Usage target for a diagram edge, holding the two endpoints it connects.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.microservices.diagrams.model.MsDiagramEndpoint

internal class MsDiagramEdgeUsageTarget(
  val source: MsDiagramEndpoint,
  val target: MsDiagramEndpoint,
) : MsDiagramUsageTarget()
