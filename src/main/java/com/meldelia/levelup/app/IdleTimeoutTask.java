package com.meldelia.levelup.app;

import com.meldelia.levelup.ui.fragment.AbstractIdleTimeoutFragment;

/**
 * Runnable that does the main work of idle timeout.
 */
public final class IdleTimeoutTask implements Runnable {

  final AbstractIdleTimeoutFragment fragment;

  public IdleTimeoutTask(final AbstractIdleTimeoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // A run after the fragment has paused does nothing.
    if (fragment.isResumed()) {
      fragment.onIdleTimeout();
    }
  }
}
