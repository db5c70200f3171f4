/*
 * Fills a location row with the name or street address, an optional second address line, a
 * locality line, the phone, the hours and the distance in miles. Lines with no text are hidden.
 * The distance view is then re-anchored to the right of the last shown of the locality, phone and
 * hours lines.
 */
package com.meldelia.levelup.app;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * Adapter that binds {@link Location} objects.
 */
public final class LocationListAdapter extends ImmutableListAdapter<ProximateLocation> {

    @Override
    public final void bindItemView(final View view, final ProximateLocation locationdata) {
        // A null item leaves the row as it is, including any text left over from an earlier bind
        // of a reused view.
        if (null == locationdata) {
            return;
        }

        final TextView vName = (TextView) view.findViewById(LevelUpViewIds.levelup_location_name);
        final TextView vAddressLine1 =
                (TextView) view.findViewById(LevelUpViewIds.levelup_location_address1);

        final Location location = locationdata.location;

        final String name = location.getName();
        // Without a name, the street address fills the name slot and the first address line is
        // hidden, so the street is not shown twice.
        if (TextUtils.isEmpty(name)) {
            vName.setText(location.getStreetAddress());
            vAddressLine1.setVisibility(View.GONE);
        } else {
            vName.setText(name);
            // Visibility is set in both branches because the inherited getView reuses row views,
            // so a line hidden for one location must be shown again for the next.
            vAddressLine1.setVisibility(View.VISIBLE);
            vAddressLine1.setText(location.getStreetAddress());
        }

        final TextView vAddressLine2 =
                (TextView) view.findViewById(LevelUpViewIds.levelup_location_address2);

        final String line2 = location.getExtendedAddress();
        if (TextUtils.isEmpty(line2)) {
            vAddressLine2.setVisibility(View.GONE);
        } else {
            vAddressLine2.setText(line2);
            vAddressLine2.setVisibility(View.VISIBLE);
        }

        final TextView vAddressLine3 =
                (TextView) view.findViewById(LevelUpViewIds.levelup_location_address3);

        final Context context = view.getContext();

        // The locality line is built from locality, region and postal code, and it is always
        // shown, even when those values are empty.
        final String locality =
                context.getString(StringResources.levelup_locations_details_address2_format,
                        location.getLocality(), location.getRegion(), location.getPostalCode());

        vAddressLine3.setText(locality);

        // Place the distance to the right of the last visible line.
        int alignId = vAddressLine3.getId();

        final TextView vPhoneNumber =
                (TextView) view.findViewById(LevelUpViewIds.levelup_location_phone);
        // The text is set before the emptiness check, so a hidden phone view still holds the
        // current value.
        vPhoneNumber.setText(location.getPhone());
        if (TextUtils.isEmpty(location.getPhone())) {
            vPhoneNumber.setVisibility(View.GONE);
        } else {
            vPhoneNumber.setVisibility(View.VISIBLE);
            // The checks run in the order locality, phone, hours, so the last visible line wins.
            // For example, with a phone number but empty hours, the distance aligns to the phone.
            alignId = vPhoneNumber.getId();
        }

        final TextView vHours = (TextView) view.findViewById(LevelUpViewIds.levelup_location_hours);
        vHours.setText(location.getHours());

        if (TextUtils.isEmpty(location.getHours())) {
            vHours.setVisibility(View.GONE);
        } else {
            vHours.setVisibility(View.VISIBLE);
            alignId = vHours.getId();
        }

        final TextView vDistance = (TextView)
                ViewFinder.findRequiredView(view, LevelUpViewIds.levelup_location_proximate_distance);

        vDistance.setText(DistanceFormatter.format(Preconditions.checkNotNull(context),
                locationdata.distance, DistanceUnit.MILE));

        final RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) vDistance.getLayoutParams();

        // In RelativeLayout the rules array is indexed by verb, and index 1 is RIGHT_OF.
        final int[] rules = params.getRules();

        // The rule is re-added, and layout requested, only when the anchor has changed, which
        // avoids a layout pass on every bind.
        if (rules[1] != alignId) {
            params.addRule(1, alignId);
            view.invalidate();
            view.requestLayout();
        }
    }

    @Override
    public final int getItemLayoutId() {
        return LayoutIds.levelup_whitelabel_list_item_location;
    }

}
