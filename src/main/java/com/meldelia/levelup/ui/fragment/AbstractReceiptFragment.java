package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.ImageLoaderFactory;
import com.meldelia.levelup.app.InterstitialClickListener;
import com.meldelia.levelup.app.InterstitialFragmentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.OrderLoaderCallbacks;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ReceiptCallbacks;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TextResolver;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.ui.activity.InterstitialActivity;
import com.meldelia.levelup.ui.view.LoyaltySectionView;

import java.util.Locale;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.android.volley.toolbox.ImageLoader;

/**
 * Provides a way for an implementer to display a LevelUp receipt. It is the
 * responsibility of the hosting context to ensure the order UUID is passed in
 * as an argument.
 * <p/>
 * Attributes:
 * <ul>
 * <li>{@link #ARG_EXTRA_STRING_ORDER_UUID} - Attribute containing the order
 * UUID for the relevant order.</li>
 * <li>{@link #ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED} - Attribute indicating
 * if the interstitial is required.</li>
 * </ul>
 */
public abstract class AbstractReceiptFragment extends AbstractContentFragment implements ReceiptCallbacks {
    /** The ID of the order's loader manager callbacks. */
    public static final int receiptLoaderId = IdGenerator.generateId();

    /** A second loader ID. */
    public static final int loyaltyLoaderId = IdGenerator.generateId();

    /**
     * <code>long</code> argument representing the Merchant's Web Service Identifier.
     */
    @Deprecated
    public static final String ARG_EXTRA_LONG_MERCHANT_WEB_SERVICE_ID = AbstractReceiptFragment.class.getName()
            + ".arg.ARG_EXTRA_LONG_MERCHANT_WEB_SERVICE_ID";

    /**
     * Required {@link String} argument representing the order UUID that we are
     * looking to display a receipt for.
     */
    public static final String ARG_EXTRA_STRING_ORDER_UUID = AbstractReceiptFragment.class.getName()
            + ".arg.ARG_EXTRA_STRING_ORDER_UUID";

    /**
     * <code>boolean</code> argument representing if the interstitial should be
     * shown. If this is <code>true</code> the order is not loaded on creation,
     * but once the interstitial has been set.
     */
    public static final String ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED = AbstractReceiptFragment.class.getName()
            + ".arg.ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED";

    /** State key to store the parcelable interstitial. */
    public static final String STATE_PARCELABLE_INTERSTITIAL = AbstractReceiptFragment.class.getName()
            + ".arg.STATE_PARCELABLE_INTERSTITIAL";

    /** State key to store the boolean indicating if the interstitial has been shown. */
    public static final String STATE_BOOLEAN_INTERSTITIAL_HAS_BEEN_SHOWN = AbstractReceiptFragment.class.getName()
            + ".arg.STATE_BOOLEAN_INTERSTITIAL_HAS_BEEN_SHOWN";

    /** The UUID of the order displayed in this view. */
    protected String orderUuid;

    /** The interstitial associated with this view, if any. */
    Interstitial interstitial;

    /** Whether the interstitial has been shown. */
    boolean interstitialShown = false;

    /** The image loader for this fragment. */
    public ImageLoader imageLoader;

    /**
     * Shows the given interstitial from the given fragment.
     * 
     * @param fragment The receipt fragment.
     * @param interstitial The interstitial to show.
     */
    public static void showInterstitial(final AbstractReceiptFragment fragment, final Interstitial interstitial) {
        fragment.startInterstitialActivity(interstitial);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A missing arguments bundle and a missing UUID both fail here, so later code can rely on
        // getArguments() being non-null.
        String orderUuidTmp = null;
        if (null != getArguments()) {
            orderUuidTmp = getArguments().getString(ARG_EXTRA_STRING_ORDER_UUID);
        }

        if (null == orderUuidTmp) {
            // Locale.US keeps the message format independent of the device locale.
            throw new IllegalArgumentException(String.format(Locale.US, //
                    "Arg %s is required", //
                    ARG_EXTRA_STRING_ORDER_UUID));
        }
        orderUuid = orderUuidTmp;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the interstitial is required, the order waits for setInterstitial instead of
        // loading here.
        if (!isInterstitialRequired()) {
            loadOrder();
        }
        imageLoader = ImageLoaderFactory.createImageLoader(Preconditions.checkNotNull(getActivity()));
    }

