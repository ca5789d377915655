// Plays the host IDE: opens a folder of modules as a project and shows its Microservices diagram.
import com.intellij.diagram.DiagramBuilder
import com.intellij.diagram.DiagramDataKeys
import com.intellij.diagram.DiagramProvider
import com.intellij.microservices.diagrams.MsDiagramProvider
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.microservices.diagrams.model.MsDiagramEndpoint
import com.intellij.microservices.diagrams.model.MsDiagramWholeProjectSeed
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import java.io.File

@Suppress("UNCHECKED_CAST")
fun main(args: Array<String>) {
  // args[0] is the project folder; with no arguments this throws ArrayIndexOutOfBoundsException.
  val project = Project(File(args[0]))
  // The cast fails with an exception when no provider has this id.
  val provider = DiagramProvider.findByID(MsDiagramProvider.ID) as DiagramProvider<MsDiagramElement>
  val model = provider.createDataModel(project, MsDiagramWholeProjectSeed(project))
  // Constructing the builder refreshes the model, so nodes and edges are filled only from here on.
  val builder = DiagramBuilder(model)
  val resolver = provider.getVfsResolver()
  for (node in model.nodes) {
    val json = resolver.getQualifiedName(node.identifyingElement)!!
    // The comparison uses equals, so an external endpoint restores equal whatever its URL.
    val restored = resolver.resolveElementByFQN(json, project) == node.identifyingElement
    println("Node ${node.tooltip} icon ${node.icon}\n  saved $json, restores equal: $restored")
  }
  for (edge in model.edges) {
    val ends = listOf(edge.source, edge.target).map { (it.identifyingElement as MsDiagramEndpoint).name }
    println("\nEdge ${ends[0]} -> ${ends[1]}: ${edge.name}, colour ${provider.getColorManager().getEdgeColorKey(builder, edge)}")
    // This is read only for what it prints: as the test shows, the edge's requests are printed
    // grouped by target.
    edge.navigationElements
  }
  val action = ActionManager.getInstance().getAction("MsDiagram.ShowNodeRequests")!!
  println("\nAction icon: ${action.icon}")
  for (node in model.nodes) {
    println()
    // Each event selects one node, the only selection the action acts on.
    action.actionPerformed(AnActionEvent(mapOf(DiagramDataKeys.BUILDER to builder, DiagramDataKeys.SELECTED_NODES to listOf(node))))
  }
}
