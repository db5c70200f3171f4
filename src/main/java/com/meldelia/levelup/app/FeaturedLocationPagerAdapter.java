package com.meldelia.levelup.app;

import android.content.Context;
import android.view.View;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.model.ProximateLocation;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;

import java.util.List;
import com.android.volley.toolbox.ImageLoader;

/**
 * An implementation of {@link ItemPagerAdapter} that adapts {@link ProximateLocation} objects.
 */
public final class FeaturedLocationPagerAdapter extends ItemPagerAdapter<ProximateLocation> {

    /**
     * Location image loader.
     */
    private final ImageLoader imageLoader;

    /**
     * Construct a new {@link FeaturedLocationPagerAdapter}.
     *
     * @param context the context to use for the adapter.
     * @param items the items in the {@link ItemPagerAdapter}.
     * @param listener the callback to invoke when featured locations are tapped on, or {@code null}
     *        not to invoke a listener.
     * @param loader the {@link WebImageLoader} to use to load images into
     *        {@link WebImageViewWithSummaryOverlay}.
     */
    public FeaturedLocationPagerAdapter(final Context context,
            final List<ProximateLocation> items, final ItemCallback<ProximateLocation> listener,
            final ImageLoader loader) {
        // listener may be null, and the one loader is used for every page.
        super(context, items, listener);

        imageLoader = loader;
    }

    /**
     * Set the overlay title to the merchant name and load the location's image into the image
     * view.
     *
     * @param view the view to fill.
     * @param locationData the location data to fill into the view.
     */
    @Override
    public final void bindItemView(final View view, final ProximateLocation locationData) {
        final Location location = locationData.location;

        final WebImageViewWithSummaryOverlay imageView =
                (WebImageViewWithSummaryOverlay) view
                        .findViewById(LevelUpViewIds.levelup_location_list_featured_webimageview);
        imageView.setOverlayTitle(location.getMerchantName());

        final Context context = view.getContext();

        // Each page is freshly inflated by instantiateItem. A page whose URL cannot be built shows
        // no image rather than another location's.
        try {
            new LocationImageUrlBuilder(context);

            // The URL is built from the context and the location id alone.
            imageView
                    .setImageUrl(LocationImageUrlBuilder.build(context, location.getId()).getUrl()
                            .toString(), imageLoader);
        } catch (final ServiceException e) {
            // Leave the image unset if its URL can't be built.
        }
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.levelup_viewpager_featured_places;
    }
}
