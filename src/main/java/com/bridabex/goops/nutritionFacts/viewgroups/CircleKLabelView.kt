/*
 * Inflates a nutrition-facts label into this LinearLayout, and bindLabel fills it with the item
 * name, price, an enjoy-by time computed from shelf hours, optional net weight, a barcode from the
 * item code, the ingredients and the current store's number and address. The logo changes only
 * when the loaded tenant key matches a configured id.
 */
package com.bridabex.goops.nutritionFacts.viewgroups

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.prepping.StoreManager
import app.prepping.TenantGoOpsLoader
import app.util4.BarcodeRenderer
import app.util4.HtmlUtils
import app.util4.formatDateMdyHmAmPm
import com.bridabex.goops.nutritionFacts.viewgroups.components.TextViewHelveticaBold
import com.bridabex.goops.nutritionFacts.viewgroups.components.TextViewHelveticaRegular
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CircleKLabelView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var inflater: LayoutInflater
    var parentView: View

    init {
        // Passing this with attachToRoot set to true makes the layout children of this view, so
        // the findViewById calls in bindLabel find them.
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        parentView = inflater.inflate(R.layout.adprinter_circle_k_label_nutritional_facts, this, true)
    }
    @SuppressLint("DiscouragedApi", "SetTextI18n")
    fun bindLabel(itemNameStr: String?,
                  itemIngredientsStr: String?,
                  itemPriceStr: String?,
                  itemNetWeightStr: String?,
                  itemCodeStr: String?,
                  itemShelfHoursFloat: Float?
    ) {

        // The tenant is loaded once for the null check and again for its key; a null tenant leaves
        // the logo untouched.
        if (TenantGoOpsLoader.loadTenantGoOps(context) != null) {
            val tenantKey = TenantGoOpsLoader.loadTenantGoOps(context)?.key?.lowercase(Locale.getDefault())
            // if the tenant key matches the configured tenant id, use its logo
            if (tenantKey == context?.getString(R.string.circle_k_tenant_id)) {
                findViewById<ImageView>(R.id.labelLogo)?.setImageResource(R.drawable.ic_circle_k)
            }
        }
        // find text views for which we're providing values
        val nameTextView = findViewById<TextViewHelveticaBold>(R.id.itemName)
        nameTextView?.text = itemNameStr

        val priceTextView = findViewById<TextViewHelveticaBold>(R.id.itemPrice)
        // A price without a leading dollar sign gets "$ " prepended, so "4.99" shows as "$ 4.99"
        // while "$4.99" stays as it is; a null price leaves the text unchanged.
        if(itemPriceStr !=null) {
            if (!itemPriceStr.startsWith("$")) {
                priceTextView?.text = "$ $itemPriceStr"
            } else {
                priceTextView?.text = itemPriceStr
            }
        }
        val enjoyByTextView = findViewById<TextViewHelveticaBold>(R.id.enjoyByLabel)
        enjoyByTextView?.text = context?.getString(R.string.enjoy_by)

        // create enjoy by date
        val currentTime = Date()
        // Shelf hours are truncated toward zero, so 2.9 adds 2 hours; null shelf hours give the
        // current time.
        val calendar = Calendar.getInstance().apply {
            time = currentTime
            if(itemShelfHoursFloat !=null){
                add(Calendar.HOUR, itemShelfHoursFloat.toInt())
            }
        }
        val expiryTextView = findViewById<TextViewHelveticaBold>(R.id.enjoyByDate)
        // The formatted date is lowercased, and a null format result clears the text.
        expiryTextView?.text = calendar.time.formatDateMdyHmAmPm()?.lowercase(Locale.getDefault())

        // Net weight.
        // This is an optional field, so it's OK if its null or empty
        if (!itemNetWeightStr.isNullOrEmpty()) {
            val netWeightTextView = findViewById<TextViewHelveticaRegular>(R.id.netWeight)
            // The label string and the weight are joined with no separator.
            netWeightTextView?.text = "${context?.getString(R.string.net_weight)}${itemNetWeightStr}"
        }

        // bar code.
        // The item code is shortened before it is rendered as a barcode.
        if (itemCodeStr != null) {
            // The two length checks run in sequence, so a 14-character code drops its first two
            // characters and then its last, ending at 11; lengths other than 12 and 14 pass
            // through unchanged.
            var parsedCode: String = itemCodeStr
            // a 14-character code loses its first two characters
            if (parsedCode.length == 14) {
                parsedCode = parsedCode.substring(2)
            }
            // a 12-character code loses its last character
            if (parsedCode.length == 12) {
                parsedCode = parsedCode.substring(0, parsedCode.length - 1)
            }
            val bitmap = BarcodeRenderer.instance.renderUpcASized(parsedCode)
            findViewById<ImageView>(R.id.barcode)?.setImageBitmap(bitmap)
        }

        val ingredientsTextView = findViewById<TextViewHelveticaRegular>(R.id.ingredients)
        // The ingredients are converted from HTML markup to styled text.
        ingredientsTextView?.text = HtmlUtils.toSpanned(itemIngredientsStr)

        val sharedEquipmentTextView = findViewById<TextViewHelveticaBold>(R.id.sharedEquipment)
        sharedEquipmentTextView?.text = context.getString(R.string.CircleK_made_on_shared_equipment)

        val storeGoOps = StoreManager.instance.findStoreGoOps(context)
        val phoneNumberTextView = findViewById<TextViewHelveticaBold>(R.id.storeInfo)
        phoneNumberTextView?.text = "${storeGoOps?.number} ${storeGoOps?.address1}"
    }

    /**
     * Maps view ids to the views found through findCachedViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // Only successful lookups are cached, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
