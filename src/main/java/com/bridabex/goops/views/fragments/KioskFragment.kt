/*
 * Builds a menu screen from the local database. It picks the terminal's menu, lists that menu's
 * categories in a tree, and shows the chosen category's items in a grid whose column count comes
 * from the menu. showItems sets menuId, categoryId and items, and onItemClick reads them back, so
 * a recipe opens with the data of the category shown. The fragment is its own BatchPrintCallback
 * and keeps one progress dialog reference between onProgress and onFinished. A chain of
 * TextSizeCallback classes measures text by adding invisible AutoResizeTextViews to
 * measureContainer and reading them in a posted step, and ends by storing two text sizes on the
 * fragment.
 */
package com.bridabex.goops.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CategoryNodeAdapter
import app.adapters.KioskItemAdapter
import app.callback2.BatchPrintCallback
import app.kiosk.KioskRepository
import app.labelling.RecipeFragment
import app.preferences.AppPreferences
import app.prepping.UserDefaultManager
import app.util4.TerminalPrefs
import batchdialog.BatchPrintingManagerDialog
import batchdialog.BatchPrintingProgressDialog
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.subops.R
import ui.tree.TreeNode
import ui.tree.TreeViewAdapter
import java.util.UUID
import com.bridabex.goops.database.kiosk.NomeMenu
import com.bridabex.goops.database.kiosk.result.CategoryResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.goops.nome.models.NomeBatchEntity
import com.bridabex.goops.utilities.AutoResizeTextView
import app.util4.longestWordLine
import app.util4.pointsFromPixels
import java.util.Comparator
import java.util.Locale
import kotlin.math.min

/**
 * The menu (labelling) module's page: the categories of the store's menu, the items of the chosen
 * category, and batch printing. An item opens its recipe (RecipeFragment) over the page.
 */
class KioskFragment : Fragment(), KioskItemAdapter.ItemClickListener, BatchPrintCallback {

