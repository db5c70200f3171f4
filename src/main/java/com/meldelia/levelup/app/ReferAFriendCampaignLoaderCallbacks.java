/*
 * Loads the refer-a-friend campaign whose id comes from an integer resource, stores it on the
 * fragment and then shows the content.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.ui.fragment.ReferAFriendFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class ReferAFriendCampaignLoaderCallbacks implements LoaderCallbacks<Campaign> {

  final ReferAFriendFragment fragment;

  public ReferAFriendCampaignLoaderCallbacks(final ReferAFriendFragment fragParam) {
    super();

    fragment = fragParam;
  }

  @Override
  public final void onLoadFinished(final Loader<Campaign> loader, final Campaign data) {
    if (!fragment.getActivity().isFinishing()) {
      // With no campaign, neither setCampaign nor setContentShown is called.
      if (null != data) {
        ReferAFriendFragment.setCampaign(fragment, data);
        // The click listener ignores presses until setCampaign has stored a non-null campaign.
        fragment.setContentShown(true);
      }
    }
  }

  @Override
  public final Loader<Campaign> onCreateLoader(final int id, final Bundle args) {
    // Each callback rejects any id other than the fragment's LOADER_ID with an AssertionError.
    if (ReferAFriendFragment.LOADER_ID != id) {
      throw new AssertionError();
    }

    return new CampaignLoader(fragment.getActivity(), fragment.getActivity().getResources()
        .getInteger(LevelUpIntegerResources.levelup_refer_a_friend_campaign_id));
  }

  @Override
  public final void onLoaderReset(final Loader<Campaign> loader) {
    if (ReferAFriendFragment.LOADER_ID != loader.getId()) {
      throw new AssertionError();
    }
  }

}
