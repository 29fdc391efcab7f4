/*
 * Extends SQLDelight's TransacterImpl over the given driver and keeps four copy-on-write Query
 * lists, one under the profile name and three under the addresses name.
 */
package db.session

internal class ProfileQueries(
  private val database: Database,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver) {
  private val getProfileQueryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  /**
   * The three addresses lists are distinct objects, so registering a Query in one leaves the
   * others unchanged.
   */
  private val getAddressesQueryInternalListeners: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val getAddressesQueryInternalListeners2: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

  private val getAddressesQueryInternalListeners3: MutableList<com.squareup.sqldelight.Query<*>> =
      com.squareup.sqldelight.internal.copyOnWriteList()

}
