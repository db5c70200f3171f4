package com.meldelia.levelup.ui.fragment.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.ContentProviderUtils;
import com.meldelia.levelup.app.CreditLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoyaltyContentHelper;
import com.meldelia.levelup.app.LoyaltyRequestFactory;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.json.LoyaltyJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AwaitingAccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v4.app.FragmentActivity;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import android.support.v4.widget.DrawerLayout.DrawerListener;

/**
 * Refreshes and shows the user's current credit for their current {@link Loyalty} program. Uses a
 * {@link DrawerListener} to refresh loyalty, and listens for loyalty updates to show credit.
 */
public final class NavigationListCreditFragment extends AbstractContentFragment implements
        DrawerListener {

    /**
     * Loader ID.
     */
    public static final int loaderId = IdGenerator.generateId();

    /**
     * The loader callbacks that show the loyalty; {@code null} until the loader is started.
     */
    private CreditLoaderCallbacks loaderCallbacks;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_navigation_credit, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Registers only under a NavigationDrawerActivity. onDestroyView removes it with the same
        // check so the listener list does not keep this fragment after its view is gone.
        if (activity instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) activity).drawerListeners.add(this);
        }
        // Stays hidden until showCredit sets the text.
        setContentShown(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If no drawer layout is found, nothing loads here and loading waits for the drawer
        // callbacks.
        final DrawerLayout drawerLayout =
                ((DrawerLayout) getActivity().findViewById(LevelUpViewIds.levelup_drawer_layout));
        if (drawerLayout != null && drawerLayout.isDrawerOpen(3)) {
            // The drawer is already open, so load and refresh the loyalty now.
            startLoyaltyLoader();
            refreshLoyalty();
        }
    }

    @Override
    public final void onDestroyView() {
        final FragmentActivity activity = getActivity();
        if (activity instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) activity).drawerListeners.remove(this);
        }
        super.onDestroyView();
    }

    /**
     * Pulls a fresh copy of the user's loyalty through a worker fragment running a
     * {@link NoNetworkErrorLoyaltyRefreshCallback}.
     */
    private void refreshLoyalty() {
        // The merchant ID comes from an integer resource and is widened to long for the request.
        final Activity activity = Preconditions.checkNotNull(getActivity());
        final long merchantId =
                activity.getResources().getInteger(LevelUpIntegerResources.levelup_locations_list_merchant_id);
        final AbstractRequest request =
                new LoyaltyRequestFactory(activity, new AwaitingAccessTokenCacheRetriever())
                        .forMerchant(merchantId);
        // The tag comes from the callback class name, so every refresh from this fragment uses the
        // same tag.
        LevelUpWorkerFragment.attach(Preconditions.checkNotNull(getFragmentManager()), request,
                new NoNetworkErrorLoyaltyRefreshCallback(request, Preconditions
                        .tagFor(NoNetworkErrorLoyaltyRefreshCallback.class)));
    }

    @Override
    public final void onDrawerClosed(final View drawerView) {
        getLoaderManager().destroyLoader(loaderId);
        loaderCallbacks = null;
    }

    @Override
    public final void onDrawerOpened(final View drawerView) {
        refreshLoyalty();
    }

    @Override
    public final void onDrawerSlide(final View drawerView, final float slideOffset) {
        // DrawerLayout contract; we aren't interested.
    }

    @Override
    public final void onDrawerStateChanged(final int newState) {
        // Any drawer state change asks for the loader. startLoyaltyLoader makes repeated calls
        // harmless.
        startLoyaltyLoader();
    }

    /**
     * Starts the loyalty loader if it hasn't already been started.
     */
    private void startLoyaltyLoader() {
        // loaderCallbacks also serves as the started flag; closing the drawer destroys the loader
        // and resets it, so the next drawer state change starts the loader again.
        if (loaderCallbacks == null) {
            loaderCallbacks = new CreditLoaderCallbacks(this);
            getLoaderManager().restartLoader(loaderId, null, loaderCallbacks);
        }
    }

    /**
     * Shows the user's current credit with the {@link Loyalty} program on the
     * current screen.
     * 
     * @param that the fragment to show the credit in
     * @param loyalty the loyalty program
     */
    public static void showCredit(final NavigationListCreditFragment that, final Loyalty loyalty) {
        // With no potential credit, an empty string is shown and the content is still made
        // visible.
        final MonetaryValue credit = loyalty.getPotentialCredit();
        final String creditText =
                credit != null ? credit.getFormattedAmountWithCurrencySymbol(Preconditions
                        .checkNotNull(that.getActivity())) : "";
        ((TextView) that.getView().findViewById(LevelUpViewIds.levelup_fragment_content))
                .setText(creditText);
        that.setContentShown(true);
    }

    /**
     * Variant of {@link LoyaltyRefreshCallback} that hides any network error
     * messages.
     */
    // Public: the parcel creator rebuilds it by reflection from other packages.
    public static final class NoNetworkErrorLoyaltyRefreshCallback extends
            AbstractRetryingRefreshCallback {

        /**
         * Creator used to rebuild callbacks.
         */
        @SuppressWarnings("hiding")
        public static final Parcelable.Creator<NoNetworkErrorLoyaltyRefreshCallback> CREATOR =
                createCreator(NoNetworkErrorLoyaltyRefreshCallback.class);

        @Override
        protected final Parcelable parseResponse(final Context context,
                final LevelUpResponse response) throws JSONException {
            // A malformed body throws JSONException here, before anything is saved.
            final Loyalty loyalty =
                    new LoyaltyJsonFactory().from(new JSONObject(response.body));
            // Saves the parsed loyalty.
            ContentProviderUtils.insertOrUpdate(context, LoyaltyContentHelper.getContentUri(context),
                    LoyaltyContentHelper.toContentValues(loyalty), "merchant_id");
            return loyalty;
        }

        /**
         * Constructor.
         * 
         * @param wrappedRequest the request wrapped by this callback
         * @param tag the tag to use to retrieve this request
         */
        public NoNetworkErrorLoyaltyRefreshCallback(final AbstractRequest wrappedRequest,
                final String tag) {
            super(wrappedRequest, tag);
        }

        /**
         * @param source parcel source.
         */
        public NoNetworkErrorLoyaltyRefreshCallback(final Parcel source) {
            // Rebuilds the callback from a parcel.
            super(source);
        }

        @Override
        public final boolean isRetryable(final FragmentActivity callerActivity,
                final LevelUpResponse response, final boolean isRetryable) {
            // Never retries, whatever the response or the isRetryable flag.
            return false;
        }

    }
}
