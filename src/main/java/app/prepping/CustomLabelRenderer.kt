/*
 * Turns label template elements into Android views on a canvas ViewGroup. Each add* method builds
 * one kind of view: text, auto-resizing composite text, barcode, image, line or shape, or a
 * day-of-week strip or picture. When the method adds that view to the canvas, it then calls
 * positionView, which sets margins from percentage or inch-based coordinates. Text comes from
 * prePostTextValue with the PrintableBox; first prints store it in the element's value, and
 * reprints display that value as-is. assignUuids and assignEntities prepare elements beforehand
 * with a running counter. saveLabelPrintReport upserts a per-store print record.
 */
package app.prepping

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.entity.customlabel.LabelEntityModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.customlabel.dpToLabelFont
import com.bridabex.goops.entity.customlabel.requiresUserInputElement
import com.bridabex.goops.entity.customlabel.getLocalById
import com.bridabex.goops.entity.customlabel.prePostTextValue
import com.bridabex.goops.entity.nutritionInfo.NutritionalFacts
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.AutoResizerCompositeTextView
import com.bridabex.subops.R
import app.util4.BarcodeRenderer
import app.util4.PrintingUtils
import app.util2.Utilities
import util.labelDp
import util.parseLabelDate
import util.setLabelStyle
import app.locale.LocaleManager
import app.format.LabelFormats
import app.ui.util.layoutInflater
import app.text.span.FontLetterSpacing
import app.text.span.PlainTypefaceSpan
import app.text.span.SpannableItem
import app.text.span.SyntheticStyleTypefaceSpan
import permission.SessionTimeout
import app.widget.LabelTextView

import java.math.BigDecimal
import java.time.DayOfWeek
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Holds no per-label state. Its fields are the self-reference and dimensions converted once from
 * the shared display metrics, so every method takes the canvas, element and PrintableBox it works
 * on as arguments and can be called for one element after another.
 */
object CustomLabelRenderer {
    /** The one instance, as callers written against a singleton holder reach it. */
    @JvmField
    val instance = this

