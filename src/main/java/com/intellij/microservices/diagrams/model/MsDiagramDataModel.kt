/*
 * refreshDataModel turns each URL match in every module's files into a request from that module's
 * webservice. It then builds one node per webservice or external endpoint and one edge per source,
 * target and relationship. All requests, targetless ones too, are kept for the node search, which
 * reads the state of the last refresh.
 */
package com.intellij.microservices.diagrams.model

import com.intellij.diagram.DiagramDataModel
import com.intellij.microservices.diagrams.BASE_HTTP_REQUEST_RELATIONSHIP
import com.intellij.microservices.diagrams.MsDiagramProvider
import com.intellij.microservices.diagrams.WEBSOCKET_REQUEST_RELATIONSHIP
import com.intellij.microservices.diagrams.presentation.MsDiagramEdge
import com.intellij.microservices.diagrams.presentation.MsDiagramNode
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ModuleRootManager
import com.intellij.openapi.vfs.VfsUtil
import com.intellij.psi.PsiManager
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.runAsync

private val URL_REGEX = Regex("""\b(https?|wss?)://([^/\s"'`<>?#]+)[^\s"'`<>]*""")

/**
 * Used with matches, so it must cover the whole authority: ${host} fails, and its request gets no
 * target.
 */
private val PLAIN_AUTHORITY_REGEX = Regex("""[\w.-]+(:\d+)?""")

/**
 * Finds requests by the absolute http(s) and ws(s) URLs in the modules' files. A URL whose host
 * names a module targets that module's webservice; any other plain authority an external endpoint.
 */
internal class MsDiagramDataModel(
  project: Project,
  private val provider: MsDiagramProvider
) : DiagramDataModel<MsDiagramElement>(project) {
  override var nodes: List<MsDiagramNode> = emptyList()
  override var edges: List<MsDiagramEdge> = emptyList()
  private var requests: List<MsDiagramRequest> = emptyList()

  override fun refreshDataModel() {
    val modules = ModuleManager.getInstance(project).modules
    val webservices = modules.associate { it.name to MsDiagramWebservice(it) }
    // Keyed by full authority, so ext.io and ext.io:443 become two endpoints; only the first
    // match's URL is kept.
    val externalEndpoints = LinkedHashMap<String, MsDiagramExternalEndpoint>()
    requests = modules.flatMap { module ->
      ModuleRootManager.getInstance(module).contentRoots
        .flatMap { VfsUtil.collectChildrenRecursively(it) }
        .filter { !it.isDirectory }
        .flatMap { file ->
          val text = PsiManager.getInstance(project).findFile(file)?.text.orEmpty()
          URL_REGEX.findAll(text).map { match ->
            val (scheme, authority) = match.destructured
            // Only the host part is matched against module names, case-sensitively: b:8080 targets
            // module b, and a module's own host gives a self edge.
            val target = if (!PLAIN_AUTHORITY_REGEX.matches(authority)) null
            else webservices[authority.substringBefore(':')]
                 ?: externalEndpoints.getOrPut(authority) { MsDiagramExternalEndpoint(project, authority, match.value) }
            val relationship = if (scheme.startsWith("ws")) WEBSOCKET_REQUEST_RELATIONSHIP else BASE_HTTP_REQUEST_RELATIONSHIP
            MsDiagramRequest(webservices.getValue(module.name), target, relationship, file, match.range.first)
          }
        }
    }
    val nodeByEndpoint = (webservices.values + externalEndpoints.values).associateWith { MsDiagramNode(it, provider) }
    nodes = nodeByEndpoint.values.toList()
    // Edges come one per group, in first-seen order. builder is read here, so it must be set
    // before any refresh that makes an edge.
    edges = requests.filter { it.target != null }
      .groupBy { Triple(it.source, it.target!!, it.relationship) }
      .map { (key, edgeRequests) ->
        MsDiagramEdge(nodeByEndpoint.getValue(key.first), nodeByEndpoint.getValue(key.second), key.third, builder)
          .also { it.requests += edgeRequests }
      }
  }

  fun scheduleEdgeRequestsSearch(edge: MsDiagramEdge): Promise<List<MsDiagramRequest>> = runAsync { edge.requests.toList() }

  // Covers requests both from and to the node, plus the node's own targetless ones.
  fun scheduleNodeRequestsSearch(node: MsDiagramNode): Promise<List<MsDiagramRequest>> = runAsync {
    val endpoint = node.identifyingElement
    requests.filter { it.source == endpoint || it.target == endpoint }
  }
}
