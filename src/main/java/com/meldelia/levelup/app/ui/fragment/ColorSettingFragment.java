package com.meldelia.levelup.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelia.levelup.app.ColorSettingLoaderCallbacks;
import com.meldelia.levelup.app.DockColorAdapter;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.PreferenceStore;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.UserLoaderCallbacks;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import android.support.v4.app.LoaderManager;

/**
 * Fragment wrapping and displaying a list of color choices available in the app.
 */
public final class ColorSettingFragment extends AbstractContentFragment implements
        AdapterView.OnItemClickListener {

    /**
     * The color loader ID.
     */
    private static final int COLOR_LOADER_ID = IdGenerator.generateId();

    /**
     * The user loader ID.
     */
    private static final int USER_LOADER_ID = IdGenerator.generateId();

    /**
     * Adapter wrapping the color list.
     */
    private DockColorAdapter adapter;

    /**
     * Color callbacks to load the preferences.
     */
    private final ColorSettingLoaderCallbacks colorCallbacks =
            new ColorSettingLoaderCallbacks(this);

    /**
     * User callbacks to load the current user.
     */
    private final UserLoaderCallbacks userCallbacks = new UserLoaderCallbacks(this);

    /**
     * The backing {@link android.widget.ListView}.
     */
    private ListView listView;

    /**
     * The currently selected color index, or -1 if none is known yet.
     */
    private int selectedIndex = -1;

    @Override
    public void onResume() {
        super.onResume();

        // Both loaders start on every resume. Their results may arrive in either order, and
        // bindUser and setSelectedColor each handle that.
        final LoaderManager loaderManager = getLoaderManager();
        loaderManager.initLoader(COLOR_LOADER_ID, null, colorCallbacks);
        loaderManager.initLoader(USER_LOADER_ID, null, userCallbacks);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_color, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Content stays hidden until setSelectedColor reports the stored index.
        setContentShown(false);

        listView = (ListView) ViewFinder.findRequiredView(view, android.R.id.list);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // Only rows of view type 0 are saved as a color choice. The list position itself becomes
        // the stored color index.
        if (null != adapter && 0 == adapter.getItemViewType(position)) {

            // Stored as a string, e.g. position 3 is saved as "3".
            PreferenceStore.putValue(Preconditions.checkNotNull(getActivity()), true,
                    "com.meldelia.levelup.app.storage.preference.int_color_index",
                    Integer.toString(position));
        }
    }

    /**
     * Callback from the {@link ColorSettingLoaderCallbacks}.
     *
     * @param fragment the fragment calling back.
     * @param color the current color index.
     */
    public static void setSelectedColor(final ColorSettingFragment fragment,
            final Integer color) {
        // If the user has not loaded yet, this check mark is set with no adapter. bindUser applies
        // it again once the adapter exists.
        fragment.selectedIndex = color;
        fragment.listView.setItemChecked(fragment.selectedIndex, true);
        fragment.setContentShown(true);
        fragment.getLoaderManager().destroyLoader(COLOR_LOADER_ID);
    }

    /**
     * Callback from the {@link UserLoaderCallbacks}.
     *
     * @param fragment the fragment calling back.
     * @param user the current user.
     */
    public static void bindUser(final ColorSettingFragment fragment, final User user) {
        // A new adapter is built on every user result. Setting it clears the list's check marks,
        // so the selection is reapplied below.
        fragment.adapter =
                new DockColorAdapter(Preconditions.checkNotNull(fragment.getActivity()), user);

        fragment.listView.setAdapter(fragment.adapter);

        // -1 means the color index has not arrived yet. setSelectedColor checks the row when it
        // does.
        if (-1 != fragment.selectedIndex) {
            fragment.listView.setItemChecked(fragment.selectedIndex, true);
        }
    }
}
