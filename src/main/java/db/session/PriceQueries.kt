package db.session

internal class PriceQueries(
  private val database: Database,
  private val driver: kc.c_2,
) : ic.g_2(driver) {
  /**
   * Five separate lists, one per query, so listeners on one price query stay apart from the
   * others.
   */
  private val getPricesForProductQueryInternalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val secondPriceQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val thirdPriceQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val fourthPriceQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val fifthPriceQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

}
