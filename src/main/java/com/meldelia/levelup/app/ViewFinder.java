package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Finds views that are required to be present.
 */
public final class ViewFinder {

    /**
     * @param parent a View.
     * @param id the ID of the View to find.
     * @param <T> a View type.
     * @return the View with the given ID.
     * @throws MissingViewException if no View with the given ID is found.
     */
    @NonNull
    public static <T extends View> T findRequiredView(@NonNull final View parent, final int id) {
        Preconditions.checkNotNull(parent, "parent View");

        // findViewById also searches descendants. A null result means the layout lacks this ID,
        // and the error names it through the parent's Context.
        final View view = parent.findViewById(id);
        if (null == view) {
            throw new MissingViewException(Preconditions.checkNotNull(parent.getContext(),
                    "parent's Context"), id);
        }

        // This is an unchecked cast. A wrong T compiles and only fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }
}
