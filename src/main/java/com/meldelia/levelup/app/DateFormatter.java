package com.meldelia.levelup.app;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses and formats the ISO 8601 dates of the web API and of the stored preferences, always in
 * UTC.
 */
public final class DateFormatter {

    /**
     * The date pattern of the web API, e.g. 2014-01-15T08:00:00+0000.
     */
    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private DateFormatter() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @return the time zone in which dates are kept.
     */
    public static TimeZone getTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * @return a new format for the web API's dates (formats are not thread-safe).
     */
    public static DateFormat getFormat() {
        final SimpleDateFormat format = new SimpleDateFormat(ISO_8601_FORMAT, Locale.US);
        format.setTimeZone(getTimeZone());
        return format;
    }

    /**
     * @throws ParseException if {@code date} does not match {@code format}.
     */
    public static Date parse(final String date, final DateFormat format) throws ParseException {
        return format.parse(date);
    }

    public static String formatDate(final Date date, final DateFormat format) {
        return format.format(date);
    }
}
