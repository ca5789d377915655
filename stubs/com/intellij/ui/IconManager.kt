// Stand-in for the host IDE's API.
package com.intellij.ui

import javax.swing.Icon
import javax.swing.ImageIcon

class IconManager {
  /**
   * Gives an imageless icon described by its path, not the image.
   */
  fun loadRasterizedIcon(path: String, expUIPath: String, classLoader: ClassLoader, cacheKey: Int, flags: Int): Icon {
    for (iconPath in listOf(path, expUIPath)) checkNotNull(classLoader.getResource(iconPath)) { "No icon at $iconPath" }
    return ImageIcon().apply { description = path }
  }

  companion object {
    @JvmStatic
    fun getInstance(): IconManager = IconManager()
  }
}
