/*
 * Extends SQLDelight's TransacterImpl over the given driver and keeps seven separate copy-on-write
 * lists of Query objects. The lists carry the order, insert-or-update, pending-order and
 * map-address names.
 */
package db.session

internal class OrderQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver) {
  private val getOrderQueryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  /**
   * The four insert-or-update lists are distinct objects, so a Query added to one is held only in
   * that one and is not seen through the others.
   */
  private val insertOrUpdateInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val insertOrUpdateInternalListeners2: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val insertOrUpdateInternalListeners3: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val insertOrUpdateInternalListeners4: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val getPendingOrderQueryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val insertOrUpdateMapAddressInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

}
