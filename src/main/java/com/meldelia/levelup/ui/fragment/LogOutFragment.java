package com.meldelia.levelup.ui.fragment;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.ActivityLauncher;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LogOutTask;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;
import android.support.v4.app.FragmentActivity;

/**
 * Worker fragment that runs the log out task and then launches the launcher activity.
 */
public final class LogOutFragment extends Fragment {

    /**
     * The {@link AsyncTask}.
     */
    private LogOutTask mTask = null;

    /**
     * Whether the log out has already been finished.
     */
    private boolean mIsLogOutFinished = false;

    /**
     * Whether or not to show progress.
     */
    private final boolean mShowProgress = true;

    /**
     * Constructor.
     */
    public LogOutFragment() {
        // Empty
    }

    /**
     * Finish the log out for the given fragment.
     * 
     * @param fragment the {@link LogOutFragment} to use.
     */
    public static void performLogOut(final LogOutFragment fragment) {

        fragment.finishLogOut();
    }

    /**
     * Get a new {@link LogOutFragment}.
     * 
     * @return the {@link LogOutFragment}.
     */
    public static LogOutFragment newInstance() {
        return new LogOutFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is retained so the log-out task survives configuration changes.
        setRetainInstance(true);
    }

    @TargetApi(11)
    @Override
    public void onResume() {
        super.onResume();

        // The task starts only once. The progress dialog is tagged with its class name so
        // dismissIfShown can find it.
        if (null == mTask) {
            // Task hasn't executed yet. Kick it off.

            if (mShowProgress) {
                ProgressDialogFragment.newInstance(
                        StringResources.levelup_progress_dialog_logging_out).show(
                        getFragmentManager(), ProgressDialogFragment.class.getName());
            }

            mTask = new LogOutTask(this);

            /* THREAD_POOL_EXECUTOR if possible. */
            if (DeviceCapabilities.isHoneycombOrLater()) {
                mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mTask.execute();
            }

        } else if (AsyncTask.Status.FINISHED == mTask.getStatus() && !mIsLogOutFinished) {
            finishLogOut();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != mTask) {
            // Cancelling without interrupting lets a log-out that is already running finish its
            // work.
            mTask.cancel(false);
            mTask = null;
        }
    }

    /**
     * Finish by dismissing the progress and launching the launcher activity.
     */
    private void finishLogOut() {
        mIsLogOutFinished = true;

        if (mShowProgress) {
            // This mirrors the dialog shown in onResume, which is shown under the same condition.
            ProgressDialogFragment.dismissIfShown(getFragmentManager());
        }

        final FragmentActivity activity = getActivity();
        
        // The launcher activity is started with a back stack built by ActivityLauncher.
        ActivityLauncher.startActivityWithBackStack(activity,
                IntentFactory.createIntent(activity,
                        StringResources.levelup_activity_launcher));
    }
}
