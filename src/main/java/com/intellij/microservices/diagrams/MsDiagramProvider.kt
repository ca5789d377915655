/*
 * Entry point of the Microservices diagram: DiagramProvider.findByID matches ID against getID. The
 * provider supplies the resolver and colour manager as application services, and a new data model
 * on each call.
 */
package com.intellij.microservices.diagrams

import com.intellij.diagram.DiagramDataModel
import com.intellij.diagram.DiagramProvider
import com.intellij.microservices.diagrams.model.MsDiagramDataModel
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.microservices.diagrams.presentation.MsDiagramColorManager
import com.intellij.microservices.diagrams.serialization.MsDiagramVfsResolver
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

class MsDiagramProvider : DiagramProvider<MsDiagramElement>() {
  override fun getID(): String = ID

  override fun getVfsResolver(): MsDiagramVfsResolver = service<MsDiagramVfsResolver>()

  override fun getColorManager(): MsDiagramColorManager = service<MsDiagramColorManager>()

  /**
   * The model always covers all the project's modules and stays empty until refreshDataModel runs.
   */
  override fun createDataModel(project: Project, element: MsDiagramElement?): DiagramDataModel<MsDiagramElement> =
    MsDiagramDataModel(project, this)

  companion object {
    const val ID: String = "MicroservicesDiagram"
  }
}
