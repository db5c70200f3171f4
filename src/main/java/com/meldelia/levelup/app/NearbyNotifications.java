package com.meldelia.levelup.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;

/**
 * Static helpers that build and post nearby location notifications to connected wearables.
 */
public final class NearbyNotifications {

    /**
     * Post a new nearby location notification.
     *
     * @param context Context to create notification
     * @param requestQueue queue used to fetch the location image.
     * @param location location used to generate the image URL
     * @param title notification title
     * @param secondaryText notification secondary text
     */
    public static void showNearbyNotification(final Context context, final RequestQueue requestQueue,
            final Location location, final String title, final String secondaryText) {

        // The application context is used so the background work does not depend on the caller's
        // activity staying alive.
        final Context app = context.getApplicationContext();

        // First, directly send a notification with whatever data is immediately available.
        NearbyNotificationSyncTask.show(app, location, title, secondaryText);

        try {
            final LocationImageUrlBuilder locationImageUrlBuilder = new LocationImageUrlBuilder(app);
            // A ServiceException thrown while building the URL skips only the image fetch.
            final String url = locationImageUrlBuilder.newRequest(app, location.getId())
                    .getUrl().toString();
            // Data path for the image; location id 42 gives "/locations/42/image".
            final String path = "/locations/" + location.getId() + "/image";

            final Uri uri = Uri.parse(url);

            // Then fetch the location image and send it once it has loaded.
            final ImageRequest rawRequest = new ImageRequest(uri.toString(), new NearbyNotificationImageCallback(context,
                    path), 640,
                    640, Bitmap.Config.ARGB_8888, null);
            requestQueue.add(rawRequest);

        } catch (final ServiceException e) {
            // Without an image URL only the notification sent above remains.
        }
    }

    /**
     * @param loyalty the user's location loyalty
     * @return text that will present credit on a notification or null if no credit information
     *         specified.
     */
    public static String getNotificationText(final Context context, final Loyalty loyalty) {
        // Stays null when there is no loyalty or when no case below applies.
        String text = null;

        if (loyalty != null) {
            final MonetaryValue potentialCredit = loyalty.getPotentialCredit();
            final MonetaryValue savings = loyalty.getSavings();
            final MonetaryValue spendRemaining = loyalty.getSpendRemaining();
            final MonetaryValue willEarn = loyalty.getWillEarn();

            // Priority goes potential credit, then savings, then spend remaining with will-earn.
            // The last case needs both amounts to be positive.
            if (isPositive(potentialCredit)) {
                // If potential credit was specified, display it.
                text = CreditFormatter.format(context, AppResourceIds.wearable_nearby_notification_potential_credit_format,
                        potentialCredit);
            } else if (isPositive(savings)) {
                // If no potential credit, display savings.
                text = CreditFormatter.format(context, AppResourceIds.wearable_nearby_notification_savings_format, savings);
            } else if (isPositive(spendRemaining) && isPositive(willEarn)) {
                // If no potential credit or savings, display spend remaining and credit earn amount.
                text = CreditFormatter.format(context, AppResourceIds.wearable_nearby_notification_earn_format, spendRemaining, willEarn);
            }
        }

        return text;
    }

    /**
     * @param value monetary value representing credit.
     * @return true if the amount within the value is positive or if null then false.
     */
    private static boolean isPositive(final MonetaryValue value) {
        // A null value, zero or a negative amount all count as not positive.
        return value != null && value.getAmount() > 0;
    }
}
