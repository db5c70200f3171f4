package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.meldelia.levelup.app.AttributionsLoadTask;
import com.meldelia.levelup.app.AttributionsWebViewClient;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.app.StringResources;

/**
 * Shows the attributions of the libraries the app uses (action string
 * {@code levelup_activity_attributions}): the raw attribution files, joined by
 * {@link AttributionsLoadTask}, in a WebView.
 */
public final class AttributionsActivity extends NavigationDrawerActivity {

    /**
     * The Base64-encoded attributions HTML that arrived while this activity was not resumed.
     */
    private String attributionHtml;

    /**
     * Whether the attributions HTML has been loaded.
     */
    private boolean attributionHtmlLoaded;

    /**
     * Whether this activity is resumed.
     */
    private boolean resumed;

    /**
     * @param activity the activity.
     * @return whether the activity is resumed.
     */
    public static boolean isResumed(final AttributionsActivity activity) {
        return activity.resumed;
    }

    /**
     * Shows the attributions HTML.
     *
     * @param activity the activity.
     * @param html the Base64-encoded HTML.
     */
    public static void loadHtmlFor(final AttributionsActivity activity, final String html) {
        ((WebView) activity.findViewById(LevelUpViewIds.levelup_fragment_content)).loadData(html,
                "text/html; charset=utf-8", "base64");
    }

    /**
     * Keeps the attributions HTML until the activity is resumed.
     *
     * @param activity the activity.
     * @param html the Base64-encoded HTML.
     */
    public static void setAttributionHtml(final AttributionsActivity activity, final String html) {
        activity.attributionHtml = html;
    }

    /**
     * Notes that the attributions HTML has been loaded.
     *
     * @param activity the activity.
     */
    public static void markAttributionHtmlLoaded(final AttributionsActivity activity) {
        activity.attributionHtmlLoaded = true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_attributions);
        setTitle(StringResources.levelup_title_attributions);

        ((WebView) findViewById(LevelUpViewIds.levelup_fragment_content))
                .setWebViewClient(new AttributionsWebViewClient(this));

        new AttributionsLoadTask(this).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        // HTML that arrived while paused is shown now.
        if (attributionHtmlLoaded && null != attributionHtml) {
            loadHtmlFor(this, attributionHtml);
            attributionHtml = null;
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }
}
