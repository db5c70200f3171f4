package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.CrashlyticsUserLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.UserIdLoaderCallbacks;
import com.meldelia.levelup.app.CrashReporter;
import com.meldelia.levelup.core.model.User;

/**
 * A {@link Fragment} without a UI that reports the current user's info to Crashlytics.
 */
public final class CrashlyticsUserInfoSetupFragment extends Fragment {

    /**
     * Loader ID for this fragment.
     */
    private static final int userLoaderId = IdGenerator.generateId();

    /**
     * Loader ID for getting the user's ID.
     */
    private static final int userInfoLoaderId = IdGenerator.generateId();

    /**
     * Report a {@code User} to Crashlytics.
     *
     * @param user the {@link User} to report.
     */
    public static void reportUser(final User user) {
        // A missing user is passed on as null rather than skipped.
        if (user != null) {
            CrashReporter.setUserEmail(user.getEmail());
        } else {
            CrashReporter.setUserEmail(null);
        }
    }

    /**
     * Report a UID to Crashlytics.
     *
     * @param userId the UID to report.
     */
    public static void reportUid(final Long userId) {
        // String concatenation turns a null ID into the text uid:null; ID 42 gives uid:42.
        CrashReporter.setUserIdentifier("uid:" + userId);
    }

    /**
     * Starts the loaders that report the logged in user.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each loader has its own generated ID, so the two run side by side in the same
        // LoaderManager.
        getLoaderManager().restartLoader(userLoaderId, null, new CrashlyticsUserLoaderCallbacks(this));
        getLoaderManager().restartLoader(userInfoLoaderId, null, new UserIdLoaderCallbacks(this));
    }
}
