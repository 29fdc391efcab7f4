/*
 * Orders prepping groups by name through compareValues, which sorts null names first; a null group
 * throws NullPointerException.
 */
package com.bridabex.goops.views.fragments

import com.bridabex.goops.database.entity.PreppingItemsGroup

class PreppingGroupNameComparator() : Comparator<PreppingItemsGroup> {
  override fun compare(group1: PreppingItemsGroup?, group2: PreppingItemsGroup?): Int {
    return compareValues(group1!!.groupName, group2!!.groupName)
  }
}
