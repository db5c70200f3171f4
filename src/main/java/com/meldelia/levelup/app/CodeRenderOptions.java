package com.meldelia.levelup.app;

/**
 * How a {@link QrCodeProvider} renders codes. Codes are rendered with one pixel per module and
 * scaled by the view that shows them, so there is nothing to set.
 */
public final class CodeRenderOptions {
}
