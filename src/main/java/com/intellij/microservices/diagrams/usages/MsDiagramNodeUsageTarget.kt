/*
 * Usage target for a single diagram node, identified by its endpoint.
 */
package com.intellij.microservices.diagrams.usages

import com.intellij.microservices.diagrams.model.MsDiagramEndpoint

internal class MsDiagramNodeUsageTarget(
  val endpoint: MsDiagramEndpoint,
) : MsDiagramUsageTarget()
