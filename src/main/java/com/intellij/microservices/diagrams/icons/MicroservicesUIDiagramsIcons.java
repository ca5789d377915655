/*
 * Provides the diagram action icon, loaded once at class initialization through IconManager from a
 * new-UI and a classic resource path.
 */
package com.intellij.microservices.diagrams.icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class MicroservicesUIDiagramsIcons {
  public static final @NotNull Icon DiagramAction = load("icons/expui/diagramAction.svg", "icons/diagramAction.svg", -185424231, 2);

  /**
   * Takes the new-UI path first but passes the classic path first onward; this class's loader
   * resolves both resources.
   */
  private static @NotNull Icon load(@NotNull String expUIPath, @NotNull String path, int cacheKey, int flags) {
    return IconManager.getInstance()
                      .loadRasterizedIcon(path, expUIPath,
                                          MicroservicesUIDiagramsIcons.class.getClassLoader(),
                                          cacheKey, flags);
  }
}
