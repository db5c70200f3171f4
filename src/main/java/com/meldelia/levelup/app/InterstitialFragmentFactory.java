package com.meldelia.levelup.app;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.fragment.interstitial.AbstractInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.ClaimInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.FeedbackInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.NoActionInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.ShareInterstitialFragment;
import com.meldelia.levelup.ui.fragment.interstitial.UrlInterstitialFragment;

import java.util.HashMap;

/**
 * Factory for creating interstitial fragments.
 */
public final class InterstitialFragmentFactory {

    /**
     * Map of all interstitial types this factory knows how to create.
     */
    static final HashMap<String, Class<? extends AbstractInterstitialFragment>> classByType;

    static {
        // Keys must match Interstitial.getType() values. Each mapped class needs an accessible
        // no-argument constructor, because create() uses newInstance().
        classByType = new HashMap<String, Class<? extends AbstractInterstitialFragment>>();
        classByType.put("claim", ClaimInterstitialFragment.class);
        classByType.put("feedback", FeedbackInterstitialFragment.class);
        classByType.put("no_action", NoActionInterstitialFragment.class);
        classByType.put("share", ShareInterstitialFragment.class);
        classByType.put("url", UrlInterstitialFragment.class);
    }

    /**
     * @param interstitial An Interstitial.
     * @return True if this is a known Interstitial, false otherwise.
     */
    public static boolean isSupported(final Interstitial interstitial) {
        // A null or unlisted type returns false, since no such key is ever stored.
        final String type = interstitial.getType();
        return classByType.containsKey(type);
    }

    /**
     * Create a new interstitial fragment.
     *
     * @param interstitial The {@link Interstitial} for which we'd like to create a fragment. Must not be null.
     * @param orderUuid The uuid of the order associated with the interstitial.
     * @param <T> The interstitial fragment type.
     * @return An interstitial fragment.
     * @throws InstantiationException If an interstitial of the given type could not be created. You should first check if your intended interstitial
     *             type is supported by calling {@link #isSupported(Interstitial)}.
     */
    public static <T extends AbstractInterstitialFragment> T create(final Interstitial interstitial, final String orderUuid)
            throws InstantiationException {
        // Checked up front so an unknown type fails with the InstantiationException that callers
        // are told to expect.
        if (!isSupported(interstitial)) {
            throw new InstantiationException("Unknown interstitial type");
        }

        try {
            final Class<? extends AbstractInterstitialFragment> type = classByType.get(interstitial.getType());

            if (type == null) {
                throw new InstantiationException("Unknown interstitial type");
            }

            // Unchecked: T is not verified against the mapped class. A mismatched T fails with
            // ClassCastException at the caller's assignment.
            @SuppressWarnings("unchecked")
            final T fragment = (T) Preconditions.checkNotNull(type.newInstance());

            // Arguments are attached before returning, so callers receive a fully configured
            // fragment.
            AbstractInterstitialFragment.setInterstitialArguments(interstitial, orderUuid, fragment);

            return fragment;
        } catch (final IllegalAccessException e) {
            // Class.newInstance() reports an inaccessible constructor as IllegalAccessException.
            // It is rethrown here so callers handle one checked type; a missing constructor
            // already surfaces as InstantiationException.
            throw new InstantiationException("Unable to create new instance of Class type associated with " + interstitial.getType()
                    + ". Class type needs to have an empty constructor.");
        }
    }
}
