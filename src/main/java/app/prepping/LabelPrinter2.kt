/*
 * Turns printed label jobs into stored records: saveEpcs writes one EPC row per non-empty tag code
 * of a printed box, and createPrintReport builds a PrintReportEntity from a prepping item, kiosk
 * item, kiosk extra or timer. Both read the app database and shared application state. Operator
 * identity comes from a SessionTimeout that is active while a user is logged in, or else from
 * stored preferences. Session length comes from the timeout value that this class supplies. A
 * report is inserted only when it is not a preview; a preview instead gets its display size from
 * the item's label template.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.kiosk.result.RecipeSizeResult
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import app.util4.BarcodeRenderer
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import app.util2.Utilities
import app.util4.addMinutes
import util.stripNonNumeric
import app.util2.AppLogger
import app.preferences.AppPreferences
import labelling.support.LabellingViewModel.CustomPriceInfo
import permission.SessionTimeout
import permission.SessionTimeout.TimeoutProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Acts as the TimeoutProvider for its own SessionTimeout, so the session expiry it checks uses
 * getTimeoutSeconds below.
 */
class LabelPrinter2(private val context: Context): TimeoutProvider {
    private val database: AppDatabase = AppDatabase.getAppDatabase(context)
    private val printerManager = SessionTimeout(context, this)

    /**
     * Does nothing when epcList is null. Otherwise each tag is tied to the box's reportId and to
     * an item number of at most 14 characters.
     */
    fun saveEpcs(printableBox: PrintableBox) {
        if (printableBox.epcList != null) {
            // Item number precedence for a NomeItem is scale barcode, then price barcode, then
            // item code. A NomeExtra uses price barcode, then its code. Any other entity gets an
            // empty number, so no EPC rows are written for it.
            val itemNumber:String?
            if (printableBox.entity is NomeItem) {
                val nomeItem = printableBox.entity as NomeItem
                itemNumber = printableBox.labelCustomData.scaleValues?.scaleBarcode ?: printableBox.labelCustomData.priceResult?.barcode ?: nomeItem.itemCode
            }
            else if (printableBox.entity is NomeExtra) {
                val nomeItem = printableBox.entity as NomeExtra
                itemNumber = printableBox.labelCustomData.priceResult?.barcode ?: nomeItem.code
            }
            else {
                itemNumber = ""
            }
            var dateToAdd = 0
            val currentDate = Date()
            // A null item number becomes empty, which also skips every tag in the loop below.
            val itemNumberAdjusted = if (itemNumber != null) BarcodeRenderer.fitToLength(itemNumber, 14) else ""
            when (printableBox.entity) {
                is NomeItem -> {
                    val nomeItem = printableBox.entity as NomeItem
                    // Shelf life is cut to whole hours before conversion to minutes. For example,
                    // 2.7 hours becomes 2 and then 120 minutes; a null value gives 0.
                    dateToAdd = ((nomeItem.shelfLifeHours?.toInt() ?: 0) * 60.0).toInt()
                }
                is NomeExtra -> {
                    val nomeExtra = printableBox.entity as NomeExtra
                    dateToAdd = ((nomeExtra.shelfLifeHours?.toInt() ?: 0) * 60.0).toInt()
                }
            }
            // the resulting expiry date is computed but not stored
            currentDate.addMinutes(dateToAdd)
            // Null or empty tag codes are skipped one by one. The rest of the list is still
            // processed.
            for (epc in printableBox.epcList!!) {
                if (epc!=null) {
                    if ((epc.isNotEmpty()) && itemNumberAdjusted.isNotEmpty()) {
                        // The insert time is the current UTC epoch millis. The trailing fields are
                        // fixed defaults for a newly printed tag.
                        val epcObject = EPC(epc, printableBox.reportId,
                            Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis,
                            BarcodeRenderer.fitToLength(itemNumberAdjusted, 14), "",0,null,null,false)
                        AppDatabase.getAppDatabase(context).epcDao().insert(epcObject)
                    }
                }
            }
        }
    }

