package com.meldelia.levelup.app;

/** Callback for a location search that returns fewer results than requested. */
public interface OnLocationsEmptyListener {
  /**
   * Called when a location search returns fewer results than the requested page size.
   */
  void onNoResults();
}
