/*
 * Orders menu items by ascending menuOrder and treats a null item as order 0. A non-null argument
 * of any other type throws ClassCastException.
 */
package com.bridabex.goops.views.activities

import com.bridabex.goops.entity.MenuItemModel

class MenuOrderComparator : Comparator<Any?> {
  override fun compare(first: Any?, second: Any?): Int {
    val firstModel = first as MenuItemModel?
    val secondModel = second as MenuItemModel?
    return compareValues(
      if (firstModel != null) firstModel.menuOrder else 0,
      if (secondModel != null) secondModel.menuOrder else 0
    )
  }
}
