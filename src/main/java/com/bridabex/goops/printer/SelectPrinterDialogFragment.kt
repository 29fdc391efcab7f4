/*
 * Lists the printers saved in the app database. Picking one sets that printer and its first tray
 * on the box, dismisses the dialog and reports to the host activity through
 * PrinterSelectionListener. The box and mode from newInstance pass unchanged into every listener
 * call, so the host can resume the flow it opened the dialog for. The listener is the host
 * activity, taken on attach and dropped on detach.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.AppDatabase
import com.bridabex.subops.R

/**
 * Lets the user pick which saved printer prints the box. The pick is set on the box and handed to
 * the host activity's PrinterSelectionListener with the mode the dialog was opened for; cancel and
 * the label size button go to the listener too.
 */
class SelectPrinterDialogFragment : DialogFragment() {

    /**
     * Implemented by the activities that host the printer and label size dialogs.
     */
    interface PrinterSelectionListener {
        fun onLabelSizeSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?)
        fun onSelectPrinterCancelled(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?)
        fun onPrinterSelected(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?)
        fun openSelectPrinterDialog(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?)
        fun openLabelSizeDialog(mode: LabelSizeDialogFragment.MODE, printableBox: PrintableBox?)
    }

    /**
     * These fields are set by newInstance rather than an arguments bundle. The retained instance
     * keeps them across configuration changes.
     */
    private var printableBox: PrintableBox? = null
    /**
     * Stays PRINT unless newInstance sets another mode.
     */
    private var mode: LabelSizeDialogFragment.MODE = LabelSizeDialogFragment.MODE.PRINT
    private var lightTheme = false
    private var listener: PrinterSelectionListener? = null

    companion object {
        fun newInstance(printableBox: PrintableBox?, mode: LabelSizeDialogFragment.MODE, isLightTheme: Boolean): SelectPrinterDialogFragment {
            val fragment = SelectPrinterDialogFragment()
            fragment.printableBox = printableBox
            fragment.mode = mode
            fragment.lightTheme = isLightTheme
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the interface leaves this null, and every
        // callback is then skipped.
        listener = activity as? PrinterSelectionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
        // Back presses and outside touches do not close the dialog. A printer pick and Cancel are
        // its only ways to close, and each one reports to the listener.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.select_printer_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.selectPrinterLayout).setBackgroundColor(
            ContextCompat.getColor(view.context, if (lightTheme) R.color.light_grey else R.color.black)
        )
        // Each saved printer is wrapped as a PrinterTray for the adapter; an empty table shows an
        // empty list.
        val printers = AppDatabase.getAppDatabase(view.context).opsPrinterDeviceDao().getAll()
            .map { PrinterDeviceAdapter.PrinterTray(it) }
        view.findViewById<RecyclerView>(R.id.rvPrinters).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SelectPrinterAdapter(printers, mode.name, object : SelectPrinterAdapter.SelectedPrinterInterface {
                override fun onPrinterSelected(device: PrinterDeviceAdapter.PrinterTray, key: String) {
                    printableBox?.printerDevice = device.opsPrinterDevice
                    // The tray becomes the new printer's first tray, or null when it has none, so
                    // a tray of the previous printer is not kept.
                    printableBox?.tray = device.opsPrinterDevice.trays.firstOrNull()
                    dismiss()
                    // The dialog is already dismissed when the listener hears of the pick.
                    listener?.onPrinterSelected(mode, printableBox)
                }
            })
        }
        view.findViewById<Button>(R.id.btnLabelSize).setOnClickListener {
            // This leaves the printer dialog open and lets the host show the label size dialog.
            listener?.openLabelSizeDialog(mode, printableBox)
        }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismiss()
            listener?.onSelectPrinterCancelled(mode, printableBox)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the retained fragment does not keep a destroyed activity; the next onAttach
        // takes the new one.
        listener = null
    }
}
