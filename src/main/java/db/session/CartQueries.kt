package db.session

internal class CartQueries(
  private val database: Database,
  private val driver: kc.c_2,
) : ic.g_2(driver) {
  /**
   * Three separate lists, one per cart query, each created by the same call.
   */
  private val internalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val secondCartQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

  private val thirdCartQueryListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

}
