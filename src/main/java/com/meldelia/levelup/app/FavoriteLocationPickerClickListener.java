/*
 * Maps a tap in the favorite location list dialog to the location at that index, then dismisses
 * the dialog in every case.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.fragment.dialog.AbstractFavoriteLocationPickerDialogFragment;

public final class FavoriteLocationPickerClickListener implements DialogInterface.OnClickListener {
  
  final AbstractFavoriteLocationPickerDialogFragment fragment;
  
  public FavoriteLocationPickerClickListener(
      final AbstractFavoriteLocationPickerDialogFragment fragmentParam) {
    fragment = fragmentParam;
  }

  
  @Override
  public final void onClick(final DialogInterface dialog, final int which) {

    // Only an index below the list size is looked up; a larger one skips the callback and just
    // dismisses.
    if (which < AbstractFavoriteLocationPickerDialogFragment.getLocations(fragment).size()) {
      fragment.onLocationPicked(AbstractFavoriteLocationPickerDialogFragment
          .getLocations(fragment).get(which));
    }
    
    fragment.dismiss();
  }
}
