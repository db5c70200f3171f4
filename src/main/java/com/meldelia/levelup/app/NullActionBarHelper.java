/*
 * ActionBarHelper that changes nothing: getHomeIcon returns null, and both wrap methods return the
 * action bar object they were given, ignoring the activity, drawable and menu resource id.
 */
package com.meldelia.levelup.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

final class NullActionBarHelper implements ActionBarHelper {
  NullActionBarHelper() {
  }

  @Override
  public Drawable getHomeIcon(final Activity activity) {
    return null;
  }

  @Override
  public Object wrapIcon(final Object actionBar,
    final Activity activity,
    final Drawable drawable,
    final int menuResourceId) {
    return actionBar;
  }

  @Override
  public Object wrapTitle(final Object actionBar,
    final Activity activity,
    final int menuResourceId) {
    return actionBar;
  }
}
