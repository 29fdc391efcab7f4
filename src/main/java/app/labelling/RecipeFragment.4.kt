package app.labelling

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ExtraAdapter
import app.customlabel.dialog.SaveShortcutDialog
import app.events.AppEventBus
import app.gallery.MediaAdapter
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import com.bridabex.subops.R.id as ViewIds
import app.track.PresetDeletedEvent
import app.util2.AppLogger
import app.util4.ObservableValue
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.EditTextBackEvent
import inventory.viewmodel.BriroBexPrintBlockingViewModel
import labelling.support.LabellingViewModel

class RecipeFragment : DialogFragment(),
    View.OnLongClickListener,
    View.OnTouchListener,
    View.OnClickListener,
    RecipeNodeFragment.RecipeRollListener,
    FillUserInputDialogFragment.FillDialogListener,
    MediaAdapter.OnMediaItemListener,
    UserSwitchListener,
    ExtraAdapter.ExtraSelectListener {

    private lateinit var labellingViewModel: LabellingViewModel
    private var briroBexHelper: BriroBexPrintBlockingViewModel? = null

    private var menuId: String? = null

    private var layoutManager: LinearLayoutManager? = null
    private var callbacks: ActionListener? = null
    private var printJobHelper: MediaAdapter? = null
    private var configPresetId: String? = null
    private var itemList: ArrayList<ItemResult>? = null
    private var labelTemplate: LabelTemplateModel? = null
    private var itemLabelTemplate: NomeLabelTemplate? = null
    private var currentItem: NomeItem? = null
    private var autoPrint = false
    private var dialog: ReprintDialogFragment? = null
    private var printReports: List<PrintReportEntity>? = null
    private var labelPrinter: SwitchUsersDialog? = null

    private var extrasAdapter: ExtraAdapter? = null

    private var priceResults: List<PriceResult>? = null

    private var dismissWhenDone = false
    private var isBusy = false
    private var printing = false
    private var printableBox: PrintableBox? = null
    private var categoryId: String? = null

    private var isAutoAdvanceDisabled = false

    private var isFirstLoad = true
    /**
     * Bound to the main looper so polled steps run on the UI thread and can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val repeatDelay: Long

    // Keeps re-posting itself while one of the polling flags stays set.
    inner class PollRunnable : Runnable {
        override fun run() {
            if (pollingPrint) {
                handlePlus()
                handler.postDelayed(PollRunnable(), repeatDelay)
            } else if (pollingSize) {
                decrementQuantity()
                handler.postDelayed(PollRunnable(), repeatDelay)
            }
        }
    }

    private var copies: ObservableValue<Int>

    companion object

    interface DismissListener {
        fun onRefresh()
    }

    interface ActionListener {
        fun onLabelSaved(itemName: String, labelName: String)
        fun onItemChosen(storeConfig: StoreConfig, config: BriroBexReport)
        fun onBoxReady(box: PrintableBox)
        fun onPricesLoaded(data: List<PriceResult>, itemName: String, labelName: String, sessionId: String)
        fun onItemSelected(item: NomeItem, usedM38AiAssist: String, nome3rAiAssist: NomeMedia)
        fun onPrintRequested(
            mode: LabelPreviewDialogFragment.ModeChoice,
            printableBox: PrintableBox,
            itemName: String,
            printAddonsOnASeparateLabel: Boolean?
        )

        fun onCancelled()

        fun dismissLabelling()
    }

    interface BlockListener {
        fun onPrintChoice(selected: Boolean, listener: FillUserInputDialogFragment.FillDialogListener, printableBox: PrintableBox)
    }

    private fun handlePlus() {
        // Logs the new count and the old one before the change is applied.
        AppLogger.logScreenEvent("Increasing # of copies to: ${copies.currentValue + 1}", RecipeFragment::class.java.simpleName, "old value = ${copies.currentValue}")

        copies.setValue(copies.currentValue + 1)
        view?.findViewById<EditTextBackEvent>(ViewIds.copiesInput)?.setText(copies.currentValue.toString())
        // Moves the cursor to the end of the new text. requireView() throws once the view is gone,
        // so this must only run while the view exists.
        requireView().findViewById<EditTextBackEvent>(ViewIds.copiesInput)
            .setSelection(requireView().findViewById<EditTextBackEvent>(ViewIds.copiesInput).text.length)
        requireView().findViewById<EditTextBackEvent>(ViewIds.copiesInput)
            .clearFocus()
    }



    /**
     * Order matters: reset first so no state from the previous item remains, then set the item,
     * then load for it.
     */
    private fun prepareLabelFor(item: NomeItem) {
        labellingViewModel.reset()
        labellingViewModel.setCurrentItem(item)
        labellingViewModel.load()
    }


    private fun showResults() {
        // Clears any pending dismiss request once results are shown.
        dismissWhenDone = false
        hideProgress()
        view?.findViewById<RelativeLayout>(ViewIds.resultsLayout)?.isVisible = true
        view?.findViewById<ProgressBar>(ViewIds.loadingProgressBar)?.isVisible = false
    }

    /**
     * The button helpers each leave exactly one of print, save-preset, printing or add visible.
     * This one shows print, with the action icon.
     */
    private fun refreshTitle() {
        view?.findViewById<Button>(ViewIds.printButton)?.isVisible = true
        view?.findViewById<Button>(ViewIds.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.printingButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.addButton)?.isVisible = false
        view?.findViewById<ImageView>(ViewIds.actionIcon)?.isVisible = true
    }

    private fun deleteRoll(index: Int) {
        context?.let {
            androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(com.bridabex.subops.R.string.confirmation_delete_roll)
                .setNegativeButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.yes)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Removes the roll using the extras selected at the moment of confirmation.
                    labellingViewModel.removeRoll(
                        index,
                        extrasAdapter?.getSelectedExtras()
                    )
                    // While a preset is being edited and auto-advance is on, the buttons switch to
                    // save-preset mode so the change can be stored.
                    if (configPresetId != null && !isAutoAdvanceDisabled) {
                        saveCurrentItem()
                    }
                }
                .create()
        }?.show()
        return
    }

    private fun deleteShortcut() {
        context?.let {
            androidx.appcompat.app.AlertDialog.Builder(it)
                .setMessage(com.bridabex.subops.R.string.confirm_delete_preset)
                .setNegativeButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.yes)
                ) { dialog, _ ->
                    labellingViewModel.deletePresetById(configPresetId)
                    // Tells other listeners the preset is gone. Nothing is posted if the bus
                    // instance is null.
                    AppEventBus.getInstance()?.post(
                        PresetDeletedEvent()
                    )
                    dialog?.dismiss()
                    // The host closes the labelling flow first, then this dialog dismisses itself.
                    callbacks?.dismissLabelling()
                    dismiss()
                }
                .create()
        }?.show()
        return
    }


    private fun showItemList() {
        view?.findViewById<ProgressBar>(ViewIds.loadingProgressBar)?.isVisible = false
        view?.findViewById<LinearLayout>(ViewIds.itemListLayout)?.isVisible = true
    }

    private fun showAddButtons() {
        view?.findViewById<Button>(ViewIds.printButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.printingButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.addButton)?.isVisible = true
        view?.findViewById<ImageView>(ViewIds.actionIcon)?.isVisible = false
    }


    private fun openPrinterConnection() {
        context?.let {
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(it)
            alertDialog.setMessage(getString(com.bridabex.subops.R.string.no_label_template))
                .setCancelable(false)
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.cancel)
                ) { dialog, _ ->
                    AppLogger.logFormatted("No Label Template", "User Clicked on cancel")
                    // Cancelling here closes the whole labelling flow, not only this prompt.
                    callbacks?.dismissLabelling()
                    dismiss()
                    dialog.dismiss()
                }
            alertDialog
        }?.show()
    }

    private fun showWarningDialog(message: String) {
        context?.let {
            val alertDialog = androidx.appcompat.app.AlertDialog.Builder(it)
            alertDialog.setTitle(getString(com.bridabex.subops.R.string.warning))
            alertDialog.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    getString(com.bridabex.subops.R.string.ok)
                ) { dialog, _ ->
                    dialog.dismiss()
                    // Acknowledging the warning also closes the screen.
                    onCloseClicked()
                }
            alertDialog
        }?.show()
    }

    private fun showPrintReportDialog() {
        // Does nothing until print reports are loaded.
        val reports = printReports ?: return
        // The printer device, tray and label size carry over from the last built box. All are null
        // on the first build.
        val box = labellingViewModel.createPrintableBox(
            stationUnregistered = true,
            autoCutEnabled = false,
            quantity = copies.currentValue,
            printerDevice = printableBox?.printerDevice,
            tray = printableBox?.tray,
            labelSizeResult = printableBox?.labelSizeResult,
            extraList = extrasAdapter?.getSelectedExtras()
        )
        // Kept so the next build reuses these printer settings.
        printableBox = box
        // Copied into an ArrayList because newInstance takes one.
        dialog = ReprintDialogFragment.newInstance(box, ArrayList(reports))
        dialog?.show(childFragmentManager, PriceDialogFragment::class.simpleName)
    }

    private fun openLabelEditor() {
        val mViewLabel = view?.findViewById<LinearLayout>(ViewIds.labelEditorLayout)
        // Only GONE reveals the editor. VISIBLE, INVISIBLE or a missing view all hide it.
        if (mViewLabel?.visibility == View.GONE) {
            view?.findViewById<LinearLayout>(ViewIds.labelEditorLayout)?.isVisible = true
        } else {
            view?.findViewById<LinearLayout>(ViewIds.labelEditorLayout)?.isVisible = false
        }
    }



    private fun showPrintingButtons() {
        view?.findViewById<Button>(ViewIds.printButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.savePresetButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.printingButton)?.isVisible = true
        view?.findViewById<Button>(ViewIds.addButton)?.isVisible = false
        view?.findViewById<ImageView>(ViewIds.actionIcon)?.isVisible = false
    }


    /**
     * Takes the same argument keys as editPresetName; keep both in step. Here the default name
     * comes from the caller and confirming saves the item.
     */
    private fun saveShortcut(defaultName: String) {
        val dialog = SaveShortcutDialog()
        val bundle = Bundle()
        dialog.setListener(object : SaveShortcutDialog.OnShortcutSavedListener {
            override fun onNameConfirmed(name: String) {
                saveItemName(name)
                dialog.dismiss()
            }

        })
        bundle.putString("id", configPresetId)
        bundle.putString("name", defaultName)
        bundle.putString("menuId", menuId)
        bundle.putString("categoryId", categoryId)
        bundle.putParcelableArrayList("itemsList", itemList)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, SaveShortcutDialog::class.java.simpleName)
    }

    /**
     * Same dialog and keys as saveShortcut, but the name is read from the preset title and
     * confirming only updates the label text.
     */
    private fun editPresetName() {
        val dialog = SaveShortcutDialog()
        val bundle = Bundle()
        dialog.setListener(object : SaveShortcutDialog.OnShortcutSavedListener {
            override fun onNameConfirmed(name: String) {
                updateLabelText(name)
                dialog.dismiss()
            }

        })
        bundle.putString("id", configPresetId)
        // Falls back to an empty name when the view or title text is missing.
        bundle.putString("name", view?.findViewById<TextView>(ViewIds.presetNameText)?.text?.toString() ?: "")
        bundle.putString("menuId", menuId)
        bundle.putString("categoryId", categoryId)
        bundle.putParcelableArrayList("itemsList", itemList)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, SaveShortcutDialog::class.java.simpleName)
    }

    private fun resetSelection() {
        // Uses the application context, so the toast still shows if this fragment is already
        // detached.
        SubWayApplication.getAppContext()?.let {
            Toast.makeText(
                it,
                it.getString(com.bridabex.subops.R.string.label_sent_to_printer),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Only switches the buttons into save-preset mode; nothing is stored here.
     */
    private fun saveCurrentItem() {
        view?.findViewById<Button>(ViewIds.printButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.savePresetButton)?.isVisible = true
        view?.findViewById<Button>(ViewIds.printingButton)?.isVisible = false
        view?.findViewById<Button>(ViewIds.addButton)?.isVisible = false
        view?.findViewById<ImageView>(ViewIds.actionIcon)?.isVisible = true
    }
}