    /**
     * Initiate the loading of the receipt data through the LoaderManager.
     */
    private void loadOrder() {
        // initLoader reuses an existing loader with this ID, so calls from both onCreate and
        // setInterstitial do not restart the load.
        getLoaderManager().initLoader(receiptLoaderId, null, new OrderLoaderCallbacks(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_receipt, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Content stays hidden until onLoyaltyLoaded shows it.
        setContentShown(false);

        if (null != savedInstanceState) {
            // interstitialShown is restored before setInterstitial runs, so a recreated receipt
            // does not launch the interstitial a second time.
            interstitialShown = savedInstanceState.getBoolean(STATE_BOOLEAN_INTERSTITIAL_HAS_BEEN_SHOWN);
            final Interstitial interstitial = savedInstanceState.getParcelable(STATE_PARCELABLE_INTERSTITIAL);
            // Called even when no interstitial was saved. A null value hides the button and, if
            // required, still starts the order load.
            setInterstitial(interstitial);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PARCELABLE_INTERSTITIAL, interstitial);
        outState.putBoolean(STATE_BOOLEAN_INTERSTITIAL_HAS_BEEN_SHOWN, interstitialShown);
    }

    public abstract void onOrderLoaded(Order order);

    /**
     * Sets the interstitial for this receiptfragment
     * 
     * @param interstitial The interstitial for this receiptfragment.
     */
    public final void setInterstitial(final Interstitial interstitial) {
        this.interstitial = interstitial;

        if (isInterstitialRequired()) {
            loadOrder();
        }

        // Needs the fragment's view, so this may only be called after onCreateView.
        final Button button = (Button) getView().findViewById(LevelUpViewIds.levelup_receipt_interstitial_button);

        boolean buttonIsVisible = false;
        // The button shows only for a non-null interstitial that the factory supports. Otherwise
        // it is hidden.
        if (null != interstitial && InterstitialFragmentFactory.isSupported(interstitial)) {
            // Launches at most once per receipt, because startInterstitialActivity sets
            // interstitialShown and that flag is saved with the state.
            final boolean shouldStartFragment = null != this.interstitial && isInterstitialRequired()
                    && !interstitialShown;

            if (shouldStartFragment) {
                startInterstitialActivity(interstitial);
            }

            final int[] textResIds = new int[] {
                    StringResources.levelup_callout_generic_interstitial,
                    StringResources.levelup_receipt_interstitial_button_callout };

            // TextResolver picks the button text from the interstitial's callout and the two
            // string resources.
            button.setText(TextResolver.getFirstNonEmptyText(getActivity(), textResIds, interstitial.getCalloutText()));
            buttonIsVisible = true;
            button.setOnClickListener(new InterstitialClickListener(this, interstitial));
        }

        button.setVisibility(buttonIsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Create a new interstitial activity.
     * 
     * @param interstitial The interstitial for which to show.
     */
    private void startInterstitialActivity(final Interstitial interstitial) {
        // Set before launching so that a later setInterstitial call does not start the
        // interstitial again.
        interstitialShown = true;

        InterstitialActivity.startInterstitial(Preconditions.checkNotNull(getActivity()), interstitial, orderUuid);
    }

    /** @return true if the interstitial should be shown immediately, else false. */
    private boolean isInterstitialRequired() {
        // getArguments() is non-null here because onAttach throws otherwise. A missing flag reads
        // as false.
        return getArguments().getBoolean(ARG_EXTRA_BOOLEAN_INTERSTITIAL_REQUIRED);
    }

    @Override
    public void onLoyaltyLoaded(final Loyalty loyalty) {
        final LoyaltySectionView loyaltySection = (LoyaltySectionView) ViewFinder.findRequiredView(getView(),
                LevelUpViewIds.levelup_receipt_loyalty_section);

        loyaltySection.setLoyaltyData(loyalty);

        // don't show loading indicator if we have loaded the loyalty info.
        setContentShown(true);
    }
}
