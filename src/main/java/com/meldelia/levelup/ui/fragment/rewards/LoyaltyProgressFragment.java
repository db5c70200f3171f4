package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoyaltyLoaderCallbacks;
import com.meldelia.levelup.app.LoyaltyProgress;
import com.meldelia.levelup.app.LoyaltyProgressListener;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Shows loyalty progress. Each new Loyalty is passed to the progress view together with the one
 * received before it.
 */
public final class LoyaltyProgressFragment extends AbstractContentFragment {

    /**
     * ID for the loader of the {@link Loyalty}.
     */
    public static final int loyaltyLoaderId = IdGenerator.generateId();

    /**
     * The loyalty result callback.
     */
    private LoyaltyProgressListener progressView;

    /**
     * The previously received loyalty.
     */
    private Loyalty loyalty;

    /**
     * Show the loading progress.
     * 
     * @param fragment the fragment.
     */
    public static void showLoading(final LoyaltyProgressFragment fragment) {
        fragment.setLoading(true);
    }

    /**
     * Update the loyalty progress result.
     * 
     * @param fragment the fragment.
     * @param loyalty the loyalty.
     */
    public static void updateLoyalty(final LoyaltyProgressFragment fragment,
            final Loyalty loyalty) {
        // Built before the field is overwritten, so the result carries the previous loyalty. On
        // the first call that previous value is null.
        final LoyaltyProgress result =
                new LoyaltyProgress(fragment.getActivity(), loyalty, fragment.loyalty);
        // Before onViewCreated there is no view, so the result is dropped. The loyalty is still
        // stored below and becomes the previous value next time.
        if (null != fragment.progressView) {
            fragment.progressView.onLoyaltyProgress(result);
        }
        fragment.loyalty = loyalty;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_loyalty_progress, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);
        // The loader ID is generated once per class, so every instance uses the same ID within its
        // own loader manager.
        getLoaderManager().initLoader(loyaltyLoaderId, null,
                new LoyaltyLoaderCallbacks(this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        setLoading(false);
        // The layout's view with this ID must implement LoyaltyProgressListener or the cast throws. If the
        // view is absent, later updates are skipped.
        progressView =
                (LoyaltyProgressListener) view
                        .findViewById(LevelUpViewIds.levelup_loyalty_progress_view);
    }
}
