/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.meldelia.levelup.app;

final class EmptyHolder2 {
}
