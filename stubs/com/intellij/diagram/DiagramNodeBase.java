// Stand-in for the host IDE's API.
package com.intellij.diagram;

public abstract class DiagramNodeBase<T> implements DiagramNode<T> {
  private final DiagramProvider<T> provider;

  public DiagramNodeBase(DiagramProvider<T> provider) { this.provider = provider; }

  @Override
  public boolean equals(Object other) { return other instanceof DiagramNodeBase<?> node && node.provider == provider; }

  @Override
  public int hashCode() { return provider.hashCode(); }
}
