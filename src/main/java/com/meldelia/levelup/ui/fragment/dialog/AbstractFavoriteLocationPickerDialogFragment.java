package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.app.FavoriteLocationPickerClickListener;
import com.meldelia.levelup.app.LocationFormatter;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog listing locations, one of which the user picks as a favorite. The locations are
 * passed in the arguments under {@link #ARG_PARCELABLE_ARRAY_LIST_LOCATIONS}.
 */
public abstract class AbstractFavoriteLocationPickerDialogFragment extends DialogFragment {

    /**
     * Argument key of the locations ({@code ArrayList<Location>}).
     */
    public static final String ARG_PARCELABLE_ARRAY_LIST_LOCATIONS =
            AbstractFavoriteLocationPickerDialogFragment.class.getName()
                    + ".arg.PARCELABLE_ARRAY_LIST_LOCATIONS";

    /**
     * The locations, in the order of the dialog's items.
     */
    private List<Location> locations = Collections.emptyList();

    /**
     * @param fragment the dialog.
     * @return the locations, in the order of the dialog's items.
     */
    @NonNull
    public static List<Location> getLocations(
            @NonNull final AbstractFavoriteLocationPickerDialogFragment fragment) {
        return fragment.locations;
    }

    /**
     * Called when the user picks a location; the dialog is dismissed afterwards.
     *
     * @param location the location picked.
     */
    public abstract void onLocationPicked(@NonNull final Location location);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (null != args) {
            final ArrayList<Location> list =
                    args.getParcelableArrayList(ARG_PARCELABLE_ARRAY_LIST_LOCATIONS);
            if (null != list) {
                locations = Collections.unmodifiableList(list);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final CharSequence[] labels = new CharSequence[locations.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = LocationFormatter.describeLocation(locations.get(i), getActivity());
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(StringResources.levelup_favorite_location_picker_dialog_title)
                .setItems(labels, new FavoriteLocationPickerClickListener(this))
                .create();
    }
}
