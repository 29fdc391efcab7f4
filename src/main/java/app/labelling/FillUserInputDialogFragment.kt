/*
 * Walks a batch of pasta models through label printing one model at a time, asking the user for
 * any label values that the template needs. The list passed in the arguments is grouped by id.
 * loadNextPastaGroup takes the next group, and showCurrentPasta either lists the inputs for the
 * selected model or prints at once when there are none. printCurrent sends the box through the
 * FillDialogListener, and each print result either moves selectedPosition within the group or
 * calls advanceOrFinish, which loads the next group or reports that everything has printed and
 * closes the dialog. Edited values are written into the current model's label template by element
 * uuid.
 */
package app.labelling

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
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapters.CustomLabelPreviewAdapter
import app.callback2.BatchPrintCallback
import app.callback2.PrinterResultCallback
import app.customlabel.dialog.KioskDateDialog
import app.prepping.CustomLabelRenderer
import app.util2.AppLogger
import app.util2.Utilities

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.PastaModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment

import com.bridabex.subops.R
import com.bridabex.goops.entity.customlabel.requiresUserInputElement

/**
 * The host activity must implement RecipeFragment.ActionListener and
 * ConnectionSettingsFragment.PrinterSettingsListener. Printing goes through the FillDialogListener
 * given to setActionListener, so until one is set no box is sent.
 */
