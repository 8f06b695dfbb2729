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
     * The result is negative when obj has more items, so obj sorts first. For example, 5 items
     * against 2 gives 2 - 5 = -3.
     */
    @Override public final int compare(String obj, String obj2) {
        return (int) (list.stream().filter(new CategoryNameFilter(obj2)).count() - list.stream().filter(new CategoryMatcher(obj)).count());
    }
}
