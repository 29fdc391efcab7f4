package db.session

internal class ProfileQueries(
  private val database: Database,
  private val driver: kc.c_2,
) : ic.g_2(driver) {
  private val getProfileQueryInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  /**
   * Three getAddresses lists are each their own object, so listeners stay apart per query.
   */
  private val getAddressesQueryInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val getAddressesQueryInternalListeners2: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val getAddressesQueryInternalListeners3: MutableList<ic.b_2<*>> =
      lc.a_2.a()

}
