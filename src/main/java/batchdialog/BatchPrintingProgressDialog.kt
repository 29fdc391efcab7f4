/*
 * Shows batch printing progress as a full-screen, non-cancelable dialog with a title and a list of
 * the job's boxes and their statuses. updatePrintingStatus sets the status of the box with a
 * matching uuid and redraws the list. The cancel button stops printing at the printer level,
 * either through the printer SDK or per tray device, then tells the host through
 * BatchPrintingCancelListener and closes. onAttach throws when the host activity lacks that
 * interface.
 */
package batchdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.adapters.BatchPrintingAdapter
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import java.util.UUID

/**
 * The constructor values are read only in onCreateView, so a later change to them does not reach
 * the view.
 */
class BatchPrintingProgressDialog(private var message: String?, private var progress: Int?, private var printableBoxes: ArrayList<PrintableBox>?) : DialogFragment() {

    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var cancelListener: BatchPrintingCancelListener? = null
    private var adapter: BatchPrintingAdapter? = null

    interface BatchPrintingCancelListener {
        fun onCancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePrintingStatus(uuid: UUID?, batchItemPrintingStatus: BatchItemPrintingStatus) {
        // Only the first box whose uuid matches is updated. An unknown uuid changes nothing but
        // still redraws the whole list.
        printableBoxes?.find { it.uuid == uuid }?.apply {
            printingStatus = batchItemPrintingStatus
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            cancelListener = activity as BatchPrintingCancelListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement BatchPrintingCancelListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close this dialog. Only the cancel button does.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.batch_printing_dialog, container, false)
        titleView = view.findViewById(R.id.batchPrintTitleTextView)
        val recyclerView = view.findViewById<View>(R.id.batchItemsRecyclerView) as? RecyclerView
        val dialogLayout = view.findViewById<View>(R.id.dialogLayout) as? LinearLayout
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager

        // A null or empty box list hides the whole layout, and the title is never set.
        if (printableBoxes.isNullOrEmpty()) {
            dialogLayout?.visibility = View.GONE
        } else {
            dialogLayout?.visibility = View.VISIBLE
            // The language flag defaults to true when the preference is unset, and to false when
            // there is no context.
            adapter = BatchPrintingAdapter(context, context?.let {
                TerminalPrefs.get2(it).getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
            } ?: false, printableBoxes)
            recyclerView?.adapter = adapter
            titleView?.text = message
            progressBar?.progress = progress ?: 0
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelListener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireView().findViewById<Button>(R.id.cancelBatchPrintButton)?.setOnClickListener {
            onCancelClicked()
        }
    }

    private fun onCancelClicked() {
        // With the SDK flag on, one cancel-all call is made. Otherwise cancelPrint is called once
        // per entry of splitTrays, using its device address.
        if (BrandFlags.isPrinterSdkEnabled()) {
            SubWayApplication.printerSdk.clickCancelAll()
        } else {
            OpsPrinterDevice.splitTrays().forEach {
                PrinterSDKFactory().getADPrinterSDK().cancelPrint(it.opsPrinterDevice.deviceAddress)
            }
        }
        AppLogger.logScreenEvent(
            "Cancel batch print",
            BatchPrintingProgressDialog::class.java.simpleName, ""
        )
        // The host hears of the cancel before the dialog is dismissed.
        cancelListener?.onCancel()
        dismiss()
    }

}
