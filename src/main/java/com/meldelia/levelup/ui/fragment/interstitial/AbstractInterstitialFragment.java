package com.meldelia.levelup.ui.fragment.interstitial;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.core.model.Interstitial;

import java.util.Locale;

/**
 * Base type for fragments displaying a particular {@link Interstitial}.
 */
public abstract class AbstractInterstitialFragment extends Fragment {

    /**
     * Our interstitial argument.
     */
    /* package */static final String interstitialExtra = AbstractInterstitialFragment.class
            .getName() + ".extra.PARCELABLE_INTERSTITIAL";
    /**
     * The extra name of the order uuid. That Order Request will be linked to.
     */
    /* package */static final String orderUuidExtra = AbstractInterstitialFragment.class
            .getName() + ".extra.PARCELABLE_ORDER_UUID";

    /**
     * The uuid of the order, if any.
     */
    public String orderUuid;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both arguments are required. Set them with setInterstitialArguments before the fragment
        // is created, or onCreate throws.
        if (null == getArguments() || !getArguments().containsKey(interstitialExtra)) {
            throw new IllegalArgumentException("interstitial is required");
        }

        // An order request must always be associated with this interstitial
        String uuid = null;

        if (null != getArguments()) {
            uuid = getArguments().getString(orderUuidExtra);
        }

        // A null uuid, including one passed to setInterstitialArguments, fails here.
        if (null == uuid) {
            throw new IllegalArgumentException(String.format(Locale.US, "Arg %s is required",
                    orderUuidExtra));
        }

        orderUuid = uuid;
    }

    /**
     * @return the {@link Interstitial} assigned to this fragment.
     */
    public final Interstitial getInterstitial() {
        // Returns the parcelable stored by setInterstitialArguments. Valid only once arguments are
        // set.
        return (Interstitial) getArguments().get(interstitialExtra);
    }

    /**
     * Set the thing and related order uuid so we can display UI for it.
     *
     * @param interstitial to set
     * @param orderUuid associated with our order.
     * @param fragment to set on.
     */
    public static void setInterstitialArguments(final Interstitial interstitial,
            final String orderUuid, final AbstractInterstitialFragment fragment) {
        // Replaces any earlier arguments. Must run before the fragment is added, since
        // Fragment.setArguments refuses once state is saved.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(interstitialExtra, interstitial);
        bundle.putString(orderUuidExtra, orderUuid);
        fragment.setArguments(bundle);
    }
}
