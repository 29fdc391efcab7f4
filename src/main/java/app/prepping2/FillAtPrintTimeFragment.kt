/*
 * Non-cancelable dialog that walks the user through label templates needing input at print time
 * and hands each completed template to OnPrintListener. onViewCreated reads the serialized list
 * from arguments, groups it by id and loads the first group; loadData copies that group into
 * dataList, reassigns uuids and shows the template at selectedPosition. Values entered in the
 * adapter or the date dialog are written into the current template by uuid through
 * CustomLabelRenderer. bindAndSaveData checks required items, prints, then advances to the next
 * template or group, and templates with no input items are printed without being shown.
 */
package app.prepping2

import android.app.Dialog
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CustomLabelPreviewAdapter
import app.customlabel.dialog.KioskDateDialog
import app.prepping.CustomLabelRenderer
import app.util2.AppLogger
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.FillAtPrintTimeModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.entity.customlabel.requiresUserInputElement
import com.bridabex.subops.R

class FillAtPrintTimeFragment : DialogFragment(), CustomLabelPreviewAdapter.OnItemChangedListener, View.OnClickListener {

    // RecyclerView adapter for label elements
    private var adapter: CustomLabelPreviewAdapter? = null

    /**
     * Index into dataList of the template currently shown and edited.
     */
    private var selectedPosition = 0

    // Grouping by id
    private var groupedData: Map<String?, List<FillAtPrintTimeModel>>? = null
    /**
     * Keys keep groupBy's order of first appearance in the argument list.
     */
    private var groupKeys: List<String?>? = null
    /**
     * Index of the next group to load, not of the one shown, because loadData increments it before
     * rendering.
     */
    private var currentGroupIndex = 0

    // Current items
    private var currentList: ArrayList<LabelItemModel>? = null

    private var database: AppDatabase? = null
    /**
     * True switches the title to the preview text and the print button to the preview label.
     */
    private var isPrintable: Boolean? = null
    private var labelText: String? = null

    private var onPrintListener: OnPrintListener? = null
    private var isLight = false

    /**
     * Runs over the whole group as soon as it is loaded, before any value is saved by uuid.
     */
    private fun releaseUuidList() {
        for (item in dataList) {
            item.labelTemplate?.let { CustomLabelRenderer.assignUuids(it) }
        }
    }

    // Collect items requiring user input, including composite fields
    private fun getItemList(list: ArrayList<LabelItemModel>?): ArrayList<LabelItemModel> {
        // Top-level input items come first, then those of each composite field, one level deep.
        // Example: elements A (input) and B (composite holding input C) give [A, C]. A null list
        // gives an empty list.
        val requiredList = getRequiredList(list) ?: return arrayListOf()
        list?.forEach { item ->
            if (item.compositeFields != null) getRequiredList(item.compositeFields)?.let {
                requiredList.addAll(
                    it
                )
            }
        }

        // Returns a fresh ArrayList so later changes don't touch the filtered list.
        return if (!requiredList.isNullOrEmpty()) ArrayList(requiredList) else arrayListOf()
    }
    private fun getRequiredList(list: ArrayList<LabelItemModel>?): ArrayList<LabelItemModel>? {
        if (list == null) return null
        // Only items that need user input count.
        val filteredList = (list.filter { it.requiresUserInputElement() } as ArrayList).toList()
        // distinctBy keeps only the first item for each uuid, and only within this one call.
        return filteredList.distinctBy { it.uuid } as ArrayList<LabelItemModel>
    }

    private fun enableForegroundAndBackgroundColorForLightTheme() {
        context?.let {
            view?.findViewById<LinearLayout?>(R.id.previewContainer)?.setBackgroundResource(R.drawable.kiosk_preview_dialog_light_background)
            view?.findViewById<TextView?>(R.id.titleText)?.text = getString(if (isPrintable == true) R.string.print_preview else R.string.print_uppercased)
            view?.findViewById<TextView?>(R.id.titleText)?.setTextColor(ContextCompat.getColor(it, R.color.black))
            view?.findViewById<TextView?>(R.id.pageText)?.setTextColor(ContextCompat.getColor(it, R.color.black))
            view?.findViewById<Button?>(R.id.cancelButton)?.setTextColor(ContextCompat.getColor(it, R.color.textview_btn_text_color_darken))
        }
    }

