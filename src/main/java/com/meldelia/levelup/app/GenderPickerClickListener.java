/*
 * Maps a tapped index to an entry in the fragment's gender array, and closes the dialog whether or
 * not a gender was chosen.
 */
package com.meldelia.levelup.app;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.dialog.AbstractGenderPickerDialogFragment;

public final class GenderPickerClickListener implements DialogInterface.OnClickListener {

  final AbstractGenderPickerDialogFragment fragment;

  public GenderPickerClickListener(final AbstractGenderPickerDialogFragment fragmentParam) {
    fragment = fragmentParam;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {

    // An index at or beyond the array length calls no callback.
    if (which < AbstractGenderPickerDialogFragment.getGenders(fragment).length) {
      fragment.onGenderPicked(AbstractGenderPickerDialogFragment.getGenders(fragment)[which]);
    }

    fragment.dismiss();
  }
}
