/*
 * Declares an empty package-private class with no members.
 */
package com.meldelia.levelup.app;

final class PlaceholderHolder {}
