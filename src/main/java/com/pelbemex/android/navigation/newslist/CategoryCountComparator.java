package com.pelbemex.android.navigation.newslist;

import com.pelbemex.android.home.model.HomeViewModel;

import java.util.Comparator;
import java.util.List;

// Orders categories by their number of items, largest first
public final class CategoryCountComparator implements Comparator<String> {
    public final List<HomeViewModel> list;

    public CategoryCountComparator(List<HomeViewModel> list) {
        this.list = list;
    }

    /**
     * The result is negative when first has more items, so first sorts first. For example, 5 items
     * against 2 gives 2 - 5 = -3.
     */
    @Override public final int compare(String first, String second) {
        return (int) (list.stream().filter(new CategoryNameFilter(second)).count() - list.stream().filter(new CategoryMatcher(first)).count());
    }
}
