package com.meldelia.levelup.app;

/**
 * A condition that can be checked.
 */
public interface ConditionCheck {

    /**
     * @return true if the condition holds, false otherwise.
     */
    boolean check();
}
