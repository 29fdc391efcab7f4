package db.session

/**
 * Keeps the database and driver; the same driver also goes to the base class.
 */
internal class ForecastQueries(
  private val database: Database,
  private val driver: kc.c_2,
) : ic.g_2(driver) {
  private val internalListeners: MutableList<ic.b_2<*>> =
      lc.a_2.a()

}
