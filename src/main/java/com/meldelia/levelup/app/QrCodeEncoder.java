/*
 * Renders a string as a QR code bitmap. The data is first encoded at low error correction to learn
 * the symbol's size, and the writer then renders it sized from that matrix. The resulting bits
 * become black and white pixels. The first set bit's x position and the width of the set run
 * beginning there on its row are returned with the bitmap. Encoding failures are rethrown
 * unchecked.
 */
package com.meldelia.levelup.app;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

/**
 * Encodes a QR code {@link Bitmap} from the given data.
 */
public final class QrCodeEncoder implements CodeRenderer {

    @Override
    public final RenderedCode render(final String data) {
        try {
            final QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // Encoded only to read the module width and height; this QRCode is not itself drawn.
            final QRCode hints = Encoder.encode(data,
                    ErrorCorrectionLevel.L);

            final BitMatrix bitMatrix = qrCodeWriter.encode(
                    data,
                    BarcodeFormat.QR_CODE,
                    hints.getMatrix().getWidth(),
                    hints.getMatrix().getHeight(),
                    null);

            final int width = bitMatrix.getWidth();
            final int height = bitMatrix.getHeight();

            final int[] pixels = new int[(width * height)];

            // Pixels are written in reverse order, which rotates the image by 180 degrees.
            for (int y = 0; y < height; y++) {
                final int yOffset = y * width;

                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Example with a 3 by 3 matrix: bit (0,0) lands at index 8 and bit (2,2)
                        // at index 0.
                        pixels[(width * height) - 1 - (yOffset + x)] = Color.BLACK;
                    } else {
                        pixels[(width * height) - 1 - (yOffset + x)] = Color.WHITE;
                    }
                }
            }

            final int[] border = bitMatrix.getTopLeftOnBit();
            final int borderX = border[0];
            final int borderY = border[1];

            // Width of the set run on the top edge, starting at the top-left corner.
            int borderWidth = 0;
            // If no clear bit follows before the right edge, borderWidth stays 0; with borderX 4
            // and the first clear bit at 11, it is 7.
            for (int index = borderX; index < width; index++) {
                if (!bitMatrix.get(index, borderY)) {
                    borderWidth = index - borderX;
                    break;
                }
            }

            final Bitmap bitMap = Bitmap.createBitmap(pixels,
                    width,
                    height,
                    Bitmap.Config.RGB_565);
            // Density 0 records no density, so the bitmap is drawn without density scaling.
            bitMap.setDensity(0);

            return new RenderedCode(bitMap, borderWidth, borderX);

        } catch (final WriterException e) {
            throw new RuntimeException(e);
        }
    }
}
