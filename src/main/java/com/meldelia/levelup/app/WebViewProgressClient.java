package com.meldelia.levelup.app;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;

/**
 * Shows the fragment's content once the page has finished loading.
 */
public final class WebViewProgressClient extends WebChromeClient {

  /** the fragment we are listening for events for, so we can reason about state. */
  final WebViewLoadingFragment fragment;

  /**
   * @param fragmentParam owning fragment
   */
  public WebViewProgressClient(final WebViewLoadingFragment fragmentParam) {
    super();
    fragment = fragmentParam;
  }

  @Override
  public final void onProgressChanged(final WebView view, final int newProgress) {
    // Intermediate progress is ignored. If the fragment is not resumed at 100, the content is not
    // shown here.
    if (100 == newProgress) {
      if (fragment.isResumed()) {
        // only render the view when progress has completed.
        fragment.setContentShown(true);
      }
    }
  }
}
