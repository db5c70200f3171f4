package com.meldelia.levelup.app;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * Callbacks for loading a permissions request.
 */
public interface PermissionsRequestCallback {

  /**
   * Called when the permissions request is cancelled.
   */
  void onRequestCancelled();

  /**
   * Called when the permissions request is loaded.
   * 
   * @param permissionsRequest permissions request model
   */
  void onRequestLoaded(PermissionsRequest permissionsRequest);
}
