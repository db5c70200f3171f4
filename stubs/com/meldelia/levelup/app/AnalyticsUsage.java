// Stand-in for Google Analytics (v3 GAUsage internals): records which library features were used.
package com.meldelia.levelup.app;

import java.util.EnumSet;
import java.util.Set;

/**
 * The set of features used.
 */
public final class AnalyticsUsage {

    /**
     * The one instance.
     */
    private static final AnalyticsUsage INSTANCE = new AnalyticsUsage();

    /**
     * The features used.
     */
    private final Set<AnalyticsUsageField> used = EnumSet.noneOf(AnalyticsUsageField.class);

    private AnalyticsUsage() {
    }

    /**
     * @return the instance.
     */
    public static AnalyticsUsage getInstance() {
        return INSTANCE;
    }

    /**
     * @param field a feature that was used.
     */
    public synchronized void setUsage(final AnalyticsUsageField field) {
        used.add(field);
    }
}