    /**
     * Read once, when the object is first used. Every dp-to-pixel conversion below goes through
     * these metrics rather than through the metrics of the context a caller passes in.
     */
    private val displayMetrics = PrintingUtils.getDisplayMetrics()
    /**
     * Height of both day-of-week strip pieces: labelDp(49) converted from dp to pixels and
     * truncated. applyDimension multiplies a dp value by the metrics' density, so a dp value of 49
     * at density 2.0 becomes 98.
     */
    private val itemHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelDp(49), displayMetrics)
            .toInt() // calculate in dp
    /**
     * Start and end margin for dayOfWeek elements, applied by positionView in place of any
     * coordinates.
     */
    private val sideMargin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelDp(16), displayMetrics)
            .toInt() // calculate in dp
    /**
     * Top margin for dayOfWeek elements, set by positionView together with sideMargin.
     */
    private val topMargin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelDp(13), displayMetrics)
            .toInt() // calculate in dp

    /**
     * Feedback when a QR code is not rendered because its width is below the threshold in
     * addBarcodeOrShapeView; the view is still added, without a bitmap.
     */
    private fun showPrintError(context: Context) {
        val toast = Toast.makeText(context, getAppString(R.string.could_not_print_barcode), Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Ratio of 300 to the screen density in dpi, recomputed on each read from the cached metrics:
     * 420 dpi gives about 0.714, 300 dpi gives 1.0 and 600 dpi gives 0.5.
     */
    private val dpiScale: Float get() = 300f / displayMetrics.densityDpi

    /**
     * Multiplier applied to every element font size and minimum font size before it is set in
     * points. When the flavor check is true, it is a fixed factor chosen by whether FontManager
     * reports the font as custom. Otherwise it is dpiScale, so an element size of 10 on a 420 dpi
     * screen becomes about 7.14 pt.
     */
    private fun fontScale(newFont: String?): Float {
        return if (Utilities.isFlavorEnabled()) {
            if (FontManager.isCustomTypeface(newFont)) 1.3f else 1.282f
        } else {
            dpiScale
        }
    }

    private fun rotateBitmap(scaledBitmap: Bitmap?, rotationDegreesLocal: Int): Bitmap? {
        // A zero angle returns the same bitmap instance; any other angle, including 180, allocates
        // a new bitmap through a rotation matrix.
        if (rotationDegreesLocal == 0) {
            return scaledBitmap
        }
        val matrix = Matrix()
        matrix.postRotate(rotationDegreesLocal.toFloat())
        // createBitmap sizes the result to the rotated bounds, so at 90 or 270 degrees width and
        // height trade places. Filtering is on, and a null input gives a null result.
        val rightBitmap = scaledBitmap?.let {
            Bitmap.createBitmap(
                it, 0, 0,
                it.width, it.height, matrix, true
            )
        }
        return rightBitmap
    }

    /**
     * Resolves string resources through the application context returned by SubWayApplication, so
     * buildLabelItem and the error toast need no caller context to get text.
     */
    private fun getAppString(id: Int): String {
        return SubWayApplication.getAppContext().getString(id)
    }

    // This function check whether label contains any field which has employee related
    // information.
    private fun isPersonalField(element: LabelItemModel): Boolean {
        // Exact, case-sensitive type matches. hasPersonalField applies this to top-level elements
        // and to the children of composite elements.
        return element.type == "employeeName" ||
                element.type == "loggedInUser" || element.type == "employeeId"
    }

    /**
     * Sets margins on the layoutParams of a view already added to canvas; the new values take
     * effect at the next layout pass. dayOfWeek elements get fixed margins. Other elements are
     * placed from mXPos and mYPos as percentages of the canvas's LayoutParams width and height,
     * unless both alternate_x and alternate_y are set; then those inch values are converted to
     * pixels instead. newTv is passed only for text views and enables the pivot and rotation
     * adjustments. A null context leaves the margins untouched.
     */
    private fun positionView(
        context: Context?,
        canvas: ViewGroup,
        layoutParams: RelativeLayout.LayoutParams,
        labelItemContent: LabelItemModel,
        newTv: TextView? = null,
        printableBox: PrintableBox
    ) {
        // Returns before any rotation or coordinate handling, so a dayOfWeek element's mXPos,
        // mYPos and alternate coordinates have no effect.
        if (labelItemContent.type == "dayOfWeek") {
            layoutParams.topMargin = topMargin
            layoutParams.marginStart = sideMargin
            layoutParams.marginEnd = sideMargin
            return
        }
        if (context != null) {
            if (labelItemContent.alternate_x == null || labelItemContent.alternate_y == null) {
                // Pivots are set only on this percentage path and only for 90, 180 and 270. Other
                // angles, and the inch path, keep the view's default pivot at its centre.
                if (labelItemContent.rotation != null) {
                    when (labelItemContent.rotation) {
                        90 -> {
                            newTv?.setPivotX(18f)
                            newTv?.setPivotY(15f)
                        }

                        180 -> {
                            newTv?.setPivotX(-5f)
                            newTv?.setPivotY(18f)
                        }

                        270 -> {
                            newTv?.setPivotX(-3f)
                            newTv?.setPivotY(-3f)
                        }
                    }
                }
                labelItemContent.mXPos?.let {
                    // The percentage is scaled against the LayoutParams width, not the measured
                    // width, so the canvas's params must hold a pixel width. For example, mXPos 25
                    // on an 800 px canvas gives a left margin of 200.
                    val xPos = (it * canvas.layoutParams.width / 100).toInt()
                    layoutParams.leftMargin = xPos
                }
                labelItemContent.mYPos?.let {
                    // Same scaling vertically: mYPos 50 on a 600 px tall canvas gives a top margin
                    // of 300. A null percentage leaves the existing margin in place.
                    val yPos = (it * canvas.layoutParams.height / 100).toInt()
                    layoutParams.topMargin = yPos
                }
            } else {
                // The alternate coordinates are wrapped in a LabelSizeModel only so that widthInDp
                // and heightInDp can convert the inch values. Each Double goes through toString
                // into BigDecimal, which keeps its decimal form, so 0.1 stays exactly 0.1.
                val alternate =
                    LabelSizeModel(
                        0,
                        BigDecimal((labelItemContent.alternate_x ?: 0.0).toString()),
                        BigDecimal((labelItemContent.alternate_y ?: 0.0).toString()),
                        "in"
                    )
                // The element's own width and height, converted the same way, serve only to
                // compute the rotation correction below.
                val alternateSize =
                    LabelSizeModel(
                        0,
                        BigDecimal((labelItemContent.width ?: 0.0).toString()),
                        BigDecimal((labelItemContent.height ?: 0.0).toString()),
                        "in"
                    )
                val alternateWidth =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        alternateSize.widthInDp().toFloat(),
                        displayMetrics
                    ).toInt()
                val alternateHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        alternateSize.heightInDp().toFloat(),
                        displayMetrics
                    ).toInt()
                var alternateX =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        alternate.widthInDp().toFloat(),
                        displayMetrics
                    ).toInt()

                // Rotated text views are shifted by half of the width/height difference.
                if (newTv != null) {
                    // Derivation: a view W wide and H tall, rotated 90 or 270 degrees about its
                    // centre, shows a box H wide and W tall. That box's left edge sits (W - H) / 2
                    // to the right of the margin, so subtracting that amount places the visible
                    // box at alternate_x. With W = 300 and H = 100, the margin moves 100 px left.
                    if (labelItemContent.rotation != null && labelItemContent.rotation == 90) {
                        alternateX -= (alternateWidth - alternateHeight) / 2
                    } else if (labelItemContent.rotation == 270) {
                        alternateX -= (alternateWidth - alternateHeight) / 2
                    }
                }
                layoutParams.leftMargin = alternateX
                var alternateY =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        alternate.heightInDp().toFloat(),
                        displayMetrics
                    ).toInt()
                // The visible box's top edge sits (W - H) / 2 above the top margin, so the margin
                // moves down by the same amount: 100 px in the 300 by 100 example. At 180 degrees
                // no shift is needed, because the box keeps its shape.
                if (newTv != null) {
                    if (labelItemContent.rotation != null && labelItemContent.rotation == 90) {
                        alternateY += (alternateWidth - alternateHeight) / 2
                    } else if (labelItemContent.rotation == 270) {
                        alternateY += (alternateWidth - alternateHeight) / 2
                    }
                }
                layoutParams.topMargin = alternateY
            }
        }
    }

    /**
     * Adds spans to spannableString for each SpannableItem, all with exclusive-exclusive flags, so
     * text inserted at a range edge would not extend them. start and end must lie within the
     * string, because setSpan throws otherwise. addTextView and addCompositeTextView call this
     * right after prePostTextValue, on a list they emptied just before that call.
     */
    fun applySpans(spannableString: SpannableString, spannableItems: ArrayList<SpannableItem>) {
        spannableItems.let { spanItemsList ->
            for (spanItem in spanItemsList) {
                val typeface = spanItem.typeface
                // An item with no typeface is skipped entirely, including its italic and underline
                // flags.
                if (typeface != null) {
                    // Compared with true, so a null flag counts as false.
                    if (spanItem.newFontTypeFace == true) {
                        spannableString.setSpan(
                            PlainTypefaceSpan(typeface),
                            spanItem.start, spanItem.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (spanItem.isItalic) {
                        spannableString.setSpan(
                            StyleSpan(Typeface.ITALIC),
                            spanItem.start, spanItem.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (spanItem.isUnderline) {
                        spannableString.setSpan(
                            UnderlineSpan(),
                            spanItem.start, spanItem.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Every item that reaches this point gets this span, on top of any plain
                    // typeface, italic or underline span set above.
                    spanItem.typeface?.let {
                        spannableString.setSpan(
                            SyntheticStyleTypefaceSpan(it),
                            spanItem.start, spanItem.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes value into every element whose uuid equals the given one, then into every matching
     * child in any element's compositeFields; all matches are updated, not just the first. Only
     * one level of composite children is searched. A null template or element list does nothing,
     * and a null uuid matches elements whose uuid is also null.
     */
    fun setValueByUuid(uuid: String?, value: String?, labelTemplateModel: LabelTemplateModel?) {
        labelTemplateModel?.elements?.let { elements ->
            val currentValText = elements.filter { it.uuid == uuid }
            currentValText.forEach {
                it.value = value
            }
        }
        labelTemplateModel?.elements?.let { elements ->
            val allCompositeFields = elements.flatMap {
                it.compositeFields ?: arrayListOf()
            }
            val currentValText = allCompositeFields.filter { it.uuid == uuid }
            currentValText.forEach {
                it.value = value
            }
        }
    }

    /**
     * Binds selectedEntity to every entity-type element by threading a counter through the
     * elements, so entity ids are sequential across the whole template. Example: a label element
     * leaves the count at 0, and a barcode element with no composite fields takes id 0. A
     * compositeField element with two children then takes id 1, its children take 2 and 3, and the
     * count ends at 4.
     */
    fun assignEntities(
        selectedEntity: Any?, labelTemplateModel: LabelTemplateModel
    ) {
        var entityCount = 0
        labelTemplateModel.elements?.forEach {
            entityCount = it.assignEntityToItem(entityCount, selectedEntity)
        }
    }

    /**
     * Takes the next free entity id and returns the one after the last id used. Every element gets
     * a UUID if it lacks one, but only entity-type elements get entityItem, entityType "menuItem"
     * and a LabelEntityModel carrying the entity. Their composite children are bound the same way,
     * using the parent's type. The children also copy the parent's font, newFont, fontSize and
     * isCustomFont, overriding their own.
     */
    fun LabelItemModel.assignEntityToItem(parentId: Int, entity: Any?): Int {
        var entityCount = parentId
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
        }
        val labelType = type
        // Children of a non-entity element are left untouched here and are not even given UUIDs.
        if (labelType != null && labelType.isEntityType()) {
            entityItem = true
            val entityTypeLocal = "menuItem"
            entityType = entityTypeLocal
            val labelEntity =
                LabelEntityModel(
                    entityCount,
                    labelType,
                    entityTypeLocal
                )
            labelEntity.selectedEntity = entity
            this.entity = labelEntity
            // Incremented after the parent's id is taken, so children are numbered from the parent
            // id + 1 onward.
            entityCount++
            compositeFields?.forEach {
                if (it.uuid == null) {
                    it.uuid = UUID.randomUUID().toString()
                }
                it.entityItem = true
                val entityTypeLocalComposite = "menuItem"
                it.entityType = entityTypeLocalComposite
                val compositeEntity =
                    LabelEntityModel(
                        entityCount,
                        labelType,
                        entityTypeLocalComposite
                    )
                compositeEntity.selectedEntity = entity
                it.entity = compositeEntity
                // Font settings flow one way, from parent to child, each time entities are
                // assigned.
                it.font = this.font
                it.newFont = this.newFont
                it.fontSize = this.fontSize
                it.isCustomFont = this.isCustomFont
                entityCount++
            }
        }
        return entityCount
    }

    /**
     * Mirrors assignEntityToItem's UUID filling and counting without binding any entity, so for
     * the same template both return the same counts. Children of a non-entity element get no
     * UUIDs.
     */
    fun LabelItemModel.assignUuidsAndCount(parentId: Int): Int {
        var entityCount = parentId
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
        }
        val labelType = type
        if (labelType != null && labelType.isEntityType()) {
            entityCount++
            compositeFields?.forEach {
                if (it.uuid == null) {
                    it.uuid = UUID.randomUUID().toString()
                }
                entityCount++
            }
        }
        return entityCount
    }

    fun assignUuids(
        labelTemplateModel: LabelTemplateModel
    ) {
        // Walks the elements in order with the same running counter as assignEntities, filling
        // missing UUIDs without binding any entity.
        var entityCount = 0
        labelTemplateModel.elements?.forEach {
            entityCount = it.assignUuidsAndCount(entityCount)
        }
    }

    // Field types that are bound to a selected menu entity.
    fun String.isEntityType(): Boolean {
        // Case-sensitive. The prefix checks admit whole families: any NomeItem. or NomeExtra.
        // field counts, as does any type beginning with killDate, discardDate, ingredients or
        // allergens. The exact NomeItem.* comparisons later in the list are already covered by the
        // first prefix.
        return startsWith("NomeItem.") ||
                startsWith("NomeExtra.") ||
                this == "nutritionFacts" ||
                this == "barcode" ||
                this == "newBarcode" ||
                this == "dayOfWeek" ||
                startsWith("killDate") ||
                startsWith("discardDate") ||
                startsWith("ingredients") ||
                startsWith("allergens") ||
                this == "nutritionFactsLinear" ||
                this == "nutritionFactsTabular" ||
                this == "nutritionFactsSimplified" ||
                this == "NutritionFact" ||
                this == "compositeField" ||
                this == "addonCompositeField" ||
                this == "groupTags" ||
                this == "recipesField" ||
                this == "calculatedField" ||
                this == "conditionalLabel" ||
                this == "pricePerWeight" ||
                this == "NomeItem.description" ||
                this == "NomeItem.secDescription" ||
                this == "NomeItem.prepDescription" ||
                this == "NomeItem.useByDescription" ||
                this == "NomeItem.barcodeValue"
    }

    /**
     * True when any top-level element, or any child of a compositeField or addonCompositeField
     * element, is an employee or logged-in-user field. Children of other element types are not
     * checked. A null template or element list gives false.
     */
    fun hasPersonalField(labelTemplateModel: LabelTemplateModel?): Boolean {
        labelTemplateModel?.elements?.forEach {
            // forEach is inline, so this return leaves hasPersonalField itself at the first match.
            if (isPersonalField(it)) {
                return true
            }
            if (it.type == "compositeField" || it.type == "addonCompositeField") {
                it.compositeFields?.forEach { compositeItem ->
                    if (isPersonalField(compositeItem)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks top-level elements only; composite children are not passed to
     * requiresUserInputElement here. A null template gives false.
     */
    fun requiresUserInput(labelTemplateModel: LabelTemplateModel?): Boolean {
        labelTemplateModel?.elements?.forEach {
            if (it.requiresUserInputElement()) {
                return true
            }
        }
        return false
    }

    /**
     * Exact match on top-level element types only; composite children are not searched.
     */
    fun hasManagerOnDuty(labelTemplateModel: LabelTemplateModel?): Boolean {
        labelTemplateModel?.elements?.forEach {
            if (it.type == "managerOnDuty") {
                return true
            }
        }
        return false
    }

    /**
     * Builds a new LabelItemModel for an editor text view. Each setting comes from
     * labelItemContent when that value is non-null, and otherwise falls back to a type-based
     * default. Passing an existing element therefore keeps its settings, while the text, type,
     * coordinates, list id and entity arguments come from the parameters.
     */
    fun buildLabelItem(
        id: Long?,
        et: LabelTextView,
        type: String?,
        listId: String? = null,
        listName: String? = "Custom_List",
        xPosInt: Int = 0,
        yPosInt: Int = 50,
        xPos: Double? = 0.0,
        yPos: Double? = 50.0,
        count: Int? = 0,
        isEntityItem: Boolean? = null,
        entityType: String? = null,
        entityField: String? = null,
        entityId: Int? = null,
        labelItemContent: LabelItemModel? = null
    ): LabelItemModel {
        // Despite its name, this holds the view's current text, which goes into the model's second
        // constructor slot.
        val elementFont: String = et.text.toString()
        val checkBox: Boolean = labelItemContent?.checkbox ?: false
        // Defaults when no source element is given: width 100.0, height 50.0, rotation 0, fonts
        // "normal", and all style flags off.
        val customWidth: Double = labelItemContent?.width ?: 100.0
        val perValue: Boolean = labelItemContent?.useValue ?: false
        // Ask-later defaults to false for the listed store, user, date, label, checkbox and
        // shelf-life types. It defaults to true for every other type, including list types and a
        // null type.
        val askLater: Boolean =
            labelItemContent?.askLater ?: when (type) {
                "storeNumber", "loggedInUser", "storeAddress", "date", "label",
                "storeEmail", "storePhone", "checkbox", "storeName", "shelfLife" -> false

                else -> true
            }
        // Placeholders embed the count: type date with count 3 gives "[Date_3]". A list with an
        // unrecognised listId uses listName instead, so the default name gives "[Custom_List_3]".
        // A null count is printed as the text null, giving "[Date_null]".
        val placeHolder: String =
            labelItemContent?.placeHolder ?: when (type) {
                "shelfLife" -> "[Shelf_24h]"
                "storeNumber", "loggedInUser", "label",
                "storeEmail", "storePhone", "storeName", "storeAddress" -> "[Text_${count}]"

                "checkbox" -> "[Checkbox_${count}]"
                "date" -> "[Date_${count}]"
                "list" ->
                    when (listId) {
                        "Bread_Type" -> "[Bread_Type_${count}]"
                        "Sandwich_Size" -> "[Sandwich_Size_${count}]"
                        "Meat_Type" -> "[Meat_Type_${count}]"
                        "Veggies" -> "[Veggies_${count}]"
                        "Cheese" -> "[Cheese_Type_${count}]"
                        "Toppings" -> "[Toppings_${count}]"
                        "Cookie_Flavor" -> "[Cookie_Flavor_${count}]"
                        "Extras" -> "[Extras_${count}]"
                        "Upsell_Msg_Offer" -> "[Upsell_Offer_${count}]"
                        "Upsell_Msg_On" -> "[Upsell_On_${count}]"
                        "YES_NO" -> "[Yes_No_${count}]"
                        else -> {
                            "[${listName}_${count}]"
                        }
                    }
                else -> "[Widget_${count}]"
            }
        val elementBold: Boolean = labelItemContent?.bold ?: false
        val elementItalic: Boolean = labelItemContent?.italic ?: false
        // The default size goes through dpToLabelFont; a stored size is used as is.
        val fontSize: Float = labelItemContent?.fontSize ?: 18f.dpToLabelFont()
        val strikethrough: Boolean = labelItemContent?.strikethrough ?: false
        val rotation: Int = labelItemContent?.rotation ?: 0
        val height: Double = labelItemContent?.height ?: 50.0
        val underline: Boolean = labelItemContent?.underline ?: false
        val newFont: String = labelItemContent?.newFont ?: "normal"
        val isCustomFont: Boolean = labelItemContent?.isCustomFont ?: false
        val font: String = labelItemContent?.font ?: "normal"
        // For the predefined list ids, the options are rebuilt from string resources on each call
        // and any stored source is ignored, so they follow the application context's resources.
        // Other list ids keep the stored source, or get an empty list when there is none.
        val source: ArrayList<String> =
            when (listId) {
                "YES_NO" ->
                    arrayListOf(
                        getAppString(R.string.custom_label_yes),
                        getAppString(R.string.custom_label_no)
                    )
                "Upsell_Msg_Offer" -> arrayListOf(
                    getAppString(R.string.custom_label_get_10_discount),
                    getAppString(R.string.custom_label_free_cookie_platter),
                    getAppString(R.string.custom_label_get_250_off),
                    getAppString(R.string.custom_label_get_5_off),
                )
                "Bread_Type" -> arrayListOf(
                    getAppString(R.string.custom_label_white),
                    getAppString(R.string.custom_label_wheat),
                    getAppString(R.string.custom_label_honey_oat),
                    getAppString(R.string.custom_label_jalapeno),
                    getAppString(R.string.custom_label_herbs_cheese),
                    getAppString(R.string.custom_label_gluten_free),
                    getAppString(R.string.custom_label_wrap),
                )
                "Toppings" -> arrayListOf(
                    getAppString(R.string.custom_label_mayo),
                    getAppString(R.string.custom_label_mustard),
                    getAppString(R.string.custom_label_ranch),
                    getAppString(R.string.custom_label_siracha),
                    getAppString(R.string.custom_label_bbq),
                    getAppString(R.string.custom_label_oil),
                    getAppString(R.string.custom_label_vinegar),
                    getAppString(R.string.custom_label_ranch),
                    getAppString(R.string.custom_label_honey_mustard),
                    getAppString(R.string.custom_label_vinaigrette),
                    getAppString(R.string.custom_label_sweet_onion),
                    getAppString(R.string.custom_label_chipotle),
                    getAppString(R.string.custom_label_1000_island),
                )
                "Cookie_Flavor" -> arrayListOf(
                    getAppString(R.string.custom_label_choco_chip),
                    getAppString(R.string.custom_label_dbl_chocolate),
                    getAppString(R.string.custom_label_wt_macadamia),
                    getAppString(R.string.custom_label_peanut_butter),
                    getAppString(R.string.custom_label_sugar),
                    getAppString(R.string.custom_label_rainbow),
                    getAppString(R.string.custom_label_raspberry),
                    getAppString(R.string.custom_label_raisin),
                )
                "Sandwich_Size" -> arrayListOf(
                    getAppString(R.string.custom_label_4in),
                    getAppString(R.string.custom_label_6in),
                    getAppString(R.string.custom_label_12in),
                )
                "Upsell_Msg_On" ->
                    arrayListOf(
                        getAppString(R.string.custom_label_on_your_visit),
                        getAppString(R.string.custom_label_on_your_next_catering_order),
                        getAppString(R.string.custom_label_on_any_platter),
                        getAppString(R.string.custom_label_on_6ft_giant_sub),
                    )
                "Meat_Type" -> arrayListOf(
                    getAppString(R.string.custom_label_ccc),
                    getAppString(R.string.custom_label_BMT),
                    getAppString(R.string.custom_label_turkey),
                    getAppString(R.string.custom_label_roast_beef),
                    getAppString(R.string.custom_label_ckn_breast),
                    getAppString(R.string.custom_label_ckn_strips),
                    getAppString(R.string.custom_label_ham),
                    getAppString(R.string.custom_label_veggie),
                    getAppString(R.string.custom_label_salami),
                    getAppString(R.string.custom_label_pepperoni),
                    getAppString(R.string.custom_label_spicy),
                    getAppString(R.string.custom_label_tuna),
                    getAppString(R.string.custom_label_pastrami),
                    getAppString(R.string.custom_label_meatballs),
                    getAppString(R.string.custom_label_shvd_steak),
                )
                "Veggies" -> arrayListOf(
                    getAppString(R.string.custom_label_lettuce),
                    getAppString(R.string.custom_label_spinach),
                    getAppString(R.string.custom_label_tomatoes),
                    getAppString(R.string.custom_label_cucumbers),
                    getAppString(R.string.custom_label_pickles),
                    getAppString(R.string.custom_label_peppers),
                    getAppString(R.string.custom_label_olives),
                    getAppString(R.string.custom_label_onions),
                    getAppString(R.string.custom_label_jalapenos),
                    getAppString(R.string.custom_label_banana_peppers),
                )
                "Cheese" -> arrayListOf(
                    getAppString(R.string.custom_label_american),
                    getAppString(R.string.custom_label_provolone),
                    getAppString(R.string.custom_label_swiss),
                    getAppString(R.string.custom_label_pepper_jack),
                )
                "Extras" -> arrayListOf(
                    getAppString(R.string.custom_label_dbl_meat),
                    getAppString(R.string.custom_label_dbl_cheese),
                    getAppString(R.string.custom_label_avocado),
                    getAppString(R.string.custom_label_bacon),
                )
                else -> labelItemContent?.source ?: arrayListOf()
            }
        val format: String? = labelItemContent?.format
        val option: String? = labelItemContent?.option
        val style: String? = labelItemContent?.style
        // A null isEntityItem argument is stored as false.
        val entity: Boolean = isEntityItem ?: false

        // Arguments are positional, so their order must follow LabelItemModel's constructor. xPos
        // and yPos fill two consecutive coordinate pairs, and null is passed in the third and
        // second-to-last slots.
        return LabelItemModel(
            id,
            elementFont,
            null,
            checkBox,
            xPosInt,
            yPosInt,
            xPos,
            yPos,
            xPos,
            yPos,
            customWidth,
            perValue,
            askLater,
            placeHolder,
            type,
            elementBold,
            elementItalic,
            fontSize,
            strikethrough,
            rotation,
            height,
            underline,
            newFont,
            isCustomFont,
            font,
            source,
            format,
            option,
            style,
            listId,
            entity,
            entityType,
            entityField,
            null,
            entityId
        )
    }

    /**
     * Maps an element style to a date pattern. Null or unknown styles fall back to the date-only
     * pattern, and the time patterns use a 24-hour clock.
     */
    fun dateFormatFor(style: String?): String =
        when (style) {
            "date" -> "MM/dd/yyyy"
            "time" -> "HH:mm"
            "dateAndTime" -> "MM/dd/yyyy HH:mm"
            else -> "MM/dd/yyyy"
        }

    /**
     * Builds the day-of-week strip from the day_of_week layout. It splits the strip between the
     * dayText and dayDirection children according to the three-letter day that prePostTextValue
     * returns for the element. It then adds the strip to the canvas and lets positionView apply
     * the fixed margins when the element's type is dayOfWeek.
     */
    @SuppressLint("InflateParams")
    fun addDayOfWeekView(
        context: Context?,
        canvas: ViewGroup,
        labelItemContent: LabelItemModel,
        printableBox: PrintableBox
    ) {
        // Inflating with a null root ignores the attach flag and leaves layoutParams null. addView
        // then gives the view the canvas's default params, which the cast after addView expects to
        // be RelativeLayout params.
        var newTv = View(context)
        if (context != null) {
            newTv = context.layoutInflater
                .inflate(R.layout.day_of_week, null, true)

            newTv.setPadding(0, 0, 0, 0)

            val preText = labelItemContent.prePostTextValue(context, printableBox)
            // Exact, case-sensitive match on English three-letter abbreviations. Any other text
            // falls into the Tue-to-Sat branch and is sized like Thu.
            if (preText == "Sun") {
                // Sunday: dayText takes the full 354 label-dp width and the direction piece is
                // hidden.
                val viewWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelDp(354),
                    displayMetrics
                ).toInt()
                newTv.findViewById<View>(R.id.dayText).layoutParams =
                    RelativeLayout.LayoutParams(viewWidth, itemHeight)
                newTv.findViewById<View>(R.id.dayDirection).visibility = View.GONE
            } else if (preText == "Mon") {
                // Monday: dayText has the same 354 width but starts 52 label-dp in, and the
                // direction piece is hidden.
                val viewWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelDp(354),
                    displayMetrics
                ).toInt()
                val viewParam = RelativeLayout.LayoutParams(viewWidth, itemHeight)
                viewParam.marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelDp(52),
                    displayMetrics
                ).toInt()
                newTv.findViewById<View>(R.id.dayText).layoutParams = viewParam
                newTv.findViewById<View>(R.id.dayDirection).visibility = View.GONE
            } else {
                // From Tue to Sat, dayText widens by 60 per day, from 54 up to 294.
                val textWidth = when (preText) {
                    "Tue" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(54),
                        displayMetrics
                    )

                    "Wed" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(114),
                        displayMetrics
                    )

                    "Thu" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(174),
                        displayMetrics
                    )

                    "Fri" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(234),
                        displayMetrics
                    )

                    "Sat" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(294),
                        displayMetrics
                    )

                    else -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(174),
                        displayMetrics
                    )
                }

                newTv.findViewById<View>(R.id.dayText).layoutParams =
                    RelativeLayout.LayoutParams(
                        textWidth.toInt(),
                        itemHeight
                    )
                // The direction width shrinks by the same 60 per day, so dayText plus dayDirection
                // comes to 348 for every day from Tue to Sat, for example 114 + 234 on Wed.
                val directionWidth = when (preText) {
                    "Tue" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(294),
                        displayMetrics
                    )

                    "Wed" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(234),
                        displayMetrics
                    )

                    "Thu" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(174),
                        displayMetrics
                    )

                    "Fri" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(114),
                        displayMetrics
                    )

                    "Sat" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(54),
                        displayMetrics
                    )

                    else -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(174),
                        displayMetrics
                    )
                }
                val directionParam = RelativeLayout.LayoutParams(directionWidth.toInt(), itemHeight)
                // The direction piece starts 58 past the end of dayText (Tue: 54 + 58 = 112).
                // Because margin plus width is 406 for each day, its end edge stays fixed while
                // its start moves.
                val directionMargin = when (preText) {
                    "Tue" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(112),
                        displayMetrics
                    )

                    "Wed" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(172),
                        displayMetrics
                    )

                    "Thu" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(232),
                        displayMetrics
                    )

                    "Fri" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(292),
                        displayMetrics
                    )

                    "Sat" -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(352),
                        displayMetrics
                    )

                    else -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelDp(232),
                        displayMetrics
                    )
                }
                directionParam.marginStart = directionMargin.toInt()
                newTv.findViewById<View>(R.id.dayDirection).layoutParams = directionParam
            }
        }
        // Added before positioning because positionView edits the params the canvas assigned
        // during addView.
        canvas.addView(newTv)

        val layoutParams = newTv.layoutParams as RelativeLayout.LayoutParams
        positionView(context, canvas, layoutParams, labelItemContent, printableBox = printableBox)
    }

    /**
     * Shows a stored day-of-week picture for the current label size. It looks up the label size's
     * day-of-week record and works out the weekday from a linked date element or, failing that,
     * from today. It then takes that day's image path, decodes the file and places the view at the
     * record's x and y. It returns without adding a view when context is null, when no record
     * exists for the size, or when no image path results.
     */
    @SuppressLint("InflateParams")
    fun addBarcodeImageView(
        context: Context?,
        canvas: ViewGroup,
        labelItemContent: LabelItemModel,
        printableBox: PrintableBox
    ) {
        if (context != null) {
            val ivBarcode = ImageView(context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ivBarcode.layoutParams = params
            ivBarcode.id = 0
            ivBarcode.isFocusableInTouchMode = true
            ivBarcode.setPadding(0, 0, 0, 0)

            // Supplies the image path for a given record and weekday.
            val sizeMgr = LabelsDowDataManager(
                context,
                AppDatabase.getAppDatabase(context)
            )

            val labelSizeDowsDao = AppDatabase.getAppDatabase(context).nomeLabelSizeDowsDao()
            // No record for this label size ends the method before anything is added.
            val labelSizeDows =
                labelSizeDowsDao.getLabelSizeDowsById(printableBox.labelSizeResult?.id)
                    ?: return
            var imagePath = ""
            // The linked date element is the first template element whose alias equals this
            // element's dateField.
            val dowPreText =
                printableBox.labelTemplate?.elements?.find { it.alias == labelItemContent.dateField }
            val dayOfWeek: String = if (dowPreText == null) {
                // Without a linked element, today's weekday, formatted in the app locale, decides
                // the picture.
                Utilities.formatDayOfWeek(Date(), LocaleManager.getLocale())
            } else {
                // The copy snapshots the pre/post text and both formats before they are
                // overwritten. This lets the template element be restored after its bare date is
                // evaluated in the short date format.
                val dowPreTextPlaceHolder = dowPreText.copy()
                val dateFormat = LabelFormats.shortDateFormat

                dowPreText.preText = ""
                dowPreText.postText = ""
                dowPreText.format = dateFormat
                dowPreText.dateAdditionalFormat = dateFormat

                // Evaluated while the pre/post text is blank and both formats are the short date
                // format, so only the date text comes back.
                val preText = dowPreText.prePostTextValue(
                    context,
                    printableBox
                )
                // Restores the element's own settings, so it keeps its own formatting for any
                // later rendering from the same model.
                dowPreText.preText = dowPreTextPlaceHolder.preText
                dowPreText.postText = dowPreTextPlaceHolder.postText
                dowPreText.format = dowPreTextPlaceHolder.format
                dowPreText.dateAdditionalFormat = dowPreTextPlaceHolder.dateAdditionalFormat

                // Empty date text gives an empty weekday, which matches no branch below and ends
                // the method without adding a view.
                if (preText.isNullOrEmpty()) {
                    ""
                } else {
                    val date = parseLabelDate(
                        preText,
                        dowPreText,
                        dowPreText.format,
                        getLocalById(dowPreText.localeId)
                    )
                    // A null parse result also gives an empty weekday.
                    if (date != null) {
                        Utilities.shortDayOfWeek(date)
                    } else {
                        ""
                    }
                }
            }
            // Only the exact strings Mon to Sun select a picture. Any other value, such as a
            // differently localized abbreviation, leaves imagePath empty.
            when (dayOfWeek) {
                "Mon" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.MONDAY)
                }

                "Tue" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.TUESDAY)
                }

                "Wed" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.WEDNESDAY)
                }

                "Thu" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.THURSDAY)
                }

                "Fri" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.FRIDAY)
                }

                "Sat" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.SATURDAY)
                }

                "Sun" -> {
                    imagePath = sizeMgr.getDowImgByLabelSizeDowAndDay(labelSizeDows, DayOfWeek.SUNDAY)
                }
            }
            if (imagePath.isEmpty()) {
                return
            }
            // decodeFile returns null when the file is missing or is not an image; the view is
            // then still added, with no bitmap. FIT_XY stretches any bitmap to the view's size.
            val bitmap = BitmapFactory.decodeFile(imagePath)
            ivBarcode.scaleType = ImageView.ScaleType.FIT_XY
            ivBarcode.setImageBitmap(bitmap)

            val widthSides: Double? = labelItemContent.mWidth?.toDouble()
            if (widthSides != null) {
                val heightSides: Double? = labelItemContent.mHeight?.toDouble()
                if (heightSides != null) {
                    val size = LabelSizeModel(
                        0,
                        BigDecimal(widthSides.toString()),
                        BigDecimal(heightSides.toString()),
                        "in"
                    )
                    // The inch size's dp values go straight into layoutParams, which Android reads
                    // as pixels. Without both mWidth and mHeight, the view keeps WRAP_CONTENT.
                    ivBarcode.layoutParams.height = size.heightInDp()
                    ivBarcode.layoutParams.width = size.widthInDp()
                }
            }
            // Overwrites the element's alternate coordinates with the record's position, so
            // positionView takes its inch-coordinate path whenever both values are non-null. This
            // change stays on the element model.
            labelItemContent.alternate_x = labelSizeDows.x?.toDouble()
            labelItemContent.alternate_y = labelSizeDows.y?.toDouble()

            // During addView, the LinearLayout params are swapped for the canvas's own type,
            // keeping width and height. The cast below relies on the canvas being a
            // RelativeLayout.
            canvas.addView(ivBarcode)

            val layoutParams = ivBarcode.layoutParams as RelativeLayout.LayoutParams
            positionView(context, canvas, layoutParams, labelItemContent, printableBox = printableBox)
        }
    }

    /**
     * This method prepares a Bitmap for a given labelItemModel and add to the canvas.
     *
     * @param context Activity context
     * @param canvas Canvas view to which this view is added
     * @param labelItemContent Data for the current label
     * @param printableBox Data for the current label
     */
    fun addBarcodeOrShapeView(
        context: Context?,
        canvas: ViewGroup,
        labelItemContent: LabelItemModel,
        printableBox: PrintableBox
    ) {
        // Builds a LabelRectangleView: line, image and barcode types fill it, while any other
        // type, such as rectangle, gets only its size. The element's inch size sets the layout
        // size. Barcode bitmaps are rotated while the view itself is not, and positionView places
        // the view without the text-view rotation shift.
        if (context != null) {
            val ivBarcode = LabelRectangleView(context, labelItemContent.type == "rectangle")
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            ivBarcode.layoutParams = params
            ivBarcode.id = 0
            ivBarcode.isFocusableInTouchMode = true
            ivBarcode.setPadding(0, 0, 0, 0)

            val rotationDegrees = labelItemContent.rotation ?: 0
            val widthSides: Double? = labelItemContent.mWidth?.toDouble()
            // Height is read only when width is present. Unless both are present, size stays null,
            // the renderers get zero sizes and the view keeps WRAP_CONTENT.
            val heightSides: Double? = if (widthSides != null) labelItemContent.mHeight?.toDouble() else null

            val size = if (widthSides != null && heightSides != null) {
                LabelSizeModel(
                    0,
                    BigDecimal(widthSides.toString()),
                    BigDecimal(heightSides.toString()),
                    "in"
                ).apply {
                    // Line thickness defaults to 0.005 when the element has none.
                    lineThickness = labelItemContent.lineThickness?.let { BigDecimal(it.toString()) }
                        ?: BigDecimal(0.005.toString())
                }
            } else null
            // The view receives the size model, including line thickness, whether or not a bitmap
            // is set.
            ivBarcode.sizeModel = size

            val barcodeFontString = labelItemContent.showText

            // Barcode creation happens here.
            val preText = labelItemContent.prePostTextValue(context, printableBox)
            when (labelItemContent.type) {
                "line" -> {
                    // A line is a black background filling the view, so its drawn length and
                    // thickness are simply the layout size.
                    ivBarcode.setImageBitmap(null)
                    ivBarcode.setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
                }

                "image" -> {
                    // On reprint, imgSrc is looked up as a hash in the report images. If no image
                    // is found, imgSrc itself is treated as the image data.
                    var rawImg: String? = if (printableBox.isReprint) {
                        val reportImageDao =
                            AppDatabase.getAppDatabase(context).reportImageDao()
                        val reportImage =
                            reportImageDao.getImageByHash(labelItemContent.imgSrc)
                        reportImage?.image ?: labelItemContent.imgSrc
                    } else {
                        labelItemContent.imgSrc
                    }

                    // Only these three data-URI prefixes are stripped; anything else stays in the
                    // string handed to the Base64 decoder.
                    rawImg = rawImg?.replace("data:image/jpeg;base64,", "")
                    rawImg = rawImg?.replace("data:image/png;base64,", "")
                    rawImg = rawImg?.replace("data:image/jpg;base64,", "")
                    var decodedString: ByteArray? = null
                    // A null or malformed string makes Base64.decode throw. The exception is
                    // recorded to Crashlytics, and the view is added without a bitmap.
                    try {
                        decodedString =
                            Base64.decode(rawImg, Base64.DEFAULT)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                    if (decodedString != null) {
                        // decodeByteArray gives null for bytes that are not an image, and
                        // rotateBitmap passes that null through.
                        val decodedByte =
                            BitmapFactory
                                .decodeByteArray(decodedString, 0, decodedString.size)

                        // FIT_XY stretches the decoded image to the view's layout size, ignoring
                        // its aspect ratio.
                        ivBarcode.scaleType = ImageView.ScaleType.FIT_XY
                        val rightBitmap = rotateBitmap(decodedByte, rotationDegrees)
                        ivBarcode.setImageBitmap(rightBitmap)
                    }
                }

                "newBarcode", "barcode" -> {
                    // Both the stored format and each constant are lowercased with the same
                    // default locale, so the match ignores case. An unknown or null format adds a
                    // barcode view with no bitmap.
                    val barcodeFormat = labelItemContent.format?.lowercase(Locale.getDefault())

                    // wMm and hMm take the dp size, or 0 when the element has no size.
                    val wMm = size?.widthInDp()?.toFloat() ?: 0f
                    val hMm = size?.heightInDp()?.toFloat() ?: 0f

                    when (barcodeFormat) {
                        "QRCode".lowercase(Locale.getDefault()) -> {
                            // QR codes need wMm * 1.15 to exceed 70, that is, a width over about
                            // 60.9: a width of 61 gives 70.15 and renders, while 60 gives 69 and
                            // shows the error toast with no bitmap. Accepted codes render at 1.5
                            // times the size and pass through cropBitmap before rotation.
                            if (wMm * 1.15f > 70) {
                                val bitmap: Bitmap? = BarcodeRenderer.renderQrWithText(
                                    preText, wMm * 1.5f, hMm * 1.5f, barcodeFontString
                                )
                                val croppedBitmap = bitmap?.let { BarcodeRenderer.cropBitmap(it) }

                                ivBarcode.setImageBitmap(rotateBitmap(croppedBitmap, rotationDegrees))
                            } else {
                                showPrintError(context)
                            }
                        }

                        "UPC".lowercase(Locale.getDefault()) -> {
                            // For newBarcode, UPC renders from both the inch size and the dp size
                            // and is then passed to scaleBitmap with the dp size. For barcode, it
                            // renders directly at 1.5 times the width and 1.15 times the height,
                            // with no scaling step.
                            if (labelItemContent.type == "newBarcode") {
                                val bitmap = BarcodeRenderer.renderUpcA(
                                    preText,
                                    size?.width?.toFloat() ?: 0f,
                                    size?.height?.toFloat() ?: 0f,
                                    wMm,
                                    hMm,
                                    barcodeFontString
                                )
                                val scaledBitmap = bitmap?.let {
                                    BarcodeRenderer.scaleBitmap(
                                        it,
                                        size?.widthInDp()?.toFloat(),
                                        size?.heightInDp()?.toFloat()
                                    )
                                }

                                ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                            } else {
                                val bitmap: Bitmap? = BarcodeRenderer.renderUpcASized(
                                    preText, wMm * 1.5f, hMm * 1.15f, barcodeFontString
                                )
                                ivBarcode.setImageBitmap(rotateBitmap(bitmap, rotationDegrees))
                            }
                        }

                        "CODE39".lowercase(Locale.getDefault()) -> {
                            // Gets 1 px of padding on a white background. The code is rendered at
                            // twice the dp size and then passed to scaleBitmap with the plain dp
                            // size.
                            ivBarcode.setPadding(1, 1, 1, 1)
                            ivBarcode.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                            val scaleFactor = 2f
                            val bitmap = BarcodeRenderer.renderCode39(
                                preText,
                                size?.width?.toFloat() ?: 0f,
                                size?.height?.toFloat() ?: 0f,
                                wMm * scaleFactor,
                                hMm * scaleFactor,
                                barcodeFontString
                            )
                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }

                        "CODE128".lowercase(Locale.getDefault()) -> {
                            // Same doubled render, dp scaling, padding and white background as
                            // CODE39.
                            ivBarcode.setPadding(1, 1, 1, 1)
                            ivBarcode.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                            val scaleFactor = 2f
                            val bitmap = BarcodeRenderer.renderCode128(
                                preText,
                                size?.width?.toFloat() ?: 0f,
                                size?.height?.toFloat() ?: 0f,
                                wMm * scaleFactor,
                                hMm * scaleFactor,
                                barcodeFontString
                            )
                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }

                        "EAN8".lowercase(Locale.getDefault()) -> {
                            // EAN8, EAN13 and interleaved 2 of 5 render at the plain dp size and
                            // are then passed to scaleBitmap with that size, with no padding or
                            // background.
                            val bitmap = BarcodeRenderer.renderEan8(
                                preText,
                                size?.width?.toFloat() ?: 0f,
                                size?.height?.toFloat() ?: 0f,
                                wMm,
                                hMm,
                                barcodeFontString
                            )
                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }

                        "EAN13".lowercase(Locale.getDefault()) -> {
                            val bitmap = BarcodeRenderer.renderEan13(
                                preText,
                                size?.width?.toFloat() ?: 0f,
                                size?.height?.toFloat() ?: 0f,
                                wMm,
                                hMm,
                                barcodeFontString
                            )
                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }

                        "INTERLEAVED2OF5".lowercase(Locale.getDefault()) -> {
                            val bitmap = BarcodeRenderer.renderInterleaved2of5(
                                preText,
                                size?.width?.toFloat() ?: 0f,
                                size?.height?.toFloat() ?: 0f,
                                wMm,
                                hMm,
                                barcodeFontString
                            )
                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }

                        "GS1BARSTACKED".lowercase(Locale.getDefault()) -> {
                            // The stacked GS1 renderer takes only the text and the dp size,
                            // without the inch size or showText.
                            val bitmap = BarcodeRenderer.renderGs1DatabarExpandedStacked(
                                preText,
                                wMm,
                                hMm
                            )

                            val scaledBitmap = bitmap?.let {
                                BarcodeRenderer.scaleBitmap(
                                    it,
                                    size?.widthInDp()?.toFloat(),
                                    size?.heightInDp()?.toFloat()
                                )
                            }

                            ivBarcode.setImageBitmap(rotateBitmap(scaledBitmap, rotationDegrees))
                        }
                    }
                }
            }

            // Adjusting the height and width of the Barcode ImageView
            if (size != null) ivBarcode.layoutParams.height = size.heightInDp()
            // The layout size is the dp size written as pixels, applied after the bitmap is
            // chosen. Without a size, the view keeps WRAP_CONTENT.
            if (size != null) ivBarcode.layoutParams.width = size.widthInDp()

            // Rotated barcodes swap width and height because rotateBitmap turned the bitmap while
            // the view stays upright. For example, a barcode whose size gives 200 by 80 becomes an
            // 80 by 200 view at 90 or 270 degrees. Other types keep the unswapped size.
            if (labelItemContent.type == "barcode" || labelItemContent.type == "newBarcode") {
                if (labelItemContent.rotation == 90 || labelItemContent.rotation == 270) {
                    if (size != null) ivBarcode.layoutParams.width = size.heightInDp()
                    if (size != null) ivBarcode.layoutParams.height = size.widthInDp()
                }
            }

            // Finally adding the view to the canvas
            canvas.addView(ivBarcode)
            val layoutParams = ivBarcode.layoutParams as RelativeLayout.LayoutParams

            // No text view is passed, so positionView applies neither pivots nor the rotation
            // shift to this view.
            positionView(context, canvas, layoutParams, labelItemContent, printableBox = printableBox)
        }
    }

    /**
     * Same flow as addTextView, but with an AutoResizerCompositeTextView. The height is fixed
     * whenever a size is given, and a minimum font size is passed to configureComposite. With
     * several composite fields and showLastFieldValue set, the view also receives each field's
     * resolved text.
     */
    @SuppressLint("InflateParams")
    fun addCompositeTextView(
        context: Context?,
        canvas: ViewGroup,
        labelItemContent: LabelItemModel,
        printableBox: PrintableBox
    ) {
        if (context != null) {
            val newTvComp = context.layoutInflater
                .inflate(R.layout.custom_label_shrink_to_fit_text_view_composite, null, true)
            // The cast expects the root of the inflated layout to be an
            // AutoResizerCompositeTextView, and throws ClassCastException otherwise.
            val newTv = newTvComp as AutoResizerCompositeTextView
            // The show-last-value mode needs more than one composite field; with one field or
            // none, the element renders as ordinary composite text.
            val isLabelCompositeField =
                (labelItemContent.compositeFields?.size ?: 0) > 1
            val isLabelCompositePrintLast =
                isLabelCompositeField && labelItemContent.showLastFieldValue == true
            // Anti-aliasing is turned off on the text paint, so glyph edges are drawn without
            // blending.
            newTv.paint.isAntiAlias = false

            // the views being created with height and width of WRAP_CONTENT by default
            newTv.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            // Sizing and alignment apply only when both height and width are set; otherwise the
            // view wraps its content with the layout's default gravity.
            val itemHeightValue = labelItemContent.height
            val itemWidthValue = labelItemContent.width
            if (itemHeightValue != null && itemWidthValue != null) {
                val height: Double = itemHeightValue.toDouble()
                val width: Double = itemWidthValue.toDouble()

                val labelSizeModel =
                    LabelSizeModel(
                        0,
                        BigDecimal(width.toString()),
                        BigDecimal(height.toString()),
                        "in"
                    )
                // Inches become dp through LabelSizeModel, and dp become pixels through
                // applyDimension with the cached metrics.
                newTv.layoutParams
                    ?.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelSizeModel.widthInDp().toFloat(), displayMetrics
                ).toInt()
                newTv.layoutParams
                    ?.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelSizeModel.heightInDp().toFloat(), displayMetrics
                ).toInt()

                // Only Center and Right change gravity; any other alignment, including Left or
                // null, keeps the layout's default.
                when (labelItemContent.alignment) {
                    "Center" -> {
                        newTv.gravity = Gravity.CENTER_HORIZONTAL
                    }

                    "Right" -> {
                        newTv.gravity = Gravity.END
                    }
                }
            }

            // Text source, in priority order: a reprint shows the stored value, and a label
            // element shows its own value. Composite types build styled text, and all other types
            // resolve their text.
            if (printableBox.isReprint) {
                newTv.text = labelItemContent.value
            } else if (labelItemContent.type == "label") {
                newTv.text = labelItemContent.value
            } else if (labelItemContent.type == "compositeField" || labelItemContent.type == "addonCompositeField") {
                // Emptied just before prePostTextValue, so applySpans sees only the span items
                // added while resolving this element, not any left over from an earlier one.
                printableBox.labelCustomData.spannableItems = arrayListOf()
                val prePostText = labelItemContent.prePostTextValue(context, printableBox)
                val spannableString = SpannableString(prePostText)
                applySpans(spannableString, printableBox.labelCustomData.spannableItems)
                newTv.text = spannableString

                // Stored on the element, so a reprint of this model shows the same text without
                // resolving it again.
                labelItemContent.value = prePostText
            } else {
                val prePostText = labelItemContent.prePostTextValue(context, printableBox)

                newTv.text = prePostText
                labelItemContent.value = prePostText
            }

            // Setting the font
            val itemFontSize = labelItemContent.fontSize
            if (itemFontSize != null) {
                // The point size is the element size times fontScale. Minimum sizes use the same
                // factor, so both scale together.
                val fontSize = fontScale(labelItemContent.newFont) * itemFontSize
                newTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PT,
                    fontSize
                )
                // The stored minimum is truncated to a whole number before scaling and is capped
                // at the scaled font size; without one, the minimum is 5. Example at factor 0.714
                // with size 10: a minimum of 6.7 becomes 6 * 0.714 ≈ 4.28, below the 7.14 cap.
                labelItemContent.minFontSize?.let {
                    newTv.configureComposite(
                        (it.toInt() * fontScale(labelItemContent.newFont)).coerceAtMost(fontSize),
                        isLabelCompositePrintLast
                    )
                } ?: newTv.configureComposite(
                    (5 * fontScale(labelItemContent.newFont)).coerceAtMost(fontSize),
                    isLabelCompositePrintLast
                )
                newTv.setMinEms(2)
                // A null spec sets the typeface to null, so the view falls back to the default
                // typeface, and skips the padding and spacing values.
                val spec = FontManager.resolveFont(
                    context,
                    labelItemContent.isCustomFont,
                    labelItemContent.newFont,
                    labelItemContent.font,
                    labelItemContent.bold,
                    labelItemContent.italic,
                    labelItemContent.fontSize
                )
                newTv.typeface = spec?.typeFace
                if (spec != null) {
                    newTv.includeFontPadding = spec.includeFontPadding
                }
                spec?.letterSpacing?.let {
                    newTv.letterSpacing = it
                }
                spec?.lineSpacing?.let {
                    newTv.setLineSpacing(it, 1f)
                }

                // Helvetica-Light gets a negative top padding of nine fourteenths of the unscaled
                // font size when shrinkToFit is false (size 14 gives -9 px). It gets zero
                // otherwise, including when shrinkToFit is null.
                if (labelItemContent.font == "Helvetica-Light") {
                    newTv.setPadding(
                        0,
                        if (labelItemContent.shrinkToFit != false) {
                            0
                        } else {
                            -(itemFontSize * 9 / 14).toInt()
                        },
                        0,
                        0
                    )
                }
                // Runs after the Helvetica-Light step, so a spec top padding replaces that value
                // and zeroes the other sides.
                spec?.topPaddingValue?.let {
                    newTv.setPadding(0, it, 0, 0)
                }
                // Vertical translation moves the drawn text without changing the view's layout
                // position.
                spec?.translationVertical?.let {
                    newTv.translationY = it
                    newTv.invalidate()
                }

                if (labelItemContent.askLater == true) {
                    newTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.label_red
                        )
                    )
                }
                newTv.setTextColor(Color.BLACK)
            }

            // Finally we add the new dynamically created TextView to the canvas
            canvas.addView(newTv)

            // Then we set the Top and Left Margins of the new TextView to correspond to our relative co-ordinates
            val layoutParams = newTv.layoutParams as RelativeLayout.LayoutParams
            // newTv is passed so that positionView sets pivots or applies the rotation shift; the
            // rotation itself is set further down.
            positionView(context, canvas, layoutParams, labelItemContent, newTv, printableBox)
            // setCompoundDrawables draws only with explicit bounds, so the unticked box is given
            // 25 by 20 px at the start edge.
            if (labelItemContent.type == "checkbox") {
                val img: Drawable? = ContextCompat.getDrawable(context, R.drawable.checkbox_unticked)
                img?.setBounds(0, 0, 25, 20)
                newTv.setCompoundDrawables(img, null, null, null)
            }
            // Rotation is set after positioning, so it turns about the pivot chosen there.
            // invalidate and requestLayout make the change show on the next frame.
            val rotation = labelItemContent.rotation
            if (rotation != null) {
                newTv.rotation = rotation.toFloat()
                newTv.invalidate()
                newTv.requestLayout()
            }
            // Each composite child's resolved text is stored in the view's map, keyed by the child
            // model, for the show-last-value mode.
            if (isLabelCompositePrintLast) {
                labelItemContent.compositeFields?.forEach { lastCompositeItem ->
                    val prePostText = lastCompositeItem.prePostTextValue(context, printableBox)
                    newTv.compositeFieldsMap[lastCompositeItem] = prePostText
                }
            }
            // Applied last, after the text, font, colour and rotation are set.
            newTv.setLabelStyle(labelItemContent)
        }
    }

    /**
     * Builds a plain text view for one element. It differs from addCompositeTextView in three
     * ways: it fixes the height only when autoHeightAdjustment is false, sets no minimum font
     * size, and has no composite field map. Text resolution, fonts, checkbox, rotation and
     * positioning work the same way.
     */
    @SuppressLint("InflateParams")
    fun addTextView(
        context: Context?,
        canvas: ViewGroup,
        labelItemContent: LabelItemModel,
        printableBox: PrintableBox
    ) {
        if (context != null) {
            // The cast expects the root of the custom_label_text_view layout to be an
            // AppCompatTextView.
            val newTv = context.layoutInflater
                .inflate(R.layout.custom_label_text_view, null, true) as AppCompatTextView
            newTv.layoutParams = RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val itemHeightValue = labelItemContent.height
            val itemWidthValue = labelItemContent.width
            if (itemHeightValue != null && itemWidthValue != null) {
                val height: Double = itemHeightValue.toDouble()
                val width: Double = itemWidthValue.toDouble()

                val labelSizeModel =
                    LabelSizeModel(
                        0,
                        BigDecimal(width.toString()),
                        BigDecimal(height.toString()),
                        "in"
                    )
                newTv.layoutParams?.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    labelSizeModel.widthInDp().toFloat(), displayMetrics
                ).toInt()
                // Only an explicit false fixes the height; true or null leaves WRAP_CONTENT, so
                // the view grows with its text.
                if (labelItemContent.autoHeightAdjustment == false) {
                    newTv.layoutParams?.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        labelSizeModel.heightInDp().toFloat(), displayMetrics
                    ).toInt()
                }
                when (labelItemContent.alignment) {
                    "Center" -> {
                        newTv.gravity = Gravity.CENTER_HORIZONTAL
                    }

                    "Right" -> {
                        newTv.gravity = Gravity.END
                    }
                }
            }

            newTv.paint.isAntiAlias = false
            if (printableBox.isReprint) {
                newTv.text = labelItemContent.value
            } else if (labelItemContent.type == "label") {
                newTv.text = labelItemContent.value
            } else if (labelItemContent.type == "compositeField" || labelItemContent.type == "addonCompositeField") {
                // As in addCompositeTextView, the shared span list is emptied first. A reprint or
                // a label element skips this branch and gets no spans.
                printableBox.labelCustomData.spannableItems = arrayListOf()
                val prePostText = labelItemContent.prePostTextValue(context, printableBox)
                val spannableString = SpannableString(prePostText)
                applySpans(spannableString, printableBox.labelCustomData.spannableItems)
                newTv.text = spannableString
                // Saving the resolved text here is what lets the reprint branch above display it
                // later.
                labelItemContent.value = prePostText
            } else {
                val prePostText = labelItemContent.prePostTextValue(context, printableBox)
                newTv.text = prePostText
                labelItemContent.value = prePostText
            }

            // Setting the font
            val itemFontSize = labelItemContent.fontSize
            if (itemFontSize != null) {
                // Example: size 12 with a fontScale of 0.714 gives about 8.57 pt. COMPLEX_UNIT_PT
                // treats a point as 1/72 inch at the display's xdpi.
                val fontSize = fontScale(labelItemContent.newFont) * itemFontSize
                newTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PT,
                    fontSize
                )
                // Sets a minimum width of two ems, which takes effect when the width is
                // WRAP_CONTENT.
                newTv.setMinEms(2)
                val spec = FontManager.resolveFont(
                    context,
                    labelItemContent.isCustomFont,
                    labelItemContent.newFont,
                    labelItemContent.font,
                    labelItemContent.bold,
                    labelItemContent.italic,
                    labelItemContent.fontSize
                )
                newTv.typeface = spec?.typeFace
                if (spec != null) {
                    newTv.includeFontPadding = spec.includeFontPadding
                }
                spec?.letterSpacing?.let {
                    newTv.letterSpacing = it
                }
                spec?.lineSpacing?.let {
                    newTv.setLineSpacing(it, 1f)
                }

                if (labelItemContent.font == "Helvetica-Light") {
                    newTv.setPadding(
                        0,
                        if (labelItemContent.shrinkToFit != false) {
                            0
                        } else {
                            -(itemFontSize * 9 / 14).toInt()
                        },
                        0,
                        0
                    )
                }
                spec?.topPaddingValue?.let {
                    newTv.setPadding(0, it, 0, 0)
                }
                // Unlike the composite version, no invalidate follows; setting translationY
                // redraws the view by itself.
                spec?.translationVertical?.let {
                    newTv.translationY = it
                }

                if (labelItemContent.askLater == true) {
                    newTv.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.label_red
                        )
                    )
                }
                newTv.setTextColor(
                    Color.BLACK
                )
            }

            // Finally we add the new dynamically created TextView to the canvas
            canvas.addView(newTv)

            // Then we set the Top and Left Margins of the new TextView to correspond to our relative co-ordinates
            val layoutParams = newTv.layoutParams as RelativeLayout.LayoutParams
            // Same positioning as the composite view, with newTv passed for pivots and the
            // rotation shift.
            positionView(context, canvas, layoutParams, labelItemContent, newTv, printableBox)
            if (labelItemContent.type == "checkbox") {
                val img: Drawable? = ContextCompat.getDrawable(context, R.drawable.checkbox_unticked)
                img?.setBounds(0, 0, 25, 20)
                newTv.setCompoundDrawables(img, null, null, null)
            }
            val rotation = labelItemContent.rotation
            if (rotation != null) {
                newTv.rotation = rotation.toFloat()
                newTv.invalidate()
                newTv.requestLayout()
            }
            // Applied last, so it acts on the finished text, font and rotation.
            newTv.setLabelStyle(labelItemContent)
        }
    }

    /**
     * Resolves the font the same way the text views do, plus an isComposite flag, and keeps only
     * the typeface and letter spacing. Both are null when resolveFont returns null.
     */
    fun createFontSpec(
        context: Context,
        labelItemModel: LabelItemModel,
        isComposite: Boolean?
    ): FontLetterSpacing {
        val resolveFont = FontManager.resolveFont(
            context,
            labelItemModel.isCustomFont,
            labelItemModel.newFont,
            labelItemModel.font,
            labelItemModel.bold,
            labelItemModel.italic,
            labelItemModel.fontSize,
            isComposite
        )

        return FontLetterSpacing(
            resolveFont?.typeFace,
            resolveFont?.letterSpacing
        )
    }

    /**
     * Finds nutritional facts for a menu entity: a NomeItem or NomeExtra supplies a panel id, the
     * panel is read from the database, and its fact values are wrapped. The result is null for a
     * null context, another entity type, a missing id, a missing panel or missing fact values.
     */
    fun getNutritionalFacts(
        context: Context?,
        entity: Any?
    ): NutritionalFacts? {
        context?.let { ctx ->
            val nutritionalPanelId = when (entity) {
                is NomeItem -> {
                    entity.nutritionalPanelId
                }

                is NomeExtra -> {
                    entity.nutritionalPanelId
                }

                else -> {
                    null
                }
            }
            nutritionalPanelId?.let { id ->
                val panel = AppDatabase.getAppDatabase(ctx).nomeNutritionalPanelDao()
                    .getNutritionalPanel(id)
                panel?.factValues?.let { factValues ->
                    val nutritionalFacts = NutritionalFacts(factValues)
                    // let is inline, so this return exits getNutritionalFacts with the facts.
                    return nutritionalFacts
                }
            }
        }
        return null
    }

    /**
     * Records that a template was printed. If fetchCustomLabelPrintReportForStore finds a report
     * for the store, that report is reused and updated in place. Otherwise a new one gets a random
     * key, a creation time and the store number. In both cases the update time, template name,
     * type, sync status and operator are set before the upsert.
     */
    fun saveLabelPrintReport(template: LabelTemplateModel) {
        val storeNumber = SubWayApplication.getStoreId()
        val context: Context = SubWayApplication.getAppContext()
        val mainDao = AppDatabase.getAppDatabase(context).agendaDao()
        val printReport: CustomLabelPrintReport =
            mainDao.fetchCustomLabelPrintReportForStore(storeNumber)
                ?: CustomLabelPrintReport().apply {
                    key = UUID.randomUUID().toString()
                    this.createdDateLong = Date().time
                    this.storeNumber = storeNumber
                }
        printReport.updatedDateLong = Date().time
        printReport.templateName = template.name
        // Type 1 goes with a template that has no sourceKey, and 0 with one that has it.
        printReport.type = if (template.sourceKey == null) {
            1
        } else {
            0
        }
        // The sync status goes back to 0 on every save, whatever it was on the fetched report.
        printReport.syncStatus = 0
        // The operator name is read from a new SessionTimeout built on the application context.
        printReport.user = SessionTimeout(SubWayApplication.getAppContext()).getOperatorName()

        mainDao.insertAndUpdateCustomLabelPrintReport(printReport)
    }
}
