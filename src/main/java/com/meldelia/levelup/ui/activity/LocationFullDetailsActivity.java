/*
 * Shows a location's full details together with loyalty and web link data. launch sends the
 * Location as EXTRA_MODEL. On first creation, onCreate builds one transaction that adds the
 * details fragment and three LevelUpWorkerFragments, each pairing a request with a callback: the
 * location by id (v14), loyalty for the location's merchant, and the location's web links (v15).
 * Each worker is added under one of the static tag constants, and the location and loyalty
 * callbacks receive the same tag. The single commit at the end adds all four fragments together.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.LoyaltyRequestBuilder;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.callback.LocationRefreshCallback;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.callback.WebLinkRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;
import android.support.v4.app.FragmentTransaction;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * This {@link android.app.Activity} displays location details, along with loyalty and web link information.
 */
public class LocationFullDetailsActivity extends NavigationDrawerActivity {

    /**
     * The identifier for the loyalty refresh worker fragment.
     */
    private static final String sLoyaltyRefreshFragmentTag = LocationFullDetailsActivity.class.getName() + ".LOYALTY_REFRESH_FRAGMENT";

    /**
     * The identifier for the location refresh worker fragment.
     */
    private static final String sLocationRefreshFragmentTag = LocationFullDetailsActivity.class.getName() + ".LOCATION_REFRESH_FRAGMENT";

    /**
     * The identifier for the weblink refresh worker fragment.
     */
    private static final String sWebLinkRefreshFragmentTag = LocationFullDetailsActivity.class.getName() + ".WEB_LINK_REFRESH_FRAGMENT";

    /**
     * Starts a new instance of this class.
     *
     * @param context the context to start from.
     * @param location the location to show.
     */
    public static void launch(final Context context, final Location location) {

        // This differs from LocationDetailsActivity.launch only in the activity resource it
        // resolves.
        final Intent locationDetailsIntent = IntentFactory.createIntent(context, StringResources.levelup_activity_location_full_details);
        locationDetailsIntent.setAction(Intent.ACTION_VIEW);
        locationDetailsIntent.putExtra(LocationFullDetailsActivity.EXTRA_MODEL, location);
        context.startActivity(locationDetailsIntent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.levelup_activity_full_location_details);
        setTitle(StringResources.levelup_title_location_details);

        // Skipped on recreation, because the fragment manager restores the details fragment and
        // the workers. Adding them again would place second workers under the same tags.
        if (null == savedInstanceState) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // The intent must carry a Location under EXTRA_MODEL. Its id and merchant id drive all
            // three requests.
            final Location location =
                    (Location) getIntent().getParcelableExtra(EXTRA_MODEL);

            final LocationFullDetailsFragment locationDetailsFragment =
                    LocationFullDetailsFragment.newInstance(location);
            fragmentTransaction.add(LevelUpViewIds.levelup_activity_content, locationDetailsFragment,
                    LocationFullDetailsFragment.class.getName());

            // The location request uses only this config's context. Unlike the web link request,
            // it is not given the accessTokenRetriever.
            final RequestConfig locationRequestBuilder =
                    new RequestConfig(this);

            // The id is boxed to Long so it can fill the %d placeholder of the path template.
            final long locationId = location.getId();
            // The location request
            final LevelUpRequest request = new LevelUpRequest(locationRequestBuilder.context,
                    HttpMethod.GET, "v14",
                    Preconditions.format("locations/%d", Long.valueOf(locationId)), null, null);

            // The callback gets the same tag that its worker is added under, which links the two.
            final LocationRefreshCallback callback =
                    new LocationRefreshCallback(request, sLocationRefreshFragmentTag);

            // This worker fetches the location by id and hands the response to
            // LocationRefreshCallback.
            fragmentTransaction.add(LevelUpWorkerFragment.newInstance(request, callback),
                    sLocationRefreshFragmentTag);

            // The loyalty request
            final AbstractRequest loyaltyRequest = new LoyaltyRequestBuilder(this,
                    new AccessTokenCacheRetriever()).buildRequest(location.getMerchantId());

            // Loyalty is requested by the location's merchant id rather than by the location id.
            // The callback shares its worker's tag.
            final LoyaltyRefreshCallback getLoyaltyRequestCallback =
                    new LoyaltyRefreshCallback(loyaltyRequest, sLoyaltyRefreshFragmentTag);

            fragmentTransaction.add(
                    LevelUpWorkerFragment.newInstance(loyaltyRequest,
                            getLoyaltyRequestCallback), sLoyaltyRefreshFragmentTag);

            // A second config is built because this request needs both the context and the
            // accessTokenRetriever.
            final RequestConfig webLinkRequestBuilder =
                    new RequestConfig(this);

            // This is the same id as locationId, but the path template here uses %s.
            final long webLinkLocationId = location.getId();

            // The web link request
            final AbstractRequest webLinkRequest =
                    new LevelUpRequest(webLinkRequestBuilder.context, HttpMethod.GET, "v15",
                            Preconditions.format("locations/%s/web_links", Long.valueOf(webLinkLocationId)), null, null,
                            webLinkRequestBuilder.accessTokenRetriever);

            // Unlike the other two callbacks, this one receives only the location id, with no
            // request or tag.
            final WebLinkRefreshCallback webLinkRequestCallback =
                    new WebLinkRefreshCallback(location.getId());

            fragmentTransaction.add(
                    LevelUpWorkerFragment.newInstance(webLinkRequest, webLinkRequestCallback),
                    sWebLinkRefreshFragmentTag);

            // One commit adds the details fragment and all three workers together.
            fragmentTransaction.commit();
        }
    }
}
