package com.meldelia.levelup.app;

import android.os.Handler;
import android.os.Message;

import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;

import java.lang.ref.WeakReference;
import android.support.v4.app.FragmentActivity;

/**
 * Dismisses the progress dialog when asked. The activity is held weakly so queued messages do not
 * keep it alive.
 */
public final class ProgressHandler extends Handler {
    /**
     * Hook back to the activity so we can dismiss dialogs.
     */
    private final WeakReference<FragmentActivity> mActivityRef;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public ProgressHandler(final FragmentActivity activity) {
        mActivityRef = new WeakReference<FragmentActivity>(activity);
    }

    @Override
    public void handleMessage(final Message message) {
        final FragmentActivity activity = mActivityRef.get();

        switch (message.what) {
            // Only message code 0 acts. All other codes are ignored.
            case 0:
                // Dismiss the progress dialog unless the activity is gone or finishing.
                if (null != activity && !activity.isFinishing()) {
                    ProgressDialogFragment.dismissIfShown(activity
                            .getSupportFragmentManager());
                }
                break;
            default:
                break;
        }
    }
}
