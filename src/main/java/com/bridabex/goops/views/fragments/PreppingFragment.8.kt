package com.bridabex.goops.views.fragments

import app.adapters.CategoryScheduleAdapter
import app.adapters.FilterOptionAdapter
import adapters.PreppingAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prepping2.ErrorReportingFragment
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.entity.FilterItem
import com.bridabex.goops.entity.FilterOption
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.goops.entity.PreppingItemDataForHowTos
import com.bridabex.goops.entity.PrintDate
import com.bridabex.goops.entity.PrintItem
import com.bridabex.goops.views.activities.PreppingHowTosActivity
import com.bridabex.subops.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import numbers.ceil
import permission.PermissionRequester
import app.email.ArrowPopup
import app.prepping.FloatingViewPopup
import app.prepping.PreppingScheduler
import app.prepping.UserDefaultManager
import app.util4.PreppingStatus
import app.util2.Utilities
import util.formatSignedPercent
import util.observeOnce

class PreppingFragment : ErrorReportingFragment(),
    View.OnClickListener,
    PreppingAdapter.PreppingActionListener,
    CategoryScheduleAdapter.CategoryScheduleListener {

    interface PreppingFragmentListener {
        fun onDataChanged()
        fun onLoadingChanged(isLoading: Boolean)
        fun onCountChanged(count: Int)
    }

    private var bottomSheet: FloatingViewPopup? = null
    private var isReadOnly = false
    private lateinit var storeNumber: String
    private lateinit var permissionHelper: PermissionRequester
    private lateinit var preppingThawingItemDao: PreppingThawingItemDao
    private lateinit var itemsAdapter: PreppingAdapter
    private lateinit var categoryAdapter: CategoryScheduleAdapter
    private var isLargeScreen = false
    private var printCounts: HashMap<String, Int> = HashMap()
    private val itemLoadDisposables = CompositeDisposable()
    private var printItemsByKey: HashMap<String, PrintItem>? = null
    private var allItems: ArrayList<PreppingItemData> = ArrayList()
    private var locationKey: String? = null
    private var preppingItemsGroups: ArrayList<PreppingItemsGroup>? = null
    private var thawingItemsByKey: Map<String, PreppingThawingItem>? = null
    private var countItems: ArrayList<PreppingItemDataForCounts>? = null
    private var isShowCategoryView = false
    private var countedValues: HashMap<String, Double> = HashMap()
    private var countView: TextView? = null
    private var productsConfiguration: PreppingProductsConfiguration? = null
    private var containersValues: HashMap<String, Double> = HashMap()
    private var changeQuantityDialog: ArrowPopup? = null
    private var backgroundTimer: ArrowPopup? = null
    private var dateFormatter: PreppingStatus? = null
    private var activityType: String? = null
    private var itemFlags: Map<String, Boolean>? = null
    private var countsByKey: Map<String, Int>? = null

    /** Lowers the shown count by one step and resets the percentage to zero. */
    private fun decrementCount(fragment: PreppingFragment, preppingItemData: PreppingItemData, item: PreppingThawingItem?, permissionRequester: Boolean, percentage: Ref.IntRef, percentageCheckout: TextView?, arrowCount: View?) {
        val text = fragment.countView?.text
        // The count is read back from the shown text. Values below 1 are treated as 0 before any
        // step is taken.
        var availableToMake: Double = text.toString().toDouble()
        if (availableToMake < 1.0) {
            availableToMake = 0.0
        }
        // A zero count is left unchanged, so decrementing never goes below zero. Increment has no
        // such check.
        if (availableToMake != 0.0) {
            var o = PreppingScheduler.calculateAdjustedCount(
                fragment.getContext(),
                preppingItemData,
                item,
                fragment.activityType,
                -1,
                permissionRequester,
                availableToMake,
                false,
                if (item != null) fragment.getConfigurationFor(
                    item
                ) else null
            )
            // When editing is allowed and permissionRequester is false, the scheduler's result is
            // replaced by one whole step times the factor. For example, a shown 3 with factor 2.5
            // becomes 2 × 2.5 = 5.0.
            if (fragment.canEdit() && !permissionRequester) {
                availableToMake -= 1.0
                if (availableToMake < 1.0) {
                    availableToMake = 0.0
                }
                o = availableToMake * (preppingItemData.factor ?: 1.0)
            }
            // With permissionRequester the raw amount is shown. Otherwise it is shown as amount ÷
            // factor, rounded up. For example, 7 with factor 3 shows 3. A null factor leaves the
            // text unchanged, but updateCounts still receives the amount.
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(o)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount(ceil(o / factor))
                    )
                }
            }
            fragment.updateCounts(o, preppingItemData)
            // After a manual step the percentage goes back to 0, so a percentage is never applied
            // on top of a hand-set count.
            fragment.setPercentage(percentage, percentageCheckout, fragment, 0)
        }
    }

    private fun openHowTos(preppingItem: PreppingItemData) {
        // Hides the popup before the new screen opens over it.
        bottomSheet?.hideWithAnimation()
        val preppingItemData = PreppingItemDataForHowTos()
        preppingItemData.itemName = preppingItem.itemName
        preppingItemData.preparationImageUrl = preppingItem.preparationImageUrl
        preppingItemData.preparationImage = preppingItem.preparationImage
        preppingItemData.preparationVideoUrl = preppingItem.preparationVideoUrl
        // A fresh list is always set, so the how-to screen gets an empty list rather than null
        // when the item has no documents.
        preppingItemData.prepDocuments = ArrayList()
        val prepDocuments = preppingItem.prepDocuments
        if (prepDocuments != null) {
            preppingItemData.prepDocuments?.addAll(prepDocuments)
        }
        val intent = Intent(activity, PreppingHowTosActivity::class.java)
        intent.putExtra("DATA", preppingItemData)
        intent.putExtra("IS_FROM_TABLET", isLargeScreen)
        var bundle: Bundle? = null
        val context = getContext()
        if (context != null) {
            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.fade_in,
                R.anim.fade_out
            )
            // Without a context or options, the activity starts with no custom transition.
            if (options != null) {
                bundle = options.toBundle()
            }
        }
        // The how-to screen returns its result to this fragment under request code 7189, so any
        // result handling must match on this number.
        startActivityForResult(intent, 7189, bundle)
    }

    /** Raises the shown count by one step and resets the percentage to zero. */
    private fun incrementCount(fragment: PreppingFragment, preppingItemData: PreppingItemData, item: PreppingThawingItem?, permissionRequester: Boolean, percentage: Ref.IntRef, percentageCheckout: TextView?, arrowCount: View?) {
        val text = fragment.countView?.text
        var availableToMake: Double = text.toString().toDouble()
        if (availableToMake < 1.0) {
            availableToMake = 0.0
        }
        // Increment always asks the scheduler, even at zero, with a step of +1.
        var o = PreppingScheduler.calculateAdjustedCount(
            fragment.getContext(),
            preppingItemData,
            item,
            fragment.activityType,
            1,
            permissionRequester,
            availableToMake,
            false,
            if (item != null) fragment.getConfigurationFor(
                item
            ) else null
        )
        if (fragment.canEdit() && !permissionRequester) {
            availableToMake += 1.0
            if (availableToMake < 1.0) {
                availableToMake = 0.0
            }
            // Same replacement as in decrement. For example, a shown 3 with factor 2.5 becomes 4 ×
            // 2.5 = 10.0.
            o = availableToMake * (preppingItemData.factor ?: 1.0)
        }
        if (permissionRequester) {
            fragment.countView?.setText(
                Utilities.formatCount(o)
            )
        } else {
            val factor = preppingItemData.factor
            if (factor != null) {
                fragment.countView?.setText(
                    Utilities.formatCount(ceil(o / factor))
                )
            }
        }
        fragment.updateCounts(o, preppingItemData)
        fragment.setPercentage(percentage, percentageCheckout, fragment, 0)
    }

    private fun loadThawingItems(fragment: Context, locationKey: String, key: PreppingProductsConfiguration?, map: Map<String, PreppingProductsConfiguration>) {
        Utilities.createObservable { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .l { }
            .subscribe(
                { },
                { },
                { }
            ).let {
                // Kept in itemLoadDisposables so this subscription can be disposed together with
                // the other item loads.
                itemLoadDisposables.add(
                    it
                )
            }
    }

    private fun hasPreppingConfig(): Boolean {
        // True only when findSchedulerFragment() finds a fragment.
        return findSchedulerFragment() != null
    }

    private fun incrementPercentage(fragment: PreppingFragment, percentage: Ref.IntRef, preppingItemData: PreppingItemData, permissionRequester: Boolean, context: Context, percentageCheckout: TextView?, clickedView: View?) {
        if (fragment.isReadOnly) {
            fragment.changeQuantityDialog?.dismiss()
            fragment.showPremiumDialog(context)
        } else if (!UserDefaultManager.getDefaultTimeoutSeconds()) {
            // Steps are 5. Starting from 0, the value stays a multiple of 5 within -100..100.
            if (percentage.element >= 100) {
                return
            }
            percentage.element += 5
            // The label is updated before the count. If calculatePercentageCount gives null, the
            // new percentage is shown but the count keeps its old value.
            fragment.setPercentage(percentage, percentageCheckout, fragment, percentage.element)
            val percentageCount1 =
                fragment.calculatePercentageCount(percentage.element, preppingItemData)
                    ?: return
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(percentageCount1)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount(
                            ceil(percentageCount1 / factor)
                        )
                    )
                }
            }
        }
    }

    private fun decrementPercentage(fragment: PreppingFragment, percentage: Ref.IntRef, preppingItemData: PreppingItemData, permissionRequester: Boolean, context: Context, percentageCheckout: TextView?, clickedView: View?) {
        if (fragment.isReadOnly) {
            fragment.changeQuantityDialog?.dismiss()
            fragment.showPremiumDialog(context)
        } else if (!UserDefaultManager.getDefaultTimeoutSeconds()) {
            // Lower bound of the same range, which is -100.
            if (percentage.element <= -100) {
                return
            }
            percentage.element -= 5
            fragment.setPercentage(percentage, percentageCheckout, fragment, percentage.element)
            val percentageCount1 =
                fragment.calculatePercentageCount(percentage.element, preppingItemData)
                    ?: return
            if (permissionRequester) {
                fragment.countView?.setText(
                    Utilities.formatCount(percentageCount1)
                )
            } else {
                val factor = preppingItemData.factor
                if (factor != null) {
                    fragment.countView?.setText(
                        Utilities.formatCount(
                            ceil(percentageCount1 / factor)
                        )
                    )
                }
            }
        }
    }

    /** Stores the new percentage and shows it in white. */
    private fun setPercentage(percentage: Ref.IntRef, percentageCheckout: TextView?, fragment: PreppingFragment, newPercentageCount: Int) {
        percentage.element = newPercentageCount
        // Converts whole percent to a fraction for the formatter, for example 15 becomes 0.15.
        percentageCheckout?.text = (newPercentageCount / 100.0).formatSignedPercent()
        percentageCheckout?.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.white)
        )
    }

    private fun showFilterDialog(item: FilterItem, anchor: ViewGroup) {
        changeQuantityDialog?.dismiss()
        val fragment = Dialog(requireContext())
        fragment.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fragment.setContentView(R.layout.dialog_prepping_filter_items)
        val preppingFragment =
            fragment.findViewById<RecyclerView>(R.id.filterItemsRecyclerView)
        val filterOptionAdapter =
            FilterOptionAdapter(item, object : FilterOptionAdapter.FilterSelectionListener {
                override fun onSelectionChanged(filterItem: FilterItem, selected: List<FilterOption>) {
                    // Any filter change leaves the category view and resets the filter icon before
                    // the groups are rebuilt and the list refreshed.
                    isShowCategoryView = false
                    val ib: ImageView? = this@PreppingFragment.view?.findViewById(R.id.filterIcon)
                    if (ib != null) {
                        ib.setImageResource(R.drawable.ic_filter)
                    }
                    rebuildGroups()
                    val h = getDataLoader(this@PreppingFragment)
                    h?.notifyDataSetChanged()
                }
            })
        preppingFragment.layoutManager = LinearLayoutManager(
            getContext(),
            RecyclerView.VERTICAL, false
        )
        preppingFragment.adapter = filterOptionAdapter
        val location =
            locationOnScreen(anchor)
        val window = fragment.window
        val layoutParams = window?.attributes
        // With TOP|START gravity, x and y are offsets from the top-left corner. For example, an
        // anchor at (200, 400) puts the dialog at (250, 450).
        layoutParams?.gravity = Gravity.TOP or Gravity.START
        layoutParams?.x = location[0] + 50
        layoutParams?.y = location[1] + 50
        fragment.show()
    }

    private fun showPremiumDialog(context: Context) {
        val dialog = AlertDialog.Builder(
            context,
            R.style.MaterialAlertDialogStyle
        )
            .setTitle(context.getString(R.string.premium_feature))
            .setMessage(
                context.getString(R.string.prep_lite_message, context.getString(R.string.app_name))
            )
            .setPositiveButton(context.getString(R.string.ok)) { di, i -> onDialogClick(di, i) }
            .create()
        dialog.show()
    }

    override fun onItemInfo(preppingItemData: PreppingItemData) {
        openHowTos(preppingItemData)
    }

    override fun clearSelection() {
        changeQuantityDialog?.dismiss()
    }

    /** Loads the stored thawing items of all listed items, or runs the callback at once without a location. */
    private fun fetchThawingItems(context: Context, callback: () -> Unit) {
        val key = locationKey
        // Items without an inventory key are left out of the lookup.
        val keys = ArrayList<String>()
        for (data in allItems) {
            val inventoryItemKey = data.inventoryItemKey
            if (inventoryItemKey != null) {
                keys.add(inventoryItemKey)
            }
        }
        // Without a location key nothing is loaded and the callback runs at once. observeOnce is
        // tied to this fragment's lifecycle.
        if (key != null) {
            preppingThawingItemDao.getPreppingItemsByKeys(key, keys, storeNumber)
                .observeOnce(this) { list -> onItemsLoaded(this, context, callback, list) }
        } else {
            callback()
        }
    }

    fun calculatePrintItem(context: Context, preppingItem: PreppingItemData, preppingThawingItemsMap: Map<String, PreppingThawingItem>) {
        val printItem = PrintItem()
        val printingLabel = preppingItem.printingLabel
        val s1 = getPrintKey(preppingItem)
        if (s1 != null) {
            // Items without a printing label are marked with -2 unless they are already marked with -3.
            if (printingLabel == null || printingLabel.replace(" ", "").isEmpty()) {
                val printCount = printCounts[s1]
                if (printCount != null) {
                    if (printCount == -3) return
                    printCounts[s1] = -2
                    return
                }
                printCounts[s1] = -2
                return
            }
            val inventoryItemKey = preppingItem.inventoryItemKey
            if (inventoryItemKey != null) {
                printItem.itemKey = inventoryItemKey
            }
            // The label reads "name->offset,..."; only the first part is used.
            val itemsGroups = printingLabel.split(",")
            // For example, "Rolls->2,Buns" gives the name "Rolls" and the offset 2. "Rolls" alone
            // gives the name "Rolls" with no offset.
            val split = itemsGroups[0].split("->")
            if (split.size > 1) {
                printItem.itemName = split[0]
                printItem.extraNameOffset = split[1].toInt()
            } else {
                printItem.itemName = itemsGroups[0]
            }
            printItem.dates = ArrayList()
            var timeList: List<Pair<String, Double>>?
            if (this.activityType == context.getString(R.string.type_thawing)) {
                timeList = preppingItem.thawingTimeData
            } else {
                timeList = preppingItem.preppingTimeData
            }
            if (timeList != null) {
                for (stringDoublePair in timeList) {
                    // The "printCount" entry sets the item's print count and is not added as a
                    // date. Every other entry becomes a dated label line with its offset.
                    if (stringDoublePair.first == "printCount") {
                        preppingItem.printCount = stringDoublePair.second.toInt()
                    } else {
                        val prepPrintDate = PrintDate()
                        prepPrintDate.dateTitle = stringDoublePair.first
                        prepPrintDate.dateOffset = stringDoublePair.second
                        printItem.dates?.add(prepPrintDate)
                    }
                }
            }
            printItem.barcode = preppingItem.printBarcode
            // If printItemsByKey is null, the built item is not stored.
            printItemsByKey?.put(s1, printItem)
        }
        // Runs even for items without a print key.
        this.updateItemCounts(preppingItem)
        val count: Double?
        if (s1 != null) {
            // An item that already has a counted value takes its count from containersValues and
            // does not go through calculatePrintCount.
            if (countedValues[s1] != null) {
                count = containersValues[s1]
            } else {
                var availableToMake = 0.0
                // A missing container value counts as 0.
                if (containersValues[s1] != null) {
                    availableToMake = containersValues[s1]!!
                }
                val inventoryItemKey = preppingItem.inventoryItemKey
                if (inventoryItemKey != null) {
                    val prepItem = preppingThawingItemsMap[inventoryItemKey]
                    if (prepItem != null) {
                        val countValue = prepItem.countValue
                        if (countValue != null) {
                            // The stored count value is truncated to a whole number before the
                            // print count is worked out. For example, 4.7 becomes 4.
                            calculatePrintCount(context, countValue.toDouble().toInt(), preppingItem, availableToMake)
                        }
                    }
                }
            }
        }
    }
}
