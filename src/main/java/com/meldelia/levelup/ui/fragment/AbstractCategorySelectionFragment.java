package com.meldelia.levelup.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.CategorySelectionLoaderCallbacks;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.OnCategorySelectedListener;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.callback.CategoriesCacheCallback;

/**
 * Lets the user pick the category of places to show. It asks the web API for the categories
 * (cached by {@link CategoriesCacheCallback}), shows the cached ones (subclasses lay them out) and
 * hands the picked category id to the places fragment shown in the activity's content, an
 * {@link OnCategorySelectedListener}.
 */
public abstract class AbstractCategorySelectionFragment extends Fragment {

    /**
     * The id of the categories loader.
     */
    private static final int LOADER_ID = IdGenerator.generateId();

    /**
     * State key of the selected position.
     */
    private static final String STATE_SELECTED_POSITION =
            AbstractCategorySelectionFragment.class.getName() + ".state.INT_SELECTED_POSITION";

    /**
     * The selected position in the list, {@link Integer#MIN_VALUE} for none.
     */
    protected int selectedPosition = Integer.MIN_VALUE;

    /**
     * @return the id of the categories loader.
     */
    public static int getLoaderId() {
        return LOADER_ID;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null == savedInstanceState) {
            LevelUpWorkerFragment.attach(getFragmentManager(), new LevelUpRequest(getActivity(),
                    HttpMethod.GET, "v14", "categories", null, null), new CategoriesCacheCallback());
        } else {
            selectedPosition =
                    savedInstanceState.getInt(STATE_SELECTED_POSITION, Integer.MIN_VALUE);
        }

        getLoaderManager().initLoader(LOADER_ID, null, new CategorySelectionLoaderCallbacks(this));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    /**
     * @param cursor the cached categories, by name.
     */
    public final void showCategories(final Cursor cursor) {
        onCursorLoaded(cursor);
    }

    /**
     * The categories are no longer available.
     */
    public final void clearCategories() {
        onCursorReset();
    }

    /**
     * Selects a category.
     *
     * @param categoryId the category id, -1 for all places.
     * @param position the position of the choice in the list.
     * @return true if a places fragment was told.
     */
    public boolean selectCategory(final int categoryId, final int position) {
        selectedPosition = position;

        final Fragment places =
                getFragmentManager().findFragmentById(LevelUpViewIds.levelup_activity_content);
        if (places instanceof OnCategorySelectedListener) {
            ((OnCategorySelectedListener) places).onCategorySelected(categoryId);
            return true;
        }
        return false;
    }

    /**
     * @param cursor the cached categories, by name.
     */
    protected abstract void onCursorLoaded(Cursor cursor);

    /**
     * The categories are no longer available.
     */
    protected abstract void onCursorReset();
}
