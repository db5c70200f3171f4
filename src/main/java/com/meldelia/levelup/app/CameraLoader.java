package com.meldelia.levelup.app;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.content.Loader;

/**
 * A loader that loads the camera.
 */
public final class CameraLoader extends Loader<Camera> {
    /**
     * The handler thread used by the camera's handlers.
     */
    private static final HandlerThread handlerThread;

    /**
     * Create and start the handler thread.
     */
    static {
        // One background thread is shared by every camera loader. Opening and releasing run on it,
        // off the main thread.
        final int priority = Process.THREAD_PRIORITY_BACKGROUND;
        final HandlerThread thread = new HandlerThread(CameraLoader.class.getSimpleName(), priority);
        thread.start();
        handlerThread = thread;
    }

    /**
     * The handler that hands opened cameras back to this loader.
     */
    final Handler cameraSetHandler = new Handler(new CameraSetHandlerCallback(this));

    /**
     * The handler to use for opening and releasing the camera.
     */
    private final Handler cameraHandler = new Handler(handlerThread.getLooper(),
            new CameraHandlerCallback(this));

    /**
     * The camera managed by this loader.
     */
    private Camera camera;

    /**
     * Deliver a camera result; a camera delivered while the loader is stopped is released.
     * @param data the camera.
     */
    @Override
    public void deliverResult(final Camera data) {
        // Routed through deliverCamera so a camera arriving after stop is released instead of
        // kept.
        deliverCamera(data);
    }

    /**
     * Create a new camera loader.
     * @param context the context to use
     */
    public CameraLoader(final Context context) {
        super(context.getApplicationContext());
    }

    /**
     * Deliver a camera.
     * @param newCamera the camera
     */
    public void deliverCamera(final Camera newCamera) {
        // Only a started loader keeps the camera. Otherwise it is posted to the camera thread for
        // release, so no opened camera is left without an owner.
        if (isStarted()) {
            camera = newCamera;
            super.deliverResult(newCamera);
        } else {
            // A null camera means opening failed, and there is nothing to release.
            if (newCamera != null) {
                cameraHandler.sendMessage(cameraHandler.obtainMessage(1, newCamera));
            }
        }
    }

    /**
     * Reset to base state (not started).
     */
    @Override
    protected void onReset() {
        // Reset reuses the stop path so the held camera is released before the base class clears
        // its state.
        onStopLoading();
        super.onReset();
    }

    /**
     * Start or restart loading state.
     */
    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        // Reload when content changed or no camera is held, as on the first start or after stop
        // cleared the field.
        if (takeContentChanged() || camera == null) {
            forceLoad();
        }
    }

    /**
     * Stop loading state, releasing the camera if necessary.
     */
    @Override
    protected void onStopLoading() {
        // Message 1 releases the camera on the background thread. The field is cleared so the next
        // start opens a new one.
        if (camera != null) {
            cameraHandler.sendMessage(cameraHandler.obtainMessage(1,
                    camera));
            camera = null;
        }
    }

    /**
     * Load data.  In this case it opens the camera on our handler thread.
     */
    @Override
    protected void onForceLoad() {
        super.onForceLoad();
        // Message 0 opens the camera on the background thread. The camera comes back through
        // cameraSetHandler on the loader's own thread.
        cameraHandler.sendEmptyMessage(0);
    }

    /**
     * Open the camera.
     * @return the camera, or {@code null} if it could not be opened.
     */
    public static Camera openCamera() {
        LogManager.log("Getting camera");
        final long start = SystemClock.elapsedRealtime();
        Camera cameraObj;
        try {
            // Any exception from Camera.open yields null, so callers see a missing camera instead
            // of a throw.
            cameraObj = Camera.open();
        } catch (final Exception e) {
            cameraObj = null;
        }
        return cameraObj;
    }
}
