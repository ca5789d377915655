/*
 * Converts diagram elements to and from small Gson JSON objects so that they can be written as
 * text and rebuilt later. Serialization writes the element's class name as a type tag, plus one
 * identifying string for webservices and external endpoints. Deserialization reads the tag back
 * and rebuilds the element against the project given at construction, finding modules there by
 * name. Both directions depend on the property names declared at the end of the file.
 */
package com.intellij.microservices.diagrams.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.intellij.microservices.diagrams.model.MsDiagramElement
import com.intellij.microservices.diagrams.model.MsDiagramExternalEndpoint
import com.intellij.microservices.diagrams.model.MsDiagramWebservice
import com.intellij.microservices.diagrams.model.MsDiagramWholeProjectSeed
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project

import java.lang.reflect.Type

internal class MsDiagramElementJsonConverter(
  private val project: Project
) : JsonSerializer<MsDiagramElement?>, JsonDeserializer<MsDiagramElement?> {
  override fun serialize(src: MsDiagramElement?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
    val result = JsonObject()
    // The tag is the full class name, so moving or renaming an element class makes JSON written
    // earlier fall into deserialize's null branch.
    result.addProperty(TYPE_TAG_PROPERTY, src!!.javaClass.name)
    // A webservice gives {"typeTag": its class name, "moduleName": its name}. The whole-project
    // seed and any unlisted type carry only the tag, because the seed is rebuilt from the project
    // alone.
    when (src) {
      is MsDiagramWholeProjectSeed -> {}
      is MsDiagramWebservice -> result.addProperty(MODULE_NAME_PROPERTY, src.name)
      is MsDiagramExternalEndpoint -> result.addProperty(AUTHORITY_PROPERTY, src.authority)
    }
    return result
  }

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MsDiagramElement? {
    val obj = json!!.asJsonObject
    val typeName = obj[TYPE_TAG_PROPERTY].asString
    // An unrecognized tag gives null rather than an exception.
    return when (typeName) {
      MsDiagramWholeProjectSeed::class.java.name -> MsDiagramWholeProjectSeed(project)
      MsDiagramWebservice::class.java.name -> {
        val moduleManager = ModuleManager.getInstance(project)
        val moduleName = obj[MODULE_NAME_PROPERTY].asString
        val module = moduleManager.findModuleByName(moduleName)
        // If the project has no module with that name when this runs, the result is null.
        module?.let { MsDiagramWebservice(it) }
      }
      MsDiagramExternalEndpoint::class.java.name -> {
        val authority = obj[AUTHORITY_PROPERTY].asString
        // Only the authority was written, so it is the only value that survives a round trip, and
        // the third argument is always null.
        MsDiagramExternalEndpoint(project, authority, null)
      }
      else -> null
    }
  }
}

private const val TYPE_TAG_PROPERTY = "typeTag"

private const val MODULE_NAME_PROPERTY = "moduleName"

private const val AUTHORITY_PROPERTY = "urlAuthority"
