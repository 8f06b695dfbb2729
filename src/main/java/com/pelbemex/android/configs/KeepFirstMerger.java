/*
 * Merge function for Collectors.toMap that keeps the value already stored when a key repeats,
 * dropping the later one.
 */
package com.pelbemex.android.configs;

import java.util.function.BinaryOperator;

public final class KeepFirstMerger implements BinaryOperator<String> {
    public static final KeepFirstMerger KEEP_FIRST = new KeepFirstMerger();

    private KeepFirstMerger() {
    }

    @Override
    public final String apply(String first, String second) {
        return first;
    }
}
