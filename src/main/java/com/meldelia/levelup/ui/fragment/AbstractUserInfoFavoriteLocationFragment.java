/*
 * Adds a favourite location to the user info form. The location list arrives through setLocations
 * and the favourite id comes from the stored user, from saved state or from the picker dialog.
 * Each path calls showFavoriteLocation, which writes the matching location's description into the
 * field, so the list and the id can arrive in either order. The id is saved across restarts and
 * sent only when set.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.FavoriteLocationClickListener;
import com.meldelia.levelup.app.FavoriteLocationLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.LocationFormatter;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.dialog.AbstractFavoriteLocationPickerDialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user info form with a favourite location, picked from the stored locations.
 */
public abstract class AbstractUserInfoFavoriteLocationFragment extends AbstractUserInfoFragment {

    /**
     * The locations loader's id.
     */
    private static final int sLocationsLoaderId = IdGenerator.generateId();

    /**
     * Saved state key for the picked favourite location id.
     */
    private static final String STATE_LONG_FAVORITE_LOCATION_ID =
            AbstractUserInfoFavoriteLocationFragment.class.getName()
                    + ".STATE_LONG_FAVORITE_LOCATION_ID";

    /**
     * The locations to pick from.
     */
    @NonNull
    private List<Location> locations = Collections.emptyList();

    /**
     * The id of the stored or picked location, or null.
     */
    @Nullable
    private Long favoriteLocationId;

    /**
     * @param fragment the fragment to pick the favourite location for.
     */
    public static void showFavoriteLocationDialog(
            @NonNull final AbstractUserInfoFavoriteLocationFragment fragment) {
        // The dialog gets its own ArrayList copy of the current list, which may still be empty if
        // the locations loader has not delivered yet.
        final Bundle args = new Bundle();
        args.putParcelableArrayList(
                AbstractFavoriteLocationPickerDialogFragment.ARG_PARCELABLE_ARRAY_LIST_LOCATIONS,
                new ArrayList<Location>(fragment.locations));
        final FavoriteLocationPickerDialogFragmentImpl dialog =
                new FavoriteLocationPickerDialogFragmentImpl();
        dialog.setArguments(args);
        // The target fragment lets FavoriteLocationPickerDialogFragmentImpl cast
        // getTargetFragment() back to this form and store the pick.
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(),
                FavoriteLocationPickerDialogFragmentImpl.class.getName());
    }

    /**
     * @param fragment the fragment.
     * @param locations the locations to pick from.
     */
    public static void setLocations(
            @NonNull final AbstractUserInfoFavoriteLocationFragment fragment,
            @NonNull final List<Location> locations) {
        fragment.locations = locations;
        // The id may have been set before the list arrived, so the field is refreshed now that
        // matching is possible.
        showFavoriteLocation(fragment);
    }

    /**
     * Shows the favourite location, once it is among the locations to pick from.
     *
     * @param fragment the fragment.
     */
    private static void showFavoriteLocation(
            @NonNull final AbstractUserInfoFavoriteLocationFragment fragment) {
        for (final Location location : fragment.locations) {
            // Boxing the location id and calling equals compares against the nullable field
            // without unboxing it. A null id matches nothing, and with no match the field keeps
            // its current text.
            if (Long.valueOf(location.getId()).equals(fragment.favoriteLocationId)) {
                fragment.setText(LevelUpViewIds.levelup_user_favorite_location,
                        LocationFormatter.describeLocation(location, fragment.getActivity()));
            }
        }
    }

    @Override
    public void populateFields(@NonNull final User user) {
        super.populateFields(user);
        // This runs after super has filled the other fields, and shows the location at once if the
        // list is already loaded.
        favoriteLocationId = user.getFavoriteLocationId();
        showFavoriteLocation(this);
    }

    @Override
    protected void putUserFields(@NonNull final JsonObject user) {
        super.putUserFields(user);
        // When no location has been stored or picked, the key is left out of the request body
        // entirely.
        if (null != favoriteLocationId) {
            user.addProperty("favorite_location_id", favoriteLocationId);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View picker = view.findViewById(LevelUpViewIds.levelup_user_favorite_location);
        // Layouts without the picker view simply get no listener, so the form still works without
        // that field.
        if (null != picker) {
            picker.setOnClickListener(new FavoriteLocationClickListener(this));
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The superclass starts the user loader only when there is no saved state, so a restored
        // id is not overwritten later by populateFields.
        if (null != savedInstanceState
                && savedInstanceState.containsKey(STATE_LONG_FAVORITE_LOCATION_ID)) {
            favoriteLocationId = savedInstanceState.getLong(STATE_LONG_FAVORITE_LOCATION_ID);
        }
        // The locations loader starts on every creation, including after a restore, so the list is
        // reloaded and setLocations shows the restored id.
        getLoaderManager().initLoader(sLocationsLoaderId, null,
                new FavoriteLocationLoaderCallbacks(this));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Bundle cannot hold a null long, so nothing is saved and the containsKey check on
        // restore keeps the id null.
        if (null != favoriteLocationId) {
            outState.putLong(STATE_LONG_FAVORITE_LOCATION_ID, favoriteLocationId);
        }
    }

    /**
     * Hands the picked location to the target {@link AbstractUserInfoFavoriteLocationFragment}.
     */
    public static final class FavoriteLocationPickerDialogFragmentImpl
            extends AbstractFavoriteLocationPickerDialogFragment {

        @Override
        public void onLocationPicked(@NonNull final Location location) {
            final AbstractUserInfoFavoriteLocationFragment fragment =
                    (AbstractUserInfoFavoriteLocationFragment) getTargetFragment();
            // The pick replaces any stored favourite and is sent by the next submit.
            fragment.favoriteLocationId = Long.valueOf(location.getId());
            showFavoriteLocation(fragment);
        }
    }
}
