package com.meldelia.levelup.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;

/**
 * Intercept link navigations and open escape hatch for non-web URLs.
 */
public final class WebViewNavigationClient extends WebViewClient {

  /**
   * locally handled URLs start with this argument.
   */
  private final String redirectPrefix;

  /**
   * the enclosing fragment, so that we can load URLs that begin with our
   * prefix.
   */
  final WebViewLoadingFragment fragment;

  /**
   * @param fragmentParam the owning fragment
   */
  public WebViewNavigationClient(final WebViewLoadingFragment fragmentParam) {
    super();
    fragment = fragmentParam;
    // Without arguments or without the prefix key, the prefix is null and every URL goes to a view
    // intent.
    redirectPrefix =
        fragment.getArguments() == null ? null : fragment.getArguments().getString(
            WebViewLoadingFragment.ARG_STRING_INTERNAL_URLS_PREFIX);
  }

  /**
   * there are two outcomes for this method, we load the url in the web view (if
   * it starts with the locally handled prefix), or we launch a view intent for
   * it, e.g. for a telephone number.
   */
  @Override
  @SuppressWarnings("javadoc")
  public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    // Matching is a case-sensitive prefix test on the raw URL string.
    if (null != redirectPrefix && null != url && url.startsWith(redirectPrefix)) {
      // Content is hidden and the fragment's URL updated before loading, so they match the page
      // being fetched.
      fragment.setContentShown(false);
      WebViewLoadingFragment.setUrl(fragment, url);
      view.loadUrl(url);

      // Handled the URL, no need to dispatch an intent
      return true;
    } else {
      // Other URLs, such as telephone links, go to whichever app handles them. A failed launch is
      // swallowed and still counts as handled.
      final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      try {
        fragment.startActivity(intent);
      } catch (final ActivityNotFoundException e) {
        // No activity can handle the URL.
      } catch (final SecurityException e) {
        // Not allowed to start the activity for the URL.
      }

      // either way, we handled the url.
      return true;
    }
  }
}
