/*
 * Supplies the notification toggle's settings to the abstract right-checkbox preference: a fixed
 * storage key, a checked default, and a title and summary read from the activity's string
 * resources.
 */
package com.meldelia.levelup.app.ui.fragment;

import com.meldelia.levelup.app.AppResourceIds;

/**
 * An implementation of {@link AbstractPreferenceWithRightCheckbox} that shows the notifications
 * toggle preference.
 */
public final class NotificationPreferenceWithRightCheckbox extends
        AbstractPreferenceWithRightCheckbox {
    @Override
    public final String getPreferenceKey() {
        return "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle";
    }

    @Override
    public final boolean getDefaultChecked() {
        return true;
    }

    @Override
    protected final CharSequence getTitle() {
        // The strings are read through getActivity(), so these getters only work while the
        // fragment is attached.
        return getActivity().getString(AppResourceIds.settings_notifications_toggle_title);
    }

    @Override
    protected final CharSequence getSummary() {
        return getActivity().getString(AppResourceIds.settings_notifications_toggle_summary);
    }
}
