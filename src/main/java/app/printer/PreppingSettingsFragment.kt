/*
 * Shows the stored prepping and thawing schedules in a list where the user can add, edit,
 * swipe-delete, preview and finally apply them. onViewCreated creates the session checker, binds
 * the toolbar views and then loads the schedules from PreppingScheduler. Each item's product keys
 * are trimmed to those still found in its activity's item groups before the list is sorted and
 * handed to the adapter. The add/edit dialogs, the swipe delete, the preview and the apply step
 * all read or change the same schedules list, and every change is followed by
 * notifyDataSetChanged. Apply passes that list to PreppingScheduler.prepareItems and reacts to
 * each result it reports with a progress dialog, a toast or closing the activity.
 */
package app.printer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PreppingSettingsAdapter
import app.callback2.PreppingSettingsCallback
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.prepping2.AddEditPreppingSettingFragment
import app.prepping2.PreppingPreviewDialog
import app.util2.AppLogger
import app.util2.ProgressDialogManager
import app.util4.BrandFlags
import app.util4.ManagedList
import app.util2.Utilities
import app.util4.parseTimeAmPm
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.util4.StickyHeaderDecoration
import permission.SessionTimeout

/**
 * Also acts as the TimeoutProvider for the SessionTimeout it creates, so the session length comes
 * from getTimeoutSeconds below.
 */
class PreppingSettingsFragment : Fragment(), SessionTimeout.TimeoutProvider {
    private var toolbar: Toolbar? = null
    private var cancelButton: TextView? = null
    private var addButton: TextView? = null
    private var previewButton: TextView? = null
    private var applyButton: TextView? = null
    private var storeTextView: TextView? = null
    private var usernameTextView: TextView? = null
    private var scheduleAdapter: PreppingSettingsAdapter? = null
    /**
     * Created in onViewCreated before bindViews runs, because isLicensed treats a missing checker
     * as licensed.
     */
    private var licenseChecker: SessionTimeout? = null

    // raw stored dicts and the parsed schedule items
    private var rawSchedules: ArrayList<HashMap<String, Any?>> = arrayListOf()
    /**
     * The list the adapter, the dialogs, the preview and apply all share; it stays the initial
     * empty list when the stored settings are empty.
     */
    private var schedules: ArrayList<PreppingSettingsItem>? = arrayListOf()

    /**
     * Starts true, and resetLoadFlag only sets it back to true.
     */
    private var needsReload: Boolean = true

    /**
     * Read once when the fragment is constructed; while true, adding opens the premium dialog
     * instead, swipe-delete is not attached and apply marks every item liteVersion.
     */
    private var prepOnly: Boolean = LicensingInfo.getPrepOnlyLicense()

    // ==== Helper to build the day-of-week → times map ====
    private fun buildDayTimeMap(
        preppingSettingsItems: ArrayList<PreppingSettingsItem>?
    ): HashMap<Int, ArrayList<String>> {
        // initialize days 1..7
        val dayMap = hashMapOf<Int, ArrayList<String>>(
            1 to arrayListOf(), 2 to arrayListOf(), 3 to arrayListOf(),
            4 to arrayListOf(), 5 to arrayListOf(), 6 to arrayListOf(),
            7 to arrayListOf()
        )
        // Collects, for days 1 to 7, the times already used. Days outside that range find no entry
        // and are ignored, and a repeated time is kept once. Example: item A on days [1, 3] at
        // "9:00 AM" and item B on day [1] at the same time give day 1 ["9:00 AM"] and day 3 ["9:00
        // AM"].
        preppingSettingsItems?.forEach { p ->
            p.days?.forEach { day ->
                val d = day.toInt()
                // The label resolves to the inner days loop, so an item without a time skips each
                // of its days rather than ending the whole pass.
                val time = p.time ?: return@forEach
                dayMap[d]?.let { list ->
                    if (!list.contains(time)) list.add(time)
                }
            }
        }
        return dayMap
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_prepping_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a context, so before attachment the checker stays null and isLicensed reports
        // true.
        context?.let { licenseChecker = SessionTimeout(it, this) }

        bindViews()
        context?.let { ctx ->
            if (!needsReload && !PreppingScheduler.hasSettingsFile(ctx)) {
                resetLoadFlag()
            }
            loadSchedules()
            // Runs right after the load, once the list and adapter have been set up.
            UserDefaultManager.setSettingsLoaded(true)
        }
    }

