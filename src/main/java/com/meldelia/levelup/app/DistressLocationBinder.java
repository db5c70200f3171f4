/*
 * Binds a ProximateLocation to one row of the distress location list, filling a name line and an
 * address line in the layout from getItemLayoutId. Normally the row shows the merchant name plus
 * an address formatted from street and locality. When the merchant name is empty, the street
 * address goes in the name line and the address line is hidden.
 */
package com.meldelia.levelup.app;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.model.ProximateLocation;

/**
 * This is the adapter that binds to the {@link android.widget.ListView}.
 * 
 * @see android.widget.ListView#setAdapter(android.widget.ListAdapter)
 */
public final class DistressLocationBinder extends
        ImmutableListAdapter {

    @Override
    public void bindItemView(final View itemView, final Parcelable item) {
        final ProximateLocation prox = (ProximateLocation) item;
        // A null item leaves the row's views as they were from any earlier bind.
        if (null != prox) {
            final TextView name = (TextView) itemView
                    .findViewById(LevelUpViewIds.distress_location_merchant_name);
            final TextView address = (TextView) itemView
                    .findViewById(LevelUpViewIds.distress_location_address1);
            final Location location = prox.location;
            final String merchantName = location.getMerchantName();
            // Example: merchant "Cafe", street "1 Main St", locality "Springfield" gives a name
            // line "Cafe" and an address line formatted from the other two. With merchant "" the
            // name line reads "1 Main St" and the address line is hidden.
            final String addressString = itemView.getContext().getString(
                    AppResourceIds.distress_address_format, location.getStreetAddress(),
                    location.getLocality());

            if (TextUtils.isEmpty(merchantName)) {
                name.setText(prox.location.getStreetAddress());
                address.setVisibility(View.GONE);
            } else {
                name.setText(merchantName);
                // Visibility is set on every branch because a reused row may carry the visibility
                // left by an earlier bind.
                if (!TextUtils.isEmpty(addressString)) {
                    address.setVisibility(View.VISIBLE);
                    address.setText(addressString);
                } else {
                    address.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.distress_list_item_location;
    }
}