    /**
     * Builds one report row and, unless isPreview is true, inserts it. Which fields are set
     * depends on the runtime type of item; an unrecognised type keeps only the shared fields.
     * reportId, priceResult, recipe data and custom price only affect NomeItem; parentReportID
     * only affects NomeExtra.
     */
    fun createPrintReport(item:Any?, nbPrintedLabels: Int, date: Date? = Date(), labelType: String? = null, expiryDate: Date? = null, selectedMenuId: String? = null, isReprint: Boolean, itemCustomPrice: CustomPriceInfo? = null,
                          itemRecipeResult: ItemRecipeResult? = null, priceResult: PriceResult? = null, recipeSizeResult: RecipeSizeResult? = null, numberOfRecipeSizes: Int? = null, reportId: String? = null,
                          displayWidth: String? = null, displayHeight: String? = null,
                          isPreview: Boolean? = null, previewResult: PrinterResult.PreviewResult? = null, parentReportID: String? = null):PrintReportEntity{
        val printReportDao = database.printReportDao()
        // storeKey is null when no tenant record loads.
        val storeKey = TenantGoOpsLoader.loadTenantGoOps(context)?.key
        val store = StoreManager.getStoreNumber(context)
        // Defaults to the primary language, so the secondary names below are used only when this
        // preference is explicitly false.
        val isPrimaryLang = TerminalPrefs.get2(context).getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
        var reportUUID= UUID.randomUUID().toString()
        var itemName:String? = null
        var variantName:String? = null
        var variantId:String? = null
        var variantParentId:String? = null
        var printedKey:String? = null
        var parentReportId:String? = null
        var price:String? = null
        // printerAddress gives the operator name and printerName the operator id during an active
        // session. Timer reports may replace both with the values of an earlier report.
        var employeeName:String? = printerAddress
        var employeeId:String? = printerName
        var type:String? = null
        var lastRecordedKey:String? = null
        var lastUser:String? = null
        when (item) {
            is PreppingItemData -> {
                variantId = item.inventoryItemKey
                itemName = item.itemName
                printedKey = item.inventoryItemKey
                type = "Prepping/Thawing"
            }
            is NomeItem -> {

                // If a report with this reportId is already stored, its item name, printed key and
                // price take precedence over freshly computed values.
                val reportExists=database.printReportDao().fetchById(reportId)

                variantId = item.id
                val itemAssignedPrintName = itemRecipeResult?.itemAssignedPrintName ?: item.displayName
                var finalName=itemAssignedPrintName
                type = "Kiosk"
                // The size name is appended only when the item has more than one recipe size. For
                // example, a name of "Bread" with size "Large" becomes "Bread - Large".
                if (numberOfRecipeSizes != null) {
                    if (numberOfRecipeSizes > 1) {
                        if (!recipeSizeResult?.size?.name.isNullOrEmpty()) {
                            finalName += " - " + recipeSizeResult?.size?.name
                        }
                    }
                }
                val itemAssignedSecPrintName = itemRecipeResult?.itemAssignedSecPrintName ?: item.secDisplayName
                var finalSecName = itemAssignedSecPrintName
                if (numberOfRecipeSizes != null) {
                    if (numberOfRecipeSizes > 1) {
                        if (!recipeSizeResult?.size?.name.isNullOrEmpty()) {
                            finalSecName += " - " + recipeSizeResult?.size?.name
                        }
                    }
                }
                // Secondary-language name is used only when secondary language is selected and
                // that name is non-empty; otherwise the primary name is used.
                itemName = reportExists?.itemName ?: if (!isPrimaryLang && !finalSecName.isNullOrEmpty()) {
                    finalSecName
                } else {
                    finalName
                }
                variantName = if (!isPrimaryLang && !item.secVariantParentName.isNullOrEmpty()) {
                    item.secVariantParentName
                } else {
                    item.variantParentName
                }
                // A caption or name from the price result replaces the variant name and blanks the
                // item name. Caption is preferred over name, in the selected language.
                if (priceResult != null) {
                    if (isPrimaryLang) {
                        if (!priceResult.caption.isNullOrEmpty()) {
                            variantName = priceResult.caption
                            itemName = ""
                        } else if (!priceResult.name.isNullOrEmpty()) {
                            variantName = priceResult.name
                            itemName = ""
                        }
                    } else {
                        if (!priceResult.secCaption.isNullOrEmpty()) {
                            variantName = priceResult.secCaption
                            itemName = ""
                        } else if (!priceResult.secName.isNullOrEmpty()) {
                            variantName = priceResult.secName
                            itemName = ""
                        }
                    }
                }
                printedKey = reportExists?.printedKey ?: priceResult?.barcode ?: item.itemCode
                variantParentId = item.variantParentId
                parentReportId = null
                // The price comes from the stored report, then the custom price, then the menu
                // association for selectedMenuId as passed.
                price=reportExists?.price ?:
                        if(itemCustomPrice!=null){
                            val price = itemCustomPrice.price?.toString()
                            price
                        } else {
                            database.nomeMenuItemAssocDao().getNomeItemPrice(
                                selectedMenuId, item.id, item.variantParentId
                            )?.price?.toString()
                        }
                // In secondary-language mode a non-empty lastToken is recorded as the user;
                // otherwise lastUserId is used.
                lastUser = if (!isPrimaryLang && !SubWayApplication.lastToken.isNullOrEmpty()) {
                    SubWayApplication.lastToken
                } else {
                    SubWayApplication.lastUserId
                }
                lastRecordedKey = SubWayApplication.lastStoreId
                AppLogger.logScreenEvent("Creating print report: $reportUUID for item " + item.variantParentName,
                        PrinterManager::class.java.simpleName, "")
            }
            is TimerInfo -> {
                reportUUID= UUID.randomUUID().toString()
                variantId = item.timer?.id
                itemName = item.getName()
                // Looks up any earlier report for the same timer id. If one exists, its employee
                // fields replace the current operator's.
                val reportExists=printReportDao.fetchByItem(variantId)
                if (reportExists!=null){
                    employeeId=reportExists.employeeId
                    employeeName=reportExists.employeeName
                }
                type = "Timer"
            }
            is NomeExtra -> {
                type = "Kiosk"
                variantId = item.id
                itemName = if (!isPrimaryLang && !item.secDisplayName.isNullOrEmpty()) {
                    item.secDisplayName
                } else {
                    item.displayName
                }
                printedKey = item.code
                price = item.price?.toString()
                parentReportId =parentReportID
            }
        }

        val printerStatus = SubWayApplication.pendingStatus
        //get storeNumber

        val storeNumber:String? = if (printerStatus != null && store != null) {
            // A store number is found only when both pendingStatus and the store value are set. It
            // is the store whose id equals pendingStatus; if none matches, the result is null.
            val result=AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).nomeStoreDao().getStores(store).find {
                it.id == printerStatus
            }
            result?.storeNumber
        }else {
            null
        }

