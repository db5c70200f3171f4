package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Keeps the screen on while the code is shown, until the user has not touched the screen for
 * the idle timeout; then the screen may turn off as usual.
 */
public final class AbstractLevelUpCodeFragment$KeepScreenOnFragment extends
        AbstractIdleTimeoutFragment {

    /**
     * How long the screen stays on without user interaction.
     */
    private static final long IDLE_TIMEOUT_MILLIS = 60 * 1000L;

    /**
     * @return a new fragment with the code screen's idle timeout.
     */
    public static AbstractLevelUpCodeFragment$KeepScreenOnFragment newInstance() {
        final Bundle args = new Bundle();
        args.putLong(ARG_LONG_TIMEOUT_MILLISECONDS, IDLE_TIMEOUT_MILLIS);

        final AbstractLevelUpCodeFragment$KeepScreenOnFragment fragment =
                new AbstractLevelUpCodeFragment$KeepScreenOnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void restartTimer() {
        final Activity activity = getActivity();

        if (null != activity) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        super.restartTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onIdleTimeout() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
