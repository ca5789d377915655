/*
 * Models what the diagram shows: a seed standing for the whole project, and the endpoints that
 * become nodes. An endpoint is either a module's webservice, equal per module, or an external
 * host, equal per project and authority.
 */
package com.intellij.microservices.diagrams.model

import com.intellij.icons.AllIcons
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

import javax.swing.Icon

sealed class MsDiagramElement {
  abstract val project: Project?
}

data class MsDiagramWholeProjectSeed(override val project: Project) : MsDiagramElement()

sealed class MsDiagramEndpoint : MsDiagramElement() {
  abstract val name: String
  abstract val icon: Icon
  open val htmlDescription: String
    get() = "<html><b>$name</b></html>"
}

data class MsDiagramWebservice(val module: Module) : MsDiagramEndpoint() {
  override val project: Project get() = module.project
  override val name: String get() = module.name
  override val icon: Icon get() = AllIcons.Ide.IncomingChangesOn
}

/**
 * Identified by project and authority only: the url, known when found in a request, is not saved.
 */
class MsDiagramExternalEndpoint(override val project: Project, val authority: String, val url: String?) : MsDiagramEndpoint() {
  override val name: String get() = authority
  override val icon: Icon get() = AllIcons.Nodes.PpWeb
  override val htmlDescription: String
    get() = "<html><b>$authority</b>${url?.let { "<br>$it" }.orEmpty()}</html>"

  /**
   * hashCode uses the authority alone, which stays consistent with this equality.
   */
  override fun equals(other: Any?): Boolean =
    other is MsDiagramExternalEndpoint && other.project == project && other.authority == authority

  override fun hashCode(): Int = authority.hashCode()
}
