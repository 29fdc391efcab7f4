/*
 * Presents a bottom sheet that shows an inventory item with a scanned barcode and lets the user
 * adjust a container count. newInstance packs the item key, name, container type, count, barcode
 * and barcode type into the arguments, and onViewCreated unpacks them into fields, fills the views
 * and wires the buttons. The increment and decrement buttons change the count field and rewrite
 * the EditText from it. Cancel and Update both dismiss the sheet and report to a
 * BarcodeSharingViewModel scoped to the host activity; Update also passes the item key and the
 * current count.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.viewmodel.BarcodeSharingViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bridabex.subops.R

/* Prepping Barcode Scan Dialog */
class PreppingBarcodeScanDialog : BottomSheetDialogFragment() {

    /**
     * These lateinit fields are only assigned in onViewCreated, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var inventoryItemKey: String
    private lateinit var itemName: String
    private lateinit var containerType: String
    /**
     * Starts from the count argument and afterwards changes only through the increment and
     * decrement handlers.
     */
    private var count = 0
    private lateinit var scannedBarcode: String
    private lateinit var scannedBarcodeType: String

    companion object {
        /**
         * Creates a New Instance of the [PreppingBarcodeScanDialog]
         *
         */
        fun newInstance(
            inventoryItemKey: String,
            itemName: String,
            containerType: String,
            count: Int,
            scannedBarcode: String,
            scannedBarcodeType: String
        ): PreppingBarcodeScanDialog =
            PreppingBarcodeScanDialog().apply {
                // Values travel in the arguments Bundle, so they survive the framework recreating
                // the fragment. Callers are expected to go through newInstance.
                arguments = Bundle().apply {
                    putString("ARG_PREPPING_THAWING_ITEM_KEY", inventoryItemKey)
                    putString("ARG_PREPPING_THAWING_ITEM_NAME", itemName)
                    putString("ARG_PREPPING_THAWING_ITEM_CONTAINER_TYPE", containerType)
                    putInt("ARG_PREPPING_THAWING_ITEM_COUNT", count)
                    putString("ARG_SCANNED_BARCODE", scannedBarcode)
                    putString("ARG_SCANNED_BARCODE_TYPE", scannedBarcodeType)
                }
            }
    }

    /* Listener */
    private var listener: Host? = null

    /**
     * activityViewModels returns the instance owned by the host activity, so the cancel and apply
     * calls reach whatever else observes that view-model.
     */
    private val viewModel: BarcodeSharingViewModel by activityViewModels()

    /* Host */
    interface Host

    /* Lifecycle Callbacks */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When there is no parent fragment the null cast falls through to the context. A parent
        // fragment or context that does not implement Host makes the cast throw
        // ClassCastException.
        listener = parentFragment as Host? ?: context as Host
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the custom bottom sheet theme is in place before onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expansion waits for the show listener, because only then can the sheet's container view
        // be looked up in the dialog.
        bottomSheetDialog.setOnShowListener { expandBottomSheet(bottomSheetDialog, it) }

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_prepping_barcode_scan, container, false)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "?:" fallbacks cover a missing arguments Bundle, and the getString defaults cover a
        // missing key. In both cases the text fields become empty and the count becomes 0.
        inventoryItemKey = arguments?.getString("ARG_PREPPING_THAWING_ITEM_KEY", "") ?: ""
        itemName = arguments?.getString("ARG_PREPPING_THAWING_ITEM_NAME", "") ?: ""
        containerType = arguments?.getString("ARG_PREPPING_THAWING_ITEM_CONTAINER_TYPE", "") ?: ""
        count = arguments?.getInt("ARG_PREPPING_THAWING_ITEM_COUNT", 0) ?: 0
        scannedBarcode = arguments?.getString("ARG_SCANNED_BARCODE", "") ?: ""
        scannedBarcodeType = arguments?.getString("ARG_SCANNED_BARCODE_TYPE", "") ?: ""

        /* Views */
        view.findViewById<TextView>(R.id.ItemName).run {
            text = itemName
        }

        view.findViewById<TextView>(R.id.ItemContainerType).run {
            text = containerType
        }

        view.findViewById<EditText>(R.id.ItemContainerCount).run {
            setText(count.toString())
        }

        view.findViewById<TextView>(R.id.ScannedBarcode).run {
            // A barcode X with type Y is shown as "X (Y)".
            text = "$scannedBarcode ($scannedBarcodeType)"
        }

        view.findViewById<ImageButton>(R.id.ButtonIncrement).run {
            setOnClickListener { onIncrementClicked(view, it) }
        }

        view.findViewById<ImageButton>(R.id.ButtonDecrement).run {
            setOnClickListener { onDecrementClicked(view, it) }
        }

        view.findViewById<Button>(R.id.Cancel).run {
            setOnClickListener { onCancelClicked(it) }
        }

        view.findViewById<Button>(R.id.Update).run {
            setOnClickListener { onConfirmClicked(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* Functions */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        // If the Material container is not found, the let block is skipped and the sheet keeps the
        // behavior's default state.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // With skipCollapsed set, the sheet goes straight to hidden instead of stopping at
                // its collapsed height when dragged down after being expanded.
                setSkipCollapsed(true)
                setState(3)
            }
        }
    }

    private fun onIncrementClicked(rootView: View, clickedView: View) {
        /* Increment the counts */
        ++count

        /* Update the count text */
        rootView.findViewById<EditText>(R.id.ItemContainerCount).setText(count.toString())
    }

    private fun onDecrementClicked(rootView: View, clickedView: View) {
        // The count has a floor of zero. From 1 a click gives 0, and a further click leaves both
        // the count and the text unchanged.
        if (count > 0) {
            /* Decrement the counts */
            --count

            /* Update the count text */
            rootView.findViewById<EditText>(R.id.ItemContainerCount).setText(count.toString())
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()

        /* Notify the view-model, that the action was cancelled */
        viewModel.preppingCountCancelled()
    }

    private fun onConfirmClicked(view: View) {
        // The view-model receives the count field as set by the argument and the buttons, together
        // with the item key from the arguments.
        dismiss()

        /* Notify the view-model, that the action was confirmed */
        viewModel.preppingCountApplied(inventoryItemKey, count)
    }
}
