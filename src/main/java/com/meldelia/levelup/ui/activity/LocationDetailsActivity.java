/*
 * Shows one location's details. launch packs the Location into an ACTION_VIEW intent under
 * EXTRA_MODEL. onCreate requires that extra and, only on first creation, puts a fragment built
 * from the location's id into the content container.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * This {@link android.app.Activity} displays location details.
 */
public class LocationDetailsActivity extends NavigationDrawerActivity {

    /**
     * Starts a new instance of this class.
     *
     * @param context the context to start from.
     * @param location the location to show.
     */
    public static void launch(final Context context, final Location location) {

        final Intent locationDetailsIntent = IntentFactory.createIntent(context, StringResources.levelup_activity_location_details);
        locationDetailsIntent.setAction(Intent.ACTION_VIEW);
        // The whole Location parcelable is sent, but onCreate uses only its id.
        locationDetailsIntent.putExtra(LocationFullDetailsActivity.EXTRA_MODEL, location);
        context.startActivity(locationDetailsIntent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.levelup_activity_location_details);
        setTitle(StringResources.levelup_title_location_details);

        // A missing extra fails at once with IllegalArgumentException, before any fragment is
        // built.
        if (!getIntent().hasExtra(EXTRA_MODEL)) {
            throw new IllegalArgumentException("location cannot be null");
        }

        // savedInstanceState is null only on first creation. On recreation the fragment manager
        // restores the existing fragment, so none is built.
        if (null == savedInstanceState) {
            final LocationDetailsActivity$LocationDetailsFragment fragment =
                    LocationDetailsActivity$LocationDetailsFragment.newInstance(((Location) getIntent().getParcelableExtra(EXTRA_MODEL)).getId());

            // replace removes any fragment already in levelup_activity_content. The fragment is
            // tagged with its class name.
            getSupportFragmentManager().beginTransaction().replace(LevelUpViewIds.levelup_activity_content, fragment, fragment.getClass().getName()).commit();
        }
    }
}
