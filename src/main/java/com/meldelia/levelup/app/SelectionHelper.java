package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * Builds SQL selections for the content provider: where clauses joined with AND and their
 * arguments, so that values always travel as selection arguments.
 */
public final class SelectionHelper {

    private SelectionHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * Joins two where clauses with AND. An empty or null clause is left out.
     *
     * @param where the first clause, may be null.
     * @param other the second clause, may be null.
     * @return {@code (where) AND (other)}, one of them alone, or null when both are empty.
     */
    @Nullable
    public static String combineWhere(@Nullable final String where, @Nullable final String other) {
        if (TextUtils.isEmpty(where)) {
            return TextUtils.isEmpty(other) ? null : other;
        }
        if (TextUtils.isEmpty(other)) {
            return where;
        }
        return "(" + where + ") AND (" + other + ")";
    }

    /**
     * Appends one argument to a selection argument array.
     *
     * @param args the arguments so far, may be null.
     * @param arg the argument to append.
     * @return a new array holding {@code args} followed by {@code arg}.
     */
    @NonNull
    public static String[] appendArg(@Nullable final String[] args, @NonNull final String arg) {
        if (null == args) {
            return new String[] {arg};
        }
        final String[] result = new String[args.length + 1];
        System.arraycopy(args, 0, result, 0, args.length);
        result[args.length] = arg;
        return result;
    }
}
