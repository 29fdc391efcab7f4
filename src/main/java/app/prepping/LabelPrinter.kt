/*
 * Builds label bitmaps for prepping, thawing, timer, QR, nutrition and custom-template labels,
 * then sends them to a printer SDK or to the shared print store. There are two routes. One
 * inflates a fixed XML layout, fills its text and image views and captures a bitmap. The other
 * builds a PrintableBox whose LabelTemplateModel elements are bound to an entity and rendered by
 * the application's shared labelPrinter or by renderCustomLabel. The nullable view fields cache
 * inflated layouts, so several methods assign a fresh layout to the field before reading it back
 * through its getter. When a preview callback is given, the bitmap goes to the callback and
 * nothing is printed.
 */
package app.prepping

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.AlignmentSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.dao.NomeLabelTemplateDao
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.EventFillAtPrintTime
import com.bridabex.goops.entity.EventResumePrinting
import com.bridabex.goops.entity.LabellingViewModelValuesFactory
import com.bridabex.goops.entity.PreppingThawingPrintItem
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.TimersPrintItem
import com.bridabex.goops.entity.TimersPrintableData
import com.bridabex.goops.entity.TimersPrintingEvent
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.customlabel.LabelEntityModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.nutritionInfo.NutritionPanel
import com.bridabex.goops.nutritionFacts.viewgroups.CircleKLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.NutritionFactsStandardLinear
import com.bridabex.goops.nutritionFacts.viewgroups.NutritionFactsStandardVertical
import com.bridabex.goops.nutritionFacts.viewgroups.NutritionalFactStandardTabular
import com.bridabex.goops.nutritionFacts.viewgroups.QrLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.SevenElevenAddOnsLabel
import com.bridabex.goops.nutritionFacts.viewgroups.SevenElevenEBTLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.SevenElevenLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.SfsgLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.SfsgPrePrintedLabelView
import com.bridabex.goops.nutritionFacts.viewgroups.SimplifiedMGMLabelView
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterIdentifier
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.FontedTextView
import com.bridabex.goops.utilities.VerticalTextView
import com.bridabex.subops.R

import app.callbacks.PrinterStatusInterface
import app.logging.LogUtils
import app.preferences.AppPreferences
import app.format.LabelFormats
import app.util4.BarcodeRenderer
import app.util4.BrandFlags
import app.util4.ConfigFileStore
import app.util4.RenderTracker
import app.util2.Utilities
import app.util4.addHoursCopy
import app.util4.addMinutes
import app.util4.doublesDiffer
import app.util4.formatDateTime
import app.util4.formatDayMonth
import app.util4.formatDayOfWeekDefaults
import app.util4.formatMonthDay
import app.util4.formatShortDate
import app.util4.formatTime12
import app.util4.formatTime24
import app.util4.formatTimeAa

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Holds the Context used for inflation, resources, preferences and database access. Methods that
 * reuse the same cached view field overwrite that view's content, so a bitmap reflects the last
 * call that filled it.
 */
class LabelPrinter(val context: Context) {
    /**
     * Each nullable view field holds the layout of its kind that was inflated last. The get...View
     * helpers inflate on first use and return the same instance afterwards, unless a render method
     * reassigns the field first.
     */
    private var prePrintedLabelView: SfsgPrePrintedLabelView? = null
    private var printView: ViewGroup? = null
    private var smallAwLabelView: ViewGroup? = null
    private var smallLabelView: ViewGroup? = null
    private var fullNutritionLabelView: SevenElevenLabelView? = null
    private var sfsgLabelView: SfsgLabelView? = null
    private var addOnsLabelView: SevenElevenAddOnsLabel? = null
    private var mtoView: ViewGroup? = null
    private var nameOnlyView: ViewGroup? = null
    private var adImageView: ViewGroup? = null
    private var verticalTextView: ViewGroup? = null
    private var circleKLabelView: CircleKLabelView? = null
    private var ebtLabelView: SevenElevenEBTLabelView? = null
    /**
     * Width and height in pixels that the widened QR bitmap is scaled to in renderQrItemLabel.
     */
    private val previewSize = intArrayOf(380, 190)
    private val scope: CoroutineScope = CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
    private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    /**
     * Writes the print report entry that each non-preview prepping print path creates before it
     * queues the label.
     */
    internal val printHelper = LabelPrinter2(context)
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    /**
     * Every layout in this class is inflated with a null root and attachToRoot false. The views
     * are therefore detached and must be measured and laid out by hand before a bitmap can be
     * captured.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val printScaleX = 2.19f
    private val printScaleY = 2.2f

    /**
     * Reads the bundled portal timer template from assets and parses it. Returns null when the
     * asset text is missing or parsing yields null.
     */
    private fun loadPortalTimerLabel(): LabelTemplateModel? {
        val json = ConfigFileStore.readAssetText(
            "timers_1.2x1.1_portal.json",
            context
        )
        return json?.let { Utilities.parseLabelTemplate(it) }
    }

