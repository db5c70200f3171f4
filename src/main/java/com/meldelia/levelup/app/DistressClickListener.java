/*
 * Handles clicks on the load-more footer of the distress location list: it raises the fragment's
 * item limit, reloads the locations, then hides the footer.
 */
package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.view.View;

import com.meldelia.levelup.app.ui.fragment.DistressSignalFragment;

public final class DistressClickListener
        implements View.OnClickListener {

    @NonNull
    final DistressSignalFragment fragment;

    public DistressClickListener(
            @NonNull final DistressSignalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        DistressSignalFragment.increaseItemLimit(fragment);
        fragment.refreshLocations();
        // The footer is hidden on each click, and nothing in this listener shows it again.
        DistressSignalFragment.getLoadMoreFooter(fragment).setVisibility(View.GONE);
    }
}