class FillUserInputDialogFragment : DialogFragment(), CustomLabelPreviewAdapter.OnItemChangedListener,
    View.OnClickListener, ConnectionSettingsFragment.PrinterSettingDialogListener {

    /**
     * Implemented by the caller: printBox does the printing and reports back through the callback,
     * onCancelled follows the cancel button, and onAllPrinted follows the last group.
     */
    interface FillDialogListener {
        fun printBox(boxItem: PrintableBox?, callback: PrinterResultCallback)
        fun onCancelled(boxItem: PrintableBox?)
        fun onAllPrinted(boxItem: PrintableBox?)
    }

    private var printDialogListener: RecipeFragment.ActionListener? = null
    private var settingsListener: ConnectionSettingsFragment.PrinterSettingsListener? = null
    private var actionListener: FillDialogListener? = null
    private var adapter: CustomLabelPreviewAdapter? = null
    private var database: AppDatabase? = null

    /**
     * Models of the group now shown; loadNextPastaGroup replaces it and selectedPosition indexes
     * it.
     */
    private lateinit var pastaList: ArrayList<PastaModel>
    /**
     * groupBy keeps the order in which ids first appear, so pastaKeys lists the groups in input
     * order.
     */
    private var pastaGroups: Map<String?, List<PastaModel>>? = null
    private var pastaKeys: List<String?>? = null
    /**
     * Index into pastaKeys of the next group to load, not of the one shown; advanceOrFinish
     * compares it with the key count.
     */
    private var pastaIndex: Int = 0

    /**
     * Inputs shown for the current model; while it is null, printCurrent returns without printing.
     */
    private var labelItems: ArrayList<LabelItemModel>? = null
    private var selectedPosition = 0
    private var printableBox: PrintableBox? = null
    private var isLightTheme: Boolean = false

    private var progressDialog: BatchPrintCallback? = null


    companion object Factory {
        fun newInstance(
            isLightTheme: Boolean,
            pastaList: ArrayList<PastaModel>,
            printableBox: PrintableBox?,
            progressDialogInterface: BatchPrintCallback
        ): FillUserInputDialogFragment {
            val fragment = FillUserInputDialogFragment()
            val arguments = Bundle()

            // Only the list goes into the arguments bundle; the theme flag, progress callback and
            // box are set straight on the fields.
            arguments.putSerializable("ITEM_LABEL_TEMPLATE", pastaList)
            fragment.isLightTheme = isLightTheme
            fragment.progressDialog = progressDialogInterface
            fragment.printableBox = printableBox
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onValueChanged(item: LabelItemModel?, value: String) {

        // Empty input is stored as null
        val sanitized = if (value.isNullOrEmpty()) null else value
        saveLabelValue(item?.uuid, sanitized)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemConfirmed(item: LabelItemModel?) {
        // Items locked by fill-for-all propagation can't be edited again.
        if (item?.isAlreadyFilled == true) return
        // The date dialog saves its chosen value later through saveFillValue, not here.
        showDatePicker(item)
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemRemoved(item: LabelItemModel?) {
        if (item?.isAlreadyFilled == true) return
        // Removing an item clears its value in the current model's template.
        saveLabelValue(item?.uuid, null)
        adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast fails fast with a ClassCastException naming the activity when the interface is
        // missing.
        try {
            printDialogListener = activity as RecipeFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrintDialogListener")
        }

        try {
            settingsListener = activity as ConnectionSettingsFragment.PrinterSettingsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterSettingsListener")
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelButton -> {
                AppLogger.logScreenEvent(
                    "Click on Cancel button [cancelButton]",
                    FillUserInputDialogFragment::class.java.simpleName,
                    ""
                )
                // Both listeners hear about the cancel before the dialog closes.
                printDialogListener?.onCancelled()
                actionListener?.onCancelled(printableBox)
                dialog?.dismiss()
            }

            R.id.printButton -> {
                printCurrent()
                AppLogger.logScreenEvent(
                    "Click on the print button [printButton]",
                    FillUserInputDialogFragment::class.java.simpleName,
                    ""
                )
            }
        }
    }

    fun setActionListener(listener: FillDialogListener?) {
        this.actionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog)
        // Back presses and outside taps don't close the dialog, so only cancel or finishing the
        // batch ends it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window lets the layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Pan mode shifts the window so the focused input stays visible above the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_kiosk_preview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the activity references taken in onAttach.
        this.printDialogListener = null
        this.settingsListener = null
    }

    override fun onPrintDialogConnectClicked(opsPrinterDevice: OpsPrinterDevice) {
        // Once a printer is connected from the settings dialog, the same print is tried again.
        printCurrent()
    }

    override fun onPrintDialogCancelClicked() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isLightTheme)
            applyLightThemeColors()

        requireView().findViewById<LinearLayout>(R.id.infoLayout)
            ?.setOnClickListener { view -> onInfoClicked(view) }
        requireView().findViewById<RecyclerView>(R.id.labelItemsList)
            ?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))

        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.printButton)
            .setOnClickListener(this)

        if (printableBox?.isPreview == true)
            requireView().findViewById<Button>(R.id.printButton)
                .setText(getString(R.string.preview))
        else
            requireView().findViewById<Button>(R.id.printButton)
                .setText(getString(R.string.print))

        @Suppress("UNCHECKED_CAST")
        val items = arguments?.getSerializable("ITEM_LABEL_TEMPLATE") as ArrayList<PastaModel>

        // Example: models with ids [A, A, B] give groups A→[a1, a2] and B→[b1], and keys [A, B].
        pastaGroups = items.groupBy { it.id }
        pastaKeys = pastaGroups?.keys?.toList()

        loadNextPastaGroup()

        context?.let { this.database = AppDatabase.getAppDatabase(it) }
    }

    private fun loadNextPastaGroup() {
        val keys = pastaKeys
        // With no groups nothing is shown, and the dialog stays open until cancel.
        if (keys.isNullOrEmpty()) return

        val group = pastaGroups?.get(keys[pastaIndex]) ?: return
        pastaList = ArrayList(group)

        applyLabelTemplates()

        selectedPosition = 0
        // Advance first: showing the group may print and move on right away
        pastaIndex++
        showCurrentPasta()
    }

    private fun showCurrentPasta() {
        val currentPasta = pastaList[selectedPosition]

        // pastaList holds a single id group, so this is the group size; the second of three models
        // shows "name 2/3".
        val count = pastaList.count { it.id == currentPasta.id }

        view?.findViewById<TextView>(R.id.pastaCounterText)?.setText(
            "${currentPasta.name} ${selectedPosition + 1}/$count"
        )

        context?.let {
            val labelTemp = currentPasta.labelTemplate
            labelItems = filterRequiredItems(labelTemp?.elements)

            // A model with no inputs prints straight away, which can run through a whole group
            // without the user.
            if (labelItems.isNullOrEmpty()) {
                printCurrent()
            } else {
                adapter = CustomLabelPreviewAdapter(it, isLightTheme, labelItems)
                adapter?.setListener(this)

                requireView().findViewById<RecyclerView>(R.id.labelItemsList)
                    .setAdapter(adapter)
            }

        }
    }

    private fun applyLightThemeColors() {
        context?.let { ctx ->
            requireView().findViewById<LinearLayout>(R.id.dialogContainer)
                ?.setBackgroundResource(R.drawable.kiosk_preview_dialog_light_background)

            requireView().findViewById<TextView>(R.id.titleText)
                ?.setTextColor(ContextCompat.getColor(ctx, R.color.black))

            requireView().findViewById<TextView>(R.id.pastaCounterText)
                ?.setTextColor(ContextCompat.getColor(ctx, R.color.black))

            requireView().findViewById<Button>(R.id.cancelButton)
                ?.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.textview_btn_text_color_darken
                    )
                )
        }

    }


    private fun applyLabelTemplates() {
        // Each model that has both an entity and a template gets its entities assigned before it
        // is shown.
        pastaList.forEach { item ->
            val netsuite = item.entity
            val labelTemplate = item.labelTemplate

            if (netsuite != null && labelTemplate != null) {
                CustomLabelRenderer.assignEntities(netsuite, labelTemplate)
            }
        }
    }

    private fun filterRequiredItems(items: List<LabelItemModel>?): ArrayList<LabelItemModel> {
        // A null element list counts as having no inputs.
        if (items == null) return ArrayList()

        // Items that need user input, one per uuid
        return ArrayList(
            items.filter {
                it.requiresUserInputElement()
            }.distinctBy { it.uuid }
        )
    }

    private fun printCurrent() {
        // Printing waits until every required input has a value.
        val items = labelItems ?: return
        if (items.any { it.required == true && it.value.isNullOrEmpty() }) return

        val currentPasta = pastaList[selectedPosition]

        // First item: handle fill-once / fill-for-all before sending to printer
        if (selectedPosition == 0 && printFillOnce(currentPasta)) return

        // Each call prints the box once.
        printableBox?.copies = 1

        printWithCallback(object : PrinterResultCallback {
            override fun onResult(response: PrinterResult) {
                // Trace for group [a1, a2]: a1 prints, canPrint holds and 0 < 1, so a2 is shown;
                // after a2 prints, 1 < 1 fails and the next group loads. A refused print also
                // skips the rest of the group.
                if (response.canPrint && selectedPosition < pastaList.size - 1) {
                    selectedPosition++
                    showCurrentPasta()
                } else {
                    advanceOrFinish()
                }
            }

            // The settings dialog gets this fragment as its listener, and its connect callback
            // calls printCurrent again.
            override fun onPrinterNotConnected() {
                settingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, this@FillUserInputDialogFragment)
            }
        })
    }

    /// Returns true if printing was initiated (caller should wait for callback)
    /// Returns false otherwise (caller may continue)
    private fun printFillOnce(currentPasta: PastaModel?): Boolean {
        // A null model is treated as fill-once.
        val shouldPrint = currentPasta?.hasFillOnce() ?: true

        // Propagation runs before printing, so later models in the group already hold the values
        // and their inputs are locked.
        if (currentPasta?.hasFillForAll() == true)
            propagateFillForAll(currentPasta)

        // A fill-once group prints once for the whole group and then goes straight to the next
        // group.
        if (shouldPrint) {
            printWithCallback(object : PrinterResultCallback {
                override fun onResult(response: PrinterResult) = advanceOrFinish()
                override fun onPrinterNotConnected() {
                    settingsListener?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, this@FillUserInputDialogFragment)
                }
            })
        }

        return shouldPrint
    }

    private fun printWithCallback(callback: PrinterResultCallback) {
        if (printableBox?.labelTemplate != null) {
            actionListener?.printBox(printableBox, PrintCallbackWrapper(callback))
        } else {
            // Without a template the box is skipped: the user is told, the next group loads and
            // the progress callback hears that printing finished.
            Toast.makeText(context, getString(R.string.item_no_label_template_assigned), Toast.LENGTH_LONG).show()
            advanceOrFinish()
            progressDialog?.onFinished()
        }
    }

    private fun onInfoClicked(view: View) {
        Utilities.hideKeyboard(activity)
    }

    private fun saveLabelValue(uuid: String?, value: String?) {
        // Values go into the current model's template only; other models get them only through
        // fill-for-all propagation.
        CustomLabelRenderer.setValueByUuid(uuid, value, pastaList[selectedPosition].labelTemplate)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun saveFillValue(item: LabelItemModel?, value: String?) {
        saveLabelValue(item?.uuid, value)
        // The whole list is redrawn so the adapter shows the saved value.
        adapter?.notifyDataSetChanged()
    }

    private fun showDatePicker(item: LabelItemModel?) {
        context?.let { ctx ->
            KioskDateDialog(ctx, item) { value -> saveFillValue(item, value) }
        }
    }

    private fun propagateFillForAll(pasta: PastaModel?) {
        pasta ?: return
        // Elements are matched by position, not uuid. Example: source element 2 has fillForAll and
        // value "X", so element 2 of every model with the same id, the source included, gets "X"
        // and is marked filled.
        pasta.labelTemplate?.elements?.forEachIndexed { index, source ->
            if (source.fillForAll == true) {
                pastaList.forEach { p ->
                    if (p.id == pasta.id) {
                        p.labelTemplate?.elements?.forEachIndexed { i, elem ->
                            if (i == index) {
                                elem.value = source.value
                                elem.isAlreadyFilled = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun advanceOrFinish() {
        // Without keys nothing happens.
        val keys = pastaKeys ?: return
        // Example: with keys [A, B], after A the index is 1 and B loads; after B the index is 2,
        // so onAllPrinted fires and the dialog closes.
        if (pastaIndex < keys.size)
            loadNextPastaGroup()
        else {
            actionListener?.onAllPrinted(printableBox)
            dialog?.dismiss()
        }
    }

    /**
     * Forwards every result and the not-connected event to the wrapped
     * [PrinterResultCallback].
     */
    private class PrintCallbackWrapper(
        private val callback: PrinterResultCallback
    ) : PrinterResultCallback {
        override fun onResult(response: PrinterResult) {
            callback.onResult(response)
        }

        override fun onPrinterNotConnected() {
            callback.onPrinterNotConnected()
        }
    }

}
