package com.meldelia.levelup.app;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.Base64;

import com.meldelia.levelup.ui.activity.AttributionsActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

/**
 * Loads the attributions HTML in the background. Resources are read with the application context
 * and the activity is only held weakly.
 */
public final class AttributionsLoadTask extends AsyncTask<Object, Void, String> {
    /**
     * Create a weak reference to the activity so that it can be garbage collected during
     * background
     * loading.
     */
    private final WeakReference<AttributionsActivity> mActivityRef;

    /**
     * Application context which we retrieve in the constructor.
     */
    final Context mContext;

    /**
     * Default constructor.
     *
     * @param activity the activity we're attached to.
     */
    public AttributionsLoadTask(final AttributionsActivity activity) {
        // Held weakly so a pending task does not keep a destroyed activity alive. The application
        // context is captured now because the activity may be gone by the time doInBackground
        // runs.
        mActivityRef = new WeakReference<AttributionsActivity>(activity);
        mContext = activity.getApplicationContext();
    }

    /**
     * Read a raw resource file into a {@link StringBuilder}.
     *
     * @param context the {@link Context} we'll be using to read the raw resource.
     * @param resId the resource ID we're using to load the raw resource.
     * @param builder the {@link StringBuilder} to append the results to.
     * @return the passed in {@link StringBuilder}.
     */
    private static StringBuilder readRawResource(final Context context, final int resId,
            final StringBuilder builder) {
        // Opened outside the try block, so a missing resource throws to the caller instead of
        // being swallowed below.
        final InputStream attributions = context.getResources().openRawResource(resId);
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(attributions));
            String line;

            // readLine strips line terminators, so a newline is appended after each line to keep
            // words at line ends apart.
            while ((line = in.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
        } catch (final IOException ioe) {
            // Ignore -- not a huge problem. Data loss may occur.
        } finally {
            // Close our streams
            try {
                // Closing the reader also closes the underlying stream. Closing both twice is
                // harmless.
                if (null != attributions) {
                    attributions.close();
                }

                if (null != in) {
                    in.close();
                }
            } catch (final IOException ioe) {
                // Ignore -- not too big of a deal.
            }
        }
        // After an IOException this holds whatever was read before the failure.
        return builder;
    }

    @Override
    protected String doInBackground(final Object... params) {

        final StringBuilder builder = new StringBuilder();
        // Final output is "<body>", then the attributions, the additional attributions, the
        // expanded Play services section, then "</body>".
        builder.append("<body>");

        // Generate the HTML for the activity after reading our resources.
        readRawResource(mContext, LevelUpMiscResources.attributions, builder);
        readRawResource(mContext, LevelUpMiscResources.additional_attributions, builder);

        // Expand Google Play Services library using the Google Play Services helper.

        final StringBuilder googlePlayBuilder = new StringBuilder();

        // Read into a separate builder so the template tag can be replaced before appending.
        readRawResource(mContext, LevelUpMiscResources.attributions_google_play_services,
                googlePlayBuilder);

        final String googlePlayString = googlePlayBuilder.toString();

        final String playServicesVersionString;

        final String errorString = PlayServicesHelper.getErrorString(mContext);

        if (null != errorString) {

            // Blank-line paragraph breaks become <br/> pairs first, because fromHtml collapses
            // plain newlines. "A\n\nB" becomes "A<br/><br/>B".
            final String newlinesString = errorString.replace("\n\n", "<br/><br/>");

            // fromHtml then toString drops any markup and keeps the text. Linkify adds URL spans,
            // and toHtml re-encodes the text with those links as anchors.
            final SpannableString modifiedToHtml = new SpannableString(Html.fromHtml(
                    newlinesString).toString());
            // Add links for any web URLs in the text
            Linkify.addLinks(modifiedToHtml, Linkify.WEB_URLS);
            playServicesVersionString = Html.toHtml(modifiedToHtml);
        } else {
            // Used when getErrorString returns null.
            playServicesVersionString = mContext
                    .getString(StringResources.google_play_services_unavailable);
        }

        // Replace our google play services template tag
        final String replacedString = googlePlayString.replace(
                "<%= google_play_services %>",
                playServicesVersionString);

        builder.append(replacedString);

        builder.append("</body>");

        // The HTML is encoded to UTF-8 bytes and then Base64. DEFAULT wraps the output with
        // newlines, so the consumer must decode Base64, not read it as HTML.
        return Base64.encodeToString(builder.toString().getBytes(Charset.forName("UTF-8")),
                android.util.Base64.DEFAULT);
    }

    @Override
    protected void onPostExecute(final String attributionHtml) {

        // Null once the activity has been garbage collected.
        final AttributionsActivity activity = mActivityRef.get();

        if (null == activity) {
            // Activity has gone away -- drop everything. Since we're just storing
            // strings we don't need to clean up anything.
            return;
        }

        // Load the HTML right away if the activity is resumed.
        if (AttributionsActivity.isResumed(activity)) {
            // A resumed activity shows the HTML now. Otherwise it is stored for the activity to
            // load later. Either way the HTML is marked loaded below.
            AttributionsActivity.loadHtmlFor(activity, attributionHtml);
        } else {
            // Save for later because we're not resumed.
            AttributionsActivity.setAttributionHtml(activity, attributionHtml);
        }

        // Denote that we've finally loaded.
        AttributionsActivity.markAttributionHtmlLoaded(activity);
    }
}
