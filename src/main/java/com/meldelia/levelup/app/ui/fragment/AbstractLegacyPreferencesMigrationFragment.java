package com.meldelia.levelup.app.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.LegacyPreferencesMigrationTask;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;

/**
 * Fragment which surfaces a progress dialog during preference migration. Fragments which extend
 * this assume that you have migrate-able {@link android.content.SharedPreferences} from a previous
 * version of the app.
 */
public abstract class AbstractLegacyPreferencesMigrationFragment extends Fragment {

    /**
     * Migration task to execute.
     */
    private LegacyPreferencesMigrationTask migrationTask;

    /**
     * Called once the migration task is done: after the progress dialog is dismissed and before
     * this fragment is removed.
     */
    public abstract void migrate();

    /**
     * Called when the migration task has finished.
     */
    public static void onMigrationFinished(
            final AbstractLegacyPreferencesMigrationFragment fragment) {
        fragment.removeMigrationFragment();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retained so migrationTask survives recreation and onResume does not start a second
        // migration.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null task means this is the first start. A FINISHED task means the work is over, so
        // cleanup runs on this resume.
        if (null == migrationTask) {
            /*
             * Show spinner and kick off background task.
             */
            ProgressDialogFragment
                    .newInstance(AppResourceIds.levelup_progress_dialog_default_text).show(
                            getFragmentManager(), ProgressDialogFragment.class.getName());

            migrationTask = new LegacyPreferencesMigrationTask(AbstractLegacyPreferencesMigrationFragment.this);

            // From Honeycomb on, execute() runs tasks one at a time on a shared thread. The pool
            // executor keeps this task from queueing behind others.
            if (DeviceCapabilities.isHoneycombOrLater()) {
                migrationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                migrationTask.execute();
            }

        } else if (AsyncTask.Status.FINISHED == migrationTask.getStatus()) {
            /*
             * The task already finished; we can just clean up here.
             */
            removeMigrationFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != migrationTask) {

            /*
             * Cancel the task without interrupting it.
             */
            migrationTask.cancel(false);
            migrationTask = null;
        }
    }

    /**
     * Dismiss the progress dialog, call {@link #migrate()} and remove this fragment.
     */
    private void removeMigrationFragment() {
        ProgressDialogFragment.dismissIfShown(getFragmentManager());

        migrate();

        getFragmentManager().beginTransaction().remove(
                AbstractLegacyPreferencesMigrationFragment.this).commit();
    }
}
