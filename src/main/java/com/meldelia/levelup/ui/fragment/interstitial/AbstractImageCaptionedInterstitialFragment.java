/*
 * Base fragment for interstitials that inflates a shared layout and fills its image and HTML
 * description from the Interstitial argument. Each subclass adds a title overlay and, if it wants,
 * extra content. onCreate builds an image loader once per fragment. onCreateView then calls
 * populateOverlay, requests a resized image through that loader, sets the description, and
 * inflates the subclass layout into the content container unless getContentLayoutResId returns -1.
 * Subclasses supply only those two hooks.
 */
package com.meldelia.levelup.ui.fragment.interstitial;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.RequestConfig;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.ImageLoaderFactory;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LocationImageUrlBuilder;
import com.meldelia.levelup.app.ServiceException;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.view.WebImageViewWithSummaryOverlay;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.android.volley.toolbox.ImageLoader;

/**
 * Base type for interstitial UI that displays a title string and image.
 */
public abstract class AbstractImageCaptionedInterstitialFragment extends
        AbstractInterstitialFragment {
    /**
     * Our image loader.
     */
    private ImageLoader imageCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created in onCreate so that it exists before onCreateView passes it to the
        // image view.
        imageCache = ImageLoaderFactory.createImageLoader(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(LayoutIds.levelup_fragment_interstitial, container,
                false);

        // getInterstitial reads the parcelable argument that the base onCreate has already
        // required to be present.
        final Interstitial interstitial = getInterstitial();

        /*
         * Set the image.
         */
        final WebImageViewWithSummaryOverlay image =
                (WebImageViewWithSummaryOverlay) rootView
                        .findViewById(LevelUpViewIds.levelup_interstitial_image);
        // The overlay is filled before the image request, so the title is set even when the image
        // request is skipped.
        populateOverlay(image, interstitial);
        try {
            // Keeps the ServiceException handler below valid.
            if (false) {
                throw (ServiceException) null;
            }
            final RequestConfig factory =
                    new RequestConfig(getActivity(), null);
            final String density = LocationImageUrlBuilder.getDensityName(factory.context);
            // The query parameters are appended to any the image URL already has. For example, a
            // URL ending "img?x=1" gains "&density=…&width=320&height=212". The 320 by 212 size is
            // fixed whatever the view's size.
            final Uri.Builder builder = Uri.parse(interstitial.getImageUrl()).buildUpon();
            builder.appendQueryParameter("density", density);
            builder.appendQueryParameter("width", "320");
            builder.appendQueryParameter("height", "212");
            // The request is built here only to read its final URL. The image view and the loader
            // fetch the image from that URL.
            final AbstractRequest request =
                    new LevelUpRequest(factory.context, HttpMethod.GET,
                            Preconditions.checkNotNull(builder.build()),
                            factory.accessTokenRetriever);
            getActivity();
            image.setImageUrl(request.getUrl().toString(), imageCache);
        } catch (final ServiceException e) {
            /*
             * The image is optional; ignore failures to request it.
             */
        }

        // The description comes from android.R.id.text1 in the shared layout, and Html.fromHtml
        // turns its markup into styled text.
        final TextView description = (TextView) rootView.findViewById(android.R.id.text1);
        description.setText(Html.fromHtml(interstitial.getDescriptionHtml()));

        /*
         * Inject subclass's content if available.
         */
        if (-1 != getContentLayoutResId()) {
            // Passing a parent without attachToRoot adds the subclass layout directly to the
            // content container. The returned view is not needed.
            inflater.inflate(getContentLayoutResId(),
                    (ViewGroup) rootView.findViewById(LevelUpViewIds.levelup_fragment_content));
        }

        return rootView;
    }

    /**
     * Populate the overlay.
     *
     * @param image to populate
     * @param interstitial containing data
     */
    protected abstract void populateOverlay(WebImageViewWithSummaryOverlay image,
            Interstitial interstitial);

    /**
     * @return the resource identifier for the {@link View} to be used as the fragment's
     *         content, or -1 for none
     */
    protected abstract int getContentLayoutResId();
}
