/*
 * Stream predicate that keeps configuration items not marked as premium-excluded; MoreFragment's
 * adapter applies the shared instance while loading rows.
 */
package com.pelbemex.android.navigation.more;

import com.pelbemex.android.model.configurations.Configurations;

import java.util.function.Predicate;

public final class PremiumExcludedFilter implements Predicate<Configurations.Item> {

    // Singleton instance of the filter
    public static final PremiumExcludedFilter filter = new PremiumExcludedFilter();

    /**
     * The private constructor leaves the static filter as the only instance.
     */
    private PremiumExcludedFilter() {
    }

    @Override
    public final boolean test(Configurations.Item candidate) {
        return !candidate.isPremiumExcluded();
    }
}
