package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * A fragment whose view switches between its content and a progress indicator.
 * <p>
 * Layout contract: the content is the view with the id {@code R.id.levelup_fragment_content}
 * and the progress indicator is the view with the id {@code android.R.id.progress} (the layout
 * {@code levelup_view_loading_large} holds one, for {@code <include>}). A layout without a
 * {@code levelup_fragment_content} view uses its root as the content (a progress view inside it
 * then only shows over it); a layout without a progress
 * view simply shows nothing while loading.
 * <p>
 * The content is shown until a subclass calls {@link #setContentShown(boolean)} with
 * {@code false}. The state survives view re-creation within the same fragment instance: a view
 * created later gets the last state set.
 */
public abstract class AbstractContentFragment extends Fragment {

    /**
     * Whether the content (rather than the progress indicator) is shown.
     */
    private boolean contentShown = true;

    /**
     * The content view, or null while there is no view.
     */
    @Nullable
    private View contentView;

    /**
     * The progress view, or null while there is no view or the layout has none.
     */
    @Nullable
    private View progressView;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View content = view.findViewById(LevelUpViewIds.levelup_fragment_content);
        contentView = null != content ? content : view;
        progressView = view.findViewById(android.R.id.progress);

        applyContentShown();
    }

    @Override
    public void onDestroyView() {
        contentView = null;
        progressView = null;
        super.onDestroyView();
    }

    /**
     * Shows either the content or the progress indicator.
     *
     * @param shown true to show the content and hide the progress indicator, false to show the
     *        progress indicator and hide the content.
     */
    public void setContentShown(final boolean shown) {
        contentShown = shown;
        applyContentShown();
    }

    /**
     * Same as {@link #setContentShown(boolean)}: {@code true} means loading is done and the
     * content is shown, {@code false} that the progress indicator is shown. Subclasses may
     * override it to show their loading state differently.
     *
     * @param contentVisible true to show the content, false to show the progress indicator.
     */
    public void setLoading(final boolean contentVisible) {
        setContentShown(contentVisible);
    }

    /**
     * @return true if the content is shown, false if the progress indicator is shown.
     */
    public final boolean isContentShown() {
        return contentShown;
    }

    /**
     * Applies {@link #contentShown} to the views, if there are views.
     */
    private void applyContentShown() {
        final View content = contentView;
        final View progress = progressView;

        if (null == content) {
            return;
        }

        if (null != progress) {
            progress.setVisibility(contentShown ? View.GONE : View.VISIBLE);
        }

        // A progress view inside the content (the root taken as content) only overlays it: the
        // content stays as the subclass set it.
        if (!isAncestorOf(content, progress)) {
            content.setVisibility(contentShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @param ancestor a view.
     * @param view another view, may be null.
     * @return true if {@code view} is a descendant of {@code ancestor}.
     */
    private static boolean isAncestorOf(@NonNull final View ancestor, @Nullable final View view) {
        if (null == view) {
            return false;
        }

        Object parent = view.getParent();
        while (parent instanceof View) {
            if (parent == ancestor) {
                return true;
            }
            parent = ((View) parent).getParent();
        }

        return false;
    }
}
