/*
 * Handles the first decoded barcode on the scan screen: it beeps or vibrates according to the
 * ringer mode, stores the code through the scan content URI, opens the claim activity and finishes
 * the host. The camera preview goes into the levelup_fragment_content container of the inflated
 * layout. The BeepVibrator is created with the view and released with it. If the camera cannot be
 * used, a dialog is shown, and dismissing it finishes the activity unless a configuration change
 * is under way.
 */
package com.meldelia.levelup.ui.activity;

import android.content.ContentValues;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldelia.levelup.app.BeepVibrator;
import com.meldelia.levelup.app.ScanContentHelper;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.meldelia.levelup.app.LevelUpViewIds;

/**
 * Scan view.
 */
public class ScanActivity$ScanFragment extends AbstractScanFragment {

    /**
     * Beeps and Vibrates for the activity.
     */
    private BeepVibrator beepManager;

    /**
     * True if we've started processing a result.
     * We set this to true so that while we are transitioning out of the scan
     * view, we don't continue picking up bar codes.
     */
    private boolean resultHandled;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned view.
        return inflater.inflate(LayoutIds.levelup_fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is given the application context rather than the activity.
        beepManager = new BeepVibrator(getActivity().getApplicationContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the media player and drops the helper; the null checks keep a repeated call or
        // an absent player from failing.
        if (null != beepManager) {
            if (null != beepManager.player) {
                beepManager.player.release();
            }
            beepManager = null;
        }
    }

    @Override
    public final FrameLayout getPreviewContainer() {
        // Valid only while the view exists, since getView() is null before onCreateView and after
        // onDestroyView.
        return ((FrameLayout) getView().findViewById(LevelUpViewIds.levelup_fragment_content));
    }

    @Override
    public final void handleScanResult(final Result result) {
        // Decoding can report more codes while the activity is finishing; the flag lets only the
        // first one through.
        if (!resultHandled) {
            resultHandled = true;

            // Beep only in normal ringer mode, vibrate unless the ringer is silent.
            if (null != beepManager.player
                    && AudioManager.RINGER_MODE_NORMAL == beepManager.audioManager.getRingerMode()) {
                beepManager.player.start();
            }
            if (null != beepManager.vibrator) {
                // The ringer mode is read again here: vibration also happens in vibrate mode,
                // while silent mode gets neither sound nor vibration.
                final int ringerMode = beepManager.audioManager.getRingerMode();
                if (AudioManager.RINGER_MODE_NORMAL == ringerMode
                        || AudioManager.RINGER_MODE_VIBRATE == ringerMode) {
                    // Vibrates for 200 milliseconds.
                    beepManager.vibrator.vibrate(200L);
                }
            }

            // The display form of the parsed result is the value stored.
            final String code = ResultParser.parseResult(result).getDisplayResult();
            final Uri barcodeUri = ScanContentHelper.getContentUri(getActivity());
            final ContentValues values = ScanContentHelper.toContentValues(code);
            // The row is inserted before the claim activity is started below.
            getActivity().getContentResolver().insert(barcodeUri, values);

            startActivity(IntentFactory.createIntent(getActivity(), StringResources.levelup_activity_claim));

            // we are done!
            getActivity().finish();
        }
    }

    @Override
    public final void onCameraUnavailable() {
        // Show the dialog unless it is already showing.
        if (null == getFragmentManager().findFragmentByTag(ScanActivity$CameraBasicDialogFragment.class.getName())) {
            // The dialog's class name is its tag, which is what the check above looks for.
            new ScanActivity$CameraBasicDialogFragment().show(getFragmentManager(),
                    ScanActivity$CameraBasicDialogFragment.class.getName());
        }
    }
}
