package com.meldelia.levelup.app;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.v4.content.Loader;
import com.google.zxing.Result;

/**
 * A loader for the camera preview.
 */
public final class PreviewLoader extends Loader<Result> {

    /**
     * The looper/handler for the decoder.
     */
    private final HandlerThread thread;

    /**
     * The camera managed by this loader.
     */
    final Camera camera;

    /**
     * The frame decoding handler.
     */
    final Handler decodeHandler;

    /**
     * The result handler.
     */
    final Handler resultHandler;

    /**
     * The current frame preview result.
     */
    private Result result;

    /**
     * The auto-focus manager.
     */
    private final AutoFocusManager autoFocusManager;

    /**
     * The preview callback.
     */
    private final Camera.PreviewCallback previewCallback;

    /**
     * Deliver a decode result; results are dropped while the loader is not started.
     * @param data the scan result.
     */
    @Override
    public void deliverResult(final Result data) {
        deliverDecodeResult(data);
    }

    /**
     * Create a new preview loader.
     * @param context the context to use
     * @param cameraObj the camera to use
     */
    public PreviewLoader(final Context context, final Camera cameraObj) {
        super(context.getApplicationContext());

        // Each preview loader gets its own decoder thread, so frames are decoded off the thread
        // that receives camera callbacks.
        thread = new HandlerThread(CameraLoader.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // resultHandler uses the constructing thread's looper. It receives decode results and
        // returned frame buffers from the decoder thread.
        resultHandler = new Handler(new PreviewHandlerCallback(this));
        decodeHandler = new Handler(thread.getLooper(), new FrameDecodeHandlerCallback(this));

        autoFocusManager = new AutoFocusManager(this);
        previewCallback = new PreviewFrameBufferCallback(this);

        Preconditions.checkNotNull(cameraObj, "camera");
        camera = cameraObj;
    }

    /**
     * Deliver a decode result.
     * @param scanResult the scan result
     */
    public void deliverDecodeResult(final Result scanResult) {
        // Results that arrive while stopped are dropped and not cached, so a restart decodes
        // afresh.
        if (isStarted()) {
            result = scanResult;
            super.deliverResult(scanResult);
        }
    }

    /**
     * Reset to base state (not started).
     */
    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // The decoder thread ends only here, so a stopped loader decodes again once restarted.
        decodeHandler.getLooper().quit();
    }

    /**
     * Start or restart loading state.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // onStopLoading clears result, so every restart after a stop forces a new load.
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    /**
     * Stop loading state: drop the result, stop receiving frames and stop auto-focus.
     */
    @Override
    protected void onStopLoading() {
        super.onStopLoading();

        result = null;

        // Frame delivery stops first.
        camera.setPreviewCallback(null);
        // Clearing enabled turns any later focus request into a no-op. Removing the runnable
        // cancels the scheduled retry.
        autoFocusManager.enabled = false;
        autoFocusManager.handler.removeCallbacks(autoFocusManager.focusRunnable);
    }

    /**
     * Start receiving preview frames into a buffer and start auto-focus.
     */
    @Override
    protected void onForceLoad() {
        super.onForceLoad();

        // In buffer mode the camera fills only buffers handed to addCallbackBuffer. With one
        // buffer, at most one frame is in flight at a time.
        camera.setPreviewCallbackWithBuffer(previewCallback);
        final byte[] buffer = new byte[getBufferSize(camera)];
        camera.addCallbackBuffer(buffer);
        autoFocusManager.enabled = true;
        autoFocusManager.requestAutoFocus();
    }

    /**
     * Get the buffer size associated with the preview dimensions and format.
     * @param cameraObj the camera
     * @return the required buffer size
     */
    /* package */static int getBufferSize(final Camera cameraObj) {
        final Camera.Parameters params = cameraObj.getParameters();
        final Camera.Size previewSize = params.getPreviewSize();
        final int format = params.getPreviewFormat();
        
        // YV12 previews are rejected with an exception. Every other format is sized from its bits
        // per pixel.
        if (ImageFormat.YV12 == format) {
            throw new UnsupportedOperationException("Unsupported preview format");
        }

        // For example, 640x480 in NV21 at 12 bits per pixel needs 640*480*12/8 = 460800 bytes.
        return previewSize.width * previewSize.height * ImageFormat.getBitsPerPixel(format) / 8;
    }
}
