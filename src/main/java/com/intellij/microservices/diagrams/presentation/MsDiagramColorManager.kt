/*
 * Picks the color key for each edge of the microservices diagram from the edge's relationship, so
 * each kind of relationship is drawn in its own color. It is registered as an application-level
 * service, so one instance serves every project and diagram.
 */
package com.intellij.microservices.diagrams.presentation

import com.intellij.diagram.DiagramBuilder
import com.intellij.diagram.DiagramColorManagerBase
import com.intellij.diagram.DiagramColors
import com.intellij.diagram.DiagramEdge
import com.intellij.microservices.diagrams.ADMINISTRATION_RELATIONSHIP
import com.intellij.microservices.diagrams.BASE_HTTP_REQUEST_RELATIONSHIP
import com.intellij.microservices.diagrams.RECEIVE_RELATIONSHIP
import com.intellij.microservices.diagrams.SEND_AND_RECEIVE_RELATIONSHIP
import com.intellij.microservices.diagrams.SEND_RELATIONSHIP
import com.intellij.microservices.diagrams.STREAM_FORWARD_RELATIONSHIP
import com.intellij.microservices.diagrams.UNKNOWN_RELATIONSHIP
import com.intellij.microservices.diagrams.WEBSOCKET_REQUEST_RELATIONSHIP
import com.intellij.openapi.components.Service
import com.intellij.openapi.editor.colors.ColorKey

@Service(Service.Level.APP)
class MsDiagramColorManager : DiagramColorManagerBase() {
    override fun getEdgeColorKey(builder: DiagramBuilder, edge: DiagramEdge<*>): ColorKey {
        // The when compares the relationship against each constant by equality. Websocket and
        // plain HTTP requests share the default edge color, and send-and-receive shares a color
        // with stream forwarding. The explicit unknown branch and the else branch give the same
        // note-border color, so any relationship not listed looks like an unknown one.
        return when (edge.relationship) {
            WEBSOCKET_REQUEST_RELATIONSHIP, BASE_HTTP_REQUEST_RELATIONSHIP -> DiagramColors.DEFAULT_EDGE
            ADMINISTRATION_RELATIONSHIP -> DiagramColors.ANNOTATION_EDGE
            RECEIVE_RELATIONSHIP -> DiagramColors.REALIZATION_EDGE
            SEND_RELATIONSHIP -> DiagramColors.GENERALIZATION_EDGE
            SEND_AND_RECEIVE_RELATIONSHIP, STREAM_FORWARD_RELATIONSHIP -> DiagramColors.INNER_EDGE
            UNKNOWN_RELATIONSHIP -> DiagramColors.NOTE_BORDER
            else -> DiagramColors.NOTE_BORDER
        }
    }
}
