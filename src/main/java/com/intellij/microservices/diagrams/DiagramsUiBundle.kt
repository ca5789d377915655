/*
 * Formats a message: reads key from messages.DiagramsUiBundle and fills the MessageFormat
 * placeholders with params.
 */
package com.intellij.microservices.diagrams

import java.text.MessageFormat
import java.util.ResourceBundle

object DiagramsUiBundle {
  fun message(key: String, vararg params: Any): String =
    MessageFormat.format(ResourceBundle.getBundle("messages.DiagramsUiBundle").getString(key), *params)
}