    private fun bindViews() {
        cancelButton = toolbar?.findViewById(R.id.cancel_button)
        addButton = toolbar?.findViewById(R.id.add_button)
        previewButton = toolbar?.findViewById(R.id.preview_button)
        storeTextView = toolbar?.findViewById(R.id.store_text_view)
        usernameTextView = toolbar?.findViewById(R.id.username_text_view)

        val storeName = context?.let { StoreManager.getDisplayNumber(it) }

        // With a valid license the operator name is cleared; otherwise the store name gets a " - "
        // suffix once the first run is done and the operator name from preferences is shown next
        // to it.
        val isValid = this.isLicensed()

        if (isValid) {
            view?.findViewById<TextView?>(R.id.operatorNameView)?.text = ""
            view?.findViewById<TextView?>(R.id.storeNameView)?.text = storeName
        } else {
            context?.let { ctx ->
                view?.findViewById<TextView?>(R.id.storeNameView)?.text =
                    "$storeName${if (SubWayApplication.firstRunDone) " - " else ""}"
                val operatorName = AppPreferences.getInstance(ctx).operatorName
                view?.findViewById<TextView?>(R.id.operatorNameView)?.text = operatorName
            }
        }

        storeTextView?.text = storeName
        usernameTextView?.text = " - Jamie"

        view?.findViewById<TextView?>(R.id.cancelButton)?.setOnClickListener { onCancelClick(it) }
        view?.findViewById<TextView?>(R.id.addButton)?.setOnClickListener { onAddClick(it) }

        // The add button stays clickable when dimmed; onAddClick checks prepOnly itself and shows
        // the premium dialog instead.
        if (prepOnly) {
            val addBtn = view?.findViewById<TextView?>(R.id.addButton)
            addBtn?.alpha = 0.65f  // visually indicate disabled/premium
        } else {
            val addBtn = view?.findViewById<TextView?>(R.id.addButton)
            addBtn?.alpha = 1f
        }

        view?.findViewById<View?>(R.id.previewButton)?.setOnClickListener { onPreviewClick(it) }
        // For a support login the apply button is hidden and gets no click listener, so schedules
        // cannot be saved from that session.
        context?.let { ctx ->
            if (AppPreferences.getInstance(ctx).isSupportLogin) {
                view?.findViewById<TextView?>(R.id.applyButton)?.visibility = View.GONE
            } else {
                applyButton = toolbar?.findViewById(R.id.apply_button)
                view?.findViewById<TextView?>(R.id.applyButton)?.setOnClickListener { onApplyButtonClick(it) }
            }
        }
    }

    private fun onCancelClick(view: View) {
        AppLogger.logScreenEvent(
            "Click on Cancel button [cancel_button]",
            PreppingSettingsFragment::class.java.simpleName, "")
        activity?.onBackPressed()
    }

    private fun onAddClick(view: View) {
        if (!prepOnly) {
            AppLogger.logScreenEvent(
                "Click on Add button [add_button]",
                PreppingSettingsFragment::class.java.simpleName, ""
            )
            // A new schedule is checked against the times of every existing schedule.
            showScheduleDialog(
                buildDayTimeMap(schedules),
                null,
                AddEditPreppingSettingFragment.FACTORY.OpenMode.ADD_SCHEDULED
            )
        } else {
            context?.let {ctx ->
                showPremiumDialog(ctx)
            }
        }
    }

    private fun onPreviewClick(view: View) {
        AppLogger.logScreenEvent(
            "Click on Preview button [preview_button]",
            PreppingSettingsFragment::class.java.simpleName,
            ""
        )
        showPreviewDialog()
    }

    private fun onApplyButtonClick(view: View) {
        onApplyClicked()
    }