    /**
     * Wraps the weekday text in a bold span that covers its full length.
     */
    private fun setupWeekday(weekday: String): SpannableString {
        val spannable = SpannableString(weekday)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, weekday.length, 0)
        return spannable
    }

    /**
     * Lazily inflates the image layout that renderQrItemLabel draws the QR code into.
     */
    private fun getAdImageView(): ViewGroup? {
        if (adImageView == null) {
            adImageView = layoutInflater.inflate(R.layout.ad_print_image_view, null, false) as? ViewGroup
        }
        return adImageView
    }

    /**
     * Lazily inflates the layout whose TextView carries the item name and extras for the QR label
     * overlay.
     */
    private fun getVerticalTextView(): ViewGroup? {
        if (verticalTextView == null) {
            verticalTextView = layoutInflater.inflate(R.layout.ad_print_veritcal_text_view, null, false) as? ViewGroup
        }
        return verticalTextView
    }

    /**
     * Lazily inflates the MTO layout; renderMtoLabel resets the field first, so it always gets a
     * fresh copy.
     */
    private fun getMtoView(): ViewGroup? {
        if (mtoView == null) {
            mtoView = layoutInflater.inflate(R.layout.adprinter_mto_view, null, false) as? ViewGroup
        }
        return mtoView
    }

    /**
     * Lazily inflates the name-only layout; renderNameOnlyLabel resets the field before each use.
     */
    private fun getNameOnlyView(): ViewGroup? {
        if (nameOnlyView == null) {
            nameOnlyView = layoutInflater.inflate(R.layout.adprinter_name_only_view, null, false) as? ViewGroup
        }
        return nameOnlyView
    }

    /**
     * The printBriefLabelSize preference is read only when the view is first inflated, and a value
     * of "1" selects the extra-small layout. After that the cached view is returned, so a later
     * change to the preference only takes effect once smallLabelView is reassigned, as
     * printSmallPreppingLabel does.
     */
    private fun getSmallLabelView(): ViewGroup? {
        if (smallLabelView == null) {
            smallLabelView = if (AppPreferences.getInstance(context).printBriefLabelSize == "1") {
                layoutInflater.inflate(R.layout.adprinter_x_small_view, null, false) as? ViewGroup
            } else {
                layoutInflater.inflate(R.layout.adprinter_small_view, null, false) as? ViewGroup
            }
        }
        return smallLabelView
    }

    /**
     * Renders a prepping or thawing label for one item, then either previews or prints it. Returns
     * null when printing is blocked, when a preview callback is used, or when there is no bitmap
     * or copy count. Otherwise it returns the Boolean from sendToPrinter. The 1x1 size goes
     * through the JSON template renderer, and every other size fills one of the inflated print
     * layouts.
     */
    fun preparePreppingItemData(
        preppingItemData: PreppingItemData,
        preppedByName: String,
        printTime: Date? = null,
        targetMeasureCount: Int? = null,
        parsingConfiguration: PreppingProductsConfiguration? = null,
        preppingPreviewLabelCallback: ((Bitmap, Boolean) -> Unit)? = null
    ): Boolean? {

        // A blocked printing module ends the call before any parsing or rendering takes place.
        if (ModuleRegistry.isPrintingBlocked(context)) {
            return null
        }

        // The parsed item supplies the display name, the list of date rows and the weekday offset
        // in hours that are used below.
        val transformedItem = PreppingScheduler.parsePrintingLabel(
            preppingItemData, parsingConfiguration
        )
        // A barcode is built only when the item has a product. The third argument is true unless
        // the activity text contains the thawing type string.
        val barcode = preppingItemData.product?.let {
            PreppingScheduler.getProductBarcode(
                it,
                true,
                !preppingItemData.activity.contains(context.resources.getString(R.string.type_thawing))
            )
        }

        // On 1x1 labels the item is rendered from a JSON template instead of an inflated layout,
        // and this branch returns in every case.
        if (Utilities.isLabel1x1Size()) {
            val preppingLabel = PreppingThawingPrintItem(
                transformedItem.itemName,
                null,
                preppingItemData.activity,
                preppedByName,
                printTime?.time,
                Utilities.calculateShelfLifeHours(
                    preppingItemData,
                    preppingItemData.activity, parsingConfiguration
                ),
                barcode,
                preppingItemData.sourceMeasureCount,
                preppingItemData.targetMeasureCount,
                if (preppingItemData.activity.equals(
                        context.getString(R.string.type_prepping), true
                    )
                ) preppingItemData.defaultPreppingTimeData else preppingItemData.defaultThawingTimeData,
                preppingItemData.printingLabel,
            ).apply {
                // With this label type, resolveTemplateForItem picks the portal asset for either
                // prepping or thawing and marks the item as TYPE_SMALL_LABEL.
                labelType = "1x1_PORTAL"
            }

            val oneInchLabelTemplate = resolveTemplateForItem(preppingLabel)
            val preppingDefaultPrinter = OpsPrinterDevice.preppingDefaultPrinter

            // For GOLABELBLE printers the template is forced to a 2x2 inch size before rendering.
            // Other printer types keep the size stored in the asset.
            if (preppingDefaultPrinter?.type == "GOLABELBLE" && oneInchLabelTemplate != null) {
                oneInchLabelTemplate.size = LabelSizeModel("2", "2", "in")
            }

            // Every element is bound to the same print item, with 1-based ids: three elements get
            // ids 1, 2 and 3, and each renders its own field from preppingLabel.
            oneInchLabelTemplate?.elements?.forEachIndexed { index, labelElement ->
                labelElement.entity = LabelEntityModel(index + 1, "preppingThawing", "product").apply {
                    selectedEntity = preppingLabel
                }
            }

            // Falls back to the current time when the print item carries no timestamp.
            val date = preppingLabel.dateTime ?: Date().time

            // copies is 1 when no target count is passed, and isPreview is true exactly when a
            // preview callback was supplied.
            val printableBox = PrintableBox(
                uuid = UUID.randomUUID(),
                isReprint = false,
                isPreview = preppingPreviewLabelCallback != null,
                date = Date(date),
                entity = preppingItemData,
                primaryLanguageSelected = true,
                copies = targetMeasureCount ?: 1,
                labelCustomData = LabelCustomData(),
                printerDevice = preppingDefaultPrinter,
                labelTemplate = oneInchLabelTemplate,
                printableModule = OpsPrinterDevice.PrintableModule.Prepping
            )
            val rawMaterialsBitmap = SubWayApplication.labelPrinter.renderPreview(printableBox)
            val tray = preppingDefaultPrinter?.trays?.firstOrNull()

            if (rawMaterialsBitmap != null) {
                // With a preview callback, the bitmap is handed over with false as the second
                // argument, and the method returns null without printing.
                if (preppingPreviewLabelCallback != null) {
                    preppingPreviewLabelCallback.invoke(rawMaterialsBitmap, false)
                    return null
                }
                // An explicit targetMeasureCount takes priority over the item's own count. When
                // both are null, nothing is printed and null is returned.
                val copies = targetMeasureCount?.toDouble() ?: preppingItemData.targetMeasureCount
                if (copies != null) {
                    return sendToPrinter(context, preppingDefaultPrinter, rawMaterialsBitmap, copies, tray)
                }
            }
            return null
        }

        // Picks the layout that matches the configured label size and stores it in printView.
        // getGolabelView then returns it instead of inflating the default layout, so this
        // assignment must come first.
        printView = if (Utilities.isLabel0_8x2Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_2x0_8, null, false) as? ViewGroup
        } else if (Utilities.isLabel22x55Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_55x22, null, false) as? ViewGroup
        } else if (Utilities.isLabel1x2Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_2x1, null, false) as? ViewGroup
        } else {
            layoutInflater.inflate(R.layout.golabel_print_view, null, false) as? ViewGroup
        }

        getGolabelView()?.apply {

            // The date rows are rebuilt only when the parsed item has date values. Otherwise
            // body_layout keeps the content of the freshly inflated layout.
            if (transformedItem.dateValues.isNotEmpty()) {
                val overViewPreppedDate = findViewById<LinearLayout>(R.id.body_layout)
                fillPreppingRows(
                    overViewPreppedDate,
                    preppedByName,
                    transformedItem.dateValues, printTime
                )
            }

            // weekdayOffset is in hours: an offset of 1.5 adds 90 minutes, and toInt drops any
            // fractional minute. With no printTime, the offset is applied to the current time.
            val calendar = addMinutes(
                if (printTime == null) Date() else printTime,
                (transformedItem.weekdayOffset * 60).toInt(),
            )

            // The weekday of the shifted date is converted to plain text, upper-cased and shown in
            // tv_prep_date.
            findViewById<FontedTextView>(R.id.tv_prep_date).text = setupWeekday(
                formatDayOfWeekDefaults(calendar)
            ).toString()
                .uppercase(Locale.getDefault())

            val titleView = findViewById<TextView>(R.id.tvTitleName)
            val subtitleView = findViewById<TextView>(R.id.tvTitleSubtitle)
            // Only the title part of the split name is shown. The subtitle view receives the same
            // title but is hidden.
            formatNameAndDetails(transformedItem.itemName.uppercase(Locale.getDefault())) { title, _ ->
                titleView.text = title
                subtitleView.text = title
                titleView.visibility = View.VISIBLE
                subtitleView.visibility = View.GONE
            }

            // Special label sizes skip the barcode. When there is no product, the image view keeps
            // whatever the layout inflated with.
            if (!Utilities.isSpecialLabelSize()) {
                val barcodeView = findViewById<ImageView>(R.id.imgBarCode)
                barcode?.let {
                    drawCode39Barcode(it, barcodeView)
                }
            }

            if (!Utilities.isSpecialLabelSize()) {
                // The footer uses the stored last print line if there is one. Otherwise it uses
                // the template with [store#] replaced by the store number. The check below also
                // replaces the placeholder when the stored line itself still contains it.
                val printLastLine: String = UserDefaultManager.lastPrintLine
                    ?: UserDefaultManager.lastPrintLineTemplate.replace(
                        "[store#]",
                        UserDefaultManager.storeNumber
                    )
                val finalPrintLine = if (printLastLine.contains("[store#]")) {
                    printLastLine.replace("[store#]", UserDefaultManager.storeNumber)
                } else {
                    printLastLine
                }
                findViewById<VerticalTextView>(R.id.tv_footer_prepped_by).text = finalPrintLine
            } else {
                // On special label sizes the footer shows the preparer's name instead of the store
                // line.
                findViewById<VerticalTextView>(R.id.tv_footer_prepped_by).text = preppedByName
            }

            val printer = OpsPrinterDevice.preppingDefaultPrinter

            val tray = printer?.trays?.firstOrNull()

            // The filled layout is measured at a fixed dp size chosen by label size and then
            // scaled to 400 pixels wide.
            val rawMaterialsBitmap = renderScaledBitmap(this, printer)

            if (rawMaterialsBitmap != null) {
                // The preview callback gets the bitmap with false. Without a callback, the copy
                // count rule used on the 1x1 path applies here too.
                if (preppingPreviewLabelCallback != null) {
                    preppingPreviewLabelCallback.invoke(rawMaterialsBitmap, false)
                } else {
                    val copies = targetMeasureCount?.toDouble() ?: preppingItemData.targetMeasureCount
                    if (copies != null) {
                        return sendToPrinter(context, printer, rawMaterialsBitmap, copies, tray)
                    }
                }
            }
        }
        return null
    }

    /**
     * Renders a timer label and prints one copy. It returns false when printing is blocked, for
     * previews and when rendering fails. Otherwise it returns the printer's result, or true on the
     * ZB SDK branches. On sizes other than 1x1, a missing default printer also gives false.
     */
    fun printTimerItem(timerInfo: TimerInfo, timerPreviewLabelCallback: ((Bitmap?) -> Unit)? = null): Boolean? {
        if (ModuleRegistry.isPrintingBlocked(SubWayApplication.getAppContext())) {
            return false
        }
        // 1x1 labels are built by buildTimerBox and the template renderer, and this branch returns
        // in every case.
        if (Utilities.isLabel1x1Size()) {
            val printableBox = buildTimerBox(timerInfo, timerPreviewLabelCallback != null)
            val preppingDefaultPrinter = OpsPrinterDevice.preppingDefaultPrinter
            printableBox.printerDevice = preppingDefaultPrinter
            val rawTimerBitmap = SubWayApplication.labelPrinter.renderPreview(printableBox)
            // The callback receives the bitmap even when it is null. In the preview case the code
            // then falls through to return false.
            timerPreviewLabelCallback?.invoke(rawTimerBitmap)

            if (rawTimerBitmap != null && timerPreviewLabelCallback == null) {
                val tray = preppingDefaultPrinter?.trays?.firstOrNull()
                // The printer type string chooses the SDK. An unknown or missing type falls
                // through to the shared print store with the timers feature.
                return when (preppingDefaultPrinter?.type) {
                    "ZEBRA_ZD621R_WIFI", "ZEBRA_ZD621R" -> {
                        // The completion lambda is empty, and this branch returns true right after
                        // the print call is made.
                        PrinterSDKFactory().getZBPrinterSDK()
                            .print(context, rawTimerBitmap, preppingDefaultPrinter, 1, false, null) { }
                        true
                    }
                    "AVERYDENNISONWIFI", "AVERYDENNISONBLE" -> {
                        PrinterSDKFactory().getADPrinterSDK().print(
                            context,
                            rawTimerBitmap,
                            1,
                            preppingDefaultPrinter?.deviceAddress,
                            tray
                        )
                    }
                    else -> {
                        SubWayApplication.printerConfigStore.printLabel(
                            rawTimerBitmap,
                            context,
                            1,
                            LabelFormats.Feature.PREPPING_TIMERS
                        )
                    }
                }
            }
            return false
        }

        // The layout choice by label size matches the one in preparePreppingItemData, and it must
        // happen before getGolabelView is called.
        printView = if (Utilities.isLabel0_8x2Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_2x0_8, null, false) as? ViewGroup
        } else if (Utilities.isLabel22x55Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_55x22, null, false) as? ViewGroup
        } else if (Utilities.isLabel1x2Size()) {
            layoutInflater.inflate(R.layout.golabel_print_view_2x1, null, false) as? ViewGroup
        } else {
            layoutInflater.inflate(R.layout.golabel_print_view, null, false) as? ViewGroup
        }

        getGolabelView()?.apply {
            // parent keeps the outer layout reachable inside the row apply blocks, where this
            // refers to the inflated row.
            val parent = this
            val titleName = timerInfo.getName().orEmpty().uppercase(Locale.getDefault())
            val titleView = findViewById<TextView>(R.id.tvTitleName)
            titleView.gravity = Gravity.CENTER
            // For timers, the title and subtitle are joined onto two lines, and the whole layout
            // is measured without constraints after the text changes.
            formatNameAndDetails(titleName) { title, subtitle ->
                titleView.text = if (subtitle.isEmpty()) title else "$title\n$subtitle"
                parent.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
            }

            // Removes any rows the layout already holds before the timer rows are added.
            findViewById<LinearLayout>(R.id.body_layout).removeAllViews()

            // The started-by row needs a non-empty employee name, and it is left out on special
            // label sizes.
            if (timerInfo.timer?.employeeName.isNullOrEmpty().not() && !Utilities.isSpecialLabelSize()) {
                layoutInflater.inflate(
                    R.layout.row_print, findViewById<LinearLayout>(R.id.body_layout), false
                ).apply {
                    findViewById<FontedTextView>(R.id.tv_row_key).text = context.getString(R.string.timer_label_golabel_started_by)
                    findViewById<FontedTextView>(R.id.tv_row_value).text = timerInfo.timer?.employeeName ?: ""
                    parent.findViewById<LinearLayout>(R.id.body_layout).addView(this)
                }
            }

            val is24HourFormat = DateFormat.is24HourFormat(SubWayApplication.getAppContext())

            // Special sizes use the compact row layout. The start and end rows are otherwise built
            // in the same way.
            if (Utilities.isSpecialLabelSize()) {
                layoutInflater.inflate(
                    R.layout.row_print_2_x_08, findViewById<LinearLayout>(R.id.body_layout), false
                )
            } else {
                layoutInflater.inflate(
                    R.layout.row_print, findViewById<LinearLayout>(R.id.body_layout), false
                )
            }.apply {
                findViewById<FontedTextView>(R.id.tv_row_key).text =
                    context.getString(R.string.timer_label_golabel_start_at)
                // A missing date leaves that part blank: a timer with no start date shows a single
                // space as the value.
                val startDay = timerInfo.timer?.startDate?.let { formatMonthDay(it) }
                val startTime = if (is24HourFormat) {
                    timerInfo.timer?.startDate?.let { formatTimeAa(it) }
                } else {
                    timerInfo.timer?.startDate?.let { formatTimeAa(it) }
                }
                findViewById<FontedTextView>(R.id.tv_row_value).text =
                    (startDay ?: "") + " " + (startTime ?: "")
                parent.findViewById<LinearLayout>(R.id.body_layout).addView(this)
            }

            if (Utilities.isSpecialLabelSize()) {
                layoutInflater.inflate(
                    R.layout.row_print_2_x_08, findViewById<LinearLayout>(R.id.body_layout), false
                )
            } else {
                layoutInflater.inflate(
                    R.layout.row_print, findViewById<LinearLayout>(R.id.body_layout), false
                )
            }.apply {
                findViewById<FontedTextView>(R.id.tv_row_key).text = context.getString(R.string.discard_on)
                val endDay = timerInfo.timer?.endDate?.let { formatMonthDay(it) }
                val endTime = if (is24HourFormat) {
                    timerInfo.timer?.endDate?.let { formatTimeAa(it) }
                } else {
                    timerInfo.timer?.endDate?.let { formatTimeAa(it) }
                }
                findViewById<FontedTextView>(R.id.tv_row_value).text =
                    (endDay ?: "") + " " + (endTime ?: "")
                parent.findViewById<LinearLayout>(R.id.body_layout).addView(this)
            }

            // The weekday printed on the label comes from the end date, not the start date, and is
            // null when there is no end date.
            findViewById<FontedTextView>(R.id.tv_prep_date).text =
                timerInfo.timer?.endDate?.let { formatDayOfWeekDefaults(it) }?.uppercase(Locale.getDefault())

            if (!Utilities.isSpecialLabelSize()) {
                // The footer prefers the store's stripped number with a leading #, so 123 becomes
                // "#123". Otherwise it falls back to the template with [store#] replaced.
                val printLastLine: String = StoreManager.findStoreGoOps(context)?.numberStripped?.let { "#$it" }
                    ?: UserDefaultManager.lastPrintLineTemplate.replace(
                        "[store#]",
                        UserDefaultManager.storeNumber
                    )
                val finalPrintLine = if (printLastLine.contains("[store#]")) {
                    printLastLine.replace("[store#]", UserDefaultManager.storeNumber)
                } else {
                    printLastLine
                }
                findViewById<VerticalTextView>(R.id.tv_footer_prepped_by).text = finalPrintLine
            } else {
                findViewById<VerticalTextView>(R.id.tv_footer_prepped_by).text = timerInfo.timer?.employeeName ?: ""
            }

            val printer = OpsPrinterDevice.preppingDefaultPrinter

            val rawTimerBitmap = renderScaledBitmap(this, printer)

            timerPreviewLabelCallback?.invoke(rawTimerBitmap)

            // Printing needs a rendered bitmap, no preview callback and a default printer. Any
            // other combination reaches the final return false.
            if (rawTimerBitmap != null && timerPreviewLabelCallback == null && printer != null) {
                val tray = printer.trays?.firstOrNull()
                // A true result from PrinterIdentifier picks the AD SDK or the ZB SDK, and every
                // other type goes to the shared print store.
                return if (PrinterIdentifier.isADPrinter(printer.type) == true) {
                    PrinterSDKFactory().getADPrinterSDK().print(
                        context,
                        rawTimerBitmap,
                        1,
                        printer.deviceAddress,
                        tray
                    )
                } else if (PrinterIdentifier.isZebraPrinter(printer.type) == true) {
                    PrinterSDKFactory().getZBPrinterSDK().print(context, rawTimerBitmap, printer, 1, false, null) { }
                    true
                } else {
                    SubWayApplication.printerConfigStore.printLabel(
                        rawTimerBitmap,
                        context,
                        1,
                        LabelFormats.Feature.PREPPING_TIMERS
                    )
                }
            }
        }

        return false
    }

    /**
     * Builds the PrintableBox for a timer label. It picks a template from the database or from
     * bundled assets, then binds each template element either to a menu item or to the timer
     * itself. It also records the matched item and size for the label's custom data. The local
     * functions below share the four variables declared next and fill them as side effects while
     * resolveLabelItems walks the elements.
     */
    fun buildTimerBox(
        timerInfo: TimerInfo?, isPreview: Boolean
    ): PrintableBox {
        // labelId is the running entity id across all elements, nested composite fields included.
        // nomeItem caches the first menu item found, so later elements reuse it.
        var oneInchLabel = false
        var labelId = 0
        var nomeItem: NomeItem? = null
        var nomeSize: String? = null

        // Base box with one copy and the current time. The date, template and timer data are
        // replaced once the items have been resolved.
        fun createTimerBox(isPreview: Boolean, timerInfo: TimerInfo?): PrintableBox {
            return PrintableBox(
                uuid = UUID.randomUUID(),
                isReprint = false,
                isPreview = isPreview,
                date = Date(),
                entity = timerInfo,
                primaryLanguageSelected = true,
                copies = 1,
                labelCustomData = LabelCustomData(),
                printableModule = OpsPrinterDevice.PrintableModule.Timers,
            )
        }

        // When custom labels and timer templates are both enabled, the timer's own template id
        // wins, then the first template assigned to timers. When either feature is off, no
        // database template is used.
        fun findLabelTemplate(
            timerInfo: TimerInfo,
            mLabelTemplateDao: NomeLabelTemplateDao
        ): NomeLabelTemplate? {
            val labelsAssignedToTimers: List<NomeLabelTemplate> =
                mLabelTemplateDao.getAllLabelsAssignedToTimers() ?: emptyList()
            val labelId: String? = if (BrandFlags.isCustomLabelsEnabled() && UserDefaultManager.isTimerLabelTemplatesEnabled()) {
                if (!timerInfo.labelTemplateId.isNullOrEmpty()) {
                    timerInfo.labelTemplateId
                } else if (labelsAssignedToTimers.isNotEmpty()) {
                    labelsAssignedToTimers.first().id
                } else {
                    null
                }
            } else {
                null
            }
            return if (BrandFlags.isCustomLabelsEnabled() && UserDefaultManager.isTimerLabelTemplatesEnabled())
                mLabelTemplateDao.getLabelTemplateById(labelId) else null
        }

        // A database JSON template is parsed, and it marks the label as one-inch when its width is
        // under 2. A missing width counts as 2, so a width of 1.5 sets the flag and 2.0 does not.
        // Without a database template, a bundled asset is chosen by tenant key and label size.
        fun loadLabelTemplate(
            timerInfo: TimerInfo,
            labelTemplate: String?
        ): LabelTemplateModel? {
            var labelTemplateModel: LabelTemplateModel? = null
            if (labelTemplate != null) {
                labelTemplateModel = Utilities.parseLabelTemplate(labelTemplate)
                val readWidth = labelTemplateModel?.size?.width ?: BigDecimal.valueOf(2)
                if (readWidth.compareTo(BigDecimal.valueOf(2)) < 0) {
                    oneInchLabel = true
                }
            } else {
                val tenantKey = TenantGoOpsLoader.loadTenantGoOps(context)?.key
                // This tenant always uses the one-inch timer asset, rendered at a forced 2x2 inch
                // size, and is always flagged as one-inch.
                if (tenantKey.equals(context.getString(R.string.a_w_tenant_id), true)) {
                    oneInchLabel = true
                    val assetText = ConfigFileStore.readAssetText("timers1Inch.json", context)
                    if (assetText != null) {
                        labelTemplateModel = Utilities.parseLabelTemplate(assetText)
                    }
                    labelTemplateModel?.size = LabelSizeModel("2", "2", "in")
                } else if (tenantKey.equals(context.getString(R.string.gate_petroleum_tenant_id), true)) {
                    // For this tenant, only the five listed template ids load an asset named after
                    // themselves. For example, "1.2x1.1-made-useThru" loads
                    // "1.2x1.1-made-useThru.json", and any other id keeps timers2Inch.json.
                    var oneInchLabelTemplate = "timers2Inch.json"
                    when (timerInfo.timerTemplate.labelTemplateId) {
                        "1.2x1.1-prepped-discard", "1.2x1.1-made-useThru", "1.2x1.1-madeAt-discard",
                        "1.2x1.1-prepped-discard_expiry", "1.2x1.1-ready-mustUseBy" -> {
                            oneInchLabelTemplate = "${timerInfo.timerTemplate.labelTemplateId}.json"
                        }
                    }

                    val assetText = ConfigFileStore.readAssetText(oneInchLabelTemplate, context)
                    if (assetText != null) {
                        labelTemplateModel = Utilities.parseLabelTemplate(assetText)
                    }
                } else if (Utilities.isLabel1x1Size()) {
                    labelTemplateModel = loadPortalTimerLabel()
                    if (OpsPrinterDevice.preppingDefaultPrinter?.type == "GOLABELBLE" && labelTemplateModel != null) {
                        labelTemplateModel.size = LabelSizeModel("2", "2", "in")
                    }
                } else {
                    val assetText = ConfigFileStore.readAssetText("timers2Inch.json", context)
                    if (assetText != null) {
                        labelTemplateModel = Utilities.parseLabelTemplate(assetText)
                    }
                }
            }
            return labelTemplateModel
        }

        // When custom labels are enabled, the raw name is kept. Otherwise formatTitleSpan splits
        // it into a title and a subtitle, and the result is flattened to plain text with a newline
        // between them.
        fun formatTimerName(timerInfo: TimerInfo): String {
            return if (BrandFlags.isCustomLabelsEnabled()) {
                timerInfo.getName().orEmpty()
            } else {
                formatTitleSpan(timerInfo.getName().orEmpty()).toString()
            }
        }

        // Both helpers store the id they get back into labelId. applyTimerEntity always advances
        // it by one, and applyItemEntity takes whatever assignEntityToItem returns.
        fun applyItemEntity(labelElement: LabelItemModel, item: Any) {
            labelId = CustomLabelRenderer.run { labelElement.assignEntityToItem(labelId, item) }
        }

        fun applyTimerEntity(labelElement: LabelItemModel, timersPrintItem: TimersPrintItem) {
            labelId = addTimerEntity(labelElement, labelId, timersPrintItem)
        }

        // Looks up the menu item id and the item, size and variant-parent keys through the brand
        // template id, and writes them onto the timer. Nothing changes when the template has no
        // brand template id.
        fun fillTimerItemKeys(timerInfo: TimerInfo) {
            timerInfo.timerTemplate.brandTemplateId?.let { brandTemplateId ->
                val db = AppDatabase.getAppDatabase(context)
                timerInfo.timer?.menuItemId = db.brandTimerNomeItemAssocDao()
                    .getBrandTimer(brandTemplateId)?.variantParentId
                val timerItemAssoc = db.timerAssignedItemAssocDao()
                    .getTimerItemAssocByTimer(brandTemplateId)
                timerInfo.timer?.itemKey = timerItemAssoc?.itemKey
                timerInfo.timer?.sizeKey = timerItemAssoc?.sizeKey
                timerInfo.timer?.itemVariantParentKey = timerItemAssoc?.variantParentId
            }
        }

        // Recurses into composite fields. An entity-type element is bound to a menu item when one
        // can be found. Every other element, and any entity element without a matching item, is
        // bound to the timer.
        fun resolveLabelItems(
            timerInfo: TimerInfo,
            timersPrintItem: TimersPrintItem,
            labelTemplateModelElements: List<LabelItemModel>
        ) {
            for (labelElement in labelTemplateModelElements) {
                val itemType = labelElement.type
                if (itemType != null) {
                    if (itemType == "compositeField") {
                        labelElement.compositeFields?.let {
                            resolveLabelItems(timerInfo, timersPrintItem, it)
                        }
                    } else if (CustomLabelRenderer.run { itemType.isEntityType() }) {
                        // When the timer has a menu item id, the first entry of that item's
                        // variant list is used. The database is queried only until one item has
                        // been cached.
                        val menuItemId = timerInfo.getMenuItemId()
                        if (menuItemId != null) {
                            val cachedItem = nomeItem
                            if (cachedItem != null) {
                                applyItemEntity(labelElement, cachedItem)
                            } else {
                                val find = AppDatabase.getAppDatabase(context)
                                    .nomeItemDao().getVariantList(menuItemId)?.firstOrNull()
                                if (find != null) {
                                    nomeItem = find
                                    applyItemEntity(labelElement, find)
                                } else {
                                    applyTimerEntity(labelElement, timersPrintItem)
                                }
                            }
                        } else {
                            // Without a menu item id, the keys are loaded from the brand
                            // associations when either key is missing. They are then checked
                            // against the assigned-item association before any item lookup.
                            if (timerInfo.getItemKey() == null || timerInfo.getItemVariantParentKey() == null) {
                                fillTimerItemKeys(timerInfo)
                            }

                            val itemKey = timerInfo.getItemKey()
                            // The size key is recorded even when no item is found, so it still
                            // reaches the timers data and the custom label values.
                            nomeSize = timerInfo.getSizeKey()
                            val itemVariantParentKey = timerInfo.getItemVariantParentKey()
                            val brandTemplateId = timerInfo.timerTemplate.brandTemplateId
                            if (itemKey != null && brandTemplateId != null && itemVariantParentKey != null) {
                                val assignedItemAssoc = AppDatabase.getAppDatabase(context)
                                    .timerAssignedItemAssocDao().getTimerAssignedItemAssocByKeys(
                                        brandTemplateId,
                                        itemKey,
                                        itemVariantParentKey
                                    )
                                if (assignedItemAssoc != null) {
                                    val cachedItem = nomeItem
                                    if (cachedItem != null) {
                                        applyItemEntity(labelElement, cachedItem)
                                    } else {
                                        val itemById = AppDatabase.getAppDatabase(context).nomeItemDao().getItemById(
                                            assignedItemAssoc.itemKey,
                                            assignedItemAssoc.variantParentId
                                        )
                                        if (itemById != null) {
                                            nomeItem = itemById
                                            applyItemEntity(labelElement, itemById)
                                        } else {
                                            applyTimerEntity(labelElement, timersPrintItem)
                                        }
                                    }
                                } else {
                                    applyTimerEntity(labelElement, timersPrintItem)
                                }
                            } else {
                                applyTimerEntity(labelElement, timersPrintItem)
                            }
                        }
                    } else {
                        applyTimerEntity(labelElement, timersPrintItem)
                    }
                } else {
                    applyTimerEntity(labelElement, timersPrintItem)
                }
            }
        }

        // The box is created before the null check, so a null timer still returns a usable box
        // without a template.
        val printableBox = createTimerBox(isPreview, timerInfo)

        if (timerInfo == null) {
            return printableBox
        }

        val mLabelTemplateDao = AppDatabase.getAppDatabase(context).nomeLabelTemplateDao()

        val timerNameFormatted = formatTimerName(timerInfo)

        val timersPrintItem = TimersPrintItem(
            timerInfo,
            timerNameFormatted
        )

        // The template must be chosen and parsed before items are resolved, because the elements
        // being bound belong to the parsed model.
        val labelTemplate = findLabelTemplate(timerInfo, mLabelTemplateDao)
        val jsonStringObject = labelTemplate?.json
        val dateMillis = timerInfo.timer?.startDate?.time ?: System.currentTimeMillis()

        val labelTemplateModel = loadLabelTemplate(timerInfo, jsonStringObject)
        printableBox.labelTemplate = labelTemplateModel
        labelTemplateModel?.elements?.let {
            resolveLabelItems(timerInfo, timersPrintItem, it)
        }

        // The same model instance is assigned again, and its elements now carry the entities set
        // during resolution.
        printableBox.labelTemplate = labelTemplateModel
        printableBox.labelTemplateId = labelTemplate?.id
        printableBox.oneInchLabel = oneInchLabel
        // The printed date is the timer's start time, or the current time when the timer has none.
        printableBox.date = Date(dateMillis)
        // nomeItem, nomeSize and oneInchLabel are final only after resolveLabelItems has run,
        // which is why these fields are written last.
        printableBox.timersData = TimersPrintableData(nomeItem, nomeSize)
        printableBox.labelCustomData = LabellingViewModelValuesFactory.initLabelingViewModelGetValues(context, nomeItem, nomeSize)

        return printableBox
    }

    /**
     * Marks the element as a timer entity and gives it parentId + 1, so a parentId of 4 yields id
     * 5. The caller stores that value as the new running id.
     */
    private fun addTimerEntity(labelElement: LabelItemModel, parentId: Int, entity: TimersPrintItem): Int {
        val labelId = parentId + 1
        val entityModel = LabelEntityModel(labelId, "timer", "timer")
        labelElement.entityType = "timer"
        entityModel.selectedEntity = entity
        labelElement.entity = entityModel
        labelElement.entityItem = true
        return labelId
    }

    /**
     * Fills in the operator on the timer, decides whether a fill-at-print-time event is needed,
     * and then either hands that event to the caller or prints. Without an event listener, a
     * fill-at-print-time event does not stop printing, and the label is printed straight away.
     */
    fun printTimer(
        printableBox: PrintableBox,
        dateTime: String,
        event: ((TimersPrintingEvent) -> Unit)? = null,
        timerPreviewLabelCallback: ((Bitmap?) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // The box's entity must be a TimerInfo, and the cast throws otherwise.
        val timerInfo = printableBox.entity as TimerInfo
        val printReport =
            AppDatabase.getAppDatabase(context).printReportDao().findReportByTimerId(timerInfo.timer?.id)

        val fromNomeUser: Boolean
        // A stored print report for this timer supplies the employee name, and its employee id is
        // looked up in the users table. Without a report, the operator name and id come from
        // preferences.
        if (printReport != null) {
            timerInfo.timer?.employeeName = printReport.employeeName
            val employeeId = printReport.employeeId
            if (employeeId != null) {
                timerInfo.timer?.internalEmployeeId = AppDatabase.getAppDatabase(context).nomeUsersDao()
                    .getUserById(employeeId)?.employeeId
            }
            fromNomeUser = true
        } else {
            timerInfo.timer?.employeeName = AppPreferences.getInstance(context).operatorName
            timerInfo.timer?.internalEmployeeId = AppPreferences.getInstance(context).operatorId
            fromNomeUser = false
        }

        // A box that is already resuming from fill-at-print-time skips the template check and
        // prints.
        val printEvent = if (printableBox.timersData?.fromFillAtPrintTime == true) {
            EventResumePrinting(printableBox)
        } else {
            // The database template is looked up by the id saved on the box by buildTimerBox, and
            // the shared labelPrinter decides whether any of its templates needs values filled in
            // at print time.
            val labelTemplate = AppDatabase.getAppDatabase(context)
                .nomeLabelTemplateDao().getLabelTemplateById(printableBox.labelTemplateId)
            buildPrintingEvent(
                SubWayApplication.labelPrinter.collectTemplatesWithFill(
                    context, labelTemplate, arrayListOf<NomeExtra>(),
                    printableBox.labelTemplate?.printAddonsOnASeparateLabel
                ),
                printableBox
            )
        }

        if (printEvent is EventFillAtPrintTime) {
            if (event != null) {
                event.invoke(printEvent)
            } else {
                printTimerLabel(timerInfo, printableBox, fromNomeUser, dateTime, timerPreviewLabelCallback) {
                    onComplete?.invoke()
                }
            }
        } else {
            printTimerLabel(timerInfo, printableBox, fromNomeUser, dateTime, timerPreviewLabelCallback) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Returns EventFillAtPrintTime only when the first flag of the pair is true and the box has
     * timer data that is not yet marked fromFillAtPrintTime. Every other combination, including
     * missing timer data, resumes printing.
     */
    fun buildPrintingEvent(
        fillAtPrintTimeResult: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
        printableBox: PrintableBox
    ): TimersPrintingEvent {
        return if (!fillAtPrintTimeResult.first) {
            EventResumePrinting(printableBox)
        } else {
            val associatedItems = ArrayList<NomeItem>()
            printableBox.timersData?.nomeItemAssociated?.let { associatedItems.add(it) }
            val timersData = printableBox.timersData
            if (timersData != null && !timersData.fromFillAtPrintTime) {
                EventFillAtPrintTime(printableBox)
            } else {
                EventResumePrinting(printableBox)
            }
        }
    }

    /**
     * Previews set isPreview and render with the template renderer. Real prints send one copy
     * through the shared labelPrinter with today's date. onComplete runs only from that printer
     * callback, so neither a preview nor a failed render calls it.
     */
    private fun printTimerLabel(
        timerInfo: TimerInfo,
        printableBox: PrintableBox,
        fromNomeUser: Boolean,
        dateTime: String,
        timerPreviewLabelCallback: ((Bitmap?) -> Unit)?,
        onComplete: () -> Unit
    ) {
        if (timerPreviewLabelCallback != null) {
            printableBox.isPreview = true
            timerPreviewLabelCallback.invoke(renderBitmap(printableBox, "Left"))
        } else {
            val rawTimerBitmap = renderBitmap(printableBox, printableBox.tray)

            if (rawTimerBitmap != null) {
                SubWayApplication.labelPrinter.sendToPrinter(
                    printableBox.tray, printableBox.printerDevice, rawTimerBitmap, 1, Date(), printableBox.labelTemplate,
                    callback = { _, _ -> onComplete() }
                )
            }
        }
    }

    /**
     * Delegates to the shared labelPrinter's preview rendering of the box.
     */
    private fun renderBitmap(printableBox: PrintableBox, side: Any?): Bitmap? {
        return SubWayApplication.labelPrinter.renderPreview(printableBox)
    }

    /**
     * Lazily inflates the small label layout filled by renderPrintNameLabel, and reuses it on
     * later calls.
     */
    private fun getSmallAwLabelView(): ViewGroup? {
        if (smallAwLabelView == null) {
            smallAwLabelView = layoutInflater.inflate(R.layout.golabel_print_view_aw_small_label, null, false) as? ViewGroup
        }
        return smallAwLabelView
    }

    /**
     * Returns printView, inflating the default layout when no size-specific layout was set. The
     * nested call finds printView already set, so the recursion stops after one level and returns
     * the new view for capture.
     */
    private fun getGolabelView(): ViewGroup? {
        var golabelView = printView
        if (golabelView == null) {
            printView = layoutInflater.inflate(R.layout.golabel_print_view, null, false) as? ViewGroup
            // renders once so the freshly inflated view gets measured
            getGolabelView()?.let {
                Utilities.captureViewBitmap(it)
            }
            golabelView = printView
        }
        return golabelView
    }

    /**
     * Splits the name on single spaces. The first two words form the title when their lengths,
     * spaces excluded, add up to at most printLineTitleChars, and the remaining words form the
     * subtitle. With a limit of 10, "HAM AND CHEESE" gives 3+3=6, so the title is "HAM AND" and
     * the subtitle "CHEESE".
     */
    private fun formatItemTitle(itemName: String): String {
        val splitLines = itemName.split(" ").toMutableList()
        val titleNumChar = AppPreferences.getInstance(context).printLineTitleChars
        var title: String
        if (splitLines.size > 1 && splitLines[0].length + splitLines[1].length <= titleNumChar) {
            title = splitLines[0] + " " + splitLines[1]
            splitLines.removeAt(0)
        } else {
            title = splitLines[0]
        }
        // This removal runs in both branches. Together with the one in the two-word branch, it
        // takes both title words out of the list.
        splitLines.removeAt(0)
        val subTitle = if (splitLines.size > 0) {
            splitLines.joinToString(" ")
        } else {
            ""
        }
        // Capitalization is applied to the title only, after the split, so the length check above
        // counts the original text.
        if (AppPreferences.getInstance(context).isPrintCapitalizeTitle) {
            title = title.uppercase(Locale.getDefault())
        }
        return if (subTitle.isEmpty()) {
            title
        } else {
            "$title\n$subTitle"
        }
    }

    /**
     * Uses the same split as formatItemTitle, but the fit check also adds half a character for
     * each gap after the first word. For "HAM AND CHEESE" the cost is 3+3+2/2 = 7. The title is
     * bold, twice the size and aligned normally, while the subtitle after the newline is aligned
     * to the opposite side.
     */
    private fun formatTitleSpan(itemName: String): SpannableString {
        val splitLines = itemName.split(" ").toMutableList()
        val titleNumChar = UserDefaultManager.titleCharacters
        var title: String
        if (splitLines.size > 1 &&
            splitLines[0].length + splitLines[1].length + (splitLines.size - 1).toFloat() / 2 <= titleNumChar
        ) {
            title = splitLines[0] + " " + splitLines[1]
            splitLines.removeAt(0)
        } else {
            title = splitLines[0]
        }
        splitLines.removeAt(0)
        // The span length is taken before upper-casing. len + 1 is where the subtitle span starts,
        // just after the newline.
        val len = title.length
        val subTitle = if (splitLines.size > 0) splitLines.joinToString(" ") else ""
        if (UserDefaultManager.capitalizeTitle) {
            title = title.uppercase(Locale.getDefault())
        }
        // The newline is always added. A one-word name such as "SOUP" becomes "SOUP\n", so the
        // subtitle span runs from 5 to 5 and is empty.
        val text = "$title\n$subTitle"
        val formatted = SpannableString(text)
        formatted.setSpan(
            RelativeSizeSpan(2f), 0,
            len, 0
        )
        formatted.setSpan(
            AlignmentSpan.Standard(
                Layout.Alignment.ALIGN_NORMAL
            ), 0,
            len, 0
        )
        formatted.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            len, 0
        )
        formatted.setSpan(
            AlignmentSpan.Standard(
                Layout.Alignment.ALIGN_OPPOSITE
            ), len + 1,
            text.length, 0
        )
        return formatted
    }

    /**
     * Picks a bundled template asset from the activity (thawing or not), the tenant key and
     * item.labelType. It records on the item whether the result is a small label and then parses
     * the asset. Returns null when the asset cannot be read.
     */
    private fun resolveTemplateForItem(item: PreppingThawingPrintItem): LabelTemplateModel? {
        val labelType = item.labelType
        val activityType = item.activityType
        var oneInchLabelTemplate: String
        // For thawing, the a_w_tenant_id tenant falls back to the one-inch asset and all other
        // tenants to the two-inch asset. An unrecognized type such as "3x3" therefore gives
        // thawing1Inch.json for that tenant and thawing2Inch.json for the rest.
        if (activityType.equals(context.getString(R.string.type_thawing), true)) {
            val currentTenant = TenantGoOpsLoader.loadTenantGoOps(context)
            val isTargetTenant =
                (currentTenant != null && currentTenant.key != null &&
                    currentTenant.key.equals(context.getString(R.string.a_w_tenant_id), true))
            oneInchLabelTemplate = if (isTargetTenant) {
                if (labelType != null) {
                    when (labelType) {
                        "1x1" -> "thawing1Inch.json"
                        "2x2" -> "thawing2Inch.json"
                        "2x1_Bold" -> "thawing2x1InchBold.json"
                        "1x1_PORTAL" -> "thawing_1.2x1.1_portal.json"
                        "2x1" -> "thawing2x1Inch.json"
                        else -> "thawing1Inch.json"
                    }
                } else {
                    "thawing1Inch.json"
                }
            } else {
                var labelResolved = "thawing2Inch.json"
                if (labelType != null) {
                    when (labelType) {
                        "1x1" -> labelResolved = "thawing1Inch.json"
                        "2x1" -> labelResolved = "thawing2x1Inch.json"
                        "2x2" -> labelResolved = "thawing2Inch.json"
                        "1x1_PORTAL" -> labelResolved = "thawing_1.2x1.1_portal.json"
                        "2x1_Bold" -> labelResolved = "thawing2x1InchBold.json"
                    }
                }
                labelResolved
            }
        } else {
            // For any activity other than thawing, the tenant only sets the default. A recognized
            // labelType then overrides it for every tenant.
            val currentTenant = TenantGoOpsLoader.loadTenantGoOps(context)
            val isTargetTenant =
                (currentTenant != null && currentTenant.key != null &&
                    currentTenant.key.equals(context.getString(R.string.a_w_tenant_id), true))
            oneInchLabelTemplate = if (isTargetTenant) {
                "prepping1Inch.json"
            } else {
                "prepping2Inch.json"
            }
            if (labelType != null) {
                when (labelType) {
                    "1x1" -> oneInchLabelTemplate = "prepping1Inch.json"
                    "2x2" -> oneInchLabelTemplate = "prepping2Inch.json"
                    "2x1_Bold" -> oneInchLabelTemplate = "prepping2x1InchBold.json"
                    "1x1_PORTAL" -> oneInchLabelTemplate = "prepping_1.2x1.1_portal.json"
                    "2x1" -> oneInchLabelTemplate = "prepping2x1Inch.json"
                }
            }
        }

        // Only the one-inch and portal assets count as small labels, so prepping2x1Inch.json, for
        // example, yields TYPE_NORMAL_LABEL.
        val sourceType = if (oneInchLabelTemplate == "prepping1Inch.json" || oneInchLabelTemplate == "thawing1Inch.json" ||
            oneInchLabelTemplate == "prepping_1.2x1.1_portal.json" || oneInchLabelTemplate == "thawing_1.2x1.1_portal.json") {
            "TYPE_SMALL_LABEL"
        } else {
            "TYPE_NORMAL_LABEL"
        }

        // The passed item is changed in place, so the caller's print item keeps this source type.
        item.sourceType = sourceType

        val jsonTemplate = ConfigFileStore.readAssetText(oneInchLabelTemplate, context)

        val labelTemplate: LabelTemplateModel? = jsonTemplate?.let {
            Utilities.parseLabelTemplate(it)
        }
        return labelTemplate
    }

    /**
     * Renders a prepping or thawing print item with its JSON template. Unless previewing, it
     * writes a print report and queues the label on the shared labelPrinter. An explicit
     * targetMeasureCount takes priority over the item's own count, and nothing is printed when
     * both are null.
     */
    internal fun printPreppingItem(
        preppingItemData: PreppingThawingPrintItem,
        targetMeasureCount: Int?,
        timerPreviewLabelCallback: ((Bitmap) -> Unit)?
    ) {
        // Elements are bound to the print item with 1-based ids, as on the 1x1 path of
        // preparePreppingItemData.
        val oneInchLabelTemplate = resolveTemplateForItem(preppingItemData)
        oneInchLabelTemplate?.elements?.forEachIndexed { index, labelElement ->
            labelElement.entity = LabelEntityModel(index + 1, "preppingThawing", "product").apply {
                selectedEntity = preppingItemData
            }
        }
        val date = preppingItemData.dateTime

        val preppingDefaultPrinter = OpsPrinterDevice.preppingDefaultPrinter

        val printableBox = PrintableBox(
            uuid = UUID.randomUUID(),
            isReprint = false,
            date = Date(date ?: Date().time),
            entity = preppingItemData,
            primaryLanguageSelected = true,
            copies = targetMeasureCount ?: 1,
            labelCustomData = LabelCustomData(),
            printerDevice = preppingDefaultPrinter,
            labelTemplate = oneInchLabelTemplate,
            printableModule = OpsPrinterDevice.PrintableModule.Prepping,
        )
        // A failed render ends the call before any preview, report or print.
        val rawMaterialsBitmap = SubWayApplication.labelPrinter.renderPreview(printableBox) ?: return

        if (timerPreviewLabelCallback != null) {
            timerPreviewLabelCallback.invoke(rawMaterialsBitmap)
            return
        }

        // The report date is the label time plus the shelf life. A shelf life of 2.5 hours adds
        // 150 minutes, and a missing shelf life adds nothing.
        val shelfToMinutes = (preppingItemData.shelfLifeHours ?: 0.0) * 60

        val datesReported = date?.let {
            Date(it)
        } ?: Date()

        val calendarListReport = addMinutes(datesReported, shelfToMinutes.toInt())

        // The report is written before the print job. The return after printing keeps the item's
        // own count below from producing a second job.
        if (targetMeasureCount != null) {
            printHelper.createPrintReport(
                preppingItemData,
                targetMeasureCount,
                date = calendarListReport,
                isReprint = false,
            )
            val adPrinterManager = SubWayApplication.labelPrinter
            if (adPrinterManager != null) {
                adPrinterManager.printPreppingLabel(
                    OpsPrinterDevice.PrintableModule.Prepping,
                    rawMaterialsBitmap,
                    targetMeasureCount,
                    date ?: 0L
                )
                return
            }
        }
        preppingItemData.targetMeasureCount?.let {
            val count = it.toDouble().toInt()
            printHelper.createPrintReport(
                preppingItemData,
                count,
                date = calendarListReport,
                isReprint = false,
            )
            SubWayApplication.labelPrinter?.printPreppingLabel(
                OpsPrinterDevice.PrintableModule.Prepping,
                rawMaterialsBitmap,
                count,
                date ?: 0L
            )
        }
    }

    /**
     * Previews render right away. A real print first asks the shared labelPrinter for the printer
     * status, renders and prints only on success, and always passes the connection result to the
     * state machine. The a_w_tenant_id tenant always goes through previewPreppingLabel, while
     * other tenants use the small layout for labelType 0 and the JSON template for any other
     * value.
     */
    fun printPreppingThawingLabel(
        printableBox: PrintableBox, labelType: Int, targetMeasureCount: Int?,
        stateMachine: PrinterStatusInterface, timerPreviewLabelCallback: ((Bitmap) -> Unit)?
    ) {

        // The box's entity must be a PreppingThawingPrintItem, and the cast throws otherwise.
        val preppingItemData = printableBox.entity as PreppingThawingPrintItem
        if (timerPreviewLabelCallback != null) {

            val currentTenant = TenantGoOpsLoader.loadTenantGoOps(context)
            val key = currentTenant?.key
            if (key != null && key.equals(context.getString(R.string.a_w_tenant_id), true)) {
                previewPreppingLabel(printableBox, targetMeasureCount, timerPreviewLabelCallback)
            } else {
                // labelType 0 selects the inflated small layout, and every other value renders
                // through the JSON template.
                when (labelType) {
                    0 -> {
                        printSmallPreppingLabel(
                            preppingItemData,
                            targetMeasureCount,
                            timerPreviewLabelCallback
                        )
                    }
                    1 -> {
                        printPreppingItem(
                            preppingItemData,
                            targetMeasureCount,
                            timerPreviewLabelCallback
                        )
                    }
                    else -> {
                        printPreppingItem(
                            preppingItemData,
                            targetMeasureCount,
                            timerPreviewLabelCallback
                        )
                    }
                }
            }
        } else {
            // Both status outcomes go to onStatus, so each callback updates the state machine once
            // and only a connected printer triggers rendering.
            SubWayApplication.labelPrinter?.checkPrinterStatus(printableBox, null, object : com.bridabex.goops.printer.TBPrinterSDKInterface.PrinterStatusInterface {
              override fun onSuccess() = onStatus(true)
              override fun onPrinterNotConnected() = onStatus(false)
              fun onStatus(isConnected: Boolean) {
                if (isConnected) {
                    val key = TenantGoOpsLoader.loadTenantGoOps(context)?.key
                    if (key != null && key.equals(context.getString(R.string.a_w_tenant_id), true)) {
                        previewPreppingLabel(printableBox, targetMeasureCount, timerPreviewLabelCallback)
                    } else if (labelType == 0) {
                        printSmallPreppingLabel(preppingItemData, targetMeasureCount, timerPreviewLabelCallback)
                    } else {
                        printPreppingItem(preppingItemData, targetMeasureCount, timerPreviewLabelCallback)
                    }
                }
                stateMachine.isPrinterConnected(isConnected)
              }
            })
        }
    }

    /**
     * Works like printPreppingItem, but stores the resolved template on the given box and always
     * forces it to 2x2 inches before rendering, so the box keeps that template afterwards. Every
     * path returns null.
     */
    internal fun previewPreppingLabel(
        printableBox: PrintableBox,
        targetMeasureCount: Int?,
        timerPreviewLabelCallback: ((Bitmap) -> Unit)?
    ): Boolean? {
        val preppingItemData = printableBox.entity as PreppingThawingPrintItem
        val oneInchLabelTemplate = resolveTemplateForItem(preppingItemData)
        oneInchLabelTemplate?.elements?.forEachIndexed { index, labelElement ->
            labelElement.entity = LabelEntityModel(index + 1, "preppingThawing", "product").apply {
                selectedEntity = preppingItemData
            }
        }
        val date = preppingItemData.dateTime
        // The template is put on the caller's box because renderPreview reads it from there,
        // unlike printPreppingItem, which builds its own box.
        printableBox.labelTemplate = oneInchLabelTemplate
        oneInchLabelTemplate?.size = LabelSizeModel("2", "2", "in")
        val rawMaterialsBitmap = SubWayApplication.labelPrinter.renderPreview(printableBox) ?: return null

        if (timerPreviewLabelCallback != null) {
            timerPreviewLabelCallback.invoke(rawMaterialsBitmap)
            return null
        }

        val shelfToMinutes = (preppingItemData.shelfLifeHours ?: 0.0) * 60

        val datesReported = date?.let {
            Date(it)
        } ?: Date()

        val calendarListReport = addMinutes(datesReported, shelfToMinutes.toInt())

        if (targetMeasureCount != null) {
            printHelper.createPrintReport(
                preppingItemData,
                targetMeasureCount,
                date = calendarListReport,
                isReprint = false,
            )
            val adPrinterManager = SubWayApplication.labelPrinter
            if (adPrinterManager != null) {
                adPrinterManager.printPreppingLabel(
                    OpsPrinterDevice.PrintableModule.Prepping,
                    rawMaterialsBitmap,
                    targetMeasureCount,
                    date ?: 0L
                )
                return null
            }
        }
        preppingItemData.targetMeasureCount?.let {
            val doubleValue = it.toDouble()
            printHelper.createPrintReport(
                preppingItemData,
                doubleValue.toInt(),
                date = calendarListReport,
                isReprint = false,
            )
            SubWayApplication.labelPrinter?.printPreppingLabel(
                OpsPrinterDevice.PrintableModule.Prepping,
                rawMaterialsBitmap,
                doubleValue.toInt(),
                date ?: 0L
            )
        }
        return null
    }

    /**
     * Fills a freshly inflated small layout with the item's title and discard date and captures
     * it. It then previews, or reports and prints, with the same count rules as printPreppingItem.
     */
    internal fun printSmallPreppingLabel(
        preppingItemData: PreppingThawingPrintItem,
        targetMeasureCount: Int?,
        timerPreviewLabelCallback: ((Bitmap) -> Unit)?
    ) {
        // Assigning the field before calling getSmallLabelView gives each call a new layout chosen
        // by the current printBriefLabelSize preference.
        smallLabelView = if (AppPreferences.getInstance(context).printBriefLabelSize == "1") {
            layoutInflater.inflate(R.layout.adprinter_x_small_view, null, false) as? ViewGroup
        } else {
            layoutInflater.inflate(R.layout.adprinter_small_view, null, false) as? ViewGroup
        }

        val date = preppingItemData.dateTime

        getSmallLabelView()?.apply {

            val title = findViewById<TextView>(R.id.tvTitle)

            val subTitle = findViewById<TextView>(R.id.tvSubTitle)

            val dateTime = findViewById<TextView>(R.id.tvDateTime)

            // The title and the subtitle view both receive the whole formatted text, which holds
            // the title and subtitle on separate lines.
            preppingItemData.itemName?.let {
                val formattedTitle = formatItemTitle(it)
                title.text = formattedTitle
                subTitle.text = formattedTitle
            }

            // The date line shows the label time plus the discard hours parsed from
            // printingString. It is left unset when printingString is null.
            preppingItemData.printingString?.let {
                val printOffset = parsePrintOffset(it)
                setDateText(dateTime, printOffset, date)
            }

            // A failed capture ends the call without previewing, reporting or printing.
            val rawMaterialsBitmap = Utilities.captureViewBitmap(this) ?: return

            if (timerPreviewLabelCallback != null) {
                timerPreviewLabelCallback.invoke(rawMaterialsBitmap)
                return
            }
            val shelfToMinutes = (preppingItemData.shelfLifeHours ?: 0.0) * 60

            val datesReported = date?.let {
                Date(it)
            } ?: Date()

            val calendarListReport = addMinutes(datesReported, shelfToMinutes.toInt())

            if (targetMeasureCount != null) {
                printHelper.createPrintReport(
                    preppingItemData,
                    targetMeasureCount,
                    date = calendarListReport,
                    isReprint = false,
                )
                val adPrinterManager = SubWayApplication.labelPrinter
                if (adPrinterManager != null) {
                    adPrinterManager.printPreppingLabel(
                        OpsPrinterDevice.PrintableModule.Prepping,
                        rawMaterialsBitmap,
                        targetMeasureCount,
                        date ?: 0L
                    )
                    return
                }
            }
            preppingItemData.targetMeasureCount?.let {
                val count = it.toDouble().toInt()
                printHelper.createPrintReport(
                    preppingItemData,
                    count,
                    date = calendarListReport,
                    isReprint = false,
                )
                SubWayApplication.labelPrinter?.printPreppingLabel(
                    OpsPrinterDevice.PrintableModule.Prepping,
                    rawMaterialsBitmap,
                    count,
                    date ?: 0L
                )
            }
        }
    }

    /**
     * Draws a 350x350 QR code, doubles the canvas width, scales the result to previewSize and
     * overlays the item name and extras. It returns the scaled QR alone when the item has no
     * primary print name and the combined bitmap when the text layout could be captured. Otherwise
     * it logs the print and returns null.
     */
    fun renderQrItemLabel(
        labelTemplateName: String?,
        item: NomeItem,
        price: String?,
        extras: ArrayList<NomeExtra>?,
        code: String?,
        copies: Int,
        labelType: String?,
        primaryLanguageSelected: Boolean
    ): Bitmap? {
        // A fresh image layout is inflated on each call, so an earlier QR bitmap never remains in
        // the view.
        adImageView = layoutInflater.inflate(R.layout.ad_print_image_view, null, false) as? ViewGroup
        val imageView = getAdImageView()?.findViewById<ImageView>(R.id.imageView) ?: return null
        if (!code.isNullOrEmpty()) {
            imageView.setImageBitmap(BarcodeRenderer.instance.renderQrCode(code, 350, 350))
        }
        imageView.setPadding(20, 20, 20, 20)
        Thread.sleep(500L)
        val group = getAdImageView() ?: return null
        group.isDrawingCacheEnabled = true
        group.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        group.layout(0, 0, group.measuredWidth, group.measuredHeight)
        group.buildDrawingCache(true)
        val drawingCache = group.drawingCache ?: return null
        // The new bitmap is twice as wide as the cache. A 390-pixel cache becomes 780 pixels, and
        // the translate below draws the QR from x = 195.
        val bitmap = Bitmap.createBitmap(drawingCache.width * 2, drawingCache.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(bitmap.width * 0.25f, 0f)
        canvas.drawBitmap(drawingCache, 0f, 0f, null)
        // The bitmap is scaled without filtering to 380 by 190 pixels, whatever the source
        // proportions.
        val print = Bitmap.createScaledBitmap(bitmap, previewSize[0], previewSize[1], false)
        // The secondary print name is used only when the secondary language is selected and that
        // name is non-empty. Otherwise the primary name is used, or an empty string when it is
        // null.
        val secPrintName = if (!primaryLanguageSelected && !item.secPrintName.isNullOrEmpty()) {
            item.secPrintName ?: ""
        } else {
            item.printName ?: ""
        }
        if (item.printName == null) {
            return print
        }
        val textView = getVerticalTextView()?.findViewById<TextView>(R.id.textView)
        if (textView != null) {
            var text = secPrintName
            var offset = 0
            // Each extra adds a "+name" line and 7 pixels of horizontal shift. Two extras shift
            // both bitmaps by 14 pixels in combineBitmaps.
            extras?.forEach { extra ->
                val extraName = if (!primaryLanguageSelected && !extra.secPrintName.isNullOrEmpty()) {
                    extra.secPrintName ?: ""
                } else {
                    extra.printName ?: ""
                }
                text = text + "\n+" + extraName
                offset += 7
            }
            textView.text = text
            val textGroup = getVerticalTextView()
            if (textGroup != null) {
                textGroup.isDrawingCacheEnabled = true
                textGroup.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                textGroup.layout(0, 0, textGroup.measuredWidth, textGroup.measuredHeight)
                textGroup.buildDrawingCache()
                val textCache = textGroup.drawingCache
                if (textCache != null) {
                    val combined = combineBitmaps(textCache, print, offset)
                    textGroup.destroyDrawingCache()
                    return combined
                }
                textGroup.destroyDrawingCache()
            }
        }
        StoreHelper(context)
            .logLabelPrint(secPrintName, labelTemplateName, labelTemplateName, copies, "", item.itemCode, null, extras)
        bitmap.recycle()
        group.destroyDrawingCache()
        return null
    }

    /**
     * The output has the label bitmap's size. The label is drawn at x = 10 + offset and the text
     * at x = offset - 200, centred vertically: with a height of 190 and 90-pixel-high text, the
     * text starts at y = 50.
     */
    private fun combineBitmaps(textBitmap: Bitmap, labelBitmap: Bitmap, offset: Int): Bitmap {
        val width = labelBitmap.width
        val height = labelBitmap.height
        val textHeight = textBitmap.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shift = offset.toFloat()
        canvas.drawBitmap(labelBitmap, 10f + shift, 0f, null)
        canvas.drawBitmap(textBitmap, shift + -200f, (height / 2 - textHeight / 2).toFloat(), null)
        return bitmap
    }

    /**
     * Fills the small layout with the operator name, prep and discard dates, the discard weekday
     * and the styled item name, and captures it. Returns null only when that layout cannot be
     * inflated as a ViewGroup.
     */
    fun renderPrintNameLabel(
        printName: String?,
        shelfLifeHours: Float?
    ): Bitmap? {
        getSmallAwLabelView()?.apply {

            findViewById<TextView>(R.id.tvPreppedBy).text =
                AppPreferences.getInstance(context).operatorName

            fillDates(this, shelfLifeHours)

            // Shelf life is truncated to whole hours, so 2.9 moves the weekday date by 2 hours.
            val prepDateCal = addHoursCopy(Date(), 0)

            findViewById<FontedTextView>(R.id.tv_weekday).text = setupWeekday(
                formatDayOfWeekDefaults(addHoursCopy(prepDateCal, shelfLifeHours?.toInt() ?: 0))
            ).toString().uppercase(Locale.getDefault())

            val titleView = findViewById<TextView>(R.id.tvTitleName)
            printName?.let {
                // The SpannableString is set directly as the text here, so its size, bold and
                // alignment spans reach the view.
                titleView.text = formatTitleSpan(it.uppercase(Locale.getDefault()))
            }

            // Captured with renderView, which adds 20 pixels below the measured height.
            return renderView(this)
        }

        return null
    }

    /**
     * Writes the current time as the prepped date and time, and that time plus the shelf life in
     * whole hours as the discard date and time. Missing views are skipped, and a null shelf life
     * makes the discard values equal the prepped ones.
     */
    private fun fillDates(mainView: ViewGroup, shelfLifeHours: Float?) {
        var date = Date()
        mainView.findViewById<FontedTextView>(R.id.tv_prepped_date)?.text = formatShortDate(date, true)
        mainView.findViewById<FontedTextView>(R.id.tv_prepped_time)?.text = formatTime24(date)
        if (shelfLifeHours != null) {
            date = addHoursCopy(date, shelfLifeHours.toInt())
        }
        mainView.findViewById<FontedTextView>(R.id.tv_discard_date)?.text = formatShortDate(date, true)
        mainView.findViewById<FontedTextView>(R.id.tv_discard_time)?.text = formatTime24(date)
    }

    /**
     * Rebuilds the body rows: an employee row on regular sizes, then one row per date value. Each
     * row's time builds on the previous row, so the hours are relative to the row before. Starting
     * at 10:00, (Prepped, 0) and (Discard, 4.5) give 10:00 and 14:30.
     */
    private fun fillPreppingRows(
        layout: LinearLayout,
        preppedByName: String,
        dateValues: ArrayList<Pair<String, Double>>,
        date: Date?
    ) {
        layout.removeAllViews()
        val employeeRow = if (Utilities.isSpecialLabelSize()) {
            layoutInflater.inflate(R.layout.row_print_prepping_2_x_08_in, layout, false)
        } else {
            layoutInflater.inflate(R.layout.row_print_prepping, layout, false)
        }
        if (!Utilities.isSpecialLabelSize()) {
            employeeRow.findViewById<FontedTextView>(R.id.tv_prepping_key).text = context.getString(R.string.employee)
            employeeRow.findViewById<FontedTextView>(R.id.tv_prepping_value).text = preppedByName
            layout.addView(employeeRow)
        }
        // The date is copied so that adding minutes below never changes the caller's Date.
        var rowDate = if (date != null) Date(date.time) else Date()
        val is24HourFormat = DateFormat.is24HourFormat(SubWayApplication.getAppContext())
        for ((dateName, hours) in localizeDateNames(dateValues)) {
            val row = if (Utilities.isSpecialLabelSize()) {
                layoutInflater.inflate(R.layout.row_print_prepping_2_x_08_in, layout, false)
            } else {
                layoutInflater.inflate(R.layout.row_print_prepping, layout, false)
            }
            row.findViewById<FontedTextView>(R.id.tv_prepping_key).text = dateName
            // hours * 60 is truncated to whole minutes, so 0.51 hours adds 30 minutes.
            rowDate = addMinutes(rowDate, (hours * 60).toInt())
            val rowValue = formatDayMonth(rowDate) + " " +
                (if (is24HourFormat) formatTime24(rowDate) else formatTime12(rowDate))
            row.findViewById<FontedTextView>(R.id.tv_prepping_value).text = rowValue
            layout.addView(row)
        }
    }

    /**
     * Known names are matched after trimming and without regard to case, and replaced by localized
     * strings. Any other name is kept trimmed, and the paired value passes through unchanged.
     */
    private fun <T> localizeDateNames(dates: ArrayList<Pair<String, T>>): List<Pair<String, T>> {
        val appContext = SubWayApplication.getAppContext()
        return dates.map { (dateName, value) ->
            val trimmedName = dateName.trim()
            val localizedName = when (trimmedName.lowercase(Locale.getDefault())) {
                "thawed" -> appContext.getString(R.string.thawed)
                "prepped" -> appContext.getString(R.string.prepped)
                "ready" -> appContext.getString(R.string.ready)
                "discard" -> appContext.getString(R.string.discard)
                else -> trimmedName
            }
            Pair(localizedName, value)
        }
    }

    /**
     * Scans a comma-separated string for the number that follows a "discard" entry:
     * "ready,2,discard,48" gives 48. The last match wins, and 72 is returned when no number
     * follows. Entries are not trimmed, so a space around the number makes it fail to parse.
     */
    private fun parsePrintOffset(printLabelPrepping: String): Int {
        val parts = printLabelPrepping.split(",")
        val size = parts.size
        var discardHours = 72
        try {
            for (index in 0..parts.size) {
                if (parts[index].equals("discard", true) && index < size - 1) {
                    discardHours = parts[index + 1].toInt()
                }
            }
        } catch (e: Exception) {
            // reading past the last entry or a malformed number ends the scan
        }
        return discardHours
    }

    /**
     * Adds the offset in hours to the label time, or to now, and breaks the formatted text after
     * its eighth character, dropping the ninth. A formatted string shorter than nine characters
     * makes substring throw.
     */
    private fun setDateText(textView: TextView, dateOffset: Int, date: Long?) {
        val baseDate = if (date != null) Date(date) else Date()
        val text = formatDateTime(addHoursCopy(baseDate, dateOffset))
        textView.text = text.substring(0, 8) + "\n" + text.substring(9)
    }

    /**
     * Encodes the text as a 200x68-pixel Code 39 barcode. An encoding error is printed and leaves
     * the image view as it was.
     */
    private fun drawCode39Barcode(text: String, view: ImageView) {
        val writer = com.google.zxing.MultiFormatWriter()
        try {
            val bitMatrix = writer.encode(text, BarcodeFormat.CODE_39, 200, 68)
            view.setImageBitmap(BarcodeEncoder().createBitmap(bitMatrix))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Encodes UPC-A at the view's current width and height. A WriterException is printed and
     * leaves the image unchanged.
     */
    private fun drawUpcBarcode(upcText: String, view: ImageView) {
        try {
            view.setImageBitmap(BarcodeEncoder().encodeBitmap(upcText, BarcodeFormat.UPC_A, view.width, view.height))
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Expects the view to be measured already. Uses ARGB_4444, a lower color depth than the other
     * capture paths.
     */
    private fun drawViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Measures without constraints, lays out 20 pixels taller than measured and copies the drawing
     * cache. When the cache is null and no size is requested, it draws the view directly instead.
     */
    private fun renderView(view: ViewGroup, width: Int? = null, height: Int? = null): Bitmap {
        view.isDrawingCacheEnabled = true
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight + 20)
        view.buildDrawingCache(true)
        val bitmap = if (width != null && height != null) {
            Bitmap.createScaledBitmap(view.drawingCache, width, height, false)
        } else if (view.drawingCache != null) {
            Bitmap.createBitmap(view.drawingCache)
        } else {
            drawViewBitmap(view)
        }
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Measures the view to exact sizes given in dp and converted to pixels, then draws its
     * background and content onto a bitmap of the measured size. With a non-positive width or
     * height, the view keeps its previous measurement.
     */
    private fun renderViewBitmap(view: View, width: Int, height: Int): Bitmap {
        if (width > 0 && height > 0) {
            val widthContext = SubWayApplication.getAppContext()
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                Utilities.convertDpToPixel(width, widthContext).toInt(),
                View.MeasureSpec.EXACTLY
            )
            val heightContext = SubWayApplication.getAppContext()
            view.measure(
                widthSpec,
                View.MeasureSpec.makeMeasureSpec(
                    Utilities.convertDpToPixel(height, heightContext).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            )
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Chooses the dp size from the label size setting: 300x300 for 0.8x2 and 1x2, 350x300 for
     * 22x55 and 400x400 otherwise. The result is then scaled to 400 pixels wide with the aspect
     * ratio kept, so 800x600 becomes 400x300.
     */
    private fun renderScaledBitmap(viewMain: ViewGroup, bleDevice: OpsPrinterDevice?): Bitmap? {
        var width = 300
        val height: Int
        if (!Utilities.isLabel0_8x2Size() && !Utilities.isLabel1x2Size()) {
            if (Utilities.isLabel22x55Size()) {
                height = 300
                width = 350
            } else {
                height = 400
                width = 400
            }
        } else {
            height = 300
        }
        val bitmap = renderViewBitmap(viewMain, width, height)
        return Bitmap.createScaledBitmap(
            bitmap,
            400,
            ((bitmap.height * 400).toFloat() / bitmap.width).toInt(),
            true
        )
    }

    /**
     * A copy count of 0 prints one label, and fractional counts are truncated, so 2.6 prints 2.
     * The printer type picks the AD SDK, the ZB SDK (reported as true) or the shared print store.
     */
    private fun sendToPrinter(
        context: Context,
        bleDevice: OpsPrinterDevice?,
        bitmap: Bitmap,
        copies: Double,
        tray: OpsPrinterDevice.Tray?
    ): Boolean {
        val count = if (copies == 0.0) 1 else copies.toInt()
        return if (PrinterIdentifier.isADPrinter(bleDevice?.type) == true) {
            PrinterSDKFactory().getADPrinterSDK().print(
                context,
                bitmap,
                count,
                bleDevice?.deviceAddress,
                tray
            )
        } else if (PrinterIdentifier.isZebraPrinter(bleDevice?.type) == true) {
            PrinterSDKFactory().getZBPrinterSDK().print(context, bitmap, bleDevice, count, false, null) { }
            true
        } else {
            SubWayApplication.printerConfigStore.printLabel(
                bitmap,
                context,
                count,
                LabelFormats.Feature.PREPPING_TIMERS
            )
        }
    }

    /**
     * Returns null when the layout root is not the expected view type. Otherwise the view binds
     * the name, shelf life and template itself and is captured.
     */
    fun renderSimplifiedMgmLabel(
        labelTemplate: String?,
        itemName: String?,
        shelfLife: Float?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_mgm_simplified_label_view, null, false)
            as? SimplifiedMGMLabelView ?: return null
        labelView.bindLabel(itemName, shelfLife, labelTemplate)
        return Utilities.captureViewBitmap(labelView)
    }

    /**
     * Inflates a fresh MTO layout on each call. A null details string clears and hides that row,
     * and prepped-on text is shown as given.
     */
    fun renderMtoLabel(
        productName: String,
        productPrice: String?,
        productDetails: String?,
        preppedOn: String?
    ): Bitmap? {

        mtoView = (layoutInflater.inflate(R.layout.adprinter_mto_view, null, false)
                as? ViewGroup)

        getMtoView()?.apply {

            val tvProductName = findViewById<TextView>(R.id.tvProductName)
            val tvProductDetails = findViewById<TextView>(R.id.tvProductDetails)
            val tvProductPrice = findViewById<TextView>(R.id.tvProductPrice)
            val tvPreppedDate = findViewById<TextView>(R.id.tvPreppedOnDate)
            val imgBarcode = findViewById<ImageView>(R.id.imgBarCode)
            drawUpcBarcode(
                "444701000806", imgBarcode
            )
            tvProductName.text = productName
            tvProductPrice.text = productPrice
            tvPreppedDate.text = preppedOn
            productDetails?.let {
                tvProductDetails.text = it
                tvProductDetails.visibility = View.VISIBLE
            } ?: run {
                tvProductDetails.text = ""
                tvProductDetails.visibility = View.GONE
            }

            return Utilities.captureViewBitmap(this)
        }

        return null
    }

    /**
     * Inflates a fresh layout on each call and captures it with only the product name filled in.
     */
    fun renderNameOnlyLabel(productName: String): Bitmap? {
        nameOnlyView = (layoutInflater.inflate(R.layout.adprinter_name_only_view, null, false)
                as? ViewGroup)

        getNameOnlyView()?.apply {

            findViewById<TextView>(R.id.tvProductName).text = productName

            return Utilities.captureViewBitmap(this)
        }

        return null
    }

    /**
     * Binds the item fields to the inflated EBT view, passes the nutrition panel to its vertical
     * facts section when that section exists, and captures the view. Returns null when the layout
     * root has a different type.
     */
    fun renderEbtLabel(
        itemId: String?, itemName: String?, itemPrice: String?, itemNetWeight: String?,
        itemCode: String?, shelfLife: Float?, nutritionPanel: NutritionPanel?,
        printCount: Int = 1, reportItemId: String? = null,
        date: Date? = Date(),
        labelType: String?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_seven_eleven_ebt_nutritional_label_view, null, false)
            as? SevenElevenEBTLabelView
        ebtLabelView = labelView
        if (labelView != null) {
            labelView.bindLabel(
                itemName,
                nutritionPanel?.ingredients,
                itemPrice,
                itemNetWeight,
                itemCode,
                shelfLife,
            )
            (ebtLabelView?.findViewById<View>(R.id.nutritional_content_layout) as NutritionFactsStandardVertical?)
                ?.setData(nutritionPanel)
            return Utilities.captureViewBitmap(labelView)
        }
        return null
    }

    /**
     * A tenant whose key equals so_fresh_so_green_tenant_id gets the nutrition-only view. This
     * comparison is case-sensitive, unlike the tenant checks elsewhere in this class. Every other
     * tenant gets the full label with ingredients, allergens and date.
     */
    fun renderFullNutritionLabel(
        itemId: String?, itemName: String?, itemPrice: String?, itemNetWeight: String?,
        itemCode: String?, shelfLife: Float?, nutritionPanel: NutritionPanel?,
        printCount: Int? = 1, reportItemId: String? = null,
        date: Date? = Date(),
        labelType: String?
    ): Bitmap? {

        if (TenantGoOpsLoader.loadTenantGoOps(context)?.key == context.getString(R.string.so_fresh_so_green_tenant_id)) {
            return renderSfsgNutritionLabel(nutritionPanel)
        }

        val labelView = layoutInflater.inflate(R.layout.adprinter_full_nutritional_label_view, null, false)
            as? SevenElevenLabelView
        fullNutritionLabelView = labelView
        if (labelView != null) {
            labelView.bindLabel(
                itemName,
                nutritionPanel?.ingredients, nutritionPanel?.allergens,
                itemPrice,
                itemNetWeight,
                itemCode,
                shelfLife,
                date
            )
            (fullNutritionLabelView?.findViewById<View>(R.id.nutritional_content_layout) as NutritionFactsStandardVertical?)
                ?.setData(nutritionPanel)
            val bitmap = Utilities.captureViewBitmap(labelView)
            if (bitmap != null) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Same steps as renderEbtLabel, but the facts section is found through findCachedViewById on
     * the label view.
     */
    fun renderCircleKLabel(
        itemName: String?, itemPrice: String?, itemNetWeight: String?,
        itemCode: String?, shelfLife: Float?, nutritionPanel: NutritionPanel?,
        printCount: Int = 1, reportItemId: String? = null,
        date: Date?,
        labelType: String?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_circle_k_nutritional_label_view, null, false)
            as? CircleKLabelView
        circleKLabelView = labelView
        if (labelView != null) {
            labelView.bindLabel(
                itemName,
                nutritionPanel?.ingredients,
                itemPrice,
                itemNetWeight,
                itemCode,
                shelfLife,
            )
            (circleKLabelView?.findCachedViewById(R.id.nutritional_content_layout) as NutritionFactsStandardVertical?)
                ?.setData(nutritionPanel)
            val bitmap = Utilities.captureViewBitmap(labelView)
            if (bitmap != null) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Fills the linear facts panel and rotates the captured bitmap by 90 degrees. Returns null
     * when the layout root is not that panel type.
     */
    private fun renderLinearNutritionFacts(nutritionPanel: NutritionPanel?): Bitmap? {
        val linear = layoutInflater.inflate(R.layout.adprinter_nutritional_facts_linear_label, null, false)
            as? NutritionFactsStandardLinear ?: return null
        (linear.findViewById<View>(R.id.nutrition_facts_linear) as NutritionFactsStandardLinear?)
            ?.setData(nutritionPanel)
        return Utilities.rotateBitmap(Utilities.captureViewBitmap(linear), 90f)
    }

    /**
     * Tabular counterpart of renderLinearNutritionFacts, also rotated by 90 degrees.
     */
    private fun renderTabularNutritionFacts(nutritionPanel: NutritionPanel?): Bitmap? {
        val tabular = layoutInflater.inflate(R.layout.adprinter_nutritional_fact_tabular_label, null, false)
            as? NutritionalFactStandardTabular ?: return null
        (tabular.findViewById<View>(R.id.nutrition_facts_tabular) as NutritionalFactStandardTabular?)
            ?.setData(nutritionPanel)
        return Utilities.rotateBitmap(Utilities.captureViewBitmap(tabular), 90f)
    }

    /**
     * Places the rotated linear panel into an image layout and captures the whole layout.
     */
    fun renderLinearNutritionLabel(nutritionPanel: NutritionPanel?): Bitmap? {
        val layout = layoutInflater.inflate(R.layout.adprinter_nutritional_label_bitmap, null, false)
            as? LinearLayout ?: return null
        layout.findViewById<ImageView>(R.id.img_nutrition_label)
            ?.setImageBitmap(renderLinearNutritionFacts(nutritionPanel))
        return Utilities.captureViewBitmap(layout)
    }

    /**
     * Places the rotated tabular panel into the same image layout and captures it.
     */
    fun renderTabularNutritionLabel(nutritionPanel: NutritionPanel?): Bitmap? {
        val layout = layoutInflater.inflate(R.layout.adprinter_nutritional_label_bitmap, null, false)
            as? LinearLayout ?: return null
        layout.findViewById<ImageView>(R.id.img_nutrition_label)
            ?.setImageBitmap(renderTabularNutritionFacts(nutritionPanel))
        return Utilities.captureViewBitmap(layout)
    }

    /**
     * The QR view binds the item, code and extras itself, and is captured unless the layout root
     * has a different type.
     */
    fun renderQrLabel(nomeItem: NomeItem?, code: String, extras: ArrayList<NomeExtra>?): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_qr_label, null, false)
            as? QrLabelView ?: return null
        labelView.bindLabel(nomeItem, code, extras)
        return Utilities.captureViewBitmap(labelView)
    }

    /**
     * Captured with renderView, which adds 20 pixels of height, rather than with
     * captureViewBitmap.
     */
    fun renderAddOnsLabel(
        itemId: String?, itemName: String?, itemPrice: String?, itemNetWeight: String?,
        itemCode: String?, shelfLife: Float?, printCount: Int,
        reportItemId: String?,
        date: Date?,
        labelType: String?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_addons_label_view, null, false)
            as? SevenElevenAddOnsLabel
        addOnsLabelView = labelView
        if (labelView != null) {
            labelView.bindLabel(
                itemName,
                itemPrice,
                itemNetWeight,
                itemCode,
                shelfLife,
                date
            )
            return renderView(labelView)
        }
        return null
    }

    /**
     * The pre-printed variant binds the same fields as the full nutrition label, including
     * allergens and date, and fills the vertical facts section from the panel.
     */
    fun renderSfsgPrePrintedLabel(
        itemName: String?, itemPrice: String?, itemNetWeight: String?,
        itemCode: String?, shelfLife: Float?, nutritionPanel: NutritionPanel?,
        printCount: Int = 1, reportItemId: String? = null,
        date: Date? = Date(),
        labelType: String?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_sfsg_pre_printed_label, null, false)
            as? SfsgPrePrintedLabelView
        prePrintedLabelView = labelView
        if (labelView != null) {
            labelView.bindLabel(
                itemName,
                nutritionPanel?.ingredients, nutritionPanel?.allergens,
                itemPrice,
                itemNetWeight,
                itemCode,
                shelfLife,
                date,
            )
            val nutritionFactsStandardVertical =
                labelView.findViewById<View>(R.id.nutritional_content_layout) as NutritionFactsStandardVertical?
            nutritionFactsStandardVertical?.setData(nutritionPanel)
            val bitmap = Utilities.captureViewBitmap(labelView)
            if (bitmap != null) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Only the nutrition panel is bound here; no item name, price or date reaches this view.
     */
    private fun renderSfsgNutritionLabel(
        nutritionPanel: NutritionPanel?
    ): Bitmap? {
        val labelView = layoutInflater.inflate(R.layout.adprinter_sfsg_nutritional_label_view, null, false)
            as? SfsgLabelView
        sfsgLabelView = labelView
        if (labelView != null) {
            (labelView.findViewById<View>(R.id.nutritional_content_layout) as NutritionFactsStandardVertical?)
                ?.setData(nutritionPanel)
            val bitmap = Utilities.captureViewBitmap(labelView)
            if (bitmap != null) {
                return bitmap
            }
        }
        return null
    }

    /**
     * Returns the lowest bottom edge, y plus height with nulls counted as 0, or 0 for an empty
     * list. Elements at y 0.5 with height 0.3 and at y 1.0 with height 0.2 give 1.2.
     */
    private fun maxElementHeight(elements: ArrayList<LabelItemModel>): Double {
        return elements.maxOfOrNull { (it.alternate_y ?: 0.0) + (it.height ?: 0.0) } ?: 0.0
    }

    /**
     * Binds the element alone into a scratch layout at y 0, measures it and divides the pixel
     * height by dpiHeight to get template units. It stores that as the new height, restores y and
     * value, and returns the growth. For example, 120 pixels at 100 per inch with a previous
     * height of 1.0 returns 0.2, and an empty value after binding measures as 0.
     */
    private fun measureElementHeightDelta(
        context: Context,
        canvas: ViewGroup,
        labelElement: LabelItemModel,
        dpiHeight: Double,
        printableBox: PrintableBox
    ): Double {
        canvas.removeAllViews()
        val previousHeight = labelElement.height ?: 0.0
        var measuredHeight = 0.0
        val alternateY = labelElement.alternate_y
        val value = labelElement.value
        // y is zeroed so that the scratch measurement covers only the element's own height.
        labelElement.alternate_y = 0.0
        bindLabelElement(context, canvas, labelElement, printableBox)
        if (!labelElement.value.isNullOrEmpty()) {
            canvas.measure(0, 0)
            measuredHeight = canvas.measuredHeight / dpiHeight
        }
        labelElement.height = measuredHeight
        labelElement.alternate_y = alternateY
        labelElement.value = value
        return measuredHeight - previousHeight
    }

    /**
     * Grows auto-height text elements to their measured height and pushes later rows down.
     * Elements share a row when their y values are equal, and the largest growth in a row shifts
     * everything below it. Returns how far the lowest bottom edge moved, which is 0 when any
     * element has no y or height.
     */
    private fun computeAutoHeightOffset(
        context: Context,
        elements: ArrayList<LabelItemModel>,
        dpiHeight: Double,
        printableBox: PrintableBox
    ): Double {
        if (elements.any { it.alternate_y == null || it.height == null }) {
            return 0.0
        }
        val initialHeight = maxElementHeight(elements)
        // Sorting by y lets a row boundary be found by comparing each element with the next one.
        val sortedElements = elements.sortedWith(compareBy { it.alternate_y })
        val layout = RelativeLayout(context)
        layout.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.setPadding(0, 0, 0, 0)
        layout.requestLayout()
        var offset = 0.0
        var rowDelta = 0.0
        var hasRowDelta = false
        for (index in sortedElements.indices) {
            val labelElement = sortedElements[index]
            val currentOffset = offset
            // Only unrotated elements with autoHeightAdjustment true and shrinkToFit explicitly
            // false are measured.
            if (labelElement.autoHeightAdjustment == true && labelElement.shrinkToFit == false &&
                labelElement.rotation == 0
            ) {
                val delta = measureElementHeightDelta(context, layout, labelElement, dpiHeight, printableBox)
                if (!hasRowDelta) {
                    rowDelta = delta
                    hasRowDelta = true
                } else if (delta > rowDelta) {
                    rowDelta = delta
                }
            }
            val elementY = labelElement.alternate_y ?: 0.0
            offset = currentOffset
            // the row's largest growth shifts everything below once the row ends
            if (hasRowDelta && index + 1 < sortedElements.size) {
                val nextY = sortedElements[index + 1].alternate_y ?: 0.0
                if (doublesDiffer(elementY, nextY)) {
                    offset = currentOffset + rowDelta
                    hasRowDelta = false
                }
            }
            // Each element moves by the offset built up before it. With rows at y 0 and 1, where
            // the first row grows by 0.3, the row at y 1 moves to 1.3.
            if (doublesDiffer(currentOffset, 0.0)) {
                labelElement.alternate_y = elementY + currentOffset
            }
        }
        return maxElementHeight(elements) - initialHeight
    }

    /**
     * Dispatches by element type to the CustomLabelRenderer helpers. Any type not listed becomes a
     * text view: a composite text view when shrinkToFit is true, a plain one otherwise.
     */
    private fun bindLabelElement(
        context: Context,
        group: ViewGroup,
        labelElement: LabelItemModel,
        printableBox: PrintableBox
    ) {
        when (labelElement.type) {
            "dayOfWeek" -> {
                CustomLabelRenderer.addDayOfWeekView(context, group, labelElement, printableBox)
                return
            }
            "barcode", "line", "image", "newBarcode", "rectangle" -> {
                CustomLabelRenderer.addBarcodeOrShapeView(context, group, labelElement, printableBox)
                return
            }
            "dynamic_dayOfWeek" -> {
                CustomLabelRenderer.addBarcodeImageView(context, group, labelElement, printableBox)
                return
            }
        }
        if (labelElement.shrinkToFit == true) {
            CustomLabelRenderer.addCompositeTextView(context, group, labelElement, printableBox)
        } else {
            CustomLabelRenderer.addTextView(context, group, labelElement, printableBox)
        }
    }

    /**
     * Renders a template-based box into a bitmap on a canvas sized from the database label sizes
     * for the template, else from the template's own size, else from the default small size.
     * Continuous templates are resized first. Returns the bitmap, or null when nothing was
     * rendered, together with the template, which may have been changed.
     */
    fun renderCustomLabel(
        printableBox: PrintableBox
    ): Pair<Bitmap?, LabelTemplateModel?> {
        RenderTracker.start()

        var bitmap: Bitmap? = null

        val contentLayoutId = layoutInflater.inflate(R.layout.view_custom_label_canvas_not_rounded, null, false)

        val dbLabelSizes: List<LabelSizeResult> = AppDatabase.getAppDatabase(context)
            .nomeLabelSizesAssoc().getLabelSizes(printableBox.labelTemplateId)

        val localLabelSize = if (dbLabelSizes.isNotEmpty()) {
            // With several sizes, the narrowest is used, so widths of 2 and 4 pick 2.
            val sortedSizes = dbLabelSizes.sortedWith(compareBy { it.width })
            LabelSizeModel(
                sortedSizes[0].width.toString(),
                sortedSizes[0].height.toString(),
                "in"
            )
        } else {
            printableBox.labelTemplate?.size ?: LabelSizeModel.defaultSmallLabelSize()
        }

        LogUtils.debug(
            "Label Width Inch:",
            localLabelSize.width.toString() + " DP: " + localLabelSize.widthInDp()
        )

        LogUtils.debug(
            "Label Height Inch:",
            localLabelSize.height.toString() + " DP: " + localLabelSize.heightInDp()
        )

        // The container is sized in dp from the chosen label size before any element is bound.
        contentLayoutId?.findViewById<RelativeLayout>(R.id.mainContainer)?.layoutParams?.width =
            localLabelSize.widthInDp()
        contentLayoutId?.findViewById<RelativeLayout>(R.id.mainContainer)?.layoutParams?.height =
            localLabelSize.heightInDp()

        val mainContainer = contentLayoutId?.findViewById<RelativeLayout>(R.id.mainContainer)
        if (mainContainer != null) {

            mainContainer.requestLayout()

            printableBox.labelTemplate?.elements?.let { labelElements ->
                if (printableBox.labelTemplate?.isContinuous == true) {
                    val layoutParams = mainContainer.layoutParams
                    // The container height divided by the label height gives units per inch: 400
                    // over 2 inches gives 200. That scale turns measured pixel heights back into
                    // inches.
                    val scale = if (layoutParams != null) {
                        layoutParams.height / localLabelSize.height.toDouble()
                    } else {
                        0.0
                    }
                    val heightOffset = computeAutoHeightOffset(context, labelElements, scale, printableBox)
                    if (printableBox.labelTemplate?.autoRemoveAdditionalWhiteSpace == true) {
                        // The trimmed height is the lowest element edge plus 0.1, so content
                        // ending at 1.35 gives 1.45.
                        localLabelSize.height = BigDecimal(maxElementHeight(labelElements).toString())
                            .add(BigDecimal(0.1f.toString()))
                    } else {
                        // Otherwise the template's own height grows by the offset and is written
                        // back into the template, so the returned template carries the new size.
                        localLabelSize.height = (printableBox.labelTemplate?.size ?: localLabelSize).height
                            .add(BigDecimal(heightOffset.toString()))
                        printableBox.labelTemplate?.size?.height = localLabelSize.height
                    }
                }
                // Elements are bound after any height change, so they use the y positions shifted
                // by computeAutoHeightOffset.
                labelElements.forEach {
                    bindLabelElement(context, mainContainer, it, printableBox)
                }
            }

            // The final render uses the possibly adjusted label size. When it fails, bitmap stays
            // null and only the template comes back.
            val rendered = Utilities.renderViewToBitmap(
                mainContainer,
                localLabelSize.widthInDp(),
                localLabelSize.heightInDp(), printableBox
            )
            if (rendered != null) {
                bitmap = rendered
            }
        }

        return Pair(bitmap, printableBox.labelTemplate)
    }

    companion object {
        /**
         * Uses the same split and fit rule as formatTitleSpan but returns plain strings. The
         * callback runs once, synchronously, with the title and the subtitle, which is empty for a
         * one-word name. For example, "SOUP" gives ("SOUP", "").
         */
        fun formatNameAndDetails(itemName: String, callBack: (String, String) -> Unit) {
            val splitLines = itemName.split(" ").toMutableList()
            val titleNumChar = UserDefaultManager.titleCharacters
            var title: String
            if (splitLines.size > 1 &&
                splitLines[0].length + splitLines[1].length + (splitLines.size - 1).toFloat() / 2 <= titleNumChar
            ) {
                title = splitLines[0] + " " + splitLines[1]
                splitLines.removeAt(0)
            } else {
                title = splitLines[0]
            }
            splitLines.removeAt(0)
            val subTitle = if (splitLines.isNotEmpty()) {
                splitLines.joinToString(" ")
            } else {
                ""
            }
            if (UserDefaultManager.capitalizeTitle) {
                title = title.uppercase(Locale.getDefault())
            }

            callBack(title, subTitle)
        }
    }
}
