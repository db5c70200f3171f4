package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LocationLoaderCallbacks;
import com.meldelia.levelup.app.LocationSettingsClickListener;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.RequestLoaderCallbacks;
import com.meldelia.levelup.app.RequestSource;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * A screen listing places near the device. On each resume it asks for the device's location
 * ({@link LocationLoaderCallbacks}); with a fix it runs {@link #getAfterLocationFixTask()}, which
 * normally starts the request loader ({@link #mNearbyCallbacks}, loader {@link #sListLoaderId})
 * that builds the places request ({@link #createRequestSource(Context)}) for
 * {@link #executeRequest(AbstractRequest)}. Without a fix it shows a
 * {@link LocationErrorDialogFragment}.
 */
public abstract class AbstractLocationListActivity extends NavigationDrawerActivity {

    /**
     * The id of the loader that builds the places request.
     */
    public static final int sListLoaderId = IdGenerator.generateId();

    /**
     * The id of the loader of the device's location.
     */
    private static final int LOCATION_LOADER_ID = IdGenerator.generateId();

    /**
     * The device's location, or null until there is a fix.
     */
    public android.location.Location location;

    /**
     * The callbacks of the request loader.
     */
    public final RequestLoaderCallbacks mNearbyCallbacks = new RequestLoaderCallbacks(this);

    /**
     * The callbacks of the device location loader.
     */
    private final LocationLoaderCallbacks mLocationCallbacks = new LocationLoaderCallbacks(this);

    /**
     * Runs work after a location fix, on the main thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * @param activity the activity.
     * @return the handler of the activity's main thread.
     */
    public static Handler getHandler(final AbstractLocationListActivity activity) {
        return activity.mHandler;
    }

    /**
     * @return the work to run after a location fix, or null for none.
     */
    public abstract Runnable getAfterLocationFixTask();

    /**
     * @param context the application context.
     * @return the source of the places requests, near {@link #location}.
     */
    public abstract RequestSource createRequestSource(Context context);

    /**
     * Sends a places request.
     *
     * @param request the request.
     */
    public abstract void executeRequest(AbstractRequest request);

    @Override
    protected void onResume() {
        super.onResume();

        getSupportLoaderManager().initLoader(LOCATION_LOADER_ID, null, mLocationCallbacks);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Tells the user that the device's location is not known, and offers the location settings.
     */
    public static final class LocationErrorDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(StringResources.levelup_location_not_found_title);
            builder.setMessage(StringResources.levelup_location_not_found_message);
            builder.setPositiveButton(StringResources.levelup_location_not_found_positive_button_text,
                    new LocationSettingsClickListener(this));
            return builder.create();
        }
    }
}
