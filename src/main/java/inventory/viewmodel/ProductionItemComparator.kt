/*
 * Orders StoreConfig values by locationName via compareValues, where a null sorts first.
 */
package inventory.viewmodel

import app.inventory3.StoreConfig

public class ProductionItemComparator : Comparator<StoreConfig> {
  override fun compare(o1: StoreConfig, o2: StoreConfig): Int = compareValues(
    o1.locationName,
    o2.locationName
  )
}
