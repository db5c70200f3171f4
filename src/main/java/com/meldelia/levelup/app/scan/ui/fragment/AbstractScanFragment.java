/*
 * Base fragment for a camera scanning screen. Each time the view is created it adds a
 * CameraPreview to the subclass's container, and each resume starts loader 0 with
 * CameraLoaderCallbacks. setCamera takes the opened camera, or null, and either sets it up for
 * preview and frame callbacks or calls onCameraUnavailable. Subclasses supply the container and
 * handle decoded Result values and a missing camera. The static accessors let helper classes reach
 * the private camera and handler.
 */
package com.meldelia.levelup.app.scan.ui.fragment;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meldelia.levelup.app.CameraLoaderCallbacks;
import com.meldelia.levelup.app.CameraPreview;
import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.LoaderInitHandler;
import com.meldelia.levelup.app.PreviewFrameCallback;
import com.google.zxing.Result;

public abstract class AbstractScanFragment extends Fragment {
    /**
     * Set only by setCamera and cleared by releaseCamera; while it is non-null, the same camera is
     * attached to cameraPreview.
     */
    private Camera camera;

    private CameraPreview cameraPreview;

    /**
     * Created in onCreate around a LoaderInitHandler and shared through getHandler; its what=0
     * messages are removed in onPause.
     */
    private Handler handler;

    public abstract FrameLayout getPreviewContainer();

    public abstract void handleScanResult(Result result);

    public abstract void onCameraUnavailable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(new LoaderInitHandler(this));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The preview must exist before setCamera or releaseCamera runs, since both call into it.
        cameraPreview = new CameraPreview(getActivity());

        getPreviewContainer().addView(cameraPreview);
    }

    @Override
    public void onResume() {
        super.onResume();

        final CameraLoaderCallbacks cameraLoaderCallbacks =
                new CameraLoaderCallbacks(this);

        // Loader 0 is created on every resume and destroyed in onPause, so each return to the
        // foreground starts a fresh camera load.
        getLoaderManager().initLoader(0, null, cameraLoaderCallbacks);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes any queued what=0 message so that none of them is handled while the fragment is
        // paused.
        handler.removeMessages(0);

        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(0);
    }

    public static Handler getHandler(final AbstractScanFragment abstractScanFragment) {
        return abstractScanFragment.handler;
    }

    public static void setCamera(final AbstractScanFragment abstractScanFragment, final Camera camera) {
        // A second camera can only be set after releaseCamera clears the first; calling this while
        // one is held throws IllegalStateException.
        if (abstractScanFragment.camera != null) {
            throw new IllegalStateException();
        }

        abstractScanFragment.camera = camera;

        if (abstractScanFragment.camera != null) {
            final WindowManager windowManager =
                    (WindowManager) abstractScanFragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Maps display rotation to preview rotation: ROTATION_0 (portrait) gives 90 degrees,
            // ROTATION_90 gives 0, ROTATION_180 gives 270 and ROTATION_270 gives 180; any other
            // value falls back to 0.
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    abstractScanFragment.camera.setDisplayOrientation(90);
                    break;

                case Surface.ROTATION_90:
                    abstractScanFragment.camera.setDisplayOrientation(0);
                    break;

                case Surface.ROTATION_180:
                    abstractScanFragment.camera.setDisplayOrientation(270);
                    break;

                case Surface.ROTATION_270:
                    abstractScanFragment.camera.setDisplayOrientation(180);
                    break;

                default:
                    abstractScanFragment.camera.setDisplayOrientation(0);
            }

            abstractScanFragment.cameraPreview.setCamera(abstractScanFragment.camera);

            final Camera.Parameters parameters = abstractScanFragment.camera.getParameters();

            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

            if (DeviceCapabilities.supportsContinuousFocus()) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            abstractScanFragment.camera.setParameters(parameters);

            abstractScanFragment.camera.setPreviewCallback(new PreviewFrameCallback(abstractScanFragment));
        } else {
            // A null camera leaves the field null, so a later setCamera call is still accepted.
            abstractScanFragment.onCameraUnavailable();
        }
    }

    /**
     * Detaches the camera from the preview and clears the field; with no camera attached it
     * changes nothing.
     */
    public static void releaseCamera(final AbstractScanFragment abstractScanFragment) {
        if (abstractScanFragment.camera != null) {
            abstractScanFragment.cameraPreview.setCamera(null);
            abstractScanFragment.camera = null;
        }
    }

    public static Camera getCamera(final AbstractScanFragment abstractScanFragment) {
        return abstractScanFragment.camera;
    }
}
