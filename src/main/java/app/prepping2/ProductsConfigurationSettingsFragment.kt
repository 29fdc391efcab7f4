/*
 * Loads the prepping groups once and fills per-item maps of the partial-pack flag and print count
 * from the latest products configuration. It hands those maps to PreppingCategoryAdapter3, which
 * calls back through SelectionListener when the user changes a value. Each change updates a map,
 * then save() rebuilds the configuration JSON from the stored JSON plus the maps, keeps the result
 * as the current configuration and persists it. Tapping an item opens a dialog built from that
 * same configuration.
 */
package app.prepping2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PreppingCategoryAdapter3
import app.prepping.PreppingConfigHelper
import app.prepping.PreppingScheduler
import app.util4.observeOnce
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import org.json.JSONArray
import org.json.JSONObject

/**
 * The products configuration setting: the prepping products by category, each with its labels per
 * print and whether partial packs are allowed. Every change is saved as a new products
 * configuration (the JSON array of {"key", "allowPartial", "c"} entries the prepping screens read).
 */
class ProductsConfigurationSettingsFragment : Fragment(), PreppingCategoryAdapter3.SelectionListener {

    private var recyclerView: RecyclerView? = null
    private var configuration: PreppingProductsConfiguration? = null
    /**
     * These maps are keyed by item objects, so lookups depend on PreppingItemData's equality.
     * Iteration follows the order in which the groups listed the items.
     */
    private val allowPartialByItem = LinkedHashMap<PreppingItemData, Boolean>()
    private val shelfLifeChangesByItem = LinkedHashMap<PreppingItemData, MutableMap<String, Int>>()
    private val printCountByItem = LinkedHashMap<PreppingItemData, Int?>()
    private var detailsDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView = list
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        val activityType = "Prepping"
        val groups = PreppingScheduler.loadGroups(ctx, activityType)
        val showGroups = { latest: PreppingProductsConfiguration? ->
            configuration = latest
            for (item in groups.flatMap { it.items }) {
                allowPartialByItem[item] = PreppingConfigHelper.isAllowPartial(activityType, item, latest)
                printCountByItem[item] = PreppingConfigHelper.getPrintCountPerLabel(item, latest)
            }
            recyclerView?.adapter = PreppingCategoryAdapter3(ctx, groups, this, allowPartialByItem, shelfLifeChangesByItem, printCountByItem)
        }
        val latest = PreppingConfigHelper.getLatestProductsConfiguration(ctx)
        // observeOnce takes only the first value, so the list is built once and later
        // configuration changes do not rebuild it. With no LiveData at all, the items are filled
        // from a null configuration.
        if (latest == null) showGroups(null) else latest.observeOnce(viewLifecycleOwner) { showGroups(it) }
    }

    override fun onDestroyView() {
        // An open details dialog is dismissed together with the view so that it does not outlive
        // it.
        detailsDialog?.dismiss()
        recyclerView = null
        super.onDestroyView()
    }

    /** True while an item's details dialog is open; back then closes the dialog, not the screen. */
    fun isDialogVisible(): Boolean = detailsDialog?.isShowing == true

    override fun onPrintCountChanged(item: PreppingItemData, count: Int?) {
        printCountByItem[item] = count
        save()
    }

    override fun onPartialAllowedChanged(item: PreppingItemData, isAllowed: Boolean) {
        allowPartialByItem[item] = isAllowed
        save()
    }

    /** Shows the item's label times (step and hours) from the configuration. */
    override fun onItemViewClicked(productData: PreppingItemData, v: View) {
        val ctx = context ?: return
        // Without a loaded configuration the map is null, and the message falls back to the item's
        // shelf life in hours, or to empty text when that is null too. Example: a map {1=4, 2=8}
        // shows two lines, "1: 4" and "2: 8".
        val times = configuration?.let { PreppingConfigHelper.getPrintLabelTimeMap(productData, it) }
        val message = times?.entries?.joinToString("\n") { "${it.key}: ${it.value}" }
            ?: productData.shelfLifeInHours?.toString() ?: ""
        detailsDialog = AlertDialog.Builder(ctx)
            .setTitle(productData.itemName)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Entries of other products and other fields of each entry are kept as they were. */
    private fun save() {
        val ctx = context ?: return
        val entries = LinkedHashMap<String, JSONObject>()
        configuration?.rawJson?.let { raw ->
            val stored = runCatching { JSONArray(raw) }.getOrNull() ?: JSONArray()
            for (index in 0 until stored.length()) {
                // Entries are indexed by their "key" field, and a later entry with the same key
                // replaces an earlier one. Elements that are not objects are dropped.
                stored.optJSONObject(index)?.let { entries[it.optString("key")] = it }
            }
        }
        for ((item, allowed) in allowPartialByItem) {
            // Items without an inventory key cannot be matched to an entry and are left out.
            val key = item.inventoryItemKey ?: continue
            // A stored entry is updated in place and keeps its other fields. A product not yet
            // stored gets a new entry, appended after the stored ones.
            val entry = entries.getOrPut(key) { JSONObject().put("key", key) }
            entry.put("allowPartial", allowed)
            val count = printCountByItem[item]
            // The count is stored as text: a count of 3 becomes "c":"3".
            if (count != null) entry.put("c", count.toString()) else entry.remove("c")
        }
        val json = JSONArray(entries.values).toString()
        // The in-memory configuration is replaced first, so the next save() and the details dialog
        // build on this JSON.
        configuration = (configuration ?: PreppingProductsConfiguration()).apply { rawJson = json }
        PreppingConfigHelper.savePreppingConfiguration(ctx, json)
    }
}
