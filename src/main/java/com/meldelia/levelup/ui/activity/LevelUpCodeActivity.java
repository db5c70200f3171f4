package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.meldelia.levelup.app.AppLockListener;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.CoreLibFlags;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.FacebookRequestBuilder;
import com.meldelia.levelup.app.FlowStep;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ManifestMetadata;
import com.meldelia.levelup.app.OnLocationsEmptyListener;
import com.meldelia.levelup.app.PaymentCountLoaderCallbacks;
import com.meldelia.levelup.app.PermissionsRequestBuilder;
import com.meldelia.levelup.app.QrCodeConfig;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.callback.PermissionsRequestLaunchCallback;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.CrashlyticsUserInfoSetupFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.tip.AbstractTipSelectorFragment;
import android.support.v4.app.FragmentManager;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;

/**
 * This {@link android.app.Activity} displays the LevelUp code for a user to be scanned in person for payment. As a
 * security measure, screen capturing is disabled for this Activity where supported.
 */
public class LevelUpCodeActivity extends AbstractSecureLevelUpActivity {

    /**
     * The identifier for the payment count loader.
     */
    private static final int sLoaderId = IdGenerator.generateId();

    /**
     * The worker request identifier.
     */
    private static final int sPaymentTokenLoaderId = IdGenerator.generateId();

    /**
     * Refreshes the current user.
     *
     * @param activity the activity to attach the worker fragment to.
     */
    public static void refreshUser(final LevelUpCodeActivity activity) {
        // The http request to refresh the user.
        final AbstractRequest request =
                new FacebookRequestBuilder(activity.getApplicationContext(), new AccessTokenCacheRetriever()).buildRequest();

        // The worker fragment's tag comes from the callback class, so each refresh uses the same
        // tag.
        final UserRefreshCallback userRefreshCallback = new UserRefreshCallback(request, Preconditions.tagFor(UserRefreshCallback.class));

        final FragmentManager fm = Preconditions.checkNotNull(activity.getSupportFragmentManager());

        // Built with the application context, so the request keeps no reference to this activity.
        LevelUpWorkerFragment.attachAllowingStateLoss(fm, request, userRefreshCallback, UserContentHelper.getContentUri(activity.getApplicationContext()), null, null);
    }

    /**
     * Starts the {@link NotPaymentEligibleActivity} in the event that the user is not payment eligible.
     *
     * @param activity the activity to start from.
     * @param reason the error describing why the user is not payment eligible.
     */
    public static void startNotPaymentEligibleActivity(final LevelUpCodeActivity activity,
            final com.meldelia.levelup.core.model.Error reason) {
        // The request code lets onActivityResult route the result back to finishOnCanceled.
        final Intent notEligibleIntent = IntentFactory.createIntent(activity, StringResources.levelup_activity_not_payment_eligible);
        notEligibleIntent.putExtra(NotPaymentEligibleFragment.EXTRA_PARCELABLE_ERROR, reason);
        activity.startActivityForResult(notEligibleIntent, FlowStep.NOT_PAYMENT_ELIGIBLE.requestCode);
    }

    /**
     * Request notification permissions.
     *
     * @param activity the activity to attach the worker fragment to.
     */
    public static void requestPermissions(final LevelUpCodeActivity activity) {
        // The request for notification permissions.
        final AbstractRequest request = new PermissionsRequestBuilder(activity.getApplicationContext(), new AccessTokenCacheRetriever()).buildRequest();

        // This callback takes no request or tag, unlike the user refresh callback.
        final PermissionsRequestLaunchCallback permissionsRequestCallback = new PermissionsRequestLaunchCallback();

        final FragmentManager fm = Preconditions.checkNotNull(activity.getSupportFragmentManager());

        LevelUpWorkerFragment.attachAllowingStateLoss(fm, request, permissionsRequestCallback);
    }

    /**
     * Gets the unique identifier for the payment count loader.
     *
     * @return the identifier for the payment count loader.
     */
    public static int getLoaderId() {
        return sLoaderId;
    }

    /**
     * Gets the worker request id.
     *
     * @return the worker request id.
     */
    public static int getPaymentTokenLoaderId() {
        return sPaymentTokenLoaderId;
    }

