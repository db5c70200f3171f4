package com.meldelia.levelup.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.levelup.ui.activity.AttributionsActivity;

/**
 * A custom {@link WebViewClient} which handles the actions for the {@link AttributionsActivity}.
 */
public final class AttributionsWebViewClient extends WebViewClient {
    /**
     * We need to keep a reference to the activity for notification of progress and for {@link
     * android.content.Context}.
     */
    final AttributionsActivity mActivity;

    /**
     * Default constructor.
     *
     * @param activity the activity to hook into {@link
     *         com.meldelia.levelup.ui.activity.AttributionsActivity}.
     */
    public AttributionsWebViewClient(final AttributionsActivity activity) {
        mActivity = activity;
    }

    /**
     * Requires the activity layout to contain a view with android.R.id.progress.
     */
    @Override
    public void onPageFinished(final WebView view, final String url) {
        // When page load has finished, remove the loading indicator so the user can view the
        // content.
        mActivity.findViewById(android.R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Any time a user taps a link in the attributions pane we intercept
        // the call and open the link in the browser.

        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Every link, even one inside the attributions page, opens in an external app instead of
        // this WebView. Returning true stops the WebView from loading it itself.
        mActivity.startActivity(browserIntent);

        // return true so we know we're handling the call
        return true;
    }
}
