// Stand-in for the host IDE's API.
package com.intellij.openapi.editor.colors

class ColorKey(private val externalName: String) {
  override fun toString(): String = externalName
}
