/*
 * When the countdown view finishes, hides it and reveals the accept and reject buttons with a
 * fade-in, swapping the countdown for the buttons inside the given root view.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;
import com.meldelia.levelup.ui.view.CountdownProgressView;

/**
 * Shows buttons when the countdown ends.
 */
public final class PermissionsRequestCountdownListener implements CountdownListener {
  /** view. */
  final View view;

  /** context. */
  final Context context;

  /** fragment. */
  final PermissionsRequestFragment fragment;

  /**
   * Constructor.
   * 
   * @param fragmentParam fragment.
   * @param viewParam view.
   * @param contextParam context.
   */
  public PermissionsRequestCountdownListener(
      final PermissionsRequestFragment fragmentParam, final View viewParam,
      final Context contextParam) {
    fragment = fragmentParam;
    view = viewParam;
    context = contextParam;
  }

  @Override
  public final void onCountdownEnded(final CountdownProgressView countdown) {
    // Both buttons are looked up in the root view by the platform ids button1 and button2, the
    // same ids the click listener maps to accept and reject.
    final Button acceptButton =
        (Button) ViewFinder.findRequiredView(view, android.R.id.button1);

    // GONE removes the countdown from layout as well as hiding it.
    countdown.setVisibility(View.GONE);

    acceptButton.setVisibility(View.VISIBLE);
    // A separate fade-in is loaded for each button rather than sharing one Animation object.
    acceptButton.startAnimation(Preconditions.checkNotNull(AnimationUtils.loadAnimation(context,
        android.R.anim.fade_in)));

    final Button rejectButton =
        (Button) ViewFinder.findRequiredView(view, android.R.id.button2);
    rejectButton.setVisibility(View.VISIBLE);
    rejectButton.startAnimation(Preconditions.checkNotNull(AnimationUtils.loadAnimation(context,
        android.R.anim.fade_in)));
  }
}
