package com.meldelia.levelup.app;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * A reusable QR code decoder.
 */
public final class QrCodeDecoder {

    /**
     * The reader instance.
     */
    private final bdj reader;

    /**
     * Instantiate a QR code decoder for a given barcode format.
     */
    public QrCodeDecoder() {
        // The hints limit the possible formats to QR_CODE only.
        final Map<bde, Object> hints =
                new EnumMap<bde, Object>(bde.class);
        hints.put(bde.POSSIBLE_FORMATS,
                EnumSet.of(bda.QR_CODE));

        // One reader is built once and reused for every frame this decoder handles.
        final bdj newReader = new bdj();
        newReader.a(hints);
        reader = newReader;
    }

    /**
     * Decodes a frame using the configured barcode format.
     * @param frameData the frame data
     * @param w the width
     * @param h the height
     * @return the scan result, if any.
     */
    public bdq decode(final byte[] frameData,
                                    final int w,
                                    final int h) {
        LogManager.log("Decode QR code");
        final bdn source = new bdn(frameData, w, h, w, h);
        final bdc bitmap = new bdc(new bgg(source));
        bdq rawResult = null;
        try {
            // Make sure the reader is configured before decoding.
            if (reader.a == null) {
                reader.a((Map<bde, Object>) null);
            }
            rawResult = reader.a(bitmap);
            final Object[] logArgs = { rawResult };
            return rawResult;
        } catch (final bdp nf) {
            return null;
        } finally {
            // reader.a() runs after every attempt, whether it returned a result, returned null or
            // threw.
            reader.a();
        }
    }
}
