// Stand-in for the host IDE's API.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.extensions.newInstance
import com.intellij.openapi.extensions.pluginXmlElements
import javax.swing.Icon

abstract class AnAction(val icon: Icon?) {
  abstract fun actionPerformed(e: AnActionEvent)
}

class AnActionEvent(private val data: Map<DataKey<*>, Any>) {
  @Suppress("UNCHECKED_CAST")
  fun <T> getData(key: DataKey<T>): T? = data[key] as T?
}

class DataKey<T>

class ActionManager {
  /**
   * Each call builds a new action, unlike IntelliJ, which returns the registered instance.
   */
  fun getAction(id: String): AnAction? = pluginXmlElements("action").find { it.getAttribute("id") == id }?.newInstance("class")

  companion object {
    fun getInstance(): ActionManager = ActionManager()
  }
}
