/*
 * Stores submitted print commands as database rows and, once a second, takes the next row in
 * CREATED status, prints it as a label and records the outcome. submit turns a command into a row,
 * and enqueue hands it through an in-memory queue to an IO coroutine that inserts it. A timer
 * thread calls processNextCommand, which sends label commands to printLabelCommand2. That method
 * checks the template and parameters, binds the values and calls printLabel, which finds the
 * printer and tray and then runs the tray-prepare, status-check and print callbacks. The database
 * table is the state shared by the submitting coroutines and the timer thread, and the timer
 * starts as soon as the instance is built.
 */
package app.printserver

import android.content.Context

import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.format.LabelFormats
import app.print2.LabelPrintCommand
import app.print2.PrintCommand
import app.printing.PrintCommandType
import app.printing.PrintJobState
import app.printing.PrintServerLogger
import app.util4.SingletonHolder
import app.util2.Utilities

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.dao.PrintQueueCommand
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The constructor is private, so instances come only through the companion object.
 */
class PrintQueueWorker private constructor(val context: Context) : PrintCommandSink {

    companion object: SingletonHolder<PrintQueueWorker, Context>(::PrintQueueWorker)

    /**
     * Each call creates a new row under a random UUID, carrying the command's state ordinal and
     * its JSON; toJson may throw before anything is queued.
     */
    @Throws(JSONException::class)
    override fun submit(printCommand: PrintCommand) {
        val command = PrintQueueCommand(
            UUID.randomUUID().toString(),
            printCommand.state.ordinal,
            printCommand.toJson()
        )
        enqueue(command)
    }

    /**
     * Each add in enqueue is paired with one poll, so every submit leads to exactly one insert,
     * taken in FIFO order, but not necessarily of the command just added.
     */
    var queue: ConcurrentLinkedQueue<PrintQueueCommand> = ConcurrentLinkedQueue<PrintQueueCommand>()

