package com.meldelia.levelup.app;

/**
 * Holds another CodeRenderer and a fixed prefix; rendering goes through the delegate.
 */
public final class PrefixedCodeRenderer implements CodeRenderer {

  private final CodeRenderer delegate;
  private final String prefix;

  public PrefixedCodeRenderer(final CodeRenderer delegate, final String prefix) {
    this.delegate = delegate;
    this.prefix = prefix;
  }

  @Override
  public RenderedCode render(final String name) {
    return delegate.render(prefix);
  }
}