        // Only digits are kept from the price string, so any separators, symbols or letters are
        // dropped before storing.
        val report = PrintReportEntity(reportUUID,
            employeeName,
            employeeId,
            selectedMenuId,
            itemName,
            variantName,
            variantId,
            variantParentId,
            printedKey,
            date?.time,
            nbPrintedLabels,
            store,
            price?.stripNonNumeric(),
            type,
            parentReportId,
            labelType,
            storeKey,
            expiryDate?.time,
            isReprint,
            storeNumber,
            Utilities.getSyncStatus(context, 0),
            displayWidth,
            displayHeight,
            lastRecordedKey,
            lastUser
        )
        // Null counts as not a preview, so the report is inserted.
        if(isPreview!=true) {
            printReportDao.insert(report)
            AppLogger.logScreenEvent("Creating print report completed :$reportUUID",
                PrinterManager::class.java.simpleName, "")
        }else{
            // Only kiosk items and extras carry a label template. For other types the display size
            // keeps the values passed in.
            val label=when (item) {
                is NomeItem -> item.labelTemplateId
                is NomeExtra -> item.labelTemplateId
                else -> ""

            }
            if(!label.isNullOrEmpty()){
                val res = AppDatabase.getAppDatabase(context).nomeLabelSizesAssoc().getLabelSizes(label)
                // Only the first size association for the template is used. If there is none, both
                // display fields become null.
                val entity= res.firstOrNull()
                report.displayHeight = entity?.toStringHeight()
                report.displayWidth = entity?.toStringWidth()
            }
        }
        return report
    }

    /**
     * The operator id comes from the session while a user is logged in and the session has not
     * expired. Otherwise the stored operator name is used in its place.
     */
    private val printerName: String?
        get() =
            if (BrandFlags.isUserLoggedIn() && !printerManager.isExpired()) {
                printerManager.getOperatorId()
            }
            else {
                AppPreferences.get(context).operatorName
            }

    private val printerAddress: String?
        get() =
            if (BrandFlags.isUserLoggedIn() && !printerManager.isExpired()) {
                printerManager.getOperatorName()
            }
            else {
                AppPreferences.get(context).operatorName
            }

    /**
     * Logged-in users get the session timeout; otherwise the default timeout applies.
     */
    override fun getTimeoutSeconds(): Int? =
        if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.getDefaultTimeoutSeconds()
        }
}
