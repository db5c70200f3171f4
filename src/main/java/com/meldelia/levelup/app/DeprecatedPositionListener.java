package com.meldelia.levelup.app;

/**
* Provides you with an interface to respond to changes in position within the
* locations list.
*
* @deprecated use {@link BooleanCallback}
*/
@Deprecated
public interface DeprecatedPositionListener extends BooleanCallback {

    /**
     * Handle a change in position within the list of Locations.
     *
     * @deprecated this is replaced by {@link #setChecked(boolean)}.
     * @param position
     *            index of the first viewable item in the list
     */
    @Deprecated
    void onPositionChanged(final int position);
}
