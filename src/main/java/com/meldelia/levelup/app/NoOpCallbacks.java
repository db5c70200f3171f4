/*
 * Empty package-private implementation of PlaceholderInterface with no members of its own.
 */
package com.meldelia.levelup.app;

final class NoOpCallbacks implements PlaceholderInterface {
}
