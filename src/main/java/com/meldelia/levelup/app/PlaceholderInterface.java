package com.meldelia.levelup.app;

/**
 * Empty interface with no members.
 */
interface PlaceholderInterface {
}
