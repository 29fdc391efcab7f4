/*
 * Orders prepping item groups by group name, with null names first; each element must be a
 * PreppingItemsGroup or the cast throws.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemsGroup

internal class GroupNameComparator<T> : Comparator<T> {
    override fun compare(group1: T, group2: T): Int {
        return compareValues((group1 as PreppingItemsGroup).groupName, (group2 as PreppingItemsGroup).groupName)
    }
}
