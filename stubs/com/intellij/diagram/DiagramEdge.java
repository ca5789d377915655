// Stand-in for the host IDE's API.
package com.intellij.diagram;

import com.intellij.psi.PsiElement;

public interface DiagramEdge<T> {
  DiagramNode<T> getSource();

  DiagramNode<T> getTarget();

  DiagramRelationshipInfo getRelationship();

  String getName();

  PsiElement[] getNavigationElements();
}
