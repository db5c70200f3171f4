package com.meldelia.levelup.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.WebViewProgressClient;
import com.meldelia.levelup.app.WebViewNavigationClient;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * A WebView-backed content fragment.
 */
public final class WebViewLoadingFragment extends AbstractContentFragment {
    /**
     * Boolean argument: enable javascript.
     */
    /*package*/
    static final String ARG_BOOLEAN_IS_JAVASCRIPT_ENABLED =
            WebViewLoadingFragment.class.getName() + ".arg.BOOLEAN_IS_JAVASCRIPT_ENABLED";

    /**
     * The prefix of internal links. This is used as the key for the string argument that is used
     * when setting the arguments in {@link #newInstance}.
     */
    public static final String ARG_STRING_INTERNAL_URLS_PREFIX =
            WebViewLoadingFragment.class.getName() + ".arg.STRING_INTERNAL_URLS_PREFIX";

    /**
     * The target URL.
     */
    /*package*/
    static final String ARG_STRING_URL =
            WebViewLoadingFragment.class.getName() + ".arg.STRING_URL";

    /**
     * The key for the outgoing saved instance bundle that will save the URL.
     */
    private static final String STATE_STRING_URL =
            WebViewLoadingFragment.class.getName() + ".state.STRING_URL";

    /**
     * The target URL.
     */
    private String url;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, so a URL changed through setUrl survives recreation.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(STATE_STRING_URL);
        } else if (getArguments() != null) {
            url = getArguments().getString(ARG_STRING_URL);
        }
    }

    /**
     * @param url the target URL.
     * @param internalUrlsPrefix the prefix of internal links.
     * @return a new {@code WebViewLoadingFragment} that will load its webview with a fixed {@code
     *         url}, and consider all links starting with {@code internalUrlsPrefix} as internal.
     */
    public static final WebViewLoadingFragment newInstance(final String url,
            final String internalUrlsPrefix) {

        final Bundle args = new Bundle();

        args.putString(ARG_STRING_URL, url);
        args.putString(ARG_STRING_INTERNAL_URLS_PREFIX, internalUrlsPrefix);
        // JavaScript is always enabled through newInstance. Arguments that lack this key read as
        // false.
        args.putBoolean(ARG_BOOLEAN_IS_JAVASCRIPT_ENABLED, true);

        final WebViewLoadingFragment fragment = new WebViewLoadingFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(LayoutIds.levelup_fragment_webview_loading, container,
                false);

        // Some devices render this layout with a software layer instead of hardware acceleration.
        if (DeviceCapabilities.shouldUseSoftwareLayer()) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentShown(false);

        // getView() already returns the view passed in here.
        final WebView webView = (WebView) getView().findViewById(LevelUpViewIds.levelup_fragment_content);

        // Without arguments, JavaScript stays off.
        final boolean isJavaScriptEnabled = getArguments() == null ? false : getArguments()
                .getBoolean(ARG_BOOLEAN_IS_JAVASCRIPT_ENABLED);

        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled);
        webView.setWebChromeClient(new WebViewProgressClient(this));
        webView.setWebViewClient(new WebViewNavigationClient(this));

        // The URL may be null when neither saved state nor arguments supplied one.
        webView.loadUrl(url);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        bundle.putString(STATE_STRING_URL, url);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Set the target URL.
     *
     * @param newUrl the new URL.
     * @return the new URL.
     */
    public static String setUrl(final WebViewLoadingFragment webViewLoadingFragment,
            final String newUrl) {
        // Only the field changes; the WebView is not reloaded. The new URL is used on the next
        // onViewCreated and is written to saved state.
        webViewLoadingFragment.url = newUrl;
        return newUrl;
    }
}
