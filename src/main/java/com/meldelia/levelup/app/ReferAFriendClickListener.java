/*
 * Dispatches the three share buttons to Facebook, Twitter or email sharing on the fragment, and
 * does nothing until a campaign has been loaded.
 */
package com.meldelia.levelup.app;

import android.view.View;

import com.meldelia.levelup.ui.fragment.ReferAFriendFragment;

public final class ReferAFriendClickListener implements View.OnClickListener {

  final ReferAFriendFragment fragment;

  public ReferAFriendClickListener(final ReferAFriendFragment fragmentParam) {
    fragment = fragmentParam;
  }

  @Override
  public final void onClick(final View view) {

    // Every click is ignored while the fragment holds no campaign; unknown view ids are ignored
    // too.
    if (null == ReferAFriendFragment.getCampaign(fragment)) {
      return;
    }

    switch (view.getId()) {
      case android.R.id.button1:
        ReferAFriendFragment.shareOnFacebook(fragment);
        break;
      case android.R.id.button2:
        ReferAFriendFragment.shareOnTwitter(fragment);
        break;
      case android.R.id.button3:
        ReferAFriendFragment.shareByEmail(fragment);
        break;
      default:
        break;
    }
  }
}
