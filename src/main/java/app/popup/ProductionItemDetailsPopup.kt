/*
 * Fills a floating details popup for a production item, putting the name, price and shelf life
 * into their own TextViews. Each setter looks its view up by id in floatingView and does nothing
 * when floatingView is null. A blank name collapses the name row.
 */
package app.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prepping.FloatingViewPopup
import com.bridabex.subops.R
import format.NumberFormats

class ProductionItemDetailsPopup(
        context: Context,
        container: ViewGroup
) : FloatingViewPopup(context, R.layout.dialog_daily_production_item_details, container, 16) {

    fun setName(name: String) {
        // Hide the name row if the name is blank
        if (name.isBlank()) {
            floatingView
                    ?.findViewById<View>(R.id.layout_daily_production_item_details_name)
                    ?.visibility = View.GONE
        } else {
            floatingView
                    ?.findViewById<View>(R.id.layout_daily_production_item_details_name)
                    ?.visibility = View.VISIBLE

            floatingView
                    ?.findViewById<TextView>(R.id.text_daily_production_item_details_name)
                    ?.text = name

        }

        floatingView
                ?.findViewById<TextView>(R.id.text_daily_production_item_details_name)
                ?.text = name

    }

    fun setPrice(price: String?) {
        // A null price is shown as N/A.
        floatingView
                ?.findViewById<TextView>(R.id.text_daily_production_item_details_price)
                ?.text = price ?: "N/A"
    }

    /**
     * shelfLife is read as minutes. Dividing by 60 gives whole hours, dividing those by 24 gives
     * days, and the remainders give the leftover hours and minutes. Units that come to zero are
     * left out, so 1530 becomes 25 hours and shows as 1 day(s) 1 hour(s) 30 minute(s), while 120
     * shows only 2 hour(s).
     */
    fun setShelfLife(shelfLife: Int) {

        // Zero is handled on its own because the branch below would drop every unit and leave an
        // empty string.
        val text: String = if (shelfLife == 0) {
            NumberFormats.integerFormat.format(shelfLife) + " day(s)"
        } else {
            val pieces = mutableListOf<String>()

            val totalHours = shelfLife / 60

            val days = totalHours / 24
            val hours = totalHours % 24
            val minutes = shelfLife % 60

            if (days != 0) {
                pieces.add(NumberFormats.integerFormat.format(days) + " day(s)")
            }
            if (hours != 0) {
                pieces.add(NumberFormats.integerFormat.format(hours) + " hour(s)")
            }

            if (minutes != 0) {
                pieces.add(NumberFormats.integerFormat.format(minutes) + " minute(s)")
            }

            pieces.joinToString(" ")
        }

        floatingView
                ?.findViewById<TextView>(R.id.text_daily_production_item_details_shelf_life)
                ?.text = text
    }
}
