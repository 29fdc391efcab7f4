/*
 * Predicate that returns true exactly when a prepping group has no items.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemsGroup

internal object EmptyGroupFilter : (PreppingItemsGroup) -> Boolean {
    override fun invoke(group: PreppingItemsGroup): Boolean {
        return group.items.isEmpty()
    }
}
