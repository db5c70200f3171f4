package com.meldelia.levelup.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.ShareIntents;
import com.meldelia.levelup.app.Preconditions;

/**
 * A {@link Fragment} that shares to Facebook and removes itself on completion.
 */
public final class FacebookSharingFragment extends Fragment {

    /**
     * Key to the argument that specifies the URL to be shared via Facebook.
     */
    static final String shareUrlArgument =
        FacebookSharingFragment.class.getName() + ".arg.STRING_SHARE_URL";

    /**
     * Key to the argument that specifies the description text of the
     * share URL in Facebook.
     */
    static final String shareDescriptionArgument =
        FacebookSharingFragment.class.getName() + ".arg.STRING_SHARE_DESCRIPTION";

    /**
     * Instantiate a new {@link FacebookSharingFragment}.
     *
     * @param shareUrl The URL to be shared.
     * @param shareDescription The description text for the share URL. Possibly {@code null}.
     * @return A new {@link FacebookSharingFragment}.
     */
    public static FacebookSharingFragment newInstance(
            final String shareUrl, final String shareDescription) {
        // The description may be null; onAttach checks only for the URL key.
        final Bundle arguments = new Bundle();
        arguments.putString(shareUrlArgument, shareUrl);
        arguments.putString(shareDescriptionArgument, shareDescription);
        final FacebookSharingFragment fragment = new FacebookSharingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final Bundle arguments = getArguments();
        // Fails at attach time when the fragment was not built with newInstance, because the URL
        // below is required.
        if (arguments == null || !arguments.containsKey(shareUrlArgument)) {
            throw new IllegalArgumentException("Fragment arguments must contain a share URL.");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Context context = getActivity();
        // Sharing runs once the activity exists, since every intent here is started from it.
        final String url = Preconditions.checkNotNull(getArguments().getString(shareUrlArgument));

        try {
            /*
             * First, try to start up the Facebook app's share activity.
             */
            final String componentName =
                    "com.facebook.katana.activity.composer.ImplicitShareIntentHandler";
            // The Facebook app's share component is tried first with a plain-text SEND intent
            // carrying the URL. A null result sends the code to the web fallback.
            Intent intent =
                    ShareIntents.resolveActivityIntent(context, componentName, new Intent(
                            Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT)
                            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, url));

            /*
             * If the Facebook app's share activity isn't available, fall back
             * to using the Facebook website to share.
             */
            if (intent == null) {
                final Uri.Builder builder = Uri.parse("https://www.facebook.com/sharer/sharer.php")
                        .buildUpon();
                // appendQueryParameter percent-encodes the shared URL, so characters such as ? and
                // & in it cannot break the sharer query.
                builder.appendQueryParameter("u", url);
                intent = new Intent(Intent.ACTION_VIEW, builder.build());
            }
            context.startActivity(intent);
        } catch (final SecurityException | ActivityNotFoundException e) {
            // Sharing fails silently when no activity can handle it.
        }
        // Reached after both a successful start and the silent failure above.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
