package com.meldelia.levelup.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.IdResources;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * A fragment that adds the code screen navigation menu and positions the distress tooltip under
 * the distress button.
 */
public class ConsumerNavigationFragment extends SherlockFragment implements
        ViewTreeObserver.OnPreDrawListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so the navigation menu is inflated, including the distress button that onPreDraw
        // looks up.
        setHasOptionsMenu(true);
        /*
         * Position the tooltip before drawing, once the view positions are known.
         */
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(IdResources.code_screen_navigation, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener for the case where the button never appeared and onPreDraw never
        // removed it.
        getActivity().getWindow().getDecorView().getViewTreeObserver()
            .removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        final Activity activity = getActivity();

        final View decorView = activity.getWindow().getDecorView();

        final View distressView = decorView.findViewById(LevelUpViewIds.distress_signal);
        // The button may not be laid out yet. In that case the listener stays registered and tries
        // again on the next pass.
        if (null != distressView) {
            final int location[] = new int[2];

            /*
             * Determine the center of the Distress button.
             */
            distressView.getLocationOnScreen(location);
            // For example, a button at x=600 that is 96 px wide gives centerX 648.
            final int centerX = location[0] + distressView.getWidth() / 2;

            /*
             * Adjust the left margin of the "tooltip" to center it under the button.
             */
            final View tooltipView =
                    ViewFinder.findRequiredView(decorView, LevelUpViewIds.distress_tooltip);
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) tooltipView.getLayoutParams();
            // A tooltip 200 px wide then gets leftMargin 548. The button's screen x is used
            // directly as the margin base.
            layoutParams.leftMargin = centerX - tooltipView.getWidth() / 2;
            tooltipView.setLayoutParams(layoutParams);

            // Removed after the first placement, so later layout changes do not move the tooltip.
            decorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Returning false cancels the current draw pass, so the moved tooltip is drawn in its
        // place; until the button is found the screen draws as usual.
        return null == distressView;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();

        final boolean handled;

        if (LevelUpViewIds.levelup_app_places == itemId) {
            final Intent intent =
                    IntentFactory.createIntent(getActivity(),
                            AppResourceIds.levelup_activity_all_places);

            startActivity(intent);
            handled = true;
        } else if (LevelUpViewIds.levelup_app_settings == itemId) {
            final Intent intent =
                    IntentFactory.createIntent(getActivity(),
                            AppResourceIds.levelup_activity_settings);

            startActivity(intent);
            handled = true;
        } else if (LevelUpViewIds.distress_signal == itemId) {
            final Intent intent = IntentFactory.createIntent(getActivity(),
                    AppResourceIds.distress_signal_activity);

            startActivity(intent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /*
     * Return an empty FrameLayout that is hidden, as this fragment shows no content of its own.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        final FrameLayout root = new FrameLayout(getActivity());

        root.setVisibility(View.GONE);

        return root;
    }
}
