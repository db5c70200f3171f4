package com.meldelia.levelup.app;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A view that shows the camera preview, choosing a preview size that fits the view.
 */
public final class CameraPreview extends ViewGroup {

    /**
     * The helper class that manages the camera.
     */
    private final CameraHelper helper;

    /**
     * The surface holder callback.
     */
    private final SurfaceReadyCallback callback;

    /**
     * The camera surface.
     */
    private final SurfaceHolder holder;

    /**
     * The size to use for the preview.
     */
    private Camera.Size previewSize;

    /**
     * Create a new camera preview.
     * @param context the context to use.
     */
    public CameraPreview(final Context context) {
        super(context);

        helper = new CameraHelper();
        callback = new SurfaceReadyCallback(this);

        // The SurfaceView is the only child. onLayout positions child 0 as the preview surface.
        final SurfaceView cameraView = new SurfaceView(context);
        addView(cameraView);
        holder = cameraView.getHolder();
        holder.addCallback(callback);

        // On SDK versions up to 11, the holder is set to push buffers for the camera preview.
        if (Build.VERSION.SDK_INT <= 11) {
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Measure the preview view.
     * @param widthMeasureSpec the (possibly constrained) width requested
     * @param heightMeasureSpec the (possibly constrained) height requested
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The view takes whatever size the parent allows. The preview size is then chosen to fit
        // it.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Size selection runs only once setCamera has supplied a camera and its sizes. Until then
        // previewSize is left unchanged.
        if (helper.supportedPreviewSizes != null && helper.camera != null) {
            final Camera cameraObj = helper.camera;

            // Both dimensions must be positive, since PreviewSizeCandidate divides the view width
            // by its height.
            if (width <= 0) {
                throw new IllegalArgumentException("viewWidth must be greater than 0");
            }
            if (height <= 0) {
                throw new IllegalArgumentException("viewHeight must be greater than 0");
            }

            final Camera.Parameters params = cameraObj.getParameters();
            final List<PreviewSizeCandidate> candidates = new ArrayList<PreviewSizeCandidate>();
            for (final Camera.Size size : params.getSupportedPreviewSizes()) {
                // Sizes with zero height are skipped because the candidate divides width by
                // height.
                if (size.height != 0) {
                    candidates.add(new PreviewSizeCandidate(size.width, size.height, width, height));
                }
            }
            // Sorted by ratio delta, then resolution delta, so the first match below has the
            // closest shape.
            Collections.sort(candidates, new PreviewSizeComparator());

            // Prefer a size within the pixel range whose aspect ratio is close to the view's.
            Camera.Size selected = null;
            for (final PreviewSizeCandidate candidate : candidates) {
                // The allowed window runs from 76800 to 480000 pixels, both ends included: for
                // example, 320x240 = 76800 and 800x600 = 480000.
                if (candidate.area < 76800 || candidate.area > 480000) {
                    continue;
                }
                // A compare result of at least 0 means ratioDelta is at most 0.01. For example,
                // 0.005 passes and 0.02 does not.
                if (Float.compare(0.01f, candidate.ratioDelta) >= 0) {
                    selected = cameraObj.new Size(candidate.width, candidate.height);
                    break;
                }
            }

            // Otherwise take the first size above the minimum pixel count.
            if (selected == null) {
                for (final PreviewSizeCandidate candidate : candidates) {
                    // The fallback ignores ratio and the upper bound. The test is strictly greater
                    // than 76800, so 320x240 does not qualify here.
                    if (candidate.area > 76800) {
                        selected = cameraObj.new Size(candidate.width, candidate.height);
                        break;
                    }
                }
            }

            // Otherwise keep the camera's current preview size.
            if (selected == null) {
                selected = params.getPreviewSize();
            }

            // The chosen size reaches the camera only in updatePreview, after layout.
            previewSize = selected;
        }
    }

    /**
     * Lays out the surface at the preview's aspect ratio, centered, then tries to start or stop
     * the preview.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // The surface is repositioned only when the bounds change, but updatePreview still runs on
        // every layout.
        if (changed && getChildCount() > 0) {
            final View surface = getChildAt(0);

            final int width = r - l;
            final int height = b - t;

            int previewWidth = width;
            int previewHeight = height;

            if (previewSize != null) {
                // When the view is taller than wide, the preview's width and height are swapped to
                // match its orientation.
                if (width < height) {
                    previewWidth = previewSize.height;
                    previewHeight = previewSize.width;
                } else {
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                }
            }

            // Scale the surface to the preview's aspect ratio and center it.
            if (width * previewHeight > height * previewWidth) {
                final int scaledChildWidth = previewWidth * height / previewHeight;
                surface.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
            } else {
                final int scaledChildHeight = previewHeight * width / previewWidth;
                surface.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
            }
        }
        // This runs on every layout, so the preview starts as soon as surface, size and camera are
        // all available.
        updatePreview();
    }

    /**
     * Set and use the specified camera.
     * @param cameraObj the camera
     */
    public void setCamera(final Camera cameraObj) {
        // The running preview on the old camera is stopped before the reference is dropped.
        if (helper.camera != null && helper.camera != cameraObj) {
            helper.stopPreview();
        }
        helper.camera = cameraObj;
        if (helper.camera != null) {
            helper.supportedPreviewSizes = helper.camera.getParameters().getSupportedPreviewSizes();
        } else {
            helper.supportedPreviewSizes = null;
        }
        // Relayout so onMeasure picks a preview size for the new camera's supported sizes.
        requestLayout();
    }

    /**
     * Attempts to start a preview based on the surface, current layout, and state of the preview, if
     * enough data is available, or stops the preview if it should not be running.
     */
    /* package */void updatePreview() {
        if (callback.mSurfaceReady) {
            // previewStarted prevents starting a second preview while one is already running.
            if (previewSize != null && helper.camera != null && !helper.previewStarted) {
                final Camera cameraObj = helper.camera;
                final Camera.Parameters params = cameraObj.getParameters();
                // The preview size must be set before startPreview. The parameters are read,
                // changed and written back.
                params.setPreviewSize(previewSize.width, previewSize.height);
                cameraObj.setParameters(params);
                try {
                    cameraObj.setPreviewDisplay(holder);
                } catch (final IOException e) {
                    // A failure to attach the surface is rethrown unchecked and leaves
                    // previewStarted false.
                    throw new RuntimeException(e);
                }
                cameraObj.startPreview();
                helper.previewStarted = true;
            }
        } else {
            // The surface is not ready, so stop any running preview.
            helper.stopPreview();
        }
    }
}
