/*
 * Handles a click on a URL interstitial by opening the action's URL with an ACTION_VIEW intent. If
 * no app can handle the intent, or starting it is refused, a long toast is shown instead. The
 * hosting activity is finished in every case.
 */
package com.meldelia.levelup.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.interstitial.UrlInterstitialFragment;

/**
 * Listens for button clicks on a URL interstitial.
 */
public final class UrlInterstitialClickListener implements View.OnClickListener {

    /**
     * The fragment whose interstitial we're listening for clicks on.
     */
    final UrlInterstitialFragment fragment;

    /**
     * @param frag The fragment whose interstitial we're listening for clicks
     *            on.
     */
    public UrlInterstitialClickListener(final UrlInterstitialFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(final View view) {
        // The action must be a UrlAction, or the cast throws ClassCastException before any intent
        // is built.
        final Interstitial.UrlAction action = (Interstitial.UrlAction) this.fragment.getInterstitial().getAction();

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(action.getUrl()));

        // Both failure types show the same toast, so the user sees one message whether no app is
        // installed or access was denied.
        try {
            fragment.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(this.fragment.getActivity(), StringResources.levelup_global_application_is_not_available, Toast.LENGTH_LONG).show();
        } catch (final SecurityException e) {
            Toast.makeText(this.fragment.getActivity(), StringResources.levelup_global_application_is_not_available, Toast.LENGTH_LONG).show();
        }
        // This runs after the try block on every path, so the interstitial closes even when the
        // URL could not be opened.
        fragment.getActivity().finish();
    }
}
