// Stand-in for the host IDE's API.
package com.intellij.icons

import javax.swing.Icon
import javax.swing.ImageIcon

/**
 * These icons hold no image, unlike IntelliJ's.
 */
object AllIcons {
  object Ide {
    val IncomingChangesOn: Icon = ImageIcon().apply { description = "IncomingChangesOn" }
  }

  object Nodes {
    val PpWeb: Icon = ImageIcon().apply { description = "PpWeb" }
  }
}
