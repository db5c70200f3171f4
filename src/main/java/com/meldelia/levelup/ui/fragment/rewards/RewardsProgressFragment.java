package com.meldelia.levelup.ui.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LoyaltyProgress;
import com.meldelia.levelup.app.LoyaltyProgressListener;
import com.meldelia.levelup.app.RewardsProgressLoaderCallbacks;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Shows rewards progress from a Loyalty. Unlike the loyalty fragment, it keeps no earlier value to
 * pass along.
 */
public final class RewardsProgressFragment extends AbstractContentFragment {

    /**
     * ID for the loader of the {@link Loyalty}.
     */
    public static final int rewardsLoaderId = IdGenerator.generateId();

    /**
     * The loyalty result callback.
     */
    private LoyaltyProgressListener progressView;

    /**
     * Show the loading progress.
     * 
     * @param fragment the fragment.
     */
    public static void showLoading(final RewardsProgressFragment fragment) {
        fragment.setLoading(true);
    }

    /**
     * Update the progress view.
     * 
     * @param fragment the fragment.
     * @param loyalty the loyalty.
     */
    public static void updateRewards(final RewardsProgressFragment fragment,
            final Loyalty loyalty) {
        // With no view yet the update is dropped for good, because the loyalty is not stored for a
        // later replay.
        if (null != fragment.progressView) {
            fragment.progressView.onLoyaltyProgress(new LoyaltyProgress(fragment.getActivity(), loyalty));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedState) {
        return inflater.inflate(
                LayoutIds.levelup_fragment_rewards_progress, container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedState) {
        super.onActivityCreated(savedState);
        // Every instance shares this ID, generated once when the class loads.
        getLoaderManager().initLoader(rewardsLoaderId, null,
                new RewardsProgressLoaderCallbacks(this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedState) {
        super.onViewCreated(view, savedState);
        setLoading(false);
        // The layout's view with this ID must implement LoyaltyProgressListener, otherwise the cast throws.
        progressView =
                (LoyaltyProgressListener) view
                        .findViewById(LevelUpViewIds.levelup_rewards_progress_view);
    }
}
