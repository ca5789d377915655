/*
 * Uses an element's JSON form as its qualified name and parses such names back into elements. The
 * element-specific fields are handled by MsDiagramElementJsonConverter. A new Gson is built on
 * each call because the converter has to be bound to a project.
 */
package com.intellij.microservices.diagrams.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.intellij.diagram.DiagramVfsResolver
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project

@Service(Service.Level.APP)
class MsDiagramVfsResolver : DiagramVfsResolver<MsDiagramElement> {
  override fun getQualifiedName(element: MsDiagramElement?): String? {
    // A null element, or an element without a project, yields no name.
    return element?.project?.let { createGson(it).toJson(element, MsDiagramElement::class.java) }
  }

  override fun resolveElementByFQN(fqn: String, project: Project): MsDiagramElement? {
    return try {
      // Malformed JSON becomes null. A well-formed object whose tag names no known class also
      // gives null, through the converter.
      createGson(project).fromJson(fqn, MsDiagramElement::class.java)
    }
    catch (e: JsonSyntaxException) {
      null
    }
  }

  private fun createGson(project: Project): Gson {
    return GsonBuilder()
      .registerTypeAdapter(MsDiagramElement::class.java, MsDiagramElementJsonConverter(project))
      .create()
  }
}
