// Stand-in for Google Analytics (v3 GAUsage.Field internals): the features whose use is recorded.
package com.meldelia.levelup.app;

/**
 * Features of the analytics library.
 */
public enum AnalyticsUsageField {
    EASY_TRACKER_ACTIVITY_START,
    EASY_TRACKER_ACTIVITY_STOP
}