    /**
     * The insert runs on a Dispatchers.IO coroutine, so submit returns before the row is written
     * and the timer may see it only on a later tick.
     */
    private fun enqueue(printQueueCommand: PrintQueueCommand) {
        queue.add(printQueueCommand)
        CoroutineScope(Dispatchers.IO).launch {
            // persist the next queued command
            queue.poll()?.let {
                AppDatabase
                    .getAppDatabase(context)
                    .printQueueCommandDao()
                    .insert(it)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    ///// Processing cycle
    ///////////////////////////////////////////////////////////////////////////

    private val leftTrayName = "left"
    /**
     * Tray names are compared after lower-casing with Locale.US, and ids as exact strings; any of
     * these four headers sends a job to the fallback printer and selects its tray.
     */
    private val leftTrayId = "1"
    private val rightTrayName = "right"
    private val rightTrayId = "2"

    /**
     * Runs on the timer thread and handles at most one row per tick.
     */
    private fun processNextCommand() {
        val dao = AppDatabase.getAppDatabase(context).printQueueCommandDao()
        // fetch first item from queue
        val printCommand = dao.getFirstCommandWithStatus(PrintJobState.CREATED.ordinal)
        // If no row is in CREATED status, the tick does nothing.
        if (printCommand != null) {
            println("PrintServer ${Thread.currentThread()} | printCommand: $printCommand")

            // Print
            printCommand.status = PrintJobState.IN_PROCESS.ordinal
            // The IN_PROCESS status is written before printing, so the CREATED lookup on later
            // ticks does not pick the same row again while it is being handled.
            dao.insert(printCommand)
            val payload = JSONObject(printCommand.json ?: "")
            // optInt returns 0 when the key is missing, so the type check compares that default
            // with the LABEL_PRINT_COMMAND ordinal.
            val jobState: PrintJobState = if (payload.optInt("typePrintCommand") == PrintCommandType.LABEL_PRINT_COMMAND.ordinal) {
                println("PrintServer ${Thread.currentThread()} | LabelPrintCommand")
                printLabelCommand2(payload)
            }
            else {
                println("PrintServer ${Thread.currentThread()} | Wrong Type of printCommand")
                PrintJobState.FAILED
            }
            // Update status for DB
            printCommand.status = jobState.ordinal
            // Successful rows are deleted; every other outcome is written back with its final
            // status, which is no longer CREATED, so the lookup above does not select it again.
            if (printCommand.status == PrintJobState.SUCCESS.ordinal) {
                dao.delete(printCommand)
            }
            else {
                dao.insert(printCommand)
            }
        }
    }

    /**
     * Every failure in the callback chain, including a tray that is not READY, is reported to
     * callback as onPrinterNotConnected; only a READY tray reaches the real print call, which
     * reports through the same callback.
     */
    private fun printLabel(
        nomeLabelTemplate: NomeLabelTemplate,
        labelTemplateModel: LabelTemplateModel,
        printerHeader: String,
        quantity: Int,
        callback: PrinterResultCallback
    ) {
        // Setup printerDevice
        println("PrintServer ${Thread.currentThread()} | checkPrinterAndPrint()")
        // The device and tray may both be null here; they are passed on into the PrintableBox
        // unchecked.
        val printerDevice = findPrinterDevice(printerHeader)
        // Setup tray
        val tray = findTray(printerHeader, printerDevice)
        // Create PrintableBox
        val printableBox = PrintableBox(
            uuid = UUID.randomUUID(),
            isReprint = false,
            isPreview = false,
            date = Date(),
            primaryLanguageSelected = true,
            entity = null,
            copies = quantity,
            labelTemplateId = nomeLabelTemplate.id,
            labelCustomData = LabelCustomData(),
            printerDevice = printerDevice,
            tray = tray,
            labelTemplate = labelTemplateModel,
            printableModule = OpsPrinterDevice.PrintableModule.Settings
        )
        // Steps run in a fixed order: prepare the tray, then check the printer status, then print,
        // each inside the previous step's onSuccess.
        SubWayApplication.labelPrinter.prepareTrayForPrint(
            printableBox,
            object : PrinterCallback {
                override fun onFailure() {
                    println("PrintServer ${Thread.currentThread()} | checkPrinterAndPrint() onFailure")
                    callback.onPrinterNotConnected()
                }

                override fun onPrinterNotConnected() {
                    println("PrintServer ${Thread.currentThread()} | checkPrinterAndPrint() onPrinterNotConnected")
                    callback.onPrinterNotConnected()
                }

                override fun onSuccess() {
                    SubWayApplication.labelPrinter.checkPrinterStatus(
                        printableBox,
                        null,
                        object : TBPrinterSDKInterface.PrinterStatusInterface {
                            override fun onPrinterNotConnected() {
                                println("PrintServer ${Thread.currentThread()} | checkPrinterAndPrint()" +
                                        " onPrinterNotConnected (showPrinterSettingsDialog)")
                                callback.onPrinterNotConnected()
                            }

                            override fun onSuccess() {
                                // A null tray makes this comparison false, so the job is reported
                                // as not connected.
                                if (printableBox.tray?.status == LabelFormats.PrinterStatus2.READY) {
                                    SubWayApplication.labelPrinter.printLabel(printableBox, callback)
                                }
                                else {
                                    println("PrintServer ${Thread.currentThread()} | checkPrinterAndPrint() printer not ready")
                                    callback.onPrinterNotConnected()
                                }
                            }
                        })
                }
            })
    }

    /**
     * An exact friendlyName match wins; otherwise only the left and right headers fall back to the
     * device named by the string resource, and any other unmatched header returns null.
     */
    private fun findPrinterDevice(printerHeader: String): OpsPrinterDevice? {
        // get printerDevice by name
        println("PrintServer ${Thread.currentThread()} | getPrinterDeviceWithCheck() $printerHeader")
        val printerDevices = AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().getAll()
        // The DAO result may be null, in which case the lookups yield null.
        var printerDevice: OpsPrinterDevice? = printerDevices?.firstOrNull { it.friendlyName == printerHeader }
        if (printerDevice == null) {
            if (printerHeader.lowercase(Locale.US) == leftTrayName   || printerHeader == leftTrayId ||
                printerHeader.lowercase(Locale.US) == rightTrayName  || printerHeader == rightTrayId) {
                // AVERY DENNISON PRINTER (if printer name is not found)
                printerDevice = printerDevices?.find { it.friendlyName == context.getString(R.string.avery_dennison_printer) }
            }
        }
        if (printerDevice == null) {
            // use default ops printer
            println("PrintServer ${Thread.currentThread()} | getPrinterDeviceWithCheck() printerNotFound. Print on default")
        }
        return printerDevice
    }

    /**
     * Example: with the resource-named device, the header "2" or "Right" selects the tray with id
     * "1", and "left", "1" or any other header selects id "0". A device whose friendlyName equals
     * the header uses its first tray.
     */
    private fun findTray(
        printerHeader: String,
        opsPrinterDevice: OpsPrinterDevice?
    ): OpsPrinterDevice.Tray? {
        // Setup tray by name
        println("PrintServer ${Thread.currentThread()} | getPrinterTrayWithCheck() $printerHeader")
        var tray: OpsPrinterDevice.Tray? = null
        // With a null device, or a device that matches neither rule, the tray stays null.
        opsPrinterDevice?.run {
            if (this.friendlyName == printerHeader) {
                // Printer found.
                tray = trays.firstOrNull()
            }
            else if (this.friendlyName == context.getString(R.string.avery_dennison_printer)) {
                val id = if (
                    printerHeader.lowercase(Locale.US) == rightTrayName
                    || printerHeader == rightTrayId) {
                    // id = 1
                    "1"
                } else {
                    // id = 0
                    "0"
                }
                tray = trays.find { it.id == id }
            }
        }
        return tray
    }

    /**
     * Returns SUCCESS only on a printable response; every validation failure is logged with a
     * specific PrintServerLogger event and returns FAILED.
     */
    private fun printLabelCommand2(
        commandParams: JSONObject
    ): PrintJobState {
        println("PrintServer ${Thread.currentThread()} | printLabelCommand()")
        // Decode LabelPrintCommand from the params of Command
        val printCommand = LabelPrintCommand(commandParams)
        val nomeLabelTemplateDao = AppDatabase.getAppDatabase(context).nomeLabelTemplateDao()
        // Templates are looked up by the lower-cased label name, using the default locale.
        val nomeLabelTemplate = nomeLabelTemplateDao.getLabelTemplateByName(
            printCommand.labelName.lowercase(
                Locale.getDefault()
            )
        )
        // A missing template or a null template JSON goes to the FORMAT_IS_NOT_SUPPORTED branch
        // below.
        if (nomeLabelTemplate != null && nomeLabelTemplate.json != null) {
            // create LabelTemplateModel for printing
            val labelTemplateModel = Utilities.parseLabelTemplate(nomeLabelTemplate.json!!)
            // Only an explicit false blocks printing; a null flag is allowed through.
            if (labelTemplateModel != null &&
                labelTemplateModel.isAvailableForRemotePrinting == false) {
                // Label template is not open for remote printing in settings
                PrintServerLogger.recordJob(
                    PrintServerLogger.PrintServerEvent.ERROR_FORMAT_IS_NOT_SUPPORTED,
                    printCommand.jobId,
                    printCommand.requestId)
                return PrintJobState.FAILED
            }
            // If parsing yields null or the model has no elements, this block is skipped and the
            // method returns FAILED at the end without logging.
            labelTemplateModel?.elements?.run {
                // insert values to labelTemplateModel
                // get all elements available for remote printing
                val requiredValuesCount = if (isNotEmpty()) filter {
                    it.requireRemotePrinting == true
                }.count() else 0
                // check that template stores the same number of required customized values that remote user is going to fulfill
                if (printCommand.params.size != requiredValuesCount) {
                    // bad request, wrong number or one of the labels is not remote-printable
                    PrintServerLogger.recordJob(
                        PrintServerLogger.PrintServerEvent.ERROR_QUANTITY_VALUES_NOT_VALID,
                        printCommand.jobId,
                        printCommand.requestId)
                    return PrintJobState.FAILED
                }
                // bind values to label elements according to declared printOrder
                forEach { item ->
                    if (item.requireRemotePrinting == true) {
                        // Example: with params ["A","B"], order 1 binds "B", while order 2 or null
                        // fails. Elements handled before the failing one keep their assigned
                        // values.
                        val safeOrder = item.remotePrintingOrder
                        if (safeOrder == null || safeOrder !in 0 until printCommand.params.size) {
                            // bad request, order is not valid, either NULL or out of bounds
                            PrintServerLogger.recordJob(
                                PrintServerLogger.PrintServerEvent.ERROR_ORDER_VALUES_NOT_VALID,
                                printCommand.jobId,
                                printCommand.requestId)
                            return PrintJobState.FAILED
                        }
                        item.value = printCommand.params[safeOrder]
                        // Date elements also get option "date".
                        if (item.type == "date") {
                            item.option = "date"
                        }
                    }
                }
                // print the label; the callback sets the result
                var result = PrintJobState.FAILED
                // result becomes SUCCESS only if onResult with canPrint runs before printLabel
                // returns; otherwise FAILED is returned.
                printLabel(nomeLabelTemplate, labelTemplateModel, printCommand.printerHeader, printCommand.quantity, object : PrinterResultCallback {
                    override fun onResult(response: PrinterResult) {
                        if (response.canPrint) {
                            result = PrintJobState.SUCCESS
                            PrintServerLogger.recordJob(
                                PrintServerLogger.PrintServerEvent.PRINT_JOB_SENT_TO_PRINT,
                                printCommand.jobId,
                                printCommand.requestId)
                        }
                        else {
                            // printer is not registered
                            PrintServerLogger.recordJob(
                                PrintServerLogger.PrintServerEvent.ERROR_PRINTER_IS_NOT_CONFIGURED,
                                printCommand.jobId,
                                printCommand.requestId)
                        }
                    }

                    // This branch logs the same event as a non-printable response.
                    override fun onPrinterNotConnected() {
                        // printer is not registered
                        PrintServerLogger.recordJob(
                            PrintServerLogger.PrintServerEvent.ERROR_PRINTER_IS_NOT_CONFIGURED,
                            printCommand.jobId,
                            printCommand.requestId)
                    }
                })
                return result
            }
        }
        else {
            // bad request, no such label template
            println("PrintServer ${Thread.currentThread()} | printLabelCommand() noLabelTemplate")
            // This branch is reached only when the template or its JSON is missing, not when it
            // fails to parse.
            PrintServerLogger.recordJob(
                PrintServerLogger.PrintServerEvent.ERROR_FORMAT_IS_NOT_SUPPORTED,
                printCommand.jobId,
                printCommand.requestId)
        }
        return PrintJobState.FAILED
    }

    ///////////////////////////////////////////////////////////////////////////
    ///// Watchdog
    ///////////////////////////////////////////////////////////////////////////

    private val watchdogTimeout = 1000L // 1 sec
    /**
     * watchdogTimeout is declared above, so it already holds 1000 when this runs; Timer.schedule
     * rejects a period of 0. Building the instance therefore starts the timer.
     */
    private var watchdog = startWatchdog2(watchdogTimeout)

    private fun startWatchdog2(timeout: Long): Timer {
        println("PrintServer ${Thread.currentThread()} | PrintQueueWorker::startWatchdog()")
        // Timer runs its task on a single background thread, so ticks never overlap, and a slow
        // print delays the ticks that follow.
        val t = Timer()
        // This overload first runs after timeout ms and then repeats with a fixed delay of timeout
        // ms between runs.
        t.schedule(object : TimerTask() {
            override fun run() {
                processNextCommand()
            }
        }, timeout, timeout)
        return t
    }
}
