package db.session

internal class OrderQueries(
  private val database: Database,
  private val driver: kc.c_2,
) : ic.g_2(driver) {
  /**
   * Seven separate lists; the four insertOrUpdate ones are distinct objects, so listeners in one
   * never appear in another.
   */
  private val getOrderQueryInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val insertOrUpdateInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val insertOrUpdateInternalListeners2: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val insertOrUpdateInternalListeners3: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val insertOrUpdateInternalListeners4: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val getPendingOrderQueryInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val insertOrUpdateMapAddressInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

}
