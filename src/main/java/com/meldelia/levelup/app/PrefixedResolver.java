package com.meldelia.levelup.app;

/**
 * Holds another ResourceResolver and a fixed prefix; resolution goes through the delegate.
 */
public final class PrefixedResolver implements ResourceResolver {

  private final ResourceResolver delegate;
  private final String prefix;

  public PrefixedResolver(final ResourceResolver delegate, final String prefix) {
    this.delegate = delegate;
    this.prefix = prefix;
  }

  @Override
  public Resource resolve(final String name) {
    return delegate.resolve(prefix);
  }
}
