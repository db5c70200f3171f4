package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.app.DistressTooltipHider;
import com.meldelia.levelup.app.DistressTooltipLoaderCallbacks;
import com.meldelia.levelup.app.DistressTooltipShower;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpIntegerResources;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.ViewFinder;

/**
 * Shows and hides the distress tooltip.
 */
public class DistressTooltipFragment extends Fragment {

    /**
     * The number of times to show the tooltip. If showCount == 2, the tooltip
     * will be shown twice. This value is loaded from
     * {@code distress_tooltip_show_count}.
     */
    private int showCount;

    /**
     * The fade out delay in ms. This value is loaded from
     * {@code distress_tooltip_animation_fade_out_delay}.
     */
    private long fadeOutDelay;

    /**
     * The delay in ms before showing the tooltip. This value is loaded from
     * {@code distress_tooltip_animation_fade_in_delay}.
     */
    private long fadeInDelay;

    /**
     * The Handler we use for the postDelayed of show/hide.
     */
    private Handler handler;

    /**
     * The Runnable that hides the tooltip.
     */
    private DistressTooltipHider hideTask;

    /**
     * The Runnable that shows the tooltip.
     */
    private DistressTooltipShower showTask;

    /**
     * The loader callbacks.
     */
    private final DistressTooltipLoaderCallbacks loaderCallbacks =
            new DistressTooltipLoaderCallbacks(this);

    /**
     * The loader ID.
     */
    private static final int loaderId = IdGenerator.generateId();

    /**
     * Timings and show count are read from resources once per creation, so a resource change takes
     * effect only when the fragment is recreated.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the Looper of the calling thread, here the main thread,
        // so the show and hide tasks run on the UI thread.
        handler = new Handler();

        /*
         * Load the integers we'll use for timing
         */
        fadeInDelay = getActivity().getResources().getInteger(
                LevelUpIntegerResources.distress_tooltip_animation_fade_in_delay);
        fadeOutDelay = getActivity().getResources().getInteger(
                LevelUpIntegerResources.distress_tooltip_animation_fade_out_delay);

        /*
         * Load the number of times we want to show the tooltip
         */
        showCount = getActivity().getResources()
                .getInteger(LevelUpIntegerResources.distress_tooltip_show_count);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.distress_tooltip_fragment, container,
                false);
    }

    /**
     * Schedules a task to show the tooltip after {@code fadeInDelay} ms.
     * 
     * @param currentCount The current number of times the tooltip has been
     *        shown.
     */
    public static void scheduleShow(
            final DistressTooltipFragment distressTooltipFragment,
            final int currentCount) {

        /*
         * The loader is no longer needed.
         */
        distressTooltipFragment.getLoaderManager().destroyLoader(loaderId);

        /*
         * Trigger the animation.
         */
        if (distressTooltipFragment.showCount > currentCount) {
            // Kept in a field so onPause can remove it. A show is scheduled only while
            // currentCount is below showCount: with showCount 2, counts 0 and 1 schedule a show
            // and 2 does not.
            distressTooltipFragment.showTask =
                    new DistressTooltipShower(distressTooltipFragment,
                            currentCount);
            distressTooltipFragment.handler.postDelayed(
                    distressTooltipFragment.showTask,
                    distressTooltipFragment.fadeInDelay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        /*
         * Clean up any loaders and runnables. We shouldn't trigger any more
         * animations.
         */
        getLoaderManager().destroyLoader(loaderId);
        // Both pending tasks are removed so that no show or hide runs against the paused
        // fragment's view.
        handler.removeCallbacks(showTask);
        handler.removeCallbacks(hideTask);

        /*
         * Hide the tooltip view.
         */
        ViewFinder.findRequiredView(getView(),
                LevelUpViewIds.distress_tooltip).setVisibility(View.INVISIBLE);
    }

    /**
     * Resuming starts the sequence again after onPause stopped it. The callbacks object is created
     * once per fragment instance and is reused on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        /*
         * Start the loader
         */
        getLoaderManager().initLoader(loaderId, null, loaderCallbacks);
    }

    /**
     * Exposes the handler so other classes can post onto the same queue that onPause clears.
     */
    public static Handler getHandler(final DistressTooltipFragment that) {
        return that.handler;
    }

    public static long getFadeOutDelay(final DistressTooltipFragment that) {
        return that.fadeOutDelay;
    }

    public static DistressTooltipHider getHideTask(final DistressTooltipFragment that) {
        return that.hideTask;
    }

    /**
     * Returns the value it stores, so a caller can assign and use the task in one expression.
     */
    public static DistressTooltipHider setHideTask(
            final DistressTooltipFragment that,
            final DistressTooltipHider hideTask) {
        that.hideTask = hideTask;
        return hideTask;
    }
}
