/*
 * Shows the full details of one Location that is passed in as a Parcelable argument. The screen
 * has an image header with the merchant name and a credit overlay, a non-interactive map with a
 * marker, address lines, phone, hours, a loyalty section and web links. onAttach validates the
 * argument, and onCreate creates the image loader and starts the loyalty and web-link loaders with
 * the same argument bundle. The public static helpers take the fragment explicitly and fill its
 * views. The map is a child SupportMapFragment found by its class-name tag. showMarker uses it
 * when its GoogleMap is ready and otherwise parks the location in mPendingLocation for onResume to
 * retry. onPause clears the map's click listeners, and onResume restores them from
 * mMarkerLocation.
 */
package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.DirectionsUriFactory;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.ImageLoaderFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationDetailsAction;
import com.meldelia.levelup.app.LocationDetailsLoaderCallbacks;
import com.meldelia.levelup.app.LocationFullDetailsCallback;
import com.meldelia.levelup.app.LocationImageUrlBuilder;
import com.meldelia.levelup.app.LocationWebLinksLoaderCallbacks;
import com.meldelia.levelup.app.LoyaltyLoadListener;
import com.meldelia.levelup.app.MerchantLoyaltyLoader;
import com.meldelia.levelup.app.MerchantLoyaltyLoaderCallbacks;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ServiceException;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.app.WebLinkClickListener;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.view.LoyaltySectionView;
import com.meldelia.levelup.ui.view.WebImageView;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;

import java.util.HashMap;
import java.util.List;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.android.volley.toolbox.ImageLoader;

/**
 * Displays comprehensive details of a LevelUp location/merchant.
 */
public class LocationFullDetailsFragment extends AbstractContentFragment implements LoyaltyLoadListener {

    /**
     * Task ID for updating the loyalty.
     */
    private static final int LOADER_ID_LOYALTY = IdGenerator.generateId();

    /**
     * Loader ID for the overlay loader.
     */
    private static final int LOADER_ID_OVERLAY = IdGenerator.generateId();
    
    /**
     * Task ID for loading merchant links.
     */
    private static final int LOADER_ID_MERCHANT = IdGenerator.generateId();

    /**
     * Parcelable fragment argument for the {@link com.meldelia.levelup.core.model.Location} passed in via
     * {@link #newInstance(com.meldelia.levelup.core.model.Location)}.
     */
    public static final String ARG_LOCATION =
            LocationFullDetailsFragment.class.getName() + ".arg.PARCELABLE_LOCATION";

    /**
     * The overlay loader.
     */
    private MerchantLoyaltyLoader mOverlayLoader;

    /**
     * The overlay web image view.
     */
    private WebImageViewWithSummaryOverlay mOverlayView;

    /**
     * The image loader for the location image and the web link icons.
     */
    private ImageLoader mImageLoader;

    /**
     * A location whose marker will be shown once the map is available.
     */
    private Location mPendingLocation = null;

    /**
     * The location whose marker is shown on the map, used to set the map listeners again on resume.
     */
    private Location mMarkerLocation = null;

    /**
     * Get the ID used for the loyalty loader.
     * 
     * @return the ID.
     */
    public static int getLoyaltyLoaderId() {
        // The ids are static finals taken from IdGenerator once per class load, so every instance
        // of this fragment uses the same loyalty loader id.
        return LOADER_ID_LOYALTY;
    }

