/*
 * Extends SQLDelight's TransacterImpl over the given driver and keeps three copy-on-write lists of
 * Query objects, which allow additions while they are being iterated.
 */
package db.session

internal class CartQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver) {
  private val internalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val secondCartQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val thirdCartQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

}
