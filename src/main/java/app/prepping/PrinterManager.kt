/*
 * Prepares, checks and sends label prints, then records each print. prepareTrayForPrint writes a
 * printer device, tray and label size onto the caller's PrintableBox. checkPrinterStatus and
 * printLabel then read those fields, so tray assignment comes first. printLabel renders the bitmap
 * and sends it through sendToPrinter to the printer SDK chosen by brand flag and printer type. It
 * then writes a print report, a template history with image rows, and an optional timer. State is
 * shared through the mutated PrintableBox, the application-wide printer SDK and credentials, and
 * this instance's EPC buffer.
 */
package app.prepping

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.ReportImageEntities.ReportImageEntity
import com.bridabex.goops.database.kiosk.ReportImageEntities.ReportImageTemplateHistoryAssoc
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.nome.models.NomeTemplateHistory
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.OpsPrinterDevice.PrintableModule
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterIdentifier
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.format.LabelFormats
import app.preferences.AppPreferences
import app.ui.AlarmScheduler
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import app.util4.addMinutes
import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.prepping.UserDefaultManager.Companion as UserDefaults
import permission.SessionTimeout
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrinterManager(
    val context: Context,
) : SessionTimeout.TimeoutProvider {

    /**
     * Passes this instance as its timeout provider, so the session's length comes from
     * getTimeoutSeconds below.
     */
    private val sessionTimeout = SessionTimeout(context, this)
    private val database = AppDatabase.getAppDatabase(context)

    /**
     * When a user is logged in, the timeout comes from Utilities; otherwise the stored ops default
     * is used. Either source may yield null.
     */
    override fun getTimeoutSeconds(): Int? =
        if (BrandFlags.isUserLoggedIn) 
            Utilities.getSessionTimeoutSeconds() 
        else 
            UserDefaults.sessionTimeoutOps

    /**
     * Public because callers and printLabel use it to create print reports and save scanned EPCs.
     */
    val reportBuilder: LabelPrinter2 = LabelPrinter2(context)

    private val labelRenderer = LabelRenderer(context)

    /**
     * Replaces the application-wide printer SDK with a fresh one from the factory and connects it.
     * It then fires a status query with no PrintableBox, whose result handlers do nothing.
     */
    private fun connectTbPrinter() {
        val printerSDKFactory = PrinterSDKFactory()
        SubWayApplication.printerSdk = printerSDKFactory.getTBPrinterSDK()
        SubWayApplication.printerSdk.connectToPrinter(context)
        SubWayApplication.printerSdk.getAllPrinterStatuses(
            null,
            object : TBPrinterSDKInterface.PrinterStatusInterface {
                override fun onSuccess() {}
                override fun onPrinterNotConnected() {}
            },
            context
        )
    }

    /**
     * Collects EPCs across the recursive RFID print calls in sendToPrinter. It is emptied right
     * after the callback receives it, so it belongs to this instance and not to one call.
     */
    private val scannedEpcs = arrayListOf<String>()

    /**
     * The values are stored on the application object, so every later printer and report call sees
     * the most recent ones.
     */
    fun setSubwayCredentials(key: String, userId: String, token: String) {
        SubWayApplication.lastStoreId = key
        SubWayApplication.lastUserId = userId
        SubWayApplication.lastToken = token
    }

    /**
     * Calls exactly one of onAllowed or onBlocked on every path. With the subtemp setting off,
     * everything is allowed. Checks only apply when the tray has an alternative label size.
     */
    fun validateLabelFit(printableBox: PrintableBox?, listener: PrintGateListener) {
        if (!UserDefaults.isSubtempOn) {
            listener.onAllowed()
            return
        }

        // A null box or tray leaves this null, which skips both checks and allows the print.
        val alternativeLabelSize = printableBox?.tray?.alternativeLabelSize
        // A continuous template cannot go on a tray whose media is not continuous.
        if (alternativeLabelSize != null &&
            printableBox?.labelTemplate?.isContinuous == true &&
            printableBox?.tray?.labelType != LabelFormats.MediaType.CONTINUOUS
        ) {
            listener.onBlocked()
            return
        }

        // Applies only when the chosen size differs from the tray's assigned size by both value
        // and id. For example, a chosen size 2 wide on a continuous tray assigned a 2-wide size is
        // allowed. The same size on a die-cut tray, or on a 3-wide assignment, is blocked.
        if (alternativeLabelSize != null &&
            alternativeLabelSize != printableBox?.tray?.assignedLabelSize &&
            printableBox?.labelSizeResult?.id != printableBox?.tray?.assignedLabelSize?.id
        ) {
            // A different label size only fits on a continuous roll of the same width
            val isContinuousTray = printableBox?.tray?.labelType == LabelFormats.MediaType.CONTINUOUS
            val widthsMatch = printableBox?.labelSizeResult?.displayWidth == printableBox?.tray?.assignedLabelSize?.displayWidth
            if (!isContinuousTray || !widthsMatch) {
                listener.onBlocked()
                return
            }
        }

        listener.onAllowed()
    }

    /**
     * Renders only the bitmap and discards the second value of the renderer's pair. Nothing is
     * sent to a printer.
     */
    fun renderPreview(printableBox: PrintableBox): Bitmap? {
        return labelRenderer.render(printableBox).first
    }

    /**
     * Returns whether any label needs user input before printing, with the list of templates to
     * print. The main template comes first, followed by one per selected extra that has its own
     * template.
     */
    fun collectTemplatesWithFill(
        context: Context?,
        labelTemplate: NomeLabelTemplate?,
        selectedExtras: java.util.ArrayList<NomeExtra>?,
        printAddonsOnASeparateLabel: Boolean?
    ): Pair<Boolean, java.util.ArrayList<NomeLabelTemplate>> {
        val templateArrayList = java.util.ArrayList<NomeLabelTemplate>()
        labelTemplate?.let { templateArrayList.add(it) }

        // A null flag counts as true here, so extras get separate labels unless the flag is
        // explicitly false.
        if (printAddonsOnASeparateLabel != false && selectedExtras != null) {
            for (nomeExtra in selectedExtras) {
                // Opens the database from the context argument rather than the field. With a null
                // context, no extra templates are added.
                val extraLabelTemplate = context?.let {
                    AppDatabase.getAppDatabase(it)
                        .nomeLabelTemplateDao()
                        .getExtraLabelTemplate(nomeExtra.id)
                }
                // Extras without a stored template are skipped silently.
                extraLabelTemplate?.let { templateArrayList.add(it) }
            }
        }
        
        // Each template's JSON is parsed again here. An empty list yields false.
        val shouldShow = templateArrayList.any { template ->
            val templateModel = Utilities.parseLabelTemplate(template.json)
            CustomLabelRenderer.instance.requiresUserInput(templateModel)
        }
        
        return Pair(shouldShow, templateArrayList)
    }

    /**
     * Checks run in a fixed order and each ends with exactly one callback. The first match wins:
     * preview, timers without subtemp, an already assigned real tray, then a database lookup.
     */
    fun prepareTrayForPrint(
        printableBox: PrintableBox?,
        callback: PrinterCallback
    ) {
        if (printableBox?.isPreview == true) {
            // Preview needs no real printer, so it always succeeds with the "-1" tray.
            printableBox.tray = createPlaceholderTray()
            callback.onSuccess()
            return
        }

        // Timers print on the default prepping printer's first tray. onSuccess fires even when
        // that printer or tray is null.
        if (printableBox?.printableModule == PrintableModule.Timers && !UserDefaults.isSubtempOn) {
            printableBox.printerDevice = OpsPrinterDevice.preppingDefaultPrinter
            printableBox.tray = printableBox.printerDevice?.trays?.firstOrNull()
            callback.onSuccess()
            return
        }

        // A tray whose id reads "-1" counts as unassigned, so boxes holding that tray are resolved
        // again on each call.
        if (printableBox?.printerDevice != null && printableBox.tray != null && printableBox.tray?.id?.toString() != "-1") {
            callback.onSuccess()
            return
        }

        // Only debug builds with label bitmap saving on may fall back to the "-1" tray.
        val allowPlaceholders = (SubWayApplication.isDebuggable && UserDefaults.saveLabelBitmap)
        val labelPrinters = database.opsPrinterDeviceDao().getDevices("CONNECTED")

        // A null device list is not treated as empty, so lookup continues in that case.
        if (labelPrinters?.isEmpty() == true && !allowPlaceholders) {
            callback.onPrinterNotConnected()
            return
        }

        // Takes the first label size linked to the template id. None gives null, which is passed
        // on to the printer and tray selection.
        val labelSizeResult = database.nomeLabelSizesAssoc()
            .getLabelSizes(printableBox?.labelTemplateId)
            .firstOrNull()
        printableBox?.labelSizeResult = labelSizeResult

        val primaryPrinter = OpsPrinterDevice.getPrinterToPrintOn(
            PrintableModule.Labeling,
            printableBox?.labelTemplate,
            labelSizeResult
        )

        // A chosen printer is stored on the box even when no tray fits, so onFailure can leave
        // printerDevice set.
        if (primaryPrinter != null) {
            printableBox?.printerDevice = primaryPrinter
            val candidateTray = OpsPrinterDevice.getTrayToPrintOn(primaryPrinter, labelSizeResult)
            if (candidateTray != null) {
                printableBox?.tray = candidateTray
                callback.onSuccess()
                return
            }

            if (allowPlaceholders) {
                printableBox?.tray = createPlaceholderTray()
                callback.onSuccess()
                return
            }

            callback.onFailure()
            return
        }

        if (allowPlaceholders) {
            printableBox?.tray = createPlaceholderTray()
            callback.onSuccess()
            return
        }
        callback.onFailure()
    }

    /**
     * Reports readiness through the callback and usually writes the tray status. Preview and label
     * bitmap saving short-circuit to READY without touching any printer.
     */
    fun checkPrinterStatus(
        printableBox: PrintableBox?,
        tag: String?,
        callback: TBPrinterSDKInterface.PrinterStatusInterface
    ) {
        if (printableBox?.isPreview == true || UserDefaults.saveLabelBitmap) {
            printableBox?.tray?.status = LabelFormats.PrinterStatus2.READY
            callback.onSuccess()
            return
        }

        if (BrandFlags.isAccuopsEnabled) {
            // Without the SDK service package, this shows a toast and returns without calling the
            // callback at all.
            if (Utilities.getPackageInfo(context) == null &&
                !(SubWayApplication.isDebuggable && UserDefaults.saveLabelBitmap)
            ) {
                Toast.makeText(context, R.string.missing_sdk_service_error, Toast.LENGTH_LONG).show()
                return
            }

            // Connects lazily on first use; later calls reuse the application-wide SDK.
            if (SubWayApplication.printerSdk == null) {
                connectTbPrinter()
            }

            val tbPrinterSDK = SubWayApplication.printerSdk
            // Only devices recorded as CONNECTED are queried; the SDK's result is forwarded
            // unchanged.
            if (printableBox?.printerDevice?.connectionStatus == "CONNECTED") {
                tbPrinterSDK.getAllPrinterStatuses(
                    printableBox,
                    object : TBPrinterSDKInterface.PrinterStatusInterface {
                        override fun onSuccess() {
                            callback.onSuccess()
                        }

                        override fun onPrinterNotConnected() {
                            callback.onPrinterNotConnected()
                        }
                    },
                    context
                )
            } else {
                callback.onPrinterNotConnected()
            }
        } else {
            // Devices of this type skip the status check and the tray status is left as it was.
            if (printableBox?.printerDevice?.type == "GOLABELBLE") {
                callback.onSuccess()
                return
            }

            val trayId = printableBox?.tray?.id?.toString()
            var isConnected = false

            // Needs both a tray id and a CONNECTED device; otherwise the tray is marked NOT_READY.
            if (trayId != null && printableBox?.printerDevice?.connectionStatus == "CONNECTED") {
                isConnected = true
            } else if (SubWayApplication.isDebuggable && UserDefaults.saveLabelBitmap) {
                isConnected = true
            }

            if (!isConnected) {
                printableBox?.tray?.status = LabelFormats.PrinterStatus2.NOT_READY
                callback.onPrinterNotConnected()
                return
            }

            // Printers matched by isZebraPrinter are queried asynchronously and the tray status is
            // mapped from the reply. onSuccess fires whatever that status is, so callers must read
            // the tray status to learn readiness.
            if (PrinterIdentifier.isZebraPrinter(printableBox?.printerDevice?.type)) {
                val printerSDKFactory = PrinterSDKFactory()
                printerSDKFactory.getZBPrinterSDK().getStatus(printableBox?.printerDevice) { status ->
                    printableBox?.tray?.status = Utilities.toTrayStatus(status, false)
                    callback.onSuccess()
                }
            } else {
                printableBox?.tray?.status = LabelFormats.PrinterStatus2.READY
                callback.onSuccess()
            }
        }
    }

    /**
     * Builds a one-off PrintableBox in the Settings module around the tray whose id equals trayId,
     * then queries status for it. If no tray matches, the box carries a null tray.
     */
    fun queryTrayStatus(
        context: Context,
        printerDevice: OpsPrinterDevice?,
        trayId: Double,
        trayCallback: TBPrinterSDKInterface.PrinterTrayInterface?
    ) {
        val emptyLabelCustomData = LabelCustomData()
        val selectedTray = printerDevice?.trays?.firstOrNull { it.id == trayId }
        
        val printableBox = PrintableBox(
            UUID.randomUUID(),
            false,
            false,
            Date(),
            null,
            true,
            null,
            copies = 1,
            labelCustomData = emptyLabelCustomData,
            printerDevice = printerDevice,
            tray = selectedTray,
            printableModule = PrintableModule.Settings
        )
        
        // If the application-wide SDK has not been created, nothing is queried and neither
        // callback fires.
        SubWayApplication.printerSdk?.getAllPrinterStatuses(
            printableBox,
            object : TBPrinterSDKInterface.PrinterStatusInterface {
                override fun onSuccess() {
                    // Reads the status from the box's tray after the query, so it relies on the
                    // SDK writing the status there.
                    trayCallback?.onSuccess(printableBox.tray?.status)
                    // The status is reported first; then a tray found NOT_INSTALLED is disabled.
                    if (printableBox.tray?.status == LabelFormats.PrinterStatus2.NOT_INSTALLED) {
                        OpsPrinterDevice.disablePrinterTray(context, printableBox)
                    }
                }

                override fun onPrinterNotConnected() {
                    trayCallback?.onError()
                }
            },
            context
        )
    }

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        val crashlytics = FirebaseCrashlytics.getInstance()
        throwable.printStackTrace()
        val errorMsg = "Error while trying to save nome sync data exception: $throwable"
        crashlytics.log(errorMsg)
        crashlytics.recordException(throwable)
        throwable.printStackTrace()
        AppLogger.logFormatted(errorMsg)
        AppPreferences.factory.get(context).setSyncDbErrorMessage(1)
        throwable.printStackTrace()
    }

    /**
     * Only the Prepping and CustomLabels modules resolve a printer, and printing uses that
     * printer's first tray. Other modules, or a printer without trays, print nothing. The print
     * result is ignored.
     */
    fun printPreppingLabel(printableModule: PrintableModule, label: Bitmap, copies: Int, timeMillis: Long) {
        val printerDevice = when (printableModule) {
            PrintableModule.Prepping -> OpsPrinterDevice.preppingDefaultPrinter
            PrintableModule.CustomLabels -> OpsPrinterDevice.getCustomLabelsDefaultPrinter()
            else -> null
        }
        val tray = printerDevice?.trays?.firstOrNull()
        if (tray != null) {
            sendToPrinter(tray, printerDevice, label, copies, Date(timeMillis)) { _, _ -> }
        }
    }

    /**
     * Chooses the SDK by brand flag first, then by printer type. A null label sends nothing and
     * never invokes the callback. Outside the accuops flag, a tray id that is not a String does
     * the same.
     */
    fun sendToPrinter(
        tray: OpsPrinterDevice.Tray?,
        printerDevice: OpsPrinterDevice?,
        label: Bitmap?,
        copies: Int,
        date: Date?,
        labelTemplateResult: LabelTemplateModel? = null,
        shouldScanRfid: Boolean? = false,
        callback: (ArrayList<String>?, isPrinted: Boolean?) -> Unit,
    ) {
        label?.let {
            // Debug builds with bitmap saving on also keep a copy of each label under a random
            // file name.
            if (SubWayApplication.isDebuggable && UserDefaults.saveLabelBitmap) {
                Utilities.saveBitmapToFile(it, context, UUID.randomUUID().toString())
            }

            val trayIdentifier: Any? = tray?.id
            if (BrandFlags.isAccuopsEnabled) {
                val sdkFactory = PrinterSDKFactory()
                // Tray ids held as Double are truncated to Int; any other id type sends tray 0.
                // The callback reports success without waiting for an SDK result.
                sdkFactory.getTBPrinterSDK().printCurrentLabel(
                    if (trayIdentifier is Double) trayIdentifier.toInt() else 0,
                    label,
                    copies,
                    date.toString()
                )
                callback.invoke(null, true)
            } else if (trayIdentifier is String) {
                if (PrinterIdentifier.isADPrinter(printerDevice?.type)) {
                    val result = PrinterSDKFactory().getADPrinterSDK().print(
                        context,
                        label,
                        copies,
                        trayIdentifier,
                        tray,
                        labelTemplateResult
                    )
                    callback.invoke(null, result)
                } else if (PrinterIdentifier.isZebraPrinter(printerDevice?.type)) {
                    PrinterSDKFactory().getZBPrinterSDK().print(
                        context,
                        label,
                        printerDevice,
                        copies,
                        ((shouldScanRfid == true)),
                        labelTemplateResult
                    ) { epc ->
                        val iterationsLeft = copies - 1
                        if (epc != null && epc.isNotEmpty()) {
                            scannedEpcs.add(epc)
                        }
                        if (iterationsLeft == 0 || shouldScanRfid == false) {
                            callback.invoke(scannedEpcs, true)
                            scannedEpcs.clear()
                        }
                        // When RFID is read, the remaining copies are sent one call at a time
                        if (iterationsLeft > 0 && shouldScanRfid == true) {
                            sendToPrinter(tray, printerDevice, label, iterationsLeft, date, labelTemplateResult, shouldScanRfid, callback)
                        }
                    }
                } else {
                    // Any other printer type goes through this SDK, tagged with the prepping
                    // timers feature.
                    val sdkFactory = PrinterSDKFactory()
                    val result = sdkFactory.getGLPrinterSDK().print(context, label, copies, LabelFormats.Feature.PREPPING_TIMERS)
                    callback.invoke(null, result)
                }
            }
        }
    }

    // Stand-in tray used for previews and when no real tray can be assigned
    private fun createPlaceholderTray(): OpsPrinterDevice.Tray {
        // The id is the String "-1", so prepareTrayForPrint treats this tray as unassigned. Its
        // READY status lets status checks pass.
        val placeholderTray = OpsPrinterDevice.Tray("-1", true, LabelFormats.MediaType.DIECUT, null, null)
        placeholderTray.status = LabelFormats.PrinterStatus2.READY
        return placeholderTray
    }

    /**
     * Renders once and uses the same bitmap for the preview list and the printer. onPrinted gets
     * the scanned EPCs, or null for a preview.
     */
    private fun buildAndQueueLabel(
        printableBox: PrintableBox, 
        onPrinted: (ArrayList<String>?) -> Unit
    ) {
        val renderedBitmap = labelRenderer.render(printableBox)
        val trackedModel = printableBox.entity

        when (trackedModel) {
            is NomeItem -> {
                // Example: with a secondary language chosen and a price secName present, that
                // secName is used. If the price's name is null, the chain falls to the recipe
                // display names, then to the item's own names.
                val labelBitmap = renderedBitmap.first?.let {
                    // Price name first, then recipe name, then item name; secondary language when chosen and present
                    val itemName = (if (!printableBox.primaryLanguageSelected &&
                        !printableBox.labelCustomData.priceResult?.secName.isNullOrEmpty()
                    ) printableBox.labelCustomData.priceResult?.secName
                    else printableBox.labelCustomData.priceResult?.name)
                        ?: (if (!printableBox.primaryLanguageSelected &&
                            !printableBox.labelCustomData.itemRecipeResult?.itemAssignedSecDisplayName.isNullOrEmpty()
                        ) printableBox.labelCustomData.itemRecipeResult?.itemAssignedSecDisplayName
                        else printableBox.labelCustomData.itemRecipeResult?.itemAssignedDisplayName)
                        ?: (if (!printableBox.primaryLanguageSelected && !trackedModel.secDisplayName.isNullOrEmpty())
                            trackedModel.secDisplayName
                        else trackedModel.displayName)
                        
                    // Items pass their id as is and true in the fifth position; extras pass a
                    // string id and false.
                    PrinterResult.LabelBitmap(
                        trackedModel.id,
                        itemName,
                        printableBox.copies,
                        it,
                        true,
                        printableBox.labelTemplate?.copy(),
                        printableBox.labelTemplateId,
                        printableBox.labelTemplate?.hasFillForAll() ?: false,
                        printableBox.labelTemplate?.hasFillAtPrintTime() ?: false,
                        false
                    )
                }
                // Entities that are neither items nor extras add no preview bitmap but are still
                // printed.
                labelBitmap?.let { printableBox.previewResult.bitmaps.add(it) }
            }
            is NomeExtra -> {
                val labelBitmap = renderedBitmap.first?.let {
                    val itemName = if (!printableBox.primaryLanguageSelected && !trackedModel.secDisplayName.isNullOrEmpty())
                        trackedModel.secDisplayName
                    else trackedModel.displayName
                    
                    PrinterResult.LabelBitmap(
                        trackedModel.id.toString(),
                        itemName,
                        printableBox.copies,
                        it,
                        false,
                        printableBox.labelTemplate?.copy(),
                        printableBox.labelTemplateId,
                        printableBox.labelTemplate?.hasFillForAll() ?: false,
                        printableBox.labelTemplate?.hasFillAtPrintTime() ?: false,
                        false
                    )
                }
                labelBitmap?.let { printableBox.previewResult.bitmaps.add(it) }
            }
        }

        // A print whose label renders to null never reaches onPrinted, because sendToPrinter skips
        // the callback then.
        if (!printableBox.isPreview) {
            this.sendToPrinter(
                printableBox.tray, 
                printableBox.printerDevice,
                renderedBitmap.first, 
                printableBox.copies,
                printableBox.date,
                shouldScanRfid = printableBox.shouldReadRFID()
            ) { epcs, _ ->
                onPrinted.invoke(epcs)
            }
        } else {
            onPrinted.invoke(null)
        }
    }

    /**
     * For reprints, this first restores the template used the first time. It then prints or
     * previews, and afterwards writes the report, timer, history and EPCs before calling back.
     */
    fun printLabel(
        printableBox: PrintableBox,
        callback: PrinterResultCallback
    ) {
        val printableModel = printableBox.entity

        if (printableBox.isReprint) {
            if (printableModel is NomeItem) {
                // Item history is keyed by report id and the variant parent id; extras use their
                // own id.
                val history = database.nomeTemplateHistoryDao().findByReportAndVariant(printableBox.reportId, printableModel.variantParentId)
                history?.let {
                    printableBox.labelTemplateId = it.templateId
                    printableBox.labelTemplate?.name = it.templateName
                    // The parsed template replaces the whole object, including the name set on the
                    // line before.
                    printableBox.labelTemplate = Utilities.parseLabelTemplate(it.labelTemplateJson)
                }
            } else if (printableModel is NomeExtra) {
                val history = database.nomeTemplateHistoryDao().findByReportAndVariant(printableBox.reportId, printableModel.id)
                history?.let {
                    printableBox.labelTemplateId = it.templateId
                    printableBox.labelTemplate?.name = it.templateName
                    printableBox.labelTemplate = Utilities.parseLabelTemplate(it.labelTemplateJson)
                }
            }
        }

        this.buildAndQueueLabel(printableBox) { epcs ->
            val hours = when (printableModel) {
                is NomeItem -> printableModel.shelfLifeHours?.toInt() ?: 0
                is NomeExtra -> printableModel.shelfLifeHours?.toInt() ?: 0
                else -> 0
            }
            
            val createdReport = reportBuilder.createPrintReport(
                item = printableModel,
                nbPrintedLabels = printableBox.copies,
                date = Date(),
                labelType = printableBox.labelTemplate?.name,
                expiryDate = addMinutes(Date(), (hours * 60.0).toInt()),
                selectedMenuId = printableBox.selectedMenuId,
                isReprint = printableBox.isReprint,
                itemCustomPrice = printableBox.labelCustomData.itemCustomPrice,
                itemRecipeResult = printableBox.labelCustomData.itemRecipeResult,
                priceResult = printableBox.labelCustomData.priceResult,
                recipeSizeResult = printableBox.labelCustomData.recipeSizeResult,
                numberOfRecipeSizes = printableBox.labelCustomData.numberOfRecipeSizes,
                reportId = printableBox.reportId,
                displayWidth = printableBox.labelSizeResult?.toStringWidth(),
                displayHeight = printableBox.labelSizeResult?.toStringHeight(),
                isPreview = printableBox.isPreview,
                previewResult = printableBox.previewResult,
                parentReportID = printableBox.parentReportId
            )
            
            // Timers start only on a first, real print, never on reprints or previews.
            if (!printableBox.isReprint && !printableBox.isPreview) {
                triggerTimerIfNeeded(printableBox, this)
            }

            if (!printableBox.isPreview) {
                // This must run before the Gson calls below. It swaps each image source in the
                // template for its hash, so the stored history JSON holds hashes and not image
                // data.
                val imageEntities = collectImageEntities(this, printableBox.isReprint, printableBox.labelTemplate)
                val history = when (printableModel) {
                    is NomeItem -> NomeTemplateHistory(
                        createdReport.id,
                        printableModel.variantParentId,
                        printableBox.labelTemplateId,
                        printableBox.labelTemplate?.name,
                        Gson().toJson(printableBox.labelTemplate)
                    )
                    is NomeExtra -> NomeTemplateHistory(
                        createdReport.id,
                        printableModel.id,
                        printableBox.labelTemplateId,
                        printableBox.labelTemplate?.name,
                        Gson().toJson(printableBox.labelTemplate)
                    )
                    else -> null
                }
                
                // Entities other than items and extras get no history row.
                history?.let { persistReportHistory(this, it, imageEntities) }
            }

            // The apply block fills the PrintableBox, not the new PrinterResult. Callers read the
            // report and EPCs from the box they passed in.
            callback.onResult(PrinterResult().apply {
                printableBox.reportId = createdReport.id
                printableBox.printReport = createdReport
                if (!epcs.isNullOrEmpty()) {
                    printableBox.epcList = epcs
                    this@PrinterManager.reportBuilder.saveEpcs(printableBox)
                }
            })
        }
    }

    /**
     * validateLabelFit calls exactly one of these per check.
     */
    interface PrintGateListener {
        fun onAllowed()
        fun onBlocked()
    }

    companion object {
        /**
         * Only items start a timer. Lookup and scheduling run on an IO coroutine, so this returns
         * before the alarm is set.
         */
        private fun triggerTimerIfNeededInternal(printableBox: PrintableBox, printerController: PrinterManager) {
            val entity = printableBox.entity
            if (entity is NomeItem) {
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        val timerDetails = SubWayApplication.getSettingsRepo2().getTimerDetails(entity)
                        // Uses the recipe's display name, then the item's display name, then an
                        // empty string. A null duration schedules 0.
                        val itemName = printableBox.labelCustomData.itemRecipeResult?.itemAssignedDisplayName ?: (entity.displayName ?: "")

                        if (timerDetails != null) {
                            // The operator name is passed before the operator id.
                            AlarmScheduler.scheduleExternalTimer(
                                SubWayApplication.getAppContext(),
                                itemName,
                                timerDetails.duration ?: 0,
                                secondaryLabelOf(printerController),
                                primaryLabelOf(printerController)
                            )
                        }
                    }
                }
            }
        }

        /**
         * Internal wrapper over the private implementation; printLabel calls it with this manager.
         */
        internal fun triggerTimerIfNeeded(printableBox: PrintableBox, printerController: PrinterManager) = 
            triggerTimerIfNeededInternal(printableBox, printerController)

        private fun primaryLabelOf(placer: PrinterManager): String = placer.resolvePrimaryLabel()

        private fun secondaryLabelOf(placer: PrinterManager): String = placer.resolveSecondaryLabel()

        /**
         * Delegates to the instance method, which also mutates the template's image elements.
         */
        private fun collectImageEntities(
            placer: PrinterManager, 
            isReprint: Boolean, 
            labelTemplate: LabelTemplateModel?
        ): List<ReportImageEntity> = placer.collectImageEntityList(isReprint, labelTemplate)

        private fun persistReportHistory(
            placer: PrinterManager, 
            history: NomeTemplateHistory, 
            entities: List<ReportImageEntity>
        ) = placer.saveReportHistory(history, entities)
    }

    /**
     * Uses the session's operator id while a logged-in session is unexpired; otherwise it falls
     * back to the stored operator id.
     */
    private fun resolvePrimaryLabel(): String {
        return if (BrandFlags.isUserLoggedIn && !sessionTimeout.isExpired()) {
            sessionTimeout.getOperatorId().orEmpty()
        } else {
            AppPreferences.factory.get(context).operatorId
        }
    }

    /**
     * Same rule as resolvePrimaryLabel, but for the operator name.
     */
    private fun resolveSecondaryLabel(): String {
        return if (BrandFlags.isUserLoggedIn && !sessionTimeout.isExpired()) {
            sessionTimeout.getOperatorName().orEmpty()
        } else {
            AppPreferences.factory.get(context).operatorName
        }
    }

    /**
     * On a first print, this returns one entity per distinct image in the template and rewrites
     * those elements in place. Reprints return an empty list and leave the template unchanged.
     */
    private fun collectImageEntityList(
        isReprint: Boolean, 
        labelTemplate: LabelTemplateModel?
    ): List<ReportImageEntity> {
        val entities = mutableListOf<ReportImageEntity>()

        if (!isReprint) {
            // Image sources are replaced by their hash; the image data is stored separately
            labelTemplate?.elements
                ?.filter { it.type == "image" }
                ?.forEach { element ->
                    val base64Src = element.imgSrc
                    // Image elements with no source are skipped and keep their null.
                    if (base64Src != null) {
                        val md5Hash = Utilities.md5Hex(base64Src)
                        val entity = ReportImageEntity(md5Hash, base64Src)
                        element.imgSrc = md5Hash
                        entities.add(entity)
                    }
                }
        }

        // Example: two image elements with the same source become one entity, and both elements
        // end up holding the same hash.
        return entities
            .distinctBy { it.imageHash }
    }

    private fun saveReportHistory(
        history: NomeTemplateHistory, 
        entities: List<ReportImageEntity>
    ) {
        // The history row goes in first because its generated id keys the associations. The id is
        // narrowed from Long to Int.
        val historyId = database.nomeTemplateHistoryDao().insertHistory(history)
        database.reportImageDao().insertAll(entities)

        val associations = entities.map { entity ->
            ReportImageTemplateHistoryAssoc(
                0,
                historyId.toInt(),
                entity.imageHash
            )
        }
        // Writes one association per distinct image, linking the history row to the image hash. An
        // empty entity list writes none.
        database.reportImageTemplateHistoryDao().insertAll(associations)
    }
}