    /**
     * Open directions to this location.
     * 
     * @param fragment the {@link LocationFullDetailsFragment} to use
     * @param location the {@link Location} to use.
     */
    public static void openDirections(final LocationFullDetailsFragment fragment, final Location location) {

        // The directions label prefers the street address and falls back to the merchant name only
        // when the address is null; an empty address string is still used as is.
        String destination = location.getStreetAddress();
        if (destination == null) {
            destination = location.getMerchantName();
        }
        // The directions URI is opened with ACTION_VIEW, so the system chooses which app handles
        // it.
        final Uri uri = DirectionsUriFactory.create(location.getLatitude(),
                location.getLongitude(), destination);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Show the web links with their icons.
     * 
     * @param fragment the {@link LocationFullDetailsFragment} to use
     * @param webLinks the {@link WebLink}s to show.
     */
    public static void showWebLinks(final LocationFullDetailsFragment fragment,
            final List webLinks) {
        // webLinks is a raw List and each element is cast to WebLink, so an element of any other
        // type throws ClassCastException; null entries are skipped.
        final LayoutInflater li = Preconditions
                .checkNotNull(fragment.getActivity().getLayoutInflater());

        // getting the list
        final ViewGroup group = (ViewGroup) fragment.getView()
                .findViewById(
                        LevelUpViewIds.levelup_location_full_details_web_links_content);

        // remove all views, including any previous set
        group.removeAllViews();

        // Rows are rebuilt from scratch on each call, because the container was emptied just
        // above.
        for (Object webLink : webLinks) {
            final WebLink link = ((WebLink) webLink);

            // skip missing links
            if (link == null)
                continue;

            // A link with a null or empty URL gets no row; for example, three links where one has
            // an empty URL produce two rows.
            if (!TextUtils.isEmpty(link.getWebUrl())) {
                final LinearLayout layout = (LinearLayout) li.inflate(
                        LayoutIds.levelup_location_full_details_web_link_row, null);

                // set the icon
                final WebImageView imageView =
                        (WebImageView) ViewFinder.findRequiredView(layout, android.R.id.icon);
                final Activity activity = Preconditions.checkNotNull(fragment.getActivity());
                final ImageLoader imageLoader = fragment.mImageLoader;
                // mImageLoader is assigned in onCreate. When it is null the row is still added
                // with its title and click action, only without an icon.
                if (imageLoader != null) {
                    try {
                        // The icon URL comes from a GET LevelUpRequest to web_link_types/<type
                        // id>/image, with the screen density and a width and height of 25 as query
                        // values; for example, type id 7 gives web_link_types/7/image.
                        final RequestConfig config = new RequestConfig(activity);
                        final String density = LocationImageUrlBuilder.getDensityName(config.context);
                        final HashMap<String, String> query = new HashMap<String, String>();
                        query.put("density", density);
                        query.put("width", "25");
                        query.put("height", "25");
                        imageView.setImageUrl(Preconditions.checkNotNull(new LevelUpRequest(config.context,
                                HttpMethod.GET, "v15",
                                Preconditions.format("web_link_types/%d/image",
                                        Long.valueOf(link.getWebLinkTypeId())), query, null).getUrl()
                                .toString()), imageLoader);
                    } catch (final ServiceException e) {
                        // A ServiceException while building the icon URL is only printed; the row
                        // is still added with its text and click listener.
                        e.printStackTrace();
                    }
                }

                // set the text
                final TextView textView = (TextView) ViewFinder.findRequiredView(layout,
                        android.R.id.text1);
                textView.setText(link.getTitle());

                // setup action
                layout.setOnClickListener(new WebLinkClickListener(fragment, link));

                group.addView(layout);
            }
        }

        // hide the section when there are no links
        final int visibility;
        // The whole web links section is hidden when no row was added, for example when the list
        // is empty or every link lacks a URL.
        if (group.getChildCount() == 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        fragment.getView().findViewById(
                LevelUpViewIds.levelup_location_full_details_web_links_section)
                .setVisibility(visibility);
    }

    /**
     * Populate the details of this fragment with a {@link Location}.
     * 
     * @param fragment the {@link LocationFullDetailsFragment} to use
     * @param location the {@link Location} to use.
     */
    public static void populateDetails(final LocationFullDetailsFragment fragment, final Location location) {
        // The overlay loader is set up once per fragment instance and kept in mOverlayLoader.
        // initLoader reuses an existing loader with the same id, and the cast expects the
        // callbacks to produce a MerchantLoyaltyLoader.
        if (fragment.mOverlayLoader == null) {
            fragment.mOverlayLoader = (MerchantLoyaltyLoader) fragment.getLoaderManager()
                    .initLoader(LOADER_ID_OVERLAY, fragment.getArguments(),
                            new MerchantLoyaltyLoaderCallbacks(LOADER_ID_OVERLAY, fragment, ARG_LOCATION));
        }

        final View view = fragment.getView();
        final Activity activity = Preconditions.checkNotNull(
                fragment.getActivity());
        final Context ctx = activity.getApplicationContext();

        // mOverlayView is assigned only in onViewCreated, so this helper expects the fragment's
        // view to have been created already.
        final WebImageViewWithSummaryOverlay overlay = Preconditions.checkNotNull(fragment.mOverlayView);
        // Without a view, only the overlay loader setup above takes effect, and the content stays
        // hidden.
        if (view != null) {

            overlay.setOverlayTitle(Preconditions.checkNotNull(location.getMerchantName()));

            // A ServiceException from building the image URL skips only the image update; the rest
            // of the details are still filled.
            try {
                new LocationImageUrlBuilder(activity);
                final String locationImageUrl = Preconditions.checkNotNull(
                        LocationImageUrlBuilder.buildRequest(activity, location.getId()).getUrl().toString());

                overlay.getWebImageView().setImageUrl(
                        locationImageUrl,
                        Preconditions.checkNotNull(fragment.mImageLoader));
            } catch (final ServiceException e) {
                // Doesn't matter if this fails; the image just isn't updated.
            }

            // If the map is not ready yet, showMarker stores the location so that onResume can
            // retry it.
            fragment.showMarker(location);

            // set the address
            String address = location.getStreetAddress();
            // A null street address leaves the first address line's existing text untouched,
            // without changing its visibility.
            if (address != null) {
                final TextView streetView = (TextView) view
                        .findViewById(LevelUpViewIds.levelup_location_address1);
                streetView.setText(address);
            }

            /*
             * level 2: city, state postalcode
             */
            final String city = location.getLocality();
            final String state = location.getRegion();
            final String postalCode = location.getPostalCode();

            // The locality line is written only when city, region and postal code are all
            // non-null; for example, Boston, MA and 02110 fill the format in that order. If any of
            // them is null, the line keeps its previous text.
            if (city != null && state != null && postalCode != null) {
                final TextView localityView = (TextView) view
                        .findViewById(LevelUpViewIds.levelup_location_address3);

                final String localityLine = ctx
                        .getString(
                                StringResources.levelup_locations_details_address2_format,
                                city, state, postalCode);
                localityView.setText(localityLine);
            }

            // An empty extended address is treated as null, so its line is hidden rather than
            // shown blank.
            address = location.getExtendedAddress();
            if (TextUtils.isEmpty(location.getExtendedAddress())) {
                address = null;
            }
            // level 3: extended address
            final TextView extendedView = (TextView) view
                    .findViewById(LevelUpViewIds.levelup_location_address2);
            extendedView.setText(address);
            extendedView.setVisibility(address == null ? View.GONE : View.VISIBLE);

            /*
             * phone
             */
            final TextView phoneView = (TextView) view
                    .findViewById(LevelUpViewIds.levelup_location_phone);
            final String phone = location.getPhone();
            // Phone and hours are hidden only when null; an empty string keeps its view visible
            // with no text.
            phoneView.setText(phone);
            phoneView.setVisibility(phone == null ? View.GONE : View.VISIBLE);

            final TextView hoursView = (TextView) view
                    .findViewById(LevelUpViewIds.levelup_location_hours);
            final String hours = location.getHours();
            hoursView.setText(hours);
            hoursView.setVisibility(hours == null ? View.GONE : View.VISIBLE);

            // Content has been hidden since onViewCreated and becomes visible here, once the
            // details are filled.
            fragment.setContentShown(true);
        }
    }

    /**
     * Stores the location under ARG_LOCATION, which is the key that onAttach requires and that the
     * loaders receive through the argument bundle.
     */
    public static LocationFullDetailsFragment newInstance(final Location location) {

        final Bundle args = new Bundle();
        args.putParcelable(ARG_LOCATION, location);

        final LocationFullDetailsFragment fragment = new LocationFullDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A missing bundle, a missing key, or a value that is not a Location fails with
        // IllegalArgumentException at attach time, before onCreate passes the arguments to the
        // loaders.
        if (getArguments() == null || !getArguments().containsKey(ARG_LOCATION)
                || !(getArguments().getParcelable(ARG_LOCATION) instanceof Location)) {
            throw new IllegalArgumentException("location is required");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One image loader is shared by the header image and the web link icons.
        mImageLoader = ImageLoaderFactory.createImageLoader(
                Preconditions.checkNotNull(getActivity()));

        // Both loaders get the full argument bundle and distinct static ids, so on recreation the
        // LoaderManager hands back the existing loaders instead of starting new ones.
        getLoaderManager().initLoader(
                LOADER_ID_LOYALTY,
                getArguments(),
                new LocationDetailsLoaderCallbacks(
                        this));
        
        // load the web links
        getLoaderManager().initLoader(
                LOADER_ID_MERCHANT,
                getArguments(),
                new LocationWebLinksLoaderCallbacks(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pending location is cleared before the retry. If the map is still not ready,
        // showMarker records it again.
        final Location pending = mPendingLocation;
        // The pending location is cleared before the retry; if the map is still not ready,
        // showMarker stores it again.
        if (pending != null) {
            mPendingLocation = null;
            showMarker(pending);
        } else if (mMarkerLocation != null) {
            final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentByTag(SupportMapFragment.class.getName());
            // getMap can return null while the map is not ready, in which case no listeners are
            // set.
            final GoogleMap map = mapFragment != null ? mapFragment.getMap() : null;
            if (map != null) {
                map.setOnMapClickListener(new LocationFullDetailsCallback(this, mMarkerLocation));
                map.setOnMarkerClickListener(new LocationDetailsAction(this, mMarkerLocation));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both map listeners are cleared while paused, so map events do not reach the fragment.
        // They are set again on resume, or the next time showMarker runs.
        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(SupportMapFragment.class.getName());

        if (mapFragment != null) {
            final GoogleMap map = mapFragment.getMap();
            if (map != null) {
                // The map click and marker click listeners are both cleared while the fragment is
                // paused.
                map.setOnMapClickListener(null);
                map.setOnMarkerClickListener(null);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(
                LayoutIds.levelup_fragment_location_full_details, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOverlayView = (WebImageViewWithSummaryOverlay) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_location_full_details_webimageview);
        // Details stay hidden until populateDetails fills them in and calls setContentShown(true).
        setContentShown(false);

        // The map fragment is added only on first creation. After recreation, the child fragment
        // manager restores it under the same tag, so adding it again would create a second one.
        // Devices without map support get no map fragment at all.
        if (savedInstanceState == null
                && DeviceCapabilities
                        .isMapAvailable(Preconditions
                                .checkNotNull(getActivity()))) {
            // The class-name tag is what showMarker, onResume and onPause use to look up the map
            // fragment.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(LevelUpViewIds.levelup_location_map, SupportMapFragment.newInstance(), SupportMapFragment.class.getName())
                    .commit();

            // Execute pending child transactions immediately.
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public final void onLoyaltyLoaded(final Loyalty loyalty) {
        // With no potential credit the overlay text is left unchanged, but the loyalty section
        // below is still updated.
        final MonetaryValue potentialCredit = loyalty.getPotentialCredit();
        if (potentialCredit != null) {
            // The amount is formatted with its currency symbol and placed into the
            // available-credit format string.
            String amount = potentialCredit
                    .getFormattedAmountWithCurrencySymbol(
                            Preconditions.checkNotNull(getActivity()));

            Preconditions
                    .checkNotNull(mOverlayView).setOverlayText(Preconditions.checkNotNull(getString(
                            StringResources.levelup_location_full_details_available_credit_format,
                            amount)));
        }

        // update the view with the specified loyalty
        final LoyaltySectionView loyaltySectionView = (LoyaltySectionView) ViewFinder.findRequiredView(getView(),
                LevelUpViewIds.levelup_location_loyalty_section);
        loyaltySectionView.setLoyaltyData(loyalty);
    }

    /**
     * Show the marker for the specified location.
     * <p>
     * Will set up the LocationFullDetailsCallback and LocationDetailsAction for the Map.
     * 
     * @param location {@link Location} to use for showing the map marker.
     */
    private void showMarker(final Location location) {
        // When no map fragment exists, for example because maps are unavailable, nothing is shown
        // and no pending location is kept.
        final SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentByTag(SupportMapFragment.class.getName());

        if (mapFragment != null) {

            final LatLng center = new LatLng(location.getLatitude(),
                    location.getLongitude());

            final GoogleMap map = mapFragment.getMap();
            if (map != null) {
                // Gestures and zoom controls are turned off so the map acts as a fixed preview;
                // taps still reach the click listeners set below.
                map.getUiSettings().setAllGesturesEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);

                final MarkerOptions options = new MarkerOptions();
                options.position(center);
                map.addMarker(options);

                // The camera is first centred on the location and then zoomed to
                // AbstractLocationDetailsFragment.DEFAULT_ZOOM.
                map.moveCamera(CameraUpdateFactory.newLatLng(center));
                map.moveCamera(CameraUpdateFactory.zoomTo(AbstractLocationDetailsFragment.DEFAULT_ZOOM));
                map.setOnMapClickListener(new LocationFullDetailsCallback(this, location));
                map.setOnMarkerClickListener(new LocationDetailsAction(this, location));
                // The shown location is recorded so that onResume can set the listeners again
                // after a pause.
                mMarkerLocation = location;
            } else {
                // the map isn't ready yet; the marker is shown on resume
                mPendingLocation = location;
            }
        }
    }
}
