/*
 * Shows a full-screen dialog for creating or editing one prepping or thawing schedule: its name,
 * weekdays, time, activity type, chosen products and manual predictions. The factory arguments
 * carry an optional existing PreppingSettingsItem and a map of weekdays to times already in use;
 * onViewCreated reads them, fills the form, loads item groups through toggleActivityType and
 * finally hides controls under the prep-only license. Loaded groups feed rebuildItemsList, which
 * builds the category strip and the item adapter, and filterDisplayedItems recomputes visibleItems
 * in place from the chosen category, the filter toggle and the search text. Adapter, picker and
 * switch callbacks write into selectedDays, selectedProductKeys, manualPredictions and
 * timeSelection; Save validates these, copies them into settingsItem and passes it to the host
 * activity.
 */
package app.prepping2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.goops.customviews.KeyboardDismissingRecyclerView
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.ProductGroup
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.entity.PreppingItemsGroupForCounts
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SettingsNestedActivity

import com.bridabex.subops.R

import app.model.Profile
import app.adapters.DaysAdapter
import app.adapters.PreppingAdapter2
import app.adapters.PreppingCategoryAdapter2
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.accounts.CategoryHelper
import app.database.RealmService
import app.util2.AppLogger
import app.util2.Utilities
import app.util4.DayOfWeekUtils
import app.util4.HaccpReportSettings
import app.util4.formatDateC2
import app.util4.formatDateDefault
import app.util4.formatTimeHm
import app.util4.parseTimeHm
import app.util4.parseDateC
import app.util4.parseDateC2
import app.util4.posixLocale
import app.ui.util.hideKeyboard
import app.ui.util.setOnClick

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * Registers itself as click listener for the buttons, as PreppingListener and PredictionListener
 * of the item adapter, as DaysSelectionListener of the day picker adapter and as
 * OnTimeSelectedListener of the time picker, so those components report back through the overrides
 * below.
 */