    /**
     * Both ids are static final and generated once, so they stay the same for every instance in
     * the process.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before the window flags and content are set, so the base class's setup comes first.
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays, so the
        // payment code can't be captured.
        if (DeviceCapabilities.isSecureFlagSupported()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // Only debug builds with a fake payment token configured allow capture again; release
            // builds always keep the flag where it is supported.
            if (CoreLibFlags.DEBUG && null != QrCodeConfig.getFakePaymentToken(getApplicationContext())) {
                // Allow screen capture again when a fake payment token is configured.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        // The window flags are settled before the content view is inflated.
        setupActionBar(false, false);

        setContentView(LayoutIds.levelup_activity_code);
        setTitle(getString(StringResources.levelup_title_code));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setPackage limits the broadcast to receivers in this app's own package.
        final Intent pushReceiverIntent = new Intent("com.meldelia.levelup.push.intent.ACTION_INITIALIZE");
        pushReceiverIntent.setPackage(getPackageName());
        sendBroadcast(pushReceiverIntent);
        // Restarted on every resume so the payment count reflects changes made while the screen
        // was hidden.
        restartPaymentCountLoader();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Adds the crashlytics user info setup fragment, once.
        if (ManifestMetadata.isCrashReportingEnabled(this)
                && null == getSupportFragmentManager().findFragmentByTag(CrashlyticsUserInfoSetupFragment.class.getName())) {
            getSupportFragmentManager().beginTransaction().add(new CrashlyticsUserInfoSetupFragment(), CrashlyticsUserInfoSetupFragment.class.getName()).commit();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both flows finish this screen only when the user cancels them; any other result leaves
        // the code showing.
        if (FlowStep.NOT_PAYMENT_ELIGIBLE.matchesRequestCode(requestCode)) {
            finishOnCanceled(resultCode);
        } else if (FlowStep.LOGGED_OUT_LANDING.matchesRequestCode(requestCode)) {
            finishOnCanceled(resultCode);
        } else {
            // Request codes from other flows go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        final AbstractTipSelectorFragment tipFragment = getTipSelectorFragment();

        // The tip selector gets the back press first; the activity only handles it when there is
        // no selector or it declines.
        if (null != tipFragment && tipFragment.onBackPressed()) {
            // no-op
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Nothing happens unless the code fragment is attached under its class-name tag.
        final OnLocationsEmptyListener listener =
                (OnLocationsEmptyListener) getSupportFragmentManager().findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        if (null != listener) {
            listener.onNoResults();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // onUserLeaveHint runs when the user leaves by choice, such as pressing Home, so a chosen
        // tip is cleared before the code is shown again.
        final AbstractTipSelectorFragment tipFragment = getTipSelectorFragment();
        if (null != tipFragment) {
            tipFragment.selectNone();
        }
    }

    @Override
    protected final void onAppLockChanged(final boolean locked) {
        // The instance of the fragment managing the barcode data.
        final AppLockListener barcodeFragment =
                (AppLockListener) getSupportFragmentManager().findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());

        if (null != barcodeFragment) {
            barcodeFragment.onAppLockChanged(locked);
        }
    }

    /** @return the fragment that does tip selection, if present. */
    private AbstractTipSelectorFragment getTipSelectorFragment() {
        // Looks up only the TipSelectorFragmentImpl class-name tag and returns null when nothing
        // has that tag.
        return (AbstractTipSelectorFragment) getSupportFragmentManager().findFragmentByTag(LevelUpCodeActivity$TipSelectorFragmentImpl.class.getName());
    }

    /** @param resultCode the result code of the previous activity. */
    private void finishOnCanceled(final int resultCode) {
        // Only RESULT_CANCELED finishes the activity; RESULT_OK and custom result codes keep it
        // open.
        if (Activity.RESULT_CANCELED == resultCode) {
            finish();
        }
    }

    /**
     * Restarts the payment count loader.
     */
    public void restartPaymentCountLoader() {
        // Keyed by sLoaderId, the same id getLoaderId returns.
        getSupportLoaderManager().restartLoader(sLoaderId, null, new PaymentCountLoaderCallbacks(this));
    }
}
