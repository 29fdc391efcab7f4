/*
 * Orders prepping items by item name through compareValues, with null names first; a null item
 * throws.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemData

class PreppingItemNameComparator() : Comparator<PreppingItemData> {
  override fun compare(item1: PreppingItemData?, item2: PreppingItemData?): Int {
    return compareValues(item1!!.itemName, item2!!.itemName)
  }
}
