// Stand-in for Google Play services' Result: what a PendingResult of the in-process stand-ins holds.
package com.google.android.gms.common.api;

/**
 * The result of a call to a Play services API.
 */
public interface Result {
    Status getStatus();
}
