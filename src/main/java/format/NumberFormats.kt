/*
 * Supplies number formats for the locale that LocaleManager reports.
 */
package format

import app.locale.LocaleManager
import java.text.NumberFormat
import java.util.Currency

/**
 * Number formats
 */
object NumberFormats {

  /**
   * The locale is read once, when the object is first initialized.
   */
  val integerFormat: NumberFormat = NumberFormat.getIntegerInstance(LocaleManager.getLocale())

  /**
   * A new instance is built on each access, so callers never share one, and the currency is always
   * US dollars whatever the locale.
   */
  val currencyFormat: NumberFormat get() {
    val currencyFormat = NumberFormat.getCurrencyInstance(LocaleManager.getLocale())
    currencyFormat.currency = Currency.getInstance("USD")
    return currencyFormat
  }

}
