/*
 * Runs the diagram end to end on a temporary project. There, module a's Client.kt holds URLs to b
 * over HTTP, to c over WebSocket, to external ext.io and to a ${host} placeholder. The output
 * helper captures printed usage views as text so they can be compared.
 */
package com.intellij.microservices.diagrams

import com.intellij.diagram.DiagramBuilder
import com.intellij.diagram.DiagramDataKeys
import com.intellij.diagram.DiagramProvider
import com.intellij.microservices.diagrams.icons.MicroservicesUIDiagramsIcons
import com.intellij.microservices.diagrams.model.*
import com.intellij.microservices.diagrams.presentation.MsDiagramEdge
import com.intellij.microservices.diagrams.presentation.MsDiagramNode
import com.intellij.microservices.diagrams.usages.MsDiagramGroupingRulesProvider
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.intellij.usages.Usage
import com.intellij.usages.rules.UsageGroupingRuleProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlin.io.path.createTempDirectory
import kotlin.test.*

class MsDiagramTest {
  // Each test instance gets its own fresh temporary folder as its project.
  private val project = Project(createTempDirectory().toFile())
  private val provider = DiagramProvider.findByID(MsDiagramProvider.ID) as MsDiagramProvider
  // The builder is lazy so that the folders and the file exist before it refreshes the model.
  // ModuleManager lists a project's modules only once, so modules created later would be left out.
  private val builder by lazy {
    File(project.baseDir, "b").mkdir()
    File(project.baseDir, "c").mkdir()
    File(project.baseDir, "a").apply { mkdir() }.resolve("Client.kt").writeText(
      "val b = \"http://b:8080/api\"\nval c = \"ws://c/events\"\nval e = \"https://ext.io/v1\"\nval p = \"http://\${host}/x\"\n")
    DiagramBuilder(provider.createDataModel(project, MsDiagramWholeProjectSeed(project)))
  }
  private val nodes get() = builder.dataModel.nodes.map { it as MsDiagramNode }
  private val edges get() = builder.dataModel.edges.map { it as MsDiagramEdge }

  // Redirects System.out into a buffer and restores it in finally, so a failing block still leaves
  // output working.
  private fun output(block: () -> Unit): String {
    val out = System.out
    val buffer = ByteArrayOutputStream()
    System.setOut(PrintStream(buffer))
    try { block() } finally { System.setOut(out) }
    return buffer.toString()
  }

  @Test
  fun `diagram has modules and called hosts as nodes, one edge per target and relationship`() {
    // Modules come sorted, then external hosts in the order found; the placeholder URL makes no
    // node.
    assertEquals(listOf("a", "b", "c", "ext.io"), nodes.map { it.identifyingElement.name })
    assertEquals("<html><b>ext.io</b><br>https://ext.io/v1</html>", nodes[3].tooltip)
    assertEquals(listOf("IncomingChangesOn", "PpWeb"), listOf(nodes[0].icon.toString(), nodes[3].icon.toString()))
    val colorManager = provider.getColorManager()
    // There are three edges, one per target and relationship; the HTTP and WebSocket edges both
    // get DEFAULT_EDGE.
    assertEquals(listOf("a b HTTP request DEFAULT_EDGE", "a c WebSocket request DEFAULT_EDGE", "a ext.io HTTP request DEFAULT_EDGE"),
      edges.map { "${it.source.identifyingElement.name} ${it.target.identifyingElement.name} ${it.name} ${colorManager.getEdgeColorKey(builder, it)}" })
  }

  @Test
  fun `each relationship has its colour`() {
    val expected = mapOf(ADMINISTRATION_RELATIONSHIP to "ANNOTATION_EDGE", RECEIVE_RELATIONSHIP to "REALIZATION_EDGE",
      SEND_RELATIONSHIP to "GENERALIZATION_EDGE", SEND_AND_RECEIVE_RELATIONSHIP to "INNER_EDGE",
      STREAM_FORWARD_RELATIONSHIP to "INNER_EDGE", UNKNOWN_RELATIONSHIP to "NOTE_BORDER")
    for ((relationship, key) in expected) {
      // The endpoints are fixed, so only the relationship varies; its localized name labels any
      // failure.
      val edge = MsDiagramEdge(nodes[0], nodes[1], relationship, builder)
      assertEquals(key, provider.getColorManager().getEdgeColorKey(builder, edge).toString(), relationship.localizedName)
    }
  }

  @Test
  fun `elements save and restore, unknown ones restore as null`() {
    val resolver = provider.getVfsResolver()
    // The seed, module b and ext.io must each survive a round trip; ext.io compares equal whatever
    // URL it comes back with.
    for (element in listOf(MsDiagramWholeProjectSeed(project), nodes[1].identifyingElement, nodes[3].identifyingElement)) {
      assertEquals(element, resolver.resolveElementByFQN(resolver.getQualifiedName(element)!!, project))
    }
    val webservice = MsDiagramWebservice::class.java.name
    // An unknown type tag, a missing module and malformed JSON must each give null rather than
    // throw.
    for (json in listOf("""{"typeTag":"x"}""", """{"typeTag":"$webservice","moduleName":"gone"}""", "{")) {
      assertNull(resolver.resolveElementByFQN(json, project), json)
    }
  }

  @Test
  fun `edge navigation shows its requests grouped by target`() {
    // edges[0] is a to b. Navigation prints the title, group b and the request's file, line and
    // text, and returns no elements.
    assertEquals("HTTP request\n  b\n    a/Client.kt:1: val b = \"http://b:8080/api\"\n",
      output { assertEquals(0, edges[0].navigationElements.size) })
  }

  @Test
  fun `node action shows the one selected node's requests grouped by target, a placeholder one ungrouped`() {
    val action = ActionManager.getInstance().getAction("MsDiagram.ShowNodeRequests")!!
    fun show(vararg selected: MsDiagramNode) = output {
      action.actionPerformed(AnActionEvent(mapOf(DiagramDataKeys.BUILDER to builder, DiagramDataKeys.SELECTED_NODES to selected.toList())))
    }
    assertEquals("a\n  b\n    a/Client.kt:1: val b = \"http://b:8080/api\"\n  c\n    a/Client.kt:2: val c = \"ws://c/events\"\n" +
      "  ext.io\n    a/Client.kt:3: val e = \"https://ext.io/v1\"\n  a/Client.kt:4: val p = \"http://\${host}/x\"\n", show(nodes[0]))
    // With two selected nodes, the action does nothing and prints nothing.
    assertEquals("", show(nodes[0], nodes[1]))
  }

  @Test
  fun `registered grouping rule groups request usages only`() {
    // Exactly one provider must be registered, with exactly one active rule.
    val rulesProvider = ExtensionPointName<UsageGroupingRuleProvider>("com.intellij.usageGroupingRuleProvider").extensionList.single()
    val rule = (rulesProvider as MsDiagramGroupingRulesProvider).getActiveRules(project).single()
    // A usage of any other kind gets no parent groups.
    assertEquals(emptyList(), rule.getParentGroupsFor(object : Usage {}, emptyArray()))
  }

  @Test
  fun `action icon loads`() {
    // The icon prints as its resource path here, so this pins the path.
    assertEquals("icons/diagramAction.svg", MicroservicesUIDiagramsIcons.DiagramAction.toString())
  }
}