    private fun resetLoadFlag() {
        needsReload = true
    }
    // ===== Schedule dialog & CRUD =====
    private fun showScheduleDialog(
        dayTimeMap: HashMap<Int, ArrayList<String>>,
        schedule: PreppingSettingsItem?,
        openMode: AddEditPreppingSettingFragment.FACTORY.OpenMode
    ) {
        // A schedule with a scheduleId opens in edit mode on the result of Utilities.copyItem
        // instead of the list item itself. Without an id a blank new-schedule dialog is used even
        // if a schedule object was passed.
        val dialog: DialogFragment?
        if (schedule?.scheduleId != null) {
            // existing item → edit
            val cloned = Utilities.copyItem(schedule, PreppingSettingsItem::class.java)
            dialog = AddEditPreppingSettingFragment.createForSettings(
                dayTimeMap, cloned, openMode
            )
        } else {
            // new schedule
            dialog = AddEditPreppingSettingFragment.createForNewSchedule(
                dayTimeMap, openMode
            )
        }
        val tx = activity?.supportFragmentManager?.beginTransaction()
        // With no host activity nothing is shown and the call does nothing.
        if (tx != null && dialog != null) {
            dialog.show(tx, "addEditPreppingSettingFragment")
        }
    }

    /**
     * Updates the list: removes any item with the same scheduleId as the new one,
     * then adds the new/updated one.
     */
    fun addOrUpdateSchedule(schedule: PreppingSettingsItem?) {
        // Any existing entry with the same scheduleId is replaced. Because null equals null, a new
        // item with a null scheduleId also removes every existing item whose scheduleId is null.
        schedule?.let { new ->
            // remove duplicates by scheduleId
            val iter = schedules?.iterator()
            while (iter?.hasNext() == true) {
                val old = iter.next()
                if (old.scheduleId == new.scheduleId) {
                    iter.remove()
                }
            }
            schedules?.add(new)
        }
        // sort if more than one
        if ((schedules?.size ?: 0) > 1) {
            // Uses the same time order as the initial load, so an added or edited row lands where
            // it would after a reload; a null time sorts first.
            schedules?.sortWith(ScheduleTimeComparator())
        }
        scheduleAdapter?.notifyDataSetChanged()
    }