    // Show the page info and the input items of the selected template
    private fun renderTemplate() {
        // Every template in a group shares one id, so count equals dataList.size. Example: second
        // of three templates named "Soup" shows "Soup 2/3".
        val selected = dataList[selectedPosition]
        val count = dataList.count { it.id == selected.id }
        val page = view?.findViewById<TextView?>(R.id.pageText)
        page?.text = StringBuilder(dataList[selectedPosition].name + " " + (selectedPosition + 1) + "/" + count)
        context?.let {
            currentList = getItemList(dataList[selectedPosition].labelTemplate?.elements)
            // A template with nothing to fill is printed at once, and bindAndSaveData then renders
            // the next one, so a run of such templates prints in a chain without being shown.
            if (currentList?.isEmpty() == true) {
                bindAndSaveData()
            } else {
                adapter =
                    CustomLabelPreviewAdapter(it, isLight, currentList).apply {
                        setListener(this@FillAtPrintTimeFragment)
                    }
                requireView().findViewById<RecyclerView>(R.id.labelItemsRecyclerView).adapter = adapter
            }
        }
    }
    private lateinit var dataList: ArrayList<FillAtPrintTimeModel>

    // Load next group of data
    private fun loadData() {
        // Does nothing when there are no arguments or no groups.
        val keys = groupKeys ?: return
        if (keys.isEmpty()) return
        // Callers keep currentGroupIndex below keys.size: onViewCreated starts at 0 and
        // bindAndSaveData checks the bound first.
        val groupKey = keys[currentGroupIndex]
        val group = groupedData?.get(groupKey) ?: return
        dataList = ArrayList(group)
        releaseUuidList()
        selectedPosition = 0
        // Incremented before rendering, so the next call, also one from a template printed at
        // once, moves on to the following group.
        currentGroupIndex++
        renderTemplate()
    }

    // Show date picker for a label item
    private fun showKioskDateDialog(labelItem: LabelItemModel?) {
        // The dialog's callback stores the picked date on the same item.
        context?.let { ctx ->
            KioskDateDialog(ctx, labelItem) { mDate -> bindDateView(labelItem, mDate) }
        }
    }

    private fun bindDateView(labelItem: LabelItemModel?, mDate: String?) {
        saveValue(labelItem?.uuid, mDate)
        // Redraws the whole list so the new date appears.
        adapter?.notifyDataSetChanged()
    }

    override fun onValueChanged(labelItem: LabelItemModel?, value: String) {
        // An empty text is stored as null, clearing the item's value.
        val finalValue = if (value.isNullOrEmpty()) null else value
        saveValue(labelItem?.uuid, finalValue)
    }

    private fun saveValue(uuid: String?, value: String?) {
        // Always targets the template at selectedPosition, so a value must be saved before the
        // position moves.
        CustomLabelRenderer.setValueByUuid(
            uuid,
            value,
            dataList[selectedPosition].labelTemplate
        )
    }

    // Validate before print
    private fun bindAndSaveData() {
        // Before any template is rendered currentList is null and nothing happens.
        if (currentList == null) return
        if (currentList?.isNotEmpty() == true) {
            for (item in currentList!!) {
                if (item.required == true) {
                    val v = item.value
                    // The first required item with a null or empty value stops the print without
                    // any message.
                    if (v == null || v.isEmpty()) return
                }
            }
        }
        // With no listener set nothing is printed, but the dialog still advances.
        onPrintListener?.onPrintData(dataList[selectedPosition].labelTemplate)
        // Example: in a group of three at position 2 the else branch runs, and the next group
        // loads only if one remains. After the last group nothing changes and the dialog stays
        // open.
        if (selectedPosition < dataList.size - 1) {
            selectedPosition++
            renderTemplate()
        } else if (currentGroupIndex < (groupKeys?.size ?: 0)) {
            loadData()
        }
    }

