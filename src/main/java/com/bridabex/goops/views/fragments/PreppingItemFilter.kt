/*
 * Decides whether a prepping item passes a three-slot option list: slot 0 accepts any item, slot 1
 * accepts items with a printing label, and slot 2 accepts items without one.
 */
package com.bridabex.goops.views.fragments

import app.util4.hasPrintingLabel
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.entity.FilterOption

internal object PreppingItemFilter : (PreppingItemData?, List<FilterOption>) -> Boolean {
    override fun invoke(unFilteredItem: PreppingItemData?, options: List<FilterOption>): Boolean {
        // A null item never passes, and an item that matches no selected slot is rejected.
        val item = unFilteredItem ?: return false
        if (options[0].isSelected) return true
        if (options[1].isSelected && item.hasPrintingLabel()) return true
        if (options[2].isSelected && !item.hasPrintingLabel()) return true
        return false
    }
}
