package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.NavigationDrawerActivity;
import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;

/**
 * Shows the web page of the intent's data URL in a {@link WebViewLoadingFragment} (action string
 * {@code levelup_activity_webview}); links under that URL stay in the page.
 */
public final class WebViewActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.levelup_activity_webview);

        if (null == savedInstanceState) {
            final String url = getIntent().getDataString();

            getSupportFragmentManager().beginTransaction().add(
                    LevelUpViewIds.levelup_activity_content,
                    WebViewLoadingFragment.newInstance(url, url),
                    WebViewLoadingFragment.class.getName()).commit();
        }
    }
}
