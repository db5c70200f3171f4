package com.meldelia.levelup.app;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meldelia.levelup.core.model.WebLink;

/**
 * Opens a place's web link in the browser.
 */
public final class WebLinkClickListener implements View.OnClickListener {

    /**
     * The fragment to start the browser from.
     */
    final Fragment mFragment;

    /**
     * The link.
     */
    final WebLink mLink;

    /**
     * @param fragment the fragment to start the browser from.
     * @param link the link to open.
     */
    public WebLinkClickListener(final Fragment fragment, final WebLink link) {
        mFragment = fragment;
        mLink = link;
    }

    @Override
    public void onClick(final View v) {
        mFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink.getWebUrl())));
    }
}
