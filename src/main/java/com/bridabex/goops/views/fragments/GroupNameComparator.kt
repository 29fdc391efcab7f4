package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemsGroup

internal class GroupNameComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // Both arguments must be PreppingItemsGroup; compareValues sorts null names first.
        return compareValues((p1 as PreppingItemsGroup).groupName, (p2 as PreppingItemsGroup).groupName)
    }
}
