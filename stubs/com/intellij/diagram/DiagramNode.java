// Stand-in for the host IDE's API.
package com.intellij.diagram;

import javax.swing.Icon;

public interface DiagramNode<T> {
  String getTooltip();

  Icon getIcon();

  T getIdentifyingElement();
}
