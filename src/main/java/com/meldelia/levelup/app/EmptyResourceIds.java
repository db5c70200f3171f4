/*
 * Declares a final class with no members, so it holds no resource IDs.
 */
package com.meldelia.levelup.app;

public final class EmptyResourceIds {}
