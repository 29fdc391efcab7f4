/*
 * Extends SQLDelight's TransacterImpl over the given driver and keeps five copy-on-write lists of
 * Query objects. One is named for the per-product price lookup and four carry ordinal names.
 */
package db.session

internal class PriceQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver) {
  /**
   * A copy-on-write list copies itself on each add or remove, so a pass over it sees a stable
   * snapshot.
   */
  private val getPricesForProductQueryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val secondPriceQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val thirdPriceQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val fourthPriceQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val fifthPriceQueryListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

}