    /**
     * Filled items ignore the tap; otherwise a date picker opens for the item.
     */
    override fun onItemConfirmed(labelItem: LabelItemModel?) {
        // Prevent editing already filled items
        if (labelItem?.isAlreadyFilled == true) {
            return
        }
        showKioskDateDialog(labelItem)
        adapter?.notifyDataSetChanged()
    }

    override fun onItemRemoved(labelItem: LabelItemModel?) {
        // Prevent deleting already filled items
        if (labelItem?.isAlreadyFilled == true){
            return
        }
        saveValue(labelItem?.uuid, null)
        adapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog)
        // Back presses and outside taps don't close the dialog; only the cancel button dismisses
        // it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                // Transparent so the layout's own background drawable is what shows.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_kiosk_preview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isLight is set by newInstance before the view exists.
        if (isLight){
            enableForegroundAndBackgroundColorForLightTheme()
        }
        // Tapping the empty area of the dialog hides the soft keyboard.
        requireView().findViewById<LinearLayout?>(R.id.rootLayout)?.setOnClickListener { Utilities.hideKeyboard(activity) }
        requireView().findViewById<RecyclerView?>(R.id.labelItemsRecyclerView)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<Button?>(R.id.cancelButton)?.setOnClickListener(this)
        requireView().findViewById<Button?>(R.id.printButton)?.apply {
            setOnClickListener(this@FillAtPrintTimeFragment)
            // labelText wins over the defaults; otherwise isPrintable chooses between the preview
            // and print labels.
            when {
                !labelText.isNullOrEmpty() -> this.text = labelText
                isPrintable == true -> this.text = getString(R.string.preview)
                else -> this.text = getString(R.string.print)
            }
        }

        // A missing argument gives null, so nothing is grouped and loadData returns without
        // rendering.
        val items = arguments?.getSerializable(ARG_ITEM_LABEL_TEMPLATE) as? ArrayList<FillAtPrintTimeModel>

        // Group & load first data set
        groupedData = items?.groupBy { it.id }
        groupKeys = groupedData?.keys?.toList()
        // Rendering here can already print templates that need no input, so the print listener
        // must be set before the dialog's view is created.
        loadData()

        context?.let { database = AppDatabase.getAppDatabase(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelButton -> {
                AppLogger.logScreenEvent("Click on Cancel button [cancelButton]", FillAtPrintTimeFragment::class.java.simpleName, "")
                dialog?.dismiss()
            }
            R.id.printButton -> {
                // Runs the same check-print-advance path used after automatic prints.
                bindAndSaveData()
                AppLogger.logScreenEvent("Click on the print button [printButton]", FillAtPrintTimeFragment::class.java.simpleName, "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnPrintListener {
        fun onPrintData(labelTemplate: LabelTemplateModel?)
    }

    fun setOnPrintListener(onPrintListener: OnPrintListener?) {
        this.onPrintListener = onPrintListener
    }

    companion object {
        private const val ARG_ITEM_LABEL_TEMPLATE = "ITEM_LABEL_TEMPLATE"
        /**
         * Only the template list goes into arguments; isLight, isPrintable and labelText are plain
         * fields set on the new instance.
         */
        fun newInstance(
            isLight: Boolean,
            itemLabelTemplate: ArrayList<FillAtPrintTimeModel>,
            isPrintable: Boolean?,
            labelText: String?
        ): FillAtPrintTimeFragment {
            return FillAtPrintTimeFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_ITEM_LABEL_TEMPLATE, itemLabelTemplate) }
                this.isPrintable = isPrintable
                this.labelText = labelText
                this.isLight = isLight
            }
        }
    }
}
