/*
 * Loads the same resource-configured campaign as the refer-a-friend screen and uses its email
 * share URL as the referral code the fragment displays.
 */
package com.meldelia.levelup.app;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.ui.fragment.ReferAFriendCodeFragment;
import android.support.v4.content.Loader;
import android.support.v4.app.LoaderManager.LoaderCallbacks;

public final class ReferAFriendCodeLoaderCallbacks implements LoaderCallbacks<Campaign> {

  final ReferAFriendCodeFragment fragment;

  public ReferAFriendCodeLoaderCallbacks(final ReferAFriendCodeFragment fragParam) {
    super();

    fragment = fragParam;
  }

  @Override
  public final void onLoadFinished(final Loader<Campaign> loader, final Campaign data) {
    // On a result, the code is stored before refreshCode runs and the content is then shown; a
    // null result hides the content instead.
    if (!fragment.getActivity().isFinishing()) {
      if (null != data) {
        ReferAFriendCodeFragment.setReferralCode(fragment, data.getShareUrlEmail());
        fragment.refreshCode();
        fragment.setContentShown(true);
      } else {
        fragment.setContentShown(false);
      }
    }
  }

  @Override
  public final Loader<Campaign> onCreateLoader(final int id, final Bundle args) {
    // Unlike the campaign callbacks, the requested loader id and the bundle are ignored here.
    return new CampaignLoader(fragment.getActivity(), fragment.getActivity().getResources()
        .getInteger(LevelUpIntegerResources.levelup_refer_a_friend_campaign_id));
  }

  @Override
  public final void onLoaderReset(final Loader<Campaign> loader) {
    // Nothing to do here
  }

}
