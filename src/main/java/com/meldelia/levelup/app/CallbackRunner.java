package com.meldelia.levelup.app;

/**
 * A {@link Runnable} that calls {@link UpdateController#runCallback()}.
 */
final class CallbackRunner implements Runnable {

    final UpdateController controller;

    /**
     * Create a new CallbackRunner for the provided {@link UpdateController}.
     *
     * @param controller the controller to call.
     */
    CallbackRunner(final UpdateController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Every run calls runCallback on the controller fixed at construction.
        controller.runCallback();
    }
}