    private var menuId: String? = null
    private var tenantId: String? = null
    private var categoryId: String? = null
    /**
     * Typed as Any so it can be handed to KioskItemAdapter as is; onItemClick keeps only the
     * ItemResult entries when passing them on to the recipe.
     */
    private var items = ArrayList<Any>()
    private var progressDialog: BatchPrintingProgressDialog? = null
    /**
     * Shared with every KioskItemAdapter that showItems builds. onDestroyView clears it, which
     * disposes what the adapters added while leaving the container usable for the next view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_kiosk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = KioskRepository(AppDatabase.getAppDatabase(requireContext()))
        // The chosen menu of the terminal, else the first of the store's menus by name.
        val menus = repository.getMenus(UserDefaultManager.storeNumber).sortedWith(MenuNameComparator())
        // If the saved id matches none of this store's menus, the first menu by name is used. With
        // no menus at all, menu is null, so menuId, tenantId and the category list all end up
        // empty.
        val menu = menus.firstOrNull { it.id == AppPreferences.get(requireContext()).selectedKioskMenuId } ?: menus.firstOrNull()
        menuId = menu?.id
        tenantId = menu?.tenantId
        // Categories are ordered by their order field; compareValues puts a null order before any
        // value.
        val categories = menu?.id?.let { repository.getCategories(it) }.orEmpty().sortedWith(CategoryOrderComparator())
        val primaryLanguage = TerminalPrefs.get2(requireContext()).getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)
        // The first category is marked selected up front because its items are shown further down
        // in this method; with no categories an empty id is passed.
        val categoryAdapter = CategoryNodeAdapter(primaryLanguage, categories.firstOrNull()?.category?.id ?: "")
        val treeAdapter = TreeViewAdapter(categories.map { TreeNode(it) }, listOf(categoryAdapter))
        treeAdapter.setNodeListener(object : TreeViewAdapter.TreeNodeListener {
            override fun onNodeSelected(node: TreeNode<*>?, holder: RecyclerView.ViewHolder): Boolean {
                // Selection is tracked by adapter position, and the whole tree is redrawn so the
                // old highlight clears before the new category's items load.
                categoryAdapter.selectedPosition = holder.adapterPosition
                treeAdapter.notifyDataSetChanged()
                showItems(repository, node?.value as? com.bridabex.goops.database.kiosk.result.CategoryResult)
                return true
            }

            override fun onNodeToggled(expand: Boolean, holder: RecyclerView.ViewHolder) {}
        })
        view.findViewById<RecyclerView>(R.id.categoryList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = treeAdapter
        }
        // The grid uses nbOfColumns when it is above zero, else 3; for example 0 or null gives 3
        // columns and 4 gives 4.
        view.findViewById<RecyclerView>(R.id.itemGrid).layoutManager = GridLayoutManager(context, menu?.nbOfColumns?.takeIf { it > 0 } ?: 3)
        showItems(repository, categories.firstOrNull())
        view.findViewById<Button>(R.id.batchPrintButton).setOnClickListener {
            // The dialog gets this fragment as its BatchPrintCallback, so progress and completion
            // come back through onProgress, updateBatchProgressDialog and onFinished.
            BatchPrintingManagerDialog.newInstance(menuId, this).show(parentFragmentManager, BatchPrintingManagerDialog::class.java.simpleName)
        }
    }

    private fun showItems(repository: KioskRepository, category: com.bridabex.goops.database.kiosk.result.CategoryResult?) {
        categoryId = category?.category?.id
        val menu = menuId
        // A null category or a null menu gives an empty grid; otherwise items are sorted by
        // position, with nulls first. categoryId!! holds because the null case is tested just
        // before. A fresh list replaces items, so onItemClick only sees this category.
        items = ArrayList(if (categoryId == null || menu == null) emptyList() else repository.getItems(categoryId!!, menu).sortedWith(PositionComparator()))
        // A new adapter is built for each category. It is not set if the view is gone, but items
        // and categoryId have already changed by then.
        view?.findViewById<RecyclerView>(R.id.itemGrid)?.adapter =
            KioskItemAdapter(requireContext(), items, this, category, null, MIN_TEXT_SIZE, MIN_TEXT_SIZE, disposables)
    }

    /** An item opens its recipe with the menu, category and the category's items. */
    override fun onItemClick(item: Any?) {
        // Clicks on anything other than an ItemResult do nothing.
        val result = item as? com.bridabex.goops.database.kiosk.result.ItemResult ?: return
        RecipeFragment().apply {
            // The recipe receives the current category's items, filtered to ItemResult, together
            // with the menu and tenant captured on load and the category chosen last.
            arguments = bundleOf(
                "nome_item" to result.item, "nome_menu_id" to menuId, "tenant_id" to tenantId,
                "nome_category_id" to categoryId, "config_preset_id" to null,
                "nome_item_list" to ArrayList(items.filterIsInstance<com.bridabex.goops.database.kiosk.result.ItemResult>()),
                "show_dialog_content" to true
            )
        }.show(parentFragmentManager, RecipeFragment::class.java.simpleName)
    }

    /**
     * A long click behaves exactly like a click.
     */
    override fun onItemLongClick(item: Any?) = onItemClick(item)

    override fun onProgress(message: String, progress: Int?, printableBoxes: ArrayList<PrintableBox>) {
        // Each call builds and shows a new dialog and keeps only the latest one in progressDialog,
        // which updateBatchProgressDialog and onFinished act on.
        progressDialog = BatchPrintingProgressDialog(message, progress, printableBoxes).also {
            it.show(parentFragmentManager, BatchPrintingProgressDialog::class.java.simpleName)
        }
    }

    override fun updateBatchProgressDialog(uuid: UUID?, shouldShowProgressDialog: Boolean?, batchItemPrintingStatus: BatchItemPrintingStatus) {
        // Only the uuid and the status are passed on; shouldShowProgressDialog is not read.
        // Nothing happens while no dialog is held.
        progressDialog?.updatePrintingStatus(uuid, batchItemPrintingStatus)
    }