class AddEditPreppingSettingFragment : DialogFragment(), View.OnClickListener,
    PreppingCategoryAdapter2.OnCategorySelectedListener, DaysAdapter.DaysSelectionListener,
    PreppingAdapter2.PreppingListener, PreppingAdapter2.PredictionListener,
    TimePickerDialogFragment.OnTimeSelectedListener {

    /**
     * Read once when the fragment is constructed; when false the dialog uses a frameless style
     * with no title and a fast animation, the category strip gets scroll arrows, and the day
     * picker opens as a popup instead of a dialog.
     */
    private val isFullFeatured: Boolean = SubWayApplication.firstRunDone
    /**
     * Weekday (Calendar constant) to the times already taken by other schedules, taken from the
     * DAYS_TIMES_MAP argument; Save refuses a selection when any selected day's list holds the
     * uppercased chosen time, and skips that check while this stays null.
     */
    private var daysAndTimes: HashMap<Int, ArrayList<String>>? = null
    /**
     * Read once at construction; when true applyLicenseRestrictions hides the day controls and
     * routes the name, time and type controls to the premium dialog.
     */
    private val onlyPrepLicense: Boolean = LicensingInfo.prepOnlyLicense

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Adapter of the horizontal category strip, recreated by setupDaysRecycler on every rebuild;
     * its isNoneSelected state decides whether filterDisplayedItems merges all groups or shows
     * only the group at selectedGroupIndex.
     */
    private var daysAdapter: PreppingCategoryAdapter2? = null
    /**
     * Holds visibleItems by reference, so filtering mutates that list in place and only calls
     * notifyDataSetChanged; assigning a new list object to visibleItems would leave this adapter
     * showing the old one.
     */
    private var itemsAdapter: PreppingAdapter2? = null
    private var dayPickerAdapter: DaysAdapter? = null

    /**
     * Type that was last loaded, also written into settingsItem on Save; it only ever holds the
     * literals "Prepping" or "Thawing".
     */
    private var activityType: String = "Prepping"
    /**
     * toggleActivityType loads the type this flag names and then inverts it, so after each toggle
     * it names the type the next toggle will load, while activityType names the one on screen.
     */
    private var isPreppingType: Boolean = true

    /**
     * Replaced wholesale by PreppingScheduler.loadGroups on each type switch; each group's name is
     * then rewritten to the category display name.
     */
    private var groups: ArrayList<PreppingItemsGroup>? = ArrayList()
    /**
     * Holds one merged group with the items of all groups sorted by name, rebuilt by
     * rebuildItemsList.
     */
    private var filteredGroups: ArrayList<PreppingItemsGroup> = ArrayList()
    /**
     * Rows currently shown; cleared and refilled by filterDisplayedItems on every search, filter,
     * category or reset change.
     */
    private var visibleItems: ArrayList<PreppingItemData> = ArrayList()
    private var groupNames: ArrayList<String> = ArrayList()
    private var displayNames: ArrayList<String> = ArrayList()

    /**
     * Index into groups of the category chosen in the strip; rebuildItemsList resets it to 0 when
     * it falls outside the freshly loaded list.
     */
    private var selectedGroupIndex = 0
    /**
     * Last row reported as checked by the item adapter; reset to 0 whenever a category is chosen.
     */
    private var selectedPosition = 0

    /**
     * Replaced by the item adapter through onPredictionsChanged and copied into settingsItem both
     * on category change and on Save.
     */
    private var manualPredictions: HashMap<Int, HashMap<String, Int>>? = HashMap()
    /**
     * When true, filterDisplayedItems keeps only items whose inventoryItemKey is in
     * settingsItem.productKeys; the filter button flips it.
     */
    private var filterActive = false

    /**
     * The item being edited, or a fresh one created in onViewCreated when no item argument was
     * given; Save writes every field back into this same object.
     */
    private var settingsItem: PreppingSettingsItem? = null
    private var dayLabels: ArrayList<String> = ArrayList()
    private var dayValues: ArrayList<Int> = ArrayList()
    /**
     * Calendar weekday constants (SUNDAY = 1 to SATURDAY = 7); at setup it refers to the same list
     * object as settingsItem.days.
     */
    private var selectedDays: ArrayList<Int>? = ArrayList()
    private var selectedProductKeys: ArrayList<String>? = ArrayList()
    /**
     * First is the stored time string, uppercased on Save and matched against daysAndTimes; second
     * is the text shown on the time button.
     */
    private var timeSelection: Pair<String?, String?>? = null

    /**
     * Both factories store the open mode and the days-to-times map; only createForSettings adds an
     * item, and onViewCreated treats a missing item as a new schedule.
     */
    companion object FACTORY {
        fun createForSettings(
            daysAndTime: HashMap<Int, ArrayList<String>>,
            preppingSettingsItem: PreppingSettingsItem?,
            openMode: OpenMode
        ): AddEditPreppingSettingFragment {
            val addEditPreppingSettingFragment = AddEditPreppingSettingFragment()
            val args = Bundle()
            // These keys must match the ones read back in onViewCreated; the item comes back
            // through getParcelable and the map through getSerializable.
            args.putParcelable("PreppingSettingsItem", preppingSettingsItem)
            args.putSerializable("DIALOG_OPEN_MODE", openMode)
            // A HashMap is Serializable, so the map survives in the Bundle and is restored with an
            // unchecked cast after a type check.
            args.putSerializable("DAYS_TIMES_MAP", daysAndTime)
            addEditPreppingSettingFragment.arguments = args
            return addEditPreppingSettingFragment
        }

        fun createForNewSchedule(
            daysAndTime: HashMap<Int, ArrayList<String>>,
            openMode: OpenMode
        ): AddEditPreppingSettingFragment {
            val addEditPreppingSettingFragment = AddEditPreppingSettingFragment()
            val args = Bundle()
            args.putSerializable("DIALOG_OPEN_MODE", openMode)
            args.putSerializable("DAYS_TIMES_MAP", daysAndTime)
            addEditPreppingSettingFragment.arguments = args
            return addEditPreppingSettingFragment
        }

        enum class OpenMode {
            ADD_SCHEDULED, ADD_UN_SCHEDULED, EDIT
        }
    }

    /**
     * setStyle only takes effect when called before the dialog is built, so it runs here, ahead of
     * onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!isFullFeatured) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.UsersDialogFragment)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Window features have to be requested before any content is set, which is why the no-title
     * request and the animation style are applied right after the base dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (!isFullFeatured) {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            val attributes = dialog.window?.attributes
            attributes?.windowAnimations = R.style.FastDialogAnimation
            dialog.window?.attributes = attributes
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is not shown as a dialog; otherwise the window is made
        // transparent and full-screen, and SOFT_INPUT_ADJUST_PAN pans the content rather than
        // resizing it when the keyboard opens.
        if (dialog != null) {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        val view = inflater.inflate(R.layout.dialog_add_edit_prepping_setting, container, false)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The full-screen size is set again once the dialog is starting, so the window keeps
        // MATCH_PARENT after it is attached and shown.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching empty space hides the keyboard; returning false leaves the touch unconsumed.
        requireView().findViewById<View>(R.id.rootView)
            .setOnTouchListener { _, _ ->
                Utilities.hideKeyboard(context, requireView().findViewById(R.id.rootView))
                false
            }
        // Must run after the view exists because it writes the seven weekday labels; it also fills
        // dayLabels and dayValues for the day picker.
        setupDayLabels()

        requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnSave).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.filterButton).setOnClickListener(this)
        // Tints the filter icon with SRC_IN so the drawable takes the toolbar button color
        // whichever of the two filter icons is set.
        requireView().findViewById<ImageButton>(R.id.filterButton).colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(
                    requireView().findViewById<ImageButton>(R.id.filterButton).context,
                    R.color.prepping_count_toolbar_button
                ),
                PorterDuff.Mode.SRC_IN
            )

        // Edit path: an item argument is present, so the form is filled from it.
        settingsItem = arguments?.getParcelable("PreppingSettingsItem")
        if (settingsItem != null) {
            // Compares the stored activity with the type_prepping string resource; the result
            // chooses which groups toggleActivityType loads first.
            isPreppingType = settingsItem?.activity == getString(R.string.type_prepping)
            // The name goes into both the editable field and the read-only label; the label is
            // hidden here and applyLicenseRestrictions shows it again under the prep-only license.
            requireView().findViewById<EditText>(R.id.editTextName)?.setText(settingsItem?.name)
            requireView().findViewById<TextView>(R.id.scheduleNameTextView)?.let { tv ->
                tv.text = settingsItem?.name
            }
            requireView().findViewById<TextView>(R.id.scheduleNameTextView)
                ?.let { tv -> tv.visibility = View.GONE }
            requireView().findViewById<EditText>(R.id.editTextName)
                ?.let { et -> et.visibility = View.VISIBLE }
            // Builds the days button text by joining the localized short name of each stored
            // weekday with ", ", so a list of three days yields three names separated by two
            // commas.
            var days = ""
            settingsItem?.days?.let { dayList ->
                for (i in dayList.indices) {
                    days += context?.let {
                        DayOfWeekUtils.getLocalizedDayName(it, dayList[i], true)
                    }
                    if (i < dayList.size - 1) {
                        days += ", "
                    }
                }
                // selectedDays now refers to the item's own days list rather than a copy.
                selectedDays = dayList
            }
            requireView().findViewById<TextView>(R.id.selectDaysButton).text = days

            // The stored time is kept lowercased as the first half, while the display half is
            // parsed with parseDateC and reformatted with formatDateC2.
            val time = settingsItem?.time?.lowercase(Locale.getDefault())
            val time2 = settingsItem?.time?.let {
                parseDateC(it)
            }?.let { te ->
                formatDateC2(te, true)
            }?.lowercase(Locale.getDefault())
            timeSelection = Pair(time, time2)
            requireView().findViewById<TextView>(R.id.selectTimeButton)?.let { tv ->
                tv.text = timeSelection?.second
            }
            // Shares the item's productKeys list, so edits through either reference reach the
            // other until Save copies it.
            selectedProductKeys = settingsItem?.productKeys
        } else {
            // New path: the time defaults to now, formatted by formatTimeHm and then parsed back
            // to produce both the stored and the display form.
            settingsItem = PreppingSettingsItem()
            settingsItem?.time = formatTimeHm(Date())

            timeSelection = Pair(
                settingsItem?.time?.parseTimeHm()?.let { date ->
                    formatDateDefault(date)
                }?.lowercase(Locale.getDefault()),
                settingsItem?.time?.parseTimeHm()?.let { date ->
                    formatDateC2(date, true)
                }?.lowercase(Locale.getDefault())
            )
            requireView().findViewById<TextView>(R.id.selectTimeButton)?.let { tv ->
                tv.text = timeSelection?.second
            }

            settingsItem?.activity = activityType
            // Today's DAY_OF_WEEK is a Calendar constant from 1 (Sunday) to 7 (Saturday) and
            // becomes the only preselected day.
            val calendar = Calendar.getInstance()
            calendar.firstDayOfWeek = HaccpReportSettings.goopsWeekStartIndex
            val day = calendar[Calendar.DAY_OF_WEEK]
            settingsItem?.days?.add(day)

            settingsItem?.days?.let { daysList -> selectedDays = daysList }
            requireView().findViewById<TextView>(R.id.selectDaysButton).text = context?.let {
                DayOfWeekUtils.getLocalizedDayName(it, day, true)
            }
        }
        // The map argument is optional; without it daysAndTimes stays null and Save performs no
        // time-conflict check.
        val temp: Serializable? = arguments?.getSerializable("DAYS_TIMES_MAP")
        if (temp != null && temp is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            daysAndTimes = temp as HashMap<Int, ArrayList<String>>
        }

        // Every text change re-filters the list with the trimmed query; submitting only hides the
        // keyboard, since the list is already filtered.
        requireView().findViewById<SearchView>(R.id.searchView)
            ?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    requireView().findViewById<SearchView>(R.id.searchView)?.let {
                        it.hideKeyboard()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    filterDisplayedItems(newText.trim())
                    return true
                }
            })

        // The close button clears the query without submitting, drops focus, hides the keyboard
        // and re-filters with the now empty query so the unsearched list returns.
        requireView().findViewById<SearchView>(R.id.searchView)
            ?.findViewById<ImageView>(R.id.search_close_btn)?.let {
                it.setOnClick {
                    requireView().findViewById<SearchView>(R.id.searchView).setQuery("", false)
                    requireView().findViewById<SearchView>(R.id.searchView).clearFocus()
                    requireView().findViewById<SearchView>(R.id.searchView)
                        ?.let { searchView -> searchView.hideKeyboard() }
                    filterDisplayedItems(
                        requireView().findViewById<SearchView>(R.id.searchView)
                            .query.toString().trim()
                    )
                }
            }
        // Under the prep-only license applyLicenseRestrictions replaces this listener with the
        // premium dialog.
        requireView().findViewById<TextView>(R.id.activityTypeButton)?.setOnClickListener { v -> onActivityTypeClicked(v) }
        // Checking the switch selects every item key of every loaded group; unchecking clears the
        // selection.
        requireView().findViewById<SwitchCompat>(R.id.useAllRawSwitch)
            ?.setOnCheckedChangeListener { v, isChecked ->
                onProductSelectionChanged(v, isChecked)
            }
        requireView().findViewById<Button>(R.id.resetButton)?.setOnClickListener { v -> onResetClicked(v) }
        requireView().findViewById<TextView>(R.id.selectDaysButton)
            ?.setOnClickListener { v -> onDaysButtonClicked(v) }
        requireView().findViewById<TextView>(R.id.selectTimeButton)
            ?.setOnClickListener { v -> showTimePicker(v) }

        // First load: fetches the groups for the type set above and builds the category strip and
        // item list; it needs settingsItem and the search view, both prepared earlier in this
        // method.
        toggleActivityType()
        // Shows the store's display number, falling back to the plain store number when that is
        // null.
        view.findViewById<TextView>(R.id.storeNumberTextView)?.let {
            val storeNumber: String? = context?.let { ctx ->
                StoreManager.getDisplayNumber(ctx)
            }
            val fixStoreNumber: String? = storeNumber ?: StoreManager.getStoreNumber(context)
            it.text = fixStoreNumber
        }
        // Runs last so its visibility changes and replaced listeners override everything set up
        // above.
        applyLicenseRestrictions()
    }

    /**
     * Only acts under the prep-only license: INVISIBLE keeps the hidden weekday labels, use-all
     * text and days button in the layout, and the name, time and type controls open the premium
     * dialog instead of editing.
     */
    private fun applyLicenseRestrictions() {
        if (onlyPrepLicense) {
            val hideAll = View.INVISIBLE
            requireView().let { root ->
                root.findViewById<TextView>(R.id.rootView_MO)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.rootView_TU)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.rootView_WE)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.rootView_TH)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.rootView_FR)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.rootView_SA)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.day_label_SU)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.useAllRawTextView)
                    ?.visibility = hideAll
                root.findViewById<TextView>(R.id.selectDaysButton)
                    ?.visibility = hideAll
                // time and activity type controls open the premium dialog instead
                root.findViewById<TextView>(R.id.selectTimeButton)
                    ?.setOnClickListener { v ->
                        onPrepLiteClickFirst(v)
                    }
                root.findViewById<TextView>(R.id.activityTypeButton)
                    ?.setOnClickListener { v ->
                        onPrepLiteClickSecond(v)
                    }
                // the name is shown as a label that opens the premium dialog
                root.findViewById<EditText>(R.id.editTextName)
                    ?.visibility = if (!isFullFeatured) View.GONE else View.INVISIBLE
                root.findViewById<TextView>(R.id.scheduleNameTextView)
                    ?.visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.scheduleNameTextView)
                    ?.setOnClickListener { v ->
                        onPrepLiteClickThird(v)
                    }
                root.findViewById<TextView>(R.id.placeholderTextView)
                    ?.visibility = View.GONE
            }
        }
    }

    /**
     * The three lite handlers behave the same: each shows the premium dialog if the fragment is
     * still attached to a context, ignoring which view was clicked.
     */
    private fun onPrepLiteClickFirst(view: View) {
        context?.let {
            showPremiumDialog(it)
        }
    }

    private fun onPrepLiteClickSecond(view: View) {
        context?.let {
            showPremiumDialog(it)
        }
    }

    private fun onPrepLiteClickThird(view: View) {
        context?.let {
            showPremiumDialog(it)
        }
    }

    /**
     * The message is formatted with the app name; the OK button closes the dialog and its callback
     * adds nothing further.
     */
    private fun showPremiumDialog(context: Context) {
        val dialogBuilder = AlertDialog
            .Builder(context, R.style.MaterialAlertDialogStyle)
            .setTitle(context.getString(R.string.premium_feature))
            .setMessage(
                context.getString(
                    R.string.prep_lite_message, context.getString(R.string.app_name)
                )
            ).setPositiveButton(context.getString(R.string.ok)) { dialog: DialogInterface, i: Int ->
                onPremiumDialogOk(dialog, i)
            }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun onPremiumDialogOk(dialog: DialogInterface, i: Int) {
    }

    /**
     * Writes short weekday names onto the seven fixed label views in the order of the configured
     * first day of the week.
     */
    private fun setupDayLabels() {
        val daysList = mutableListOf(
            getString(R.string.sun),
            getString(R.string.mon),
            getString(R.string.tue),
            getString(R.string.wed),
            getString(R.string.thu),
            getString(R.string.fri),
            getString(R.string.sat)
        )

        // A rotation by -(start - 1) moves the configured first day to the front: with start 1
        // (Sunday) nothing moves, with start 2 the list becomes Mon through Sat followed by Sun.
        Collections.rotate(
            daysList,
            -(HaccpReportSettings.goopsWeekStartIndex - 1)
        )

        // Views are listed in their fixed layout order, so the first view receives the first
        // rotated name whatever day its id mentions.
        val viewsList = listOf<TextView>(
            requireView().findViewById(R.id.rootView_MO),
            requireView().findViewById(R.id.rootView_TU),
            requireView().findViewById(R.id.rootView_WE),
            requireView().findViewById(R.id.rootView_TH),
            requireView().findViewById(R.id.rootView_FR),
            requireView().findViewById(R.id.rootView_SA),
            requireView().findViewById(R.id.day_label_SU)
        )

        val zipped = daysList.zip(viewsList)
        for (day in zipped) {
            day.second.text = day.first
        }
        loadDayNames()
    }

    /**
     * Rebuilds the category strip from the current groups, one entry per group name, with a null
     * name shown as an empty string; requires an attached context.
     */
    private fun setupDaysRecycler() {
        val context = context ?: return
        daysAdapter = PreppingCategoryAdapter2(context, ArrayList(groups.orEmpty().map { PreppingItemsGroupForCounts(it.groupName.orEmpty()) }), 0)
        val manager = LinearLayoutManager(
            this.context, LinearLayoutManager.HORIZONTAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)?.layoutManager =
            manager
        // Choosing a category resets the checked row and re-filters the list to that group.
        daysAdapter?.setListener(object : PreppingCategoryAdapter2.OnCategorySelectedListener {
            override fun onCategorySelected(index: Int) {
                selectedPosition = 0
                selectGroup(index)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)?.adapter = daysAdapter
        // Scroll arrows only exist in this mode; the strip starts at its first item, so the back
        // arrow begins hidden.
        if (!isFullFeatured) {
            requireView().findViewById<ImageView>(R.id.scrollToLast).setOnClickListener(this)
            requireView().findViewById<ImageView>(R.id.scrollToFirst)
                ?.setOnClickListener(this)
            requireView().findViewById<ImageView>(R.id.scrollToFirst)
                ?.visibility = View.INVISIBLE

            // One-shot check after the first layout: the listener removes itself, then hides the
            // forward arrow when the last category is already fully visible, e.g. with 4
            // categories that all fit, position 3 equals itemCount - 1.
            requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView).viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        val last = requireView().findViewById<ImageView>(R.id.scrollToLast)
                        // hide the "scroll to last" arrow when the last category is already visible
                        last.visibility =
                            if ((requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView).layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() == daysAdapter?.itemCount?.minus(
                                    1
                                )
                            ) View.INVISIBLE
                            else View.VISIBLE
                    }
                })

            // After each scroll state change, canScrollHorizontally(1) false means the end is
            // reached and the forward arrow hides; canScrollHorizontally(-1) true means the back
            // arrow is shown.
            requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        requireView().findViewById<ImageView>(R.id.scrollToLast).visibility =
                            if (!recyclerView.canScrollHorizontally(1)) View.INVISIBLE
                            else View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.scrollToFirst)?.visibility =
                            if (recyclerView.canScrollHorizontally(-1)) View.VISIBLE
                            else View.INVISIBLE
                    }
                })
        }
    }

    /**
     * Rebuilds the category strip, the merged all-items group and a new item adapter over
     * visibleItems; it does nothing without a context.
     */
    private fun rebuildItemsList() {
        val context = context ?: return
        setupDaysRecycler()
        filteredGroups.clear()
        // a single group collecting the items of all groups
        filteredGroups.add(PreppingItemsGroup(ProductGroup("", ArrayList<ProductItem>()), "", context))
        groups?.let {
            for (group in it) {
                filteredGroups[0].items.addAll(group.items)
            }
        }
        ArrayList<PreppingItemData>()
        // sort by item name
        filteredGroups[0].items.sortBy { it.itemName }
        displayNames = if (groupNames.isNotEmpty()) groupNames else ArrayList()
        visibleItems.clear()
        // The visible list is filled only when groups exist; an out-of-range category index is
        // reset to 0 first.
        if (groups?.isNotEmpty() == true) {
            if (selectedGroupIndex >= (groups?.size ?: 0)) selectedGroupIndex = 0
            // rebuild visible items according to current search and filter state
            filterDisplayedItems(requireView().findViewById<SearchView>(R.id.searchView).query.toString().trim())
        }
        // The new adapter's type string comes from isPreppingType, which still names the type just
        // loaded because toggleActivityType inverts it only after this rebuild.
        val ctx = this.context ?: return
        itemsAdapter = PreppingAdapter2(
            ctx,
            visibleItems,
            settingsItem,
            this,
            this,
            if (isPreppingType) "Prepping" else "Thawing",
            selectedDays
        )
        linearLayoutManager = LinearLayoutManager(
            ctx, LinearLayoutManager.VERTICAL, false
        )
        requireView().findViewById<KeyboardDismissingRecyclerView>(R.id.prepping_recyclerview)?.layoutManager =
            linearLayoutManager
        requireView().findViewById<KeyboardDismissingRecyclerView>(R.id.prepping_recyclerview)?.adapter = itemsAdapter
    }

    /**
     * Rebuilds visibleItems in three steps: pick the source items, optionally keep selected keys
     * only, then apply the search; e.g. with no category chosen, filter off and query "egg", it
     * shows every item of every group whose name contains "egg" ignoring case.
     */
    private fun filterDisplayedItems(query: String) {
        visibleItems.clear()
        // With no category chosen, items of all groups are merged in group order.
        if (daysAdapter?.isNoneSelected() == true) {
            groups?.let { groupList ->
                val items: ArrayList<PreppingItemData> = ArrayList()
                for (group in groupList) {
                    items.addAll(group.items)
                }
                // With the filter on, only items whose inventoryItemKey is in
                // settingsItem.productKeys stay; if productKeys is null nothing passes.
                if (filterActive) {
                    visibleItems.addAll(items.filter { item: PreppingItemData ->
                        settingsItem?.productKeys?.contains(
                            item.inventoryItemKey
                        ) == true
                    })
                } else {
                    visibleItems.addAll(items)
                }
            }
        } else {
            // A chosen category colors the reset button green; onResetClicked restores its other
            // color.
            context?.let {
                (requireView().findViewById<Button>(R.id.resetButton))
                    .setTextColor(ContextCompat.getColor(it, R.color.green_prepping_settings))
            }
            groups?.let { list ->
                val groupsCount: Int = list.size
                // An index outside the group list leaves the list empty instead of failing.
                if (selectedGroupIndex in 0 until groupsCount) {
                    list[selectedGroupIndex]?.items?.let { selectedItems ->
                        if (filterActive) {
                            visibleItems.addAll(selectedItems.filter { item: PreppingItemData ->
                                settingsItem?.productKeys?.contains(
                                    item.inventoryItemKey
                                ) == true
                            })
                        } else visibleItems.addAll(selectedItems)
                    }
                }
            }
        }
        // Case-insensitive substring match on the item name; items without a name are dropped
        // while a query is set.
        if (query.isNotEmpty()) {
            val filtered = visibleItems.filter { item: PreppingItemData ->
                item.itemName?.contains(query, true) == true
            }
            visibleItems.clear()
            visibleItems.addAll(filtered)
        }

        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Clears the category choice, recolors the reset button, re-filters over all groups and then
     * appends the keys of every visible item to selectedProductKeys, using an empty string for an
     * item without a product.
     */
    private fun onResetClicked(view: View) {
        context?.let {
            requireView().findViewById<Button>(R.id.resetButton).setTextColor(
                ContextCompat.getColor(
                    it, R.color.prepping_unscheduled_selected_item_text_color
                )
            )
        }
        daysAdapter?.clearSelection()
        daysAdapter?.notifyDataSetChanged()

        visibleItems.clear()
        filterDisplayedItems(requireView().findViewById<SearchView>(R.id.searchView).query.toString().trim())
        selectedProductKeys?.addAll(ArrayList(visibleItems.map { item ->
            item.product?.key ?: ""
        }))
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Also copies the latest manual predictions into settingsItem, so they survive a category
     * switch before Save.
     */
    fun selectGroup(index: Int) {
        selectedGroupIndex = index
        visibleItems.clear()
        filterDisplayedItems(requireView().findViewById<SearchView>(R.id.searchView).query.toString().trim())
        settingsItem?.manualPredictionData = manualPredictions
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * The strip uses its own anonymous listener from setupDaysRecycler; this override only resets
     * the checked row and redraws the strip.
     */
    override fun onCategorySelected(index: Int) {
        selectedPosition = 0
        daysAdapter?.notifyDataSetChanged()
    }

    /**
     * Only a check updates the position; unchecking a row leaves the last checked position in
     * place.
     */
    override fun onRowChecked(isChecked: Boolean, position: Int) {
        if (isChecked) {
            selectedPosition = position
        }
    }

    override fun onPredictionsChanged(predictions: HashMap<Int, HashMap<String, Int>>?) {
        manualPredictions = predictions
    }

    /**
     * Receives the picked weekdays from the day picker and rewrites the days button text by the
     * same ", " joining used in onViewCreated.
     */
    override fun onSelectedDaysChanged(days: ArrayList<Int>?) {
        selectedDays = days
        var label = ""
        days?.forEachIndexed { index, day ->
            label += context?.let { DayOfWeekUtils.getLocalizedDayName(it, day, true) }
            if (index != days.size - 1) {
                label += ", "
            }
        }
        requireView().findViewById<TextView>(R.id.selectDaysButton)?.let { tv ->
            tv.text = label
        }
        itemsAdapter?.notifyDataSetChanged()
    }

    override fun onProductKeysChanged(keys: ArrayList<String>?) {
        this.selectedProductKeys = keys
    }

    /**
     * Dispatches the clicks of the fixed buttons by view id; an unknown id does nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                AppLogger.logScreenEvent(
                    "Click on Cancel button [btnCancel]",
                    AddEditPreppingSettingFragment::class.java.simpleName,
                    ""
                )
                dismiss()
            }

            R.id.btnSave -> {
                AppLogger.logScreenEvent(
                    "Click on Save button [btnSave]",
                    AddEditPreppingSettingFragment::class.java.simpleName,
                    ""
                )
                // Validation order is products, then name, then time conflict; each failure logs,
                // shows a long toast and returns without saving.
                if (settingsItem == null || selectedProductKeys.isNullOrEmpty()) {
                    AppLogger.logScreenEvent(
                        "No items are selected", AddEditPreppingSettingFragment::class.java.simpleName, ""
                    )
                    Toast.makeText(
                        context, getString(R.string.please_select_at_least_one_item), Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (TextUtils.isEmpty(
                        requireView().findViewById<EditText>(R.id.editTextName).text.toString()
                    )
                ) {
                    AppLogger.logScreenEvent(
                        "Name is empty", AddEditPreppingSettingFragment::class.java.simpleName, ""
                    )
                    Toast.makeText(
                        context,
                        getString(R.string.please_insert_name_for_schedule),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                // another schedule already uses one of the selected days at the selected time
                var exists = false
                daysAndTimes?.forEach { entry ->
                    selectedDays?.let { days ->
                        for (selectedDay in days) {
                            if (selectedDay == entry.key &&
                                entry.value.contains(
                                    timeSelection?.first?.uppercase(Locale.getDefault())
                                )
                            ) {
                                exists = true
                                break
                            }
                        }
                    }
                }
                if (exists) {
                    AppLogger.logScreenEvent(
                        "Another prepping session on the same day and time exists",
                        AddEditPreppingSettingFragment::class.java.simpleName,
                        ""
                    )
                    Toast.makeText(
                        context,
                        getString(R.string.prepping_session_same_time),
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                // Form state is copied into the item; productKeys gets a new list, so later
                // changes to selectedProductKeys no longer reach the saved item.
                settingsItem?.name = requireView().findViewById<EditText>(R.id.editTextName).text.toString()
                settingsItem?.activity = activityType
                settingsItem?.days = selectedDays
                settingsItem?.productKeys =
                    ArrayList(selectedProductKeys ?: ArrayList())
                settingsItem?.manualPredictionData = manualPredictions
                settingsItem?.time = timeSelection?.first?.uppercase(Locale.getDefault())
                // A schedule id is generated once for a new item and kept when editing.
                if (settingsItem?.scheduleId == null) {
                    settingsItem?.scheduleId = UUID.randomUUID().toString()
                }
                // The host must be a SettingsNestedActivity, since any other host makes the cast
                // below throw; the dialog closes after handing over the item.
                AppLogger.logScreenEvent(
                    "Saving prepping schedule and items...",
                    AddEditPreppingSettingFragment::class.java.simpleName,
                    ""
                )
                (activity as SettingsNestedActivity).showPreppingItem(settingsItem)
                dismiss()
            }

            // Flips the filter flag, swaps the outline and filled icons to match, and re-filters
            // with the current query.
            R.id.filterButton -> {
                if (filterActive) {
                    requireView().findViewById<ImageButton>(R.id.filterButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireView().findViewById<ImageButton>(R.id.filterButton).context,
                                R.drawable.ic_filter
                            )
                        )
                    filterActive = false
                } else {
                    requireView().findViewById<ImageButton>(R.id.filterButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                requireView().findViewById<ImageButton>(R.id.filterButton).context,
                                R.drawable.ic_filter_filled
                            )
                        )
                    filterActive = true
                }
                filterDisplayedItems(requireView().findViewById<SearchView>(R.id.searchView).query.toString().trim())
            }

            // The scroll arrows are wired only when not full featured; they scroll the category
            // strip to its first or last position.
            R.id.scrollToFirst -> {
                requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView).smoothScrollToPosition(0)
            }

            R.id.scrollToLast -> {
                daysAdapter?.itemCount?.minus(1)?.let {
                    requireView().findViewById<RecyclerView>(R.id.groupsRecyclerView).smoothScrollToPosition(
                        it
                    )
                }
            }
        }
    }

    /**
     * Loads and shows the type named by isPreppingType, updates the placeholder and type button,
     * then inverts the flag so the next call loads the other type.
     */
    private fun toggleActivityType() {
        if (isPreppingType) {
            activityType = "Prepping"
            reloadPrepGroups()
        } else {
            activityType = "Thawing"
            reloadThawGroups()
        }
        // The placeholder text is shown for prepping only.
        requireView().findViewById<TextView>(R.id.placeholderTextView)
            .setVisibility(if (isPreppingType) View.VISIBLE else View.GONE)

        requireView().findViewById<TextView>(R.id.activityTypeButton).text =
            if (isPreppingType) context?.getString(R.string.type_prepping_translated)
            else context?.getString(R.string.type_thawing_translated)

        AppLogger.logScreenEvent(
            "Switching to $activityType", "Prepping Settings Dialog", ""
        )

        itemsAdapter?.setTypeString(activityType)
        isPreppingType = !isPreppingType
    }

    private fun onActivityTypeClicked(view: View?) {
        toggleActivityType()
    }

    /**
     * Unchecked clears the item's keys; checked replaces them with the inventory keys of all
     * loaded groups, using "" for a missing key, and makes selectedProductKeys refer to that same
     * list.
     */
    private fun onProductSelectionChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            settingsItem?.productKeys?.clear()
        } else {
            settingsItem?.productKeys?.clear()
            // When productKeys is null there is no list to fill, so a new list is assigned
            // instead.
            if (settingsItem == null || settingsItem?.productKeys == null) {
                settingsItem?.productKeys = ArrayList(groups?.flatMap { group ->
                    group.items.map { item -> item.inventoryItemKey ?: "" }
                } ?: ArrayList())
            } else {
                settingsItem?.productKeys?.addAll(ArrayList(groups?.flatMap { group ->
                    group.items.map { item -> item.inventoryItemKey ?: "" }
                } ?: ArrayList()))
            }
            selectedProductKeys = settingsItem?.productKeys
        }
        itemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Loads prepping groups, sorts them, then looks up each group's category Profile by treating
     * the current groupName as its key, stores that key in groupKey and replaces the name with the
     * category's display name before rebuilding the list.
     */
    private fun reloadPrepGroups() {
        val context = context ?: return
        groups?.clear()
        groups =
            PreppingScheduler.loadGroups(context, "Prepping")
        groups?.sort()

        groups?.let {
            for (group in it) {
                val category: Profile = RealmService.getInstance().findFirstByString("key", group?.groupName,
                        Profile::class.java)
                group.groupKey = category.key
                group.groupName = CategoryHelper.getCategoryDisplayName(context, category)
            }
        }
        rebuildItemsList()
    }

    /**
     * Same as reloadPrepGroups, but for the thawing groups.
     */
    private fun reloadThawGroups() {
        val context = context ?: return
        groups?.clear()
        groups =
            PreppingScheduler.loadGroups(context, "Thawing")
        groups?.sort()
        groups?.let {
            for (group in it) {
                val category: Profile = RealmService.getInstance().findFirstByString("key", group?.groupName,
                        Profile::class.java)
                group.groupKey = category.key
                group.groupName = CategoryHelper.getCategoryDisplayName(context, category)
            }
        }
        rebuildItemsList()
    }

    /**
     * Builds two parallel lists rotated the same way, so index i of dayLabels names the Calendar
     * constant at index i of dayValues; with start 2, index 0 is Monday and 2.
     */
    private fun loadDayNames() {
        dayLabels = arrayListOf(
            getString(R.string.sunday),
            getString(R.string.monday),
            getString(R.string.tuesday),
            getString(R.string.wednesday),
            getString(R.string.thursday),
            getString(R.string.friday),
            getString(R.string.saturday)
        )
        Collections.rotate(
            dayLabels,
            -(HaccpReportSettings.goopsWeekStartIndex - 1)
        )
        dayValues = arrayListOf(
            Calendar.SUNDAY,
            Calendar.MONDAY,
            Calendar.TUESDAY,
            Calendar.WEDNESDAY,
            Calendar.THURSDAY,
            Calendar.FRIDAY,
            Calendar.SATURDAY
        )
        Collections.rotate(
            dayValues,
            -(HaccpReportSettings.goopsWeekStartIndex - 1)
        )
    }

    private fun onDaysButtonClicked(view: View?) {
        showDayPicker()
    }

    /**
     * Starts the time picker at the stored time, reading hour and minute through a POSIX-locale
     * calendar; the result returns through onTimeSelected.
     */
    private fun showTimePicker(view: View?) {
        val calendar = Calendar.getInstance(posixLocale(Locale.getDefault()))
        calendar.time = timeSelection?.first?.let { parseDateC2(date = it) }

        val hrs = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)

        val picker = TimePickerDialogFragment.create(
            hrs, min, this
        )
        fragmentManager?.let {
            picker.show(
                it, TimePickerDialogFragment::class.simpleName
            )
        }
    }

    /**
     * Zero-pads both parts, e.g. 9 and 5 become "09:05", then reformats that string into both the
     * stored and the display form of timeSelection.
     */
    override fun onTimeSelected(hours: Int, minutes: Int) {
        val hoursStr = String.format("%1$02d", hours)
        val minutesStr = String.format("%1$02d", minutes)
        val timeStr = "$hoursStr:$minutesStr"
        timeSelection = Pair(
            timeStr.parseTimeHm()?.let { formatDateDefault(it) }?.lowercase(Locale.getDefault()),
            timeStr.parseTimeHm()?.let { formatDateC2(it, true) }?.lowercase(Locale.getDefault())
        )
        requireView().findViewById<TextView>(R.id.selectTimeButton)?.let { tv ->
            tv.text = timeSelection?.second
        }
    }

    /**
     * Both branches list the weekdays with a DaysAdapter seeded from the item's current days and
     * report picks through onSelectedDaysChanged; full featured opens a titleless dialog,
     * otherwise a focusable popup anchored below the days button.
     */
    private fun showDayPicker() {
        if (isFullFeatured) {
            val dialog = context?.let { Dialog(it) }
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.dialog_days)
            val rv = dialog?.findViewById<RecyclerView>(R.id.daysRecyclerView)
            dayPickerAdapter = DaysAdapter(dayLabels, dayValues, settingsItem?.days, this)
            val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv?.layoutManager = lm
            rv?.adapter = dayPickerAdapter
            dialog?.show()
        } else {
            val inflater =
                activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.dialog_days, null)
            val popupWindow = PopupWindow(
                popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true
            )
            val rv = popupView?.findViewById<RecyclerView>(R.id.daysRecyclerView)
            dayPickerAdapter = DaysAdapter(dayLabels, dayValues, settingsItem?.days, this)
            val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv?.layoutManager = lm
            rv?.adapter = dayPickerAdapter
            popupWindow.showAsDropDown(requireView().findViewById<TextView>(R.id.selectDaysButton))
        }
    }
}