    private fun deleteSchedule(position: Int) {
        // Position comes from the swipe row and is checked against NO_POSITION (-1) before the
        // list is indexed.
        if (position != RecyclerView.NO_POSITION) {
            AppLogger.logScreenEvent(
                "Click on Delete at ${schedules?.get(position)?.name}",
                PreppingSettingsFragment::class.java.simpleName,
                "Prepping schedule ID = ${schedules?.get(position)?.scheduleId}")
            // Only the in-memory list changes; nothing is saved until apply.
            schedules?.removeAt(position)
            scheduleAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reports licensed when no checker exists yet, so the result depends on onViewCreated having
     * run first.
     */
    fun isLicensed(): Boolean = licenseChecker?.let { !it.isExpired() } ?: true

    // ===== Comparators =====
    class ScheduleTimeComparator : Comparator<PreppingSettingsItem> {
        /**
         * Orders items by the value parseTimeAmPm returns for their time. compareValues puts a
         * null (no time) before any parsed time, so untimed schedules appear first.
         */
        override fun compare(o1: PreppingSettingsItem, o2: PreppingSettingsItem): Int {
            val t1 = o1.time?.let { parseTimeAmPm(it) }
            val t2 = o2.time?.let { parseTimeAmPm(it) }
            return compareValues(t1, t2)
        }
    }

    // Sort by parsed schedule time
    class ScheduleTimeSortComparator : Comparator<PreppingSettingsItem> {
        /**
         * Compares exactly like ScheduleTimeComparator; this one is used for the initial sort in
         * setupRecyclerView.
         */
        override fun compare(o1: PreppingSettingsItem, o2: PreppingSettingsItem): Int {
            val t1 = o1.time?.let { parseTimeAmPm(it) }
            val t2 = o2.time?.let { parseTimeAmPm(it) }
            return compareValues(t1, t2)
        }
    }

    // Load stored schedules, keep only product keys still present in the item groups, then show them
    private fun loadSchedules() {
        // Every stored entry is appended to rawSchedules, so loading again adds to what is already
        // held rather than replacing it.
        context?.let { ctx ->
            val rawList: ArrayList<HashMap<String, Any?>> =
                PreppingScheduler.loadSettingsFromFile(ctx)

            if (rawList.isNotEmpty()) {
                rawList.forEach { rawSchedules.add(it) }

                // Replaces the shared list only when something was stored; otherwise the initial
                // empty list stays in place.
                schedules = PreppingScheduler.parseSettingsItems(ctx, rawList)
            }
        }

        context?.let { ctx2 ->
            schedules?.forEach { item ->
                val activityName = if (item.activity == "Prepping") "Prepping" else "Thawing"
                val groups = PreppingScheduler.getItemGroups(ctx2, activityName)
                // Keeps only the part of each inventoryItemKey before the first "@". For example
                // "123@abc" becomes "123", and a product key survives only if it matches one of
                // these prefixes in that activity's groups.
                val first4ItemsArray = groups.map { group ->
                    group.items.map { it.inventoryItemKey?.split("@")?.get(0) }
                }
                val combinedItems = first4ItemsArray.flatten()
                // Product keys whose items no longer exist are dropped here, before the adapter or
                // the dialogs ever see them.
                item.productKeys = ArrayList(
                    item.productKeys.filter { it in combinedItems }
                )
            }
        }

        // Runs even when nothing was stored, so an empty list still gets an adapter and layout
        // manager.
        setupRecyclerView()
    }

    // sets up the RecyclerView once schedules are ready
    private fun setupRecyclerView() {
        context?.let { ctx ->
            // ensure consistent order before showing
            if ((schedules?.size ?: 0) > 1) {
                schedules?.sortWith(ScheduleTimeSortComparator())
            }

            // A new adapter is built on each call and reads the shared schedules list itself,
            // which is why later edits only need notifyDataSetChanged.
            scheduleAdapter = PreppingSettingsAdapter(
                ctx,
                schedules,
                SubWayApplication.firstRunDone,
                object : PreppingSettingsCallback {
                    override fun onPreppingSettingsLoaded(schedule: PreppingSettingsItem?) {
                        AppLogger.logScreenEvent(
                            "Click on Edit at ${schedule?.name}",
                            PreppingSettingsFragment::class.java.simpleName,
                            "Prepping schedule ID = ${schedule?.scheduleId}")
                        // The edited schedule is left out of the day/time map, so its own current
                        // times do not count as taken. remove drops the first element equal to it.
                        val list = ArrayList<PreppingSettingsItem>()
                        list.addAll(schedules?:emptyList())
                        schedule?.let {
                            list.remove(it)
                        }
                        showScheduleDialog(
                            buildDayTimeMap(list),
                            schedule,
                            AddEditPreppingSettingFragment.FACTORY.OpenMode.EDIT
                        )
                    }
                }
            )

            val layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            // The header decoration is inserted at index 0 of the decoration list, so it is drawn
            // before any decorations added later.
            val stickyHeaderDecoration = StickyHeaderDecoration(scheduleAdapter)

            requireView().findViewById<RecyclerView?>(R.id.preppingScheduleRecyclerView)!!.layoutManager = layoutManager

            requireView().findViewById<RecyclerView?>(R.id.preppingScheduleRecyclerView)!!.adapter = scheduleAdapter
            requireView().findViewById<RecyclerView?>(R.id.preppingScheduleRecyclerView)!!.addItemDecoration(stickyHeaderDecoration, 0)

            view?.findViewById<RecyclerView?>(R.id.preppingScheduleRecyclerView)?.let {
                // Swipe-delete is attached only when prepOnly is false.
                if (!prepOnly) {
                    ItemTouchHelper(SwipeActionProvider(it))
                        .attachToRecyclerView(view?.findViewById(R.id.preppingScheduleRecyclerView))
                }
            }
        }
    }

    // =============================================================
    //                  SIMPLE CALLBACK + DELETE
    // =============================================================

    // simple callback holder
    inner class DeleteCallback(private val position: Int) : ManagedList.ActionCallback {
        /**
         * Uses the position captured when the swipe action was built, not one looked up again at
         * delete time.
         */
        override fun onDelete() {
            if (position != RecyclerView.NO_POSITION) {
                deleteSchedule(position)
            }
        }
    }

    // build a DELETE action
    private fun createDeleteSwipeAction(position: Int): ManagedList.SwipeAction {
        // Each swipe action gets its own DeleteCallback bound to that row's position.
        val callback = DeleteCallback(position)
        return ManagedList.SwipeAction(
            requireContext(),
            getString(R.string.delete_action),
            14f,
            android.R.color.holo_red_light,
            callback
        )
    }

    // swipe actions for the schedule list rows
    inner class SwipeActionProvider(recyclerView: RecyclerView?) : ManagedList(recyclerView!!) {
        /**
         * Every row offers exactly one action, delete.
         */
        override fun getActions(position: Int): List<SwipeAction>? {
            return listOf(createDeleteSwipeAction(position))
        }
    }

    private fun onPremiumDialogOk(dialog: DialogInterface?, which: Int) {
    }

    private fun showPremiumDialog(context: Context) {
        // The single OK button closes the dialog, and its handler does nothing else.
        AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
            .setTitle(context.getString(R.string.premium_feature))
            .setMessage(context.getString(R.string.prep_lite_message, context.getString(R.string.app_name)))
            .setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
                onPremiumDialogOk(dialog, which)
            }
            .create()
            .show()
    }

    private fun showPreviewDialog() {
        // When there is no list the preview gets an empty one; it is shown only while a host
        // activity exists.
        val previewDialog = PreppingPreviewDialog.create(schedules ?: arrayListOf())
        val transaction = activity?.supportFragmentManager?.beginTransaction()

        transaction?.let {
            previewDialog.show(
                it,
                "preppingThawingSettingsPreviewFragment"
            )
        }
    }

    private fun onApplyClicked() {
        AppLogger.logScreenEvent(
            "Click on Apply button [apply_button]",
            PreppingSettingsFragment::class.java.simpleName, "")

        context?.let { ctx ->
            if (prepOnly) {
                // In prepOnly mode every schedule is marked liteVersion before it is handed over,
                // which changes the shared list items themselves.
                for(s in schedules.orEmpty()){
                    s.liteVersion = true
                }
            }
            // The callback can run more than once. One result type opens the saving progress
            // dialog and the other handled types close it. Two of those show a toast first, and
            // one also finishes the activity.
            PreppingScheduler.prepareItems(ctx, schedules) { r ->
                when (r) {
                    is PreppingScheduler.ExactResult -> {
                        ProgressDialogManager.getSharedInstance().showInternal(
                            childFragmentManager,
                            getString(R.string.saving_settings_)
                        )
                    }
                    is PreppingScheduler.RoundedResult -> {
                        ProgressDialogManager.getSharedInstance().dismiss()
                    }
                    is PreppingScheduler.ClampedResult -> {
                        // This branch shows the prepping_same_name_error message and leaves the
                        // user on this screen to change the schedules.
                        Toast.makeText(ctx, getString(R.string.prepping_same_name_error), Toast.LENGTH_SHORT).show()
                        ProgressDialogManager.getSharedInstance().dismiss()
                    }
                    is PreppingScheduler.EmptyListEvent -> {
                        Toast.makeText(ctx, getString(R.string.error_saving_settings), Toast.LENGTH_SHORT).show()
                        AppLogger.logScreenEvent(
                            "Error saving prepping settings",
                            PreppingSettingsFragment::class.java.simpleName, "")

                        ProgressDialogManager.getSharedInstance().dismiss()
                    }
                    is PreppingScheduler.DefaultVariant -> {
                        ProgressDialogManager.getSharedInstance().dismiss()
                        // Only this branch closes the hosting activity; any result type not listed
                        // above is ignored.
                        activity?.finish()
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * A logged-in user gets the timeout from Utilities; otherwise the default from
     * UserDefaultManager applies.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.getDefaultTimeoutSeconds()
        }
    }

    /**
     * Adds no cleanup of its own; the view fields and adapter stay referenced after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
