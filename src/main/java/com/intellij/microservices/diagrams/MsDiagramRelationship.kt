/*
 * Each constant is one shared relationship kind. With no equals override, relationships match by
 * identity, as when the data model groups requests into edges.
 */
package com.intellij.microservices.diagrams

import com.intellij.diagram.DiagramRelationshipInfo

class MsDiagramRelationship(private val nameKey: String) : DiagramRelationshipInfo {
  /**
   * The name is read afresh each time; e.g. nameKey send.and.receive uses key
   * microservices.diagrams.relationship.send.and.receive.
   */
  val localizedName: String
    get() = DiagramsUiBundle.message("microservices.diagrams.relationship.$nameKey")
}

val BASE_HTTP_REQUEST_RELATIONSHIP = MsDiagramRelationship("http")
val WEBSOCKET_REQUEST_RELATIONSHIP = MsDiagramRelationship("websocket")
val ADMINISTRATION_RELATIONSHIP = MsDiagramRelationship("administration")
val RECEIVE_RELATIONSHIP = MsDiagramRelationship("receive")
val SEND_RELATIONSHIP = MsDiagramRelationship("send")
val SEND_AND_RECEIVE_RELATIONSHIP = MsDiagramRelationship("send.and.receive")
val STREAM_FORWARD_RELATIONSHIP = MsDiagramRelationship("stream.forward")
val UNKNOWN_RELATIONSHIP = MsDiagramRelationship("unknown")