    override fun onFinished() {
        // dismissAllowingStateLoss lets completion close the dialog even after the fragment's
        // state has been saved; the reference is then dropped.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Sizes in points the item texts take, set once the measuring chain ends. */
    private var activeTextSize: Float? = null
    /**
     * Stays null when the chain ends with no secondary lines; see SecondarySizeCallback.
     */
    private var tertiaryTextSize: Float? = null

    /** Fits text on one line into width x height; the callback gets the fitted size in pixels. */
    private fun measureSingleLineText(width: Int, height: Int, text: String?, callback: TextSizeCallback) {
        // With no view the callback is never called, so the measuring chain stops and the stored
        // sizes keep their earlier values.
        val overlay = addMeasureOverlay(width, height, text) ?: return
        overlay.setSingleLine(true)
        // The reading is posted so it runs on a later turn of the main thread, after the overlay
        // has been attached, rather than straight after addView. The callback receives pixels.
        overlay.post { OverlayRemover(callback, overlay, this, overlay).invoke(overlay) }
    }

    /**
     * Fits text over several lines into width x height. With inPoints the callback gets the size in
     * points, never under the view's minimum; otherwise in pixels.
     */
    private fun measureMultiLineText(width: Int, height: Int, text: String?, inPoints: Boolean, callback: TextSizeCallback) {
        val overlay = addMeasureOverlay(width, height, text) ?: return
        overlay.post {
            // With inPoints the size is converted and raised to MIN_TEXT_SIZE; for example a fit
            // of 9 points is reported as 12.
            if (inPoints) FitTextSizeAndRemove(overlay, MIN_TEXT_SIZE, callback, this, overlay).invoke(overlay)
            else OverlayRemover(callback, overlay, this, overlay).invoke(overlay)
        }
    }

    /** An invisible AutoResizeTextView of the given size in measureContainer, or null without a view. */
    private fun addMeasureOverlay(width: Int, height: Int, text: String?): AutoResizeTextView? {
        val container = view?.findViewById<RelativeLayout>(R.id.measureContainer) ?: return null
        val overlay = AutoResizeTextView(container.context, null)
        // The view is given the same minimum as the later floor, so the view's own fitting and the
        // reported size agree.
        overlay.setMinTextSize(MIN_TEXT_SIZE)
        // INVISIBLE rather than GONE: the view still takes part in layout and gets its size, but
        // it is not drawn.
        overlay.visibility = View.INVISIBLE
        overlay.text = text ?: ""
        container.addView(overlay, ViewGroup.LayoutParams(width, height))
        return overlay
    }

    companion object {
        /**
         * A minimum text size shared by the item adapter, each measuring overlay and the points
         * floor in FitTextSizeAndRemove.
         */
        private const val MIN_TEXT_SIZE = 12f

        /**
         * Private to the companion but reachable from the nested callback classes, which call it
         * to end the chain by writing both sizes onto the fragment.
         */
        private fun setTextSizes(owner: KioskFragment, activeTextSize: Float, tertiaryTextSize: Float?) {
            owner.activeTextSize = activeTextSize
            owner.tertiaryTextSize = tertiaryTextSize
        }
    }

    /**
     * Reports the overlay's fitted size in pixels, as TextView.getTextSize gives it, then takes
     * the overlay out of measureContainer. At both call sites hostView and overlay are the same
     * view, and the argument to invoke is not read.
     */
    private class OverlayRemover(
        private val callback: TextSizeCallback,
        private val hostView: AutoResizeTextView,
        private val owner: KioskFragment,
        private val overlay: View
    ) : (View) -> Unit {

        override fun invoke(anchor: View) {
            // The callback runs first and still runs if the view has been destroyed in the
            // meantime; only the removal is skipped then.
            callback.onTextSizeChosen(hostView.textSize)
            owner.view?.findViewById<RelativeLayout>(R.id.measureContainer)?.removeView(overlay)
        }
    }

    /**
     * Works like OverlayRemover but reports points, raised to minTextSize: 10.5 points becomes 12,
     * while 20 stays 20.
     */
    private class FitTextSizeAndRemove(
        private val hostView: AutoResizeTextView,
        private val minTextSize: Float,
        private val callback: TextSizeCallback,
        private val owner: KioskFragment,
        private val overlay: View
    ) : (View) -> Unit {

        override fun invoke(anchor: View) {
            val measuredSize = hostView.textSize.pointsFromPixels()
            if (measuredSize < minTextSize) {
                callback.onTextSizeChosen(minTextSize)
            } else {
                callback.onTextSizeChosen(measuredSize)
            }
            owner.view?.findViewById<RelativeLayout>(R.id.measureContainer)?.removeView(overlay)
        }
    }

    /**
     * Receives a measured text size. Despite the parameter name it is a size, in pixels or in
     * points depending on which measure call produced it.
     */
    private fun interface TextSizeCallback {

        fun onTextSizeChosen(widthPixels: Float)
    }

    // region Menu Comparators
    class MenuNameComparator : Comparator<NomeMenu> {
        /**
         * Compares names case-insensitively in the default locale, with null names first;
         * onViewCreated uses it to order the store's menus.
         */
        override fun compare(a: NomeMenu, b: NomeMenu): Int {
            return compareValues(
                a.name?.lowercase(Locale.getDefault()),
                b.name?.lowercase(Locale.getDefault())
            )
        }
    }

    class MenuSecNameComparator : Comparator<NomeMenu> {
        /**
         * The same ordering, applied to secName.
         */
        override fun compare(a: NomeMenu, b: NomeMenu): Int {
            return compareValues(
                a.secName?.lowercase(Locale.getDefault()),
                b.secName?.lowercase(Locale.getDefault())
            )
        }
    }
    // endregion

    // region Item Comparators
    class PositionComparator : Comparator<ItemResult> {
        /**
         * Orders by position ascending, with null first; showItems uses it for the grid.
         */
        override fun compare(a: ItemResult, b: ItemResult): Int {
            return compareValues(a.position, b.position)
        }
    }

    class PositionSecondaryComparator : Comparator<ItemResult> {
        /**
         * The same ordering, applied to positionSecondary.
         */
        override fun compare(a: ItemResult, b: ItemResult): Int {
            return compareValues(a.positionSecondary, b.positionSecondary)
        }
    }

    /**
     * Orders items by the toIntOrNull value of the variant parent name. Items with no item or no name
     * get a null key and sort first.
     */
    class VariantParentComparator : Comparator<ItemResult> {
        /**
         * Names that are not whole numbers also give null, so "abc" sorts before "2". Numeric keys
         * put "9" before "10", unlike text order.
         */
        override fun compare(a: ItemResult, b: ItemResult): Int {
            return compareValues(
                a.item?.variantParentName?.let { it.toIntOrNull() },
                b.item?.variantParentName?.let { it.toIntOrNull() }
            )
        }
    }

    class SecVariantParentComparator : Comparator<ItemResult> {
        /**
         * The same rule, applied to secVariantParentName.
         */
        override fun compare(a: ItemResult, b: ItemResult): Int {
            return compareValues(
                a.item?.secVariantParentName?.let { it.toIntOrNull() },
                b.item?.secVariantParentName?.let { it.toIntOrNull() }
            )
        }
    }

    class SectionComparator : Comparator<ItemResult> {
        /**
         * Orders by section, with null first.
         */
        override fun compare(a: ItemResult, b: ItemResult): Int {
            return compareValues(a.section, b.section)
        }
    }
    // endregion

    class CategoryOrderComparator : Comparator<CategoryResult> {
        /**
         * Orders by order, with null first; because of it the tree and its preselected first
         * category follow this order.
         */
        override fun compare(a: CategoryResult, b: CategoryResult): Int {
            return compareValues(a.order, b.order)
        }
    }

    class NameComparator : Comparator<NomeBatchEntity> {
        /**
         * Batch entities by name exactly as stored, so case matters here, unlike in
         * MenuNameComparator.
         */
        override fun compare(a: NomeBatchEntity, b: NomeBatchEntity): Int {
            return compareValues(a.name, b.name)
        }
    }

    class DisplayOrderComparator : Comparator<NomeBatchEntity> {
        /**
         * Batch entities by displayOrder, with null first.
         */
        override fun compare(a: NomeBatchEntity, b: NomeBatchEntity): Int {
            return compareValues(a.displayOrder, b.displayOrder)
        }
    }

    /**
     * Logs a fixed message and ignores the throwable it is given.
     */
    private object ClickErrorLogger : (Throwable) -> Unit {
        override fun invoke(thrown: Throwable) {
            Log.e("error", "multiple clicks")
        }
    }

    /**
     * Last step of the chain. It converts the received pixel size to points, then stores the
     * smaller of the two active values and the smaller of the two tertiary values. For example,
     * active values 28 and 22 give 22, and a tertiary limit of 18 with a measured 16 gives 16.
     */
    private class ClampedSizeCallback(
        private val owner: KioskFragment,
        private val activeTextSize: Float,
        private val maxActiveTextSize: Float,
        private val maxTertiaryTextSize: Float
    ) : TextSizeCallback {

        override fun onTextSizeChosen(widthPixels: Float) {
            val tertiaryTextSize = widthPixels.pointsFromPixels()
            setTextSizes(
                owner,
                min(activeTextSize, maxActiveTextSize),
                min(maxTertiaryTextSize, tertiaryTextSize)
            )
        }
    }

    /**
     * Receives the one-line fit of the tertiary line in pixels and turns it into points as the
     * tertiary limit. It then fits the line that secondaryLines.longestWordLine(false) picks onto
     * one line in the same box, passing both active values on unchanged to ClampedSizeCallback.
     */
    private class ItemSizeCallback(
        private val owner: KioskFragment,
        private val primaryWidth: Int,
        private val primaryHeight: Int,
        private val secondaryLines: ArrayList<String>,
        private val activeTextSize: Float,
        private val maxActiveTextSize: Float
    ) : TextSizeCallback {

        override fun onTextSizeChosen(widthPixels: Float) {
            val maxTertiaryTextSize = widthPixels.pointsFromPixels()
            owner.measureSingleLineText(
                primaryWidth,
                primaryHeight,
                secondaryLines.longestWordLine(false),
                ClampedSizeCallback(
                    owner,
                    activeTextSize,
                    maxActiveTextSize,
                    maxTertiaryTextSize
                )
            )
        }
    }

    /**
     * Receives the multi-line fit of the primary text in points and carries the value handed down
     * from SectionSizeCallback.
     */
    private class SecondarySizeCallback(
        private val secondaryLines: ArrayList<String>,
        private val owner: KioskFragment,
        private val maxActiveTextSize: Float,
        private val width: Int,
        private val height: Int,
        private val tertiaryLine: String?
    ) : TextSizeCallback {

        override fun onTextSizeChosen(widthPixels: Float) {
            // With no secondary lines the chain ends here. The active size is the smaller of the
            // carried value and this fit, so 30 and 24 give 24, and the tertiary size is stored as
            // null.
            if (secondaryLines.isEmpty()) {
                setTextSizes(owner, min(maxActiveTextSize, widthPixels), null)
                return
            }
            // The carried value becomes ItemSizeCallback's activeTextSize and the fitted size
            // becomes its maxActiveTextSize. Both only meet in the final min, so their order does
            // not change the result.
            owner.measureSingleLineText(
                width,
                height,
                tertiaryLine,
                ItemSizeCallback(
                    owner,
                    width,
                    height,
                    secondaryLines,
                    maxActiveTextSize,
                    widthPixels
                )
            )
        }
    }

    /**
     * First link of the chain. The size it receives is carried on as an active-size cap. The text
     * from primaryLines.longestWordLine(true) is fitted over several lines, in points, into the
     * same box that every later step reuses.
     */
    private class SectionSizeCallback(
        private val owner: KioskFragment,
        private val primaryWidth: Int,
        private val primaryHeight: Int,
        private val primaryLines: ArrayList<String>,
        private val secondaryLines: ArrayList<String>,
        private val tertiaryLine: String?
    ) : TextSizeCallback {

        override fun onTextSizeChosen(widthPixels: Float) {
            owner.measureMultiLineText(
                primaryWidth,
                primaryHeight,
                primaryLines.longestWordLine(true),
                true,
                SecondarySizeCallback(
                    secondaryLines,
                    owner,
                    widthPixels,
                    primaryWidth,
                    primaryHeight,
                    tertiaryLine
                )
            )
        }
    }
}
