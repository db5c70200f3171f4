/*
 * Declares a final class with no fields or methods.
 */
package com.meldelia.levelup.app;

public final class Placeholder {

}
