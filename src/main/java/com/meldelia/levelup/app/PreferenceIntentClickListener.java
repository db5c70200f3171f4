package com.meldelia.levelup.app;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for a preference view.
 */
final class PreferenceIntentClickListener implements View.OnClickListener {

    /**
     * View to watch for clicks on.
     */
    final CaptionedPreferenceView view;

    /**
     * Intent to launch when the view is clicked.
     */
    final Intent intent;

    /**
     * Create a new PreferenceIntentClickListener instance.
     *
     * @param view the view to watch for clicks on.
     * @param intent the {@link android.content.Intent} to fire when clicked.
     */
    PreferenceIntentClickListener(final CaptionedPreferenceView view,
            final Intent intent) {
        this.view = view;
        this.intent = intent;
    }

    @Override
    public void onClick(final View view) {
        // The preference view's own context is used, not the clicked view's. If that context is
        // not an activity, the intent needs FLAG_ACTIVITY_NEW_TASK.
        this.view.getContext().startActivity(intent);
    }
}
