package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

/**
 * Listens for click events that occur in an assimilation fragment and passes them along to the
 * handler.
 */
public final class AssimilationClickListener implements View.OnClickListener {
    /**
     * The assimilation fragment to pass this event to.
     */
    final AbstractAssimilationFragment fragment;

    /**
     * Creates an {@link AssimilationClickListener} to pass along the events of a particular {@link
     * AbstractAssimilationFragment}.
     *
     * @param assimilationFragment the assimilation fragment to dispatch events to.
     */
    public AssimilationClickListener(final AbstractAssimilationFragment
            assimilationFragment) {
        fragment = assimilationFragment;
    }

    @Override
    public void onClick(final View v) {
        // See which button was clicked.
        switch (v.getId()) {
            case android.R.id.button1:
                // User clicked to assimilate, load the campaign.
                AbstractAssimilationFragment.loadCampaign(fragment);
                break;
            case android.R.id.button2:
                // The user clicked to cancel.
                fragment.cancel();
                break;
            // Clicks from views with any other id do nothing.
            default:
                break;
        }
    }
}
