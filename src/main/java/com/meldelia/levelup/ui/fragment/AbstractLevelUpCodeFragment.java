package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meldelia.levelup.app.CoreLibFlags;
import com.meldelia.levelup.app.TipChangedListener;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpCodeLoaderCallbacks;
import com.meldelia.levelup.app.PositionBooleanCallback;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.PrefixedCodeRenderer;
import com.meldelia.levelup.app.QrCodeConfig;
import com.meldelia.levelup.app.QrCodeEncoder;
import com.meldelia.levelup.app.TipAmountsProvider;
import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.qr.LevelUpCode;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.model.tip.Tip;
import android.support.v4.app.FragmentActivity;

/**
 * Display a LevelUp code.
 *
 */
public abstract class AbstractLevelUpCodeFragment extends AbstractQrCodeFragment implements
        TipChangedListener, PositionBooleanCallback {

    /**
     * The loader id used for this fragment.
     */
    private static final int CODE_LOADER_ID = IdGenerator.generateId();

    /**
     * The app locked state is saved in {@link #onSaveInstanceState(Bundle)} as this key.
     */
    private static final String EXTRA_IS_APP_LOCKED =
            AbstractLevelUpCodeFragment.class.getName() + ".extra.BOOLEAN_IS_APP_LOCKED";

    /**
     * The state recover key for the currently selected tip.
     */
    private static final String EXTRA_STATE_PARCELABLE_TIP =
            AbstractLevelUpCodeFragment.class.getName() + ".extra.STATE_PARCELABLE_TIP";

    /**
     * If the app is locked.
     */
    private boolean appLocked = true;

    /**
     * The loader callbacks for showing the code.
     */
    private final LevelUpCodeLoaderCallbacks loaderCallbacks = new LevelUpCodeLoaderCallbacks(this);

    /**
     * The payment token to display.
     */
    public PaymentToken paymentToken;

    /**
     * The code color index.
     */
    public int codeColor = -1;

    /**
     * Current tip.
     */
    private Tip<?> tip;

    /**
     * Called whenever the view state should be updated.
     *
     * @param fragment the fragment to update
     */
    public static void refreshViewState(final AbstractLevelUpCodeFragment fragment) {
        fragment.updateViewState();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing key reads as locked, matching the field's initial value. No code is shown
            // until onAppLockChanged(false).
            this.appLocked = savedInstanceState.getBoolean(EXTRA_IS_APP_LOCKED, true);
            this.tip = savedInstanceState.getParcelable(EXTRA_STATE_PARCELABLE_TIP);
        } else {
            // A fresh start uses a zero-percent tip, so a tip is always set before the first
            // encode.
            this.tip = new PercentageTip(0);
        }

        this.codeColor = QrCodeConfig.getQrCodeDefaultColor(Preconditions.checkNotNull(getActivity()));

        this.codeWriter = new QrCodeEncoder();

        // The encoder is wrapped only when the prefix flag is on and a fake token is configured.
        // Otherwise the plain QrCodeEncoder is used.
        if (CoreLibFlags.prefixEnabled) {
            final String fakeToken =
                    QrCodeConfig.getFakePaymentToken(Preconditions.checkNotNull(getActivity()));

            if (fakeToken != null && codeWriter != null) {
                codeWriter = new PrefixedCodeRenderer(codeWriter, fakeToken);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_code, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is kept on only while resumed; onPause undoes it.
        this.setKeepScreenOn(true);
        getLoaderManager().initLoader(CODE_LOADER_ID, null, this.loaderCallbacks);
    }

    @Override
    public void onPause() {
        super.onPause();
        setKeepScreenOn(false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_APP_LOCKED, this.appLocked);
        outState.putParcelable(EXTRA_STATE_PARCELABLE_TIP, this.tip);
    }

    /**
     * Restarts the keep screen timer.
     *
     */
    @Override
    public final void onNoResults() {
        // Does nothing when the keep-screen child is not attached, as after onPause removes it.
        final AbstractIdleTimeoutFragment keepScreenOnFragment =
                (AbstractLevelUpCodeFragment$KeepScreenOnFragment) getChildFragmentManager()
                        .findFragmentByTag(
                                AbstractLevelUpCodeFragment$KeepScreenOnFragment.class.getName());
        if (keepScreenOnFragment != null) {
            keepScreenOnFragment.restartTimer();
        }
    }

    /**
     * Sets whether the app is locked.
     *
     * @param isAppLocked if the app should be locked (no display of codes)
     */
    @Override
    public final void onAppLockChanged(final boolean isAppLocked) {
        // Must be called on the main thread. The view state is refreshed only when the lock state
        // actually changes.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            if (this.appLocked != isAppLocked) {
                this.appLocked = isAppLocked;
                updateViewState();
            }
        } else {
            throw new AssertionError("This method must be called from the main thread");
        }
    }

    /**
     * Sets the current tip.
     *
     * @param currentTip the new tip, not <code>null</code>
     */
    public final void setTip(final Tip<?> currentTip) {
        if (CoreLibFlags.tipValidationEnabled) {
            TipAmountsProvider.validateTip(this.getActivity(), currentTip);
        }

        // currentTip must not be null, since equals is called on it. An equal tip skips
        // re-encoding.
        if (!currentTip.equals(this.tip)) {
            this.tip = currentTip;
            updateViewState();
        }
    }

    @Override
    public final void onTipChanged(final int tipPercentage) {
        setTip(new PercentageTip(tipPercentage));
    }

    /**
     * Encode a LevelUp code.
     *
     * @param paymentToken PaymentToken for the current user.
     * @param codeColor Current code color index.
     * @param tip Current tip.
     * @return String value of the QRCode.
     */
    private static String encodeCode(final PaymentToken paymentToken,
            final int codeColor, final Tip<?> tip) {
        return LevelUpCode.encodeLevelUpCode(paymentToken.getData(), codeColor, tip);
    }

    @Override
    protected final void refreshCode() {
        final Tip<?> currentTip = this.tip;

        // Nothing is drawn until both a payment token and a tip are present.
        if (this.paymentToken != null && currentTip != null) {
            final String data = encodeCode(this.paymentToken, this.codeColor, currentTip);
            this.codeView.loadCode(data, this.codeProvider);

            int[] levelupTipAmounts = new int[0];
            final FragmentActivity currentActivity = this.getActivity();

            // If the tip is a percentage tip, prefetch percent tip variations.
            if (currentTip instanceof PercentageTip) {
                // Only percentage tips prefetch variations. Any other tip type leaves the array
                // empty, and the loop below does nothing.
                levelupTipAmounts = TipAmountsProvider.getTipAmounts(currentActivity);
            }

            for (final int levelupTipAmount : levelupTipAmounts) {
                // The current value is skipped, since its code was just loaded above. For example,
                // with amounts {0, 15, 20} and a current 15, only the codes for 0 and 20 are
                // prefetched.
                if (currentTip.getValue() != levelupTipAmount) {
                    final String newData = encodeCode(
                            Preconditions.checkNotNull(this.paymentToken),
                            this.codeColor, currentTip.withValue(levelupTipAmount));
                    Preconditions.checkNotNull(codeProvider).prefetch(newData);
                }
            }
        }
    }

    @Override
    protected final boolean isCodeReady() {
        // A code is ready only when unlocked, with both a token and a tip present.
        return !this.appLocked && this.paymentToken != null && this.tip != null;
    }

    /**
     * Sets whether the keep screen timer should be enabled.
     *
     * @param keepOn whether the screen should be kept on
     */
    private void setKeepScreenOn(final boolean keepOn) {
        final AbstractLevelUpCodeFragment$KeepScreenOnFragment keepScreenOnFragment =
                (AbstractLevelUpCodeFragment$KeepScreenOnFragment) getChildFragmentManager()
                        .findFragmentByTag(
                                AbstractLevelUpCodeFragment$KeepScreenOnFragment.class.getName());
        if (keepOn) {
            if (keepScreenOnFragment == null) {
                // commitAllowingStateLoss avoids the exception a plain commit throws once instance
                // state is saved. Losing this child on restore costs nothing, because each
                // onResume adds it again.
                this.getChildFragmentManager().beginTransaction()
                        .add(AbstractLevelUpCodeFragment$KeepScreenOnFragment.newInstance(),
                                AbstractLevelUpCodeFragment$KeepScreenOnFragment.class.getName())
                        .commitAllowingStateLoss();
            }

            // If either setting is missing, the defaults count as manual mode at brightness 0, so
            // the brightness is raised.
            boolean isAutoBrightnessMode = false;
            float screenBrightness = 0.0f;

            try {
                isAutoBrightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ==
                        Settings.System.getInt(getActivity().getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS_MODE);
                // The system value of 0 to 255 is scaled to 0 to 1. For example, 128 gives about
                // 0.50 and is raised, 191 gives about 0.749 and is raised, and 192 gives about
                // 0.753 and is left alone.
                screenBrightness =
                        Settings.System.getInt(getActivity().getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS) / 255.0f;
            } catch (final Settings.SettingNotFoundException e) {
                // Ignore here
            }

            // If in manual brightness mode, set the screen brightness up to 75%.
            if (!isAutoBrightnessMode && 0.75f > screenBrightness) {
                final WindowManager.LayoutParams params =
                        this.getActivity().getWindow().getAttributes();
                params.screenBrightness = 0.75f;
                this.getActivity().getWindow().setAttributes(params);
            }
        } else {
            if (keepScreenOnFragment != null) {
                this.getChildFragmentManager().beginTransaction()
                        .remove(keepScreenOnFragment).commitAllowingStateLoss();
            }

            // return the brightness to the default (whatever it was).
            final WindowManager.LayoutParams params =
                    this.getActivity().getWindow().getAttributes();
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            this.getActivity().getWindow().setAttributes(params);
        }
    }

    /**
     * Updates the view state.
     */
    public final void updateViewState() {
        // Shows the code only when isCodeReady holds; otherwise the view is set back with
        // setLoading(false).
        if (isCodeReady()) {
            refreshCode();
            setLoading(true);
        } else {
            this.setLoading(false);
        }
    }

}
