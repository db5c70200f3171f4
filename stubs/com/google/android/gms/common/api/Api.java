// Stand-in for Google Play services' Api (com.google.android.gms.common.api): the name of an API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

/**
 * An API a {@link GoogleApiClient} can use.
 */
public final class Api {

    private final String name;

    /**
     * @param name the API's name.
     */
    public Api(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
