// Stand-in for the host IDE's API.
package com.intellij.diagram

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.editor.colors.ColorKey
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project

interface DiagramRelationshipInfo

interface DiagramVfsResolver<T> {
  fun getQualifiedName(element: T?): String?

  fun resolveElementByFQN(fqn: String, project: Project): T?
}

abstract class DiagramColorManagerBase {
  abstract fun getEdgeColorKey(builder: DiagramBuilder, edge: DiagramEdge<*>): ColorKey
}

object DiagramColors {
  val DEFAULT_EDGE = ColorKey("DEFAULT_EDGE")
  val ANNOTATION_EDGE = ColorKey("ANNOTATION_EDGE")
  val REALIZATION_EDGE = ColorKey("REALIZATION_EDGE")
  val GENERALIZATION_EDGE = ColorKey("GENERALIZATION_EDGE")
  val INNER_EDGE = ColorKey("INNER_EDGE")
  val NOTE_BORDER = ColorKey("NOTE_BORDER")
}

abstract class DiagramProvider<T> {
  abstract fun getID(): String

  abstract fun getVfsResolver(): DiagramVfsResolver<T>

  abstract fun getColorManager(): DiagramColorManagerBase

  abstract fun createDataModel(project: Project, element: T?): DiagramDataModel<T>

  companion object {
    fun findByID(id: String): DiagramProvider<*>? =
      ExtensionPointName<DiagramProvider<*>>("com.intellij.diagram.Provider").extensionList.find { it.getID() == id }
  }
}

abstract class DiagramDataModel<T>(val project: Project) {
  lateinit var builder: DiagramBuilder
  abstract val nodes: Collection<DiagramNode<T>>
  abstract val edges: Collection<DiagramEdge<T>>

  abstract fun refreshDataModel()
}

/**
 * Here, construction binds the model and refreshes it at once; IntelliJ's DiagramBuilder is
 * abstract.
 */
class DiagramBuilder(val dataModel: DiagramDataModel<*>) {
  val project: Project get() = dataModel.project

  init {
    dataModel.builder = this
    dataModel.refreshDataModel()
  }
}

object DiagramDataKeys {
  val BUILDER = DataKey<DiagramBuilder>()
  val SELECTED_NODES = DataKey<List<DiagramNode<*>>>()
}
