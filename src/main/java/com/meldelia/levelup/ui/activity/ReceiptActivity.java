/*
 * Shows the receipt for one order, identified by a UUID taken from the launching intent. On first
 * creation it adds the receipt fragment and attaches a worker fragment that refreshes the order.
 * On every resume it attaches another worker fragment that fetches the order's interstitial. Both
 * callbacks pass through incrementCallbackCount, and the count is kept across recreation in the
 * saved instance state. Interstitial results reach the fragment through deliverInterstitial, which
 * finds it by the tag used when it was added.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.OrdersContentHelper;

public class ReceiptActivity extends NavigationDrawerActivity {

    public static final String EXTRA_ORDER_UUID = ReceiptActivity.class.getName()
            + ".arg.ARG_EXTRA_STRING_ORDER_UUID";

    public static final String EXTRA_LOCATION_WEB_SERVICE_ID = ReceiptActivity.class.getName()
            + ".arg.ARG_EXTRA_LONG_LOCATION_WEB_SERVICE_ID";

    public static final String STATE_CALLBACK_COUNT = ReceiptActivity.class.getName()
            + ".state.INT_CALLBACK_COUNT";

    /* package */int mCallbackCount = 0;

    /**
     * Passes the interstitial (or null) to the receipt fragment, if it is attached.
     */
    /* package */static void deliverInterstitial(final ReceiptActivity activity,
            final Interstitial interstitial) {
        // The tag matches the one given to replace in onCreate; if no fragment with that tag is
        // attached, the interstitial is dropped.
        final AbstractReceiptFragment frag = (AbstractReceiptFragment) activity
                .getSupportFragmentManager().findFragmentByTag(
                        AbstractReceiptFragment.class.getName());

        if (null != frag) {
            frag.setInterstitial(interstitial);
        }
    }

    /* package */static boolean incrementCallbackCount(final FragmentActivity activity) {
        // Counts finished callbacks and returns true from the second one onward. Starting from 0,
        // the first call makes it 1 and returns false, the second makes it 2 and returns true, and
        // later calls keep returning true. The cast throws ClassCastException for any other
        // activity.
        final ReceiptActivity receiptActivity = (ReceiptActivity) activity;

        receiptActivity.mCallbackCount++;

        return 2 <= receiptActivity.mCallbackCount;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_receipt);
        setTitle(StringResources.levelup_title_receipt);

        final Intent intent = Preconditions.checkNotNull(getIntent());

        final String uuid = getOrderUuid(intent);

        // The UUID may arrive under either extra, so the activity refuses to start when neither is
        // present.
        if (null == uuid) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Extra %s or %s is required", EXTRA_ORDER_UUID, "uuid"));
        }

        // Fragment and order refresh are only set up on first creation. After recreation the
        // fragment manager restores the fragment, and only the callback count needs restoring.
        if (null == savedInstanceState) {

            AbstractReceiptFragment fragment = createReceiptFragment(uuid);

            final FragmentManager fm = getSupportFragmentManager();

            fm.beginTransaction().replace(LevelUpViewIds.levelup_activity_content, fragment,
                    AbstractReceiptFragment.class.getName()).commit();

            /*
             * If there's no saved instance state, then this is the first time we've run through
             * onCreate (i.e. we're not restoring from a previous state). So refresh the order.
             */
            final Context applicationContext = getApplicationContext();

            final RequestConfig config = new RequestConfig(applicationContext,
                    new AccessTokenCacheRetriever());

            // Issues a GET to orders/<uuid> on the v15 API; for example, UUID abc gives
            // orders/abc.
            final AbstractRequest request = new LevelUpRequest(config.context,
                    HttpMethod.GET, "v15", Preconditions.format("orders/%s", new Object[] { uuid }),
                    null, null, config.accessTokenRetriever);

            // Besides the request and callback, the worker fragment gets the orders content URI
            // and a selection of uuid = ? bound to this order's UUID.
            LevelUpWorkerFragment.attach(fm,
                    request,
                    new OrderRefreshCallback(request, Preconditions
                            .getTag(OrderRefreshCallback.class)), OrdersContentHelper.getContentUri(applicationContext),
                    String.format(Locale.US, "%s = ?", "uuid"),
                    new String[] { uuid });

        } else {
            // Defaults to 0 when the key is absent from the saved state.
            mCallbackCount = savedInstanceState.getInt(STATE_CALLBACK_COUNT, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CALLBACK_COUNT, mCallbackCount);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        final Context applicationContext = getApplicationContext();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        
        final Intent intent = Preconditions.checkNotNull(getIntent());
        
        // This runs on every resume, so a new interstitial request is attached each time;
        // checkNotNull guards a UUID that onCreate already required.
        final String uuid = Preconditions.checkNotNull(getOrderUuid(intent));

        final RequestConfig config = new RequestConfig(applicationContext,
                new AccessTokenCacheRetriever());
        
        final AbstractRequest request = new LevelUpRequest(config.context,
                HttpMethod.GET, "v15",
                Preconditions.format("orders/%s/interstitial", new Object[] { uuid }), null,
                null, config.accessTokenRetriever);

        LevelUpWorkerFragment.attach(fragmentManager, request, new InterstitialRefreshCallback(
                request,  Preconditions.getTag(InterstitialRefreshCallback.class)));        
    }

    /*
     * The order UUID is read from the order UUID extra, falling back to the "uuid" extra.
     */
    private static String getOrderUuid(final Intent intent) {
        // EXTRA_ORDER_UUID wins when both extras are set; the plain uuid extra is used only when
        // it is absent.
        final String legacyUuid = intent.getStringExtra(EXTRA_ORDER_UUID);
        return null == legacyUuid ? intent.getStringExtra("uuid") : legacyUuid;
    }

    /**
     * Checks only the plain uuid key, so an intent carrying just EXTRA_ORDER_UUID yields false.
     */
    public boolean hasUuidExtra() {
        return getIntent().hasExtra("uuid");
    }

    /**
     * Creates a new {@link ReceiptFragment}.
     * 
     * @param uuid the order UUID.
     * @return a {@link ReceiptFragment} instance.
     */
    public AbstractReceiptFragment createReceiptFragment(final String uuid) {
        // The fragment is told an interstitial is required only when the activity was launched
        // with the plain uuid extra.
        return ReceiptFragment.newInstance(uuid, hasUuidExtra());
    }

}
