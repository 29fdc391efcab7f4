/*
 * SQLDelight transacter on the given driver with a single copy-on-write list of Query objects.
 */
package db.session

internal class ProductQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver) {
  private val internalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

}
