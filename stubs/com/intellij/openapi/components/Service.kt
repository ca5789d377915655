// Stand-in for the host IDE's API.
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

annotation class Service(vararg val value: Level) {
  enum class Level { APP }
}

inline fun <reified T : Any> service(): T = ApplicationManager.getApplication().getService(T::class.java)
