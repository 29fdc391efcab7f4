package batchdialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.labelling.BatchPrintTracker
import app.labelling.NomePrintDialog
import app.labelling.PrintModeDialog
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import com.bridabex.goops.nome.models.NomeBatchEntity
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.LabelSizeDialogFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.SelectPrinterDialogFragment
import com.bridabex.goops.subventory.SubWayApplication
import app.prepping.LabelRenderer
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import kk.BatchViewModelFactory
import inventory.core.InventoryModule
import app.callback2.BatchPrintCallback
import app.callback2.PrinterCallback
import app.callback2.PrinterResultCallback
import app.callback2.SessionDialogHandler

/**
 * Holds no state of its own: every getter is read at the moment it is needed, so a listener that
 * returns null turns that step into a no-op.
 */
class BatchPrintingManagerDialog(
    private val getContext: () -> Context?,
    private val dismiss: () -> Unit,
    private val getPrintDialogListener: () -> NomePrintDialog.NomePrintDialogListener?,
    private val getSelectPrinterListener: () -> SelectPrinterDialogFragment.PrinterSelectionListener?,
    private val getPrinterSettingsListener: () -> ConnectionSettingsFragment.PrinterSettingsListener?,
    private val getUserSessionListener: () -> SessionDialogHandler?,
    private val getVariantParentName: () -> String?,
    private val getBatchDetails: () -> ArrayList<NomeBatchDetailsEntity>?,
    private val getPrintTracker: () -> BatchPrintTracker?,
    private val getBatchPrintCallback: () -> BatchPrintCallback?,
    private val printBoxWithDate: (PrintableBox, Pair<Boolean, ArrayList<NomeLabelTemplate>>, Date) -> Unit,
    private val printBox: (PrintableBox?) -> Unit,
    private val printWithTemplate: (PrintableBox?, Pair<Boolean, ArrayList<NomeLabelTemplate>?>) -> Unit,
    private val revalidateBatchPrint: () -> Unit,
    private val continueBatchPrint: () -> Unit,
    private val showNoPrinterDialogFor: () -> Unit,
    private val isPrinterConnected: () -> Boolean,
) {
    /**
     * Carries the box, template pair and date so that connecting from the settings dialog resumes
     * exactly this print; cancelling closes the dialog instead.
     */
    private inner class PrintDialogListener(
        private val box: PrintableBox,
        private val q: Pair<Boolean, ArrayList<NomeLabelTemplate>>,
        private val date: Date
    ) : ConnectionSettingsFragment.PrinterSettingDialogListener {
        override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
            printBoxWithDate(
                box,
                q,
                date
            )
        }

        override fun onPrintDialogCancelClicked() {
            dismiss()
        }
    }

    /**
     * compareValues puts a null name before any non-null one; the same holds for the other
     * comparators here.
     */
    private inner class BatchItemNameComparator : Comparator<PrintableBox> {
        override fun compare(o: PrintableBox, o1: PrintableBox): Int {
            return compareValues(o.batchItemDisplayName, o1.batchItemDisplayName)
        }
    }

    private inner class BatchItemDisplayOrderComparator : Comparator<PrintableBox> {
        override fun compare(o: PrintableBox, o1: PrintableBox): Int {
            return compareValues(o.batchItemDisplayOrder, o1.batchItemDisplayOrder)
        }
    }

    /**
     * Only templates named exactly "Qr" or "Qr2.2" (case-sensitive) skip the template check. A
     * null box or template falls through to printWithTemplate.
     */
    private inner class PrintWithTemplateAction(
        private val box: PrintableBox?
    ) : () -> Unit {
        override fun invoke() {
            if (box?.labelTemplate?.name == "Qr" || box?.labelTemplate?.name == "Qr2.2") {
                printBox(box)
            } else {
                printWithTemplate(
                    box,
                    LabelRenderer.checkTemplate(getContext(), box?.labelTemplateId)
                )
            }
        }
    }

    /**
     * The tray is prepared first; the label is printed only from the connection callback's
     * onSuccess.
     */
    private inner class PrintBoxAction(
        private val box: PrintableBox?,
        private val z: Boolean,
        private val h: PrinterResultCallback?
    ) : () -> Unit {
        override fun invoke() {
            SubWayApplication.appHelper.prepareTrayForPrint(
                box,
                PrinterConnectionCallback(
                    box,
                    z,
                    h
                )
            )
        }
    }

    private inner class PrinterConnectionCallback(
        private val box: PrintableBox?,
        private val z: Boolean,
        private val h: PrinterResultCallback?
    ) : PrinterCallback {
        /**
         * With a null box nothing is printed and h is never called back.
         */
        override fun onSuccess() {
            box?.let {
                SubWayApplication.appHelper.also { helper ->
                    helper.printLabel(
                        it,
                        PrintResultCallback(
                            box = box,
                            z = z,
                            h = h
                        )
                    )
                }
            }
        }

        override fun onPrinterNotConnected() {
            getPrinterSettingsListener()?.showPrinterSettingsDialog(
                PrinterDialogParentFragment.Mode.PRINT
            )
        }

        /**
         * Opens printer selection in batch mode with the same box, so the user can pick another
         * printer for it.
         */
        override fun onFailure() {
            getSelectPrinterListener()?.openSelectPrinterDialog(
                LabelSizeDialogFragment.MODE.BATCH, box
            )
        }
    }

    private inner class PrintResultCallback(
        private val box: PrintableBox,
        private val z: Boolean,
        private val h: PrinterResultCallback?
    ) : PrinterResultCallback {
        /**
         * Any result marks the box PRINTED, whatever the response holds. The tracker and status
         * are updated before h hears of it.
         */
        override fun onResult(response: PrinterResult) {
            getPrintTracker()?.onItemPrinted(box)
            getBatchPrintCallback()?.updatePrintingStatus(box.uuid, printingStatus = BatchItemPrintingStatus.PRINTED)
            // The preview prompt appears only for preview boxes when z is false. A missing variant
            // name is passed as an empty string.
            if (box.isPreview && !z) {
                getPrintDialogListener()?.onPrintRequested(
                    PrintModeDialog.ModeChoice.BATCH_PRINTING,
                    box,
                    getVariantParentName() ?: "",
                    box.labelTemplate?.printAddonsOnASeparateLabel
                )
            }
            h?.onResult(response)
        }

        /**
         * Only forwarded; the box's status is left as it was.
         */
        override fun onPrinterNotConnected() {
            h?.onPrinterNotConnected()
        }
    }

    private inner class BatchEntityNameComparator : Comparator<NomeBatchEntity> {
        override fun compare(o: NomeBatchEntity, o1: NomeBatchEntity): Int {
            return compareValues(o.name, o1.name)
        }
    }

    private inner class BatchEntityDisplayOrderComparator : Comparator<NomeBatchEntity> {
        override fun compare(o: NomeBatchEntity, o1: NomeBatchEntity): Int {
            return compareValues(o.displayOrder, o1.displayOrder)
        }
    }

    private inner class ViewModelFactoryProvider(
        private val inventoryModule: InventoryModule
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return BatchViewModelFactory(inventoryModule)
        }
    }

    private inner class RefreshBatchAction : () -> Unit {
        override fun invoke() {
            revalidateBatchPrint()
        }
    }

    /**
     * Without a printer, only the no-printer dialog is shown. A null containsEmployeeInfo counts
     * as no employee info. A null or empty details list goes straight to revalidation.
     */
    private inner class EmployeeInfoCheckAction : () -> Unit {
        override fun invoke() {
            if (isPrinterConnected()) {
                val batchDetails = getBatchDetails()
                if (batchDetails?.any { it.containsEmployeeInfo == true } == true) {
                    // If there is no session listener, neither the dialog nor revalidation
                    // happens.
                    getUserSessionListener()?.let { listener ->
                        if (listener.isModuleEnabled("2")
                            && listener.isSessionActive()
                        ) {
                            // Revalidation is deferred until the session dialog invokes
                            // RefreshBatchAction.
                            listener.showSessionDialog(RefreshBatchAction())
                        } else {
                            revalidateBatchPrint()
                        }
                    }
                } else {
                    revalidateBatchPrint()
                }
            } else {
                showNoPrinterDialogFor()
            }
        }
    }

    private inner class BatchDetailsNameComparator : Comparator<NomeBatchDetailsEntity> {
        override fun compare(o: NomeBatchDetailsEntity, o1: NomeBatchDetailsEntity): Int {
            return compareValues(o.displayName, o1.displayName)
        }
    }

    private inner class BatchDetailsDisplayOrderComparator : Comparator<NomeBatchDetailsEntity> {
        override fun compare(o: NomeBatchDetailsEntity, o1: NomeBatchDetailsEntity): Int {
            return compareValues(o.displayOrder, o1.displayOrder)
        }
    }

    // Marks the box as printed once the delay has elapsed and moves on with the batch
    private inner class PrintTimerAction(
        private val box: PrintableBox?
    ) : (Long?) -> Unit {
        /**
         * tick is ignored. A null box leaves the batch stalled, because continueBatchPrint is not
         * called.
         */
        override fun invoke(tick: Long?) {
            if (box != null) {
                getPrintTracker()?.onItemPrinted(box)
                getBatchPrintCallback()?.updatePrintingStatus(box.uuid, printingStatus = BatchItemPrintingStatus.PRINTED)
                continueBatchPrint()
            }
        }
    }
}
