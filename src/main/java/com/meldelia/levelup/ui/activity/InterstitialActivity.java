package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.InterstitialFragmentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.interstitial.AbstractInterstitialFragment;

/**
 * Shows the interstitial of an order in the fragment that {@link InterstitialFragmentFactory}
 * picks for its type.
 */
public class InterstitialActivity extends NavigationDrawerActivity {

    /**
     * Required {@link Interstitial} extra.
     */
    public static final String EXTRA_PARCELABLE_INTERSTITIAL = InterstitialActivity.class.getName()
            + ".extra.PARCELABLE_INTERSTITIAL";

    /**
     * Required extra: the UUID of the order the interstitial belongs to.
     */
    public static final String EXTRA_STRING_ORDER_UUID = InterstitialActivity.class.getName()
            + ".extra.STRING_ORDER_UUID";

    /**
     * Starts the interstitial screen.
     *
     * @param activity the activity to start from.
     * @param interstitial the interstitial, of a type {@link InterstitialFragmentFactory} supports.
     * @param orderUuid the UUID of its order.
     */
    public static void startInterstitial(final Activity activity, final Interstitial interstitial,
            final String orderUuid) {
        final Intent intent =
                IntentFactory.createIntent(activity, StringResources.levelup_activity_interstitial);
        intent.putExtra(EXTRA_PARCELABLE_INTERSTITIAL, interstitial);
        intent.putExtra(EXTRA_STRING_ORDER_UUID, orderUuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_interstitial);

        // On recreation the fragment manager restores the fragment.
        if (null == savedInstanceState) {
            final AbstractInterstitialFragment fragment;

            try {
                fragment = InterstitialFragmentFactory.create(
                        (Interstitial) getIntent().getParcelableExtra(EXTRA_PARCELABLE_INTERSTITIAL),
                        getIntent().getStringExtra(EXTRA_STRING_ORDER_UUID));
            } catch (final InstantiationException e) {
                // Not a type this app can show.
                finish();
                return;
            }

            getSupportFragmentManager().beginTransaction().add(
                    LevelUpViewIds.levelup_activity_content, fragment,
                    AbstractInterstitialFragment.class.getName()).commit();
        }
    }
}
