package com.meldelia.levelup.app;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import com.google.zxing.Result;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.NotFoundException;

/**
 * A reusable QR code decoder.
 */
public final class QrCodeDecoder {

    /**
     * The reader instance.
     */
    private final MultiFormatReader reader;

    /**
     * Instantiate a QR code decoder for a given barcode format.
     */
    public QrCodeDecoder() {
        // The hints limit the possible formats to QR_CODE only.
        final Map<DecodeHintType, Object> hints =
                new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                EnumSet.of(BarcodeFormat.QR_CODE));

        // One reader is built once and reused for every frame this decoder handles.
        final MultiFormatReader newReader = new MultiFormatReader();
        newReader.setHints(hints);
        reader = newReader;
    }

    /**
     * Decodes a frame using the configured barcode format.
     * @param frameData the frame data
     * @param w the width
     * @param h the height
     * @return the scan result, if any.
     */
    public Result decode(final byte[] frameData,
                                    final int w,
                                    final int h) {
        LogManager.log("Decode QR code");
        final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frameData, w, h, 0, 0, w, h, false);
        final BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result rawResult = null;
        try {
            // decodeWithState configures the reader first when no hints are set.
            rawResult = reader.decodeWithState(bitmap);
            return rawResult;
        } catch (final NotFoundException nf) {
            return null;
        } finally {
            // reset() runs after every attempt, whether it returned a result, returned null or
            // threw.
            reader.reset();
        }
    }
}
