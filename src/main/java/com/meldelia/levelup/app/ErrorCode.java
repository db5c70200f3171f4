package com.meldelia.levelup.app;

/**
 * Error codes the LevelUp API puts in the {@code code} of an error. {@link #toString()} is the
 * code as the server sends it, and callers compare it with {@code Error.getCode()}.
 */
public enum ErrorCode {
    /**
     * The user owes money from an earlier, declined payment; paying needs a working card.
     */
    DELINQUENT_BUNDLE,
    /**
     * The user has no credit card on file.
     */
    NO_CREDIT_CARD
}
