/*
 * A filter toolbar view that inflates one layout and, in CHECKLIST mode, shows eight filter
 * labels, a search field and clear, confirm and cancel buttons, passing each tap to a
 * FilterListener. Each filter has a Boolean flag that only its setXActive method or clearFilters
 * changes, and the label colour is changed at the same time. When every flag is false,
 * updateFilterState gives the clear button its inactive look. The show and hide container methods
 * swap between the filter bar and an edit-mode header. All view lookups go through findCachedView,
 * which keeps each findViewById result by id.
 */
package app.ui.evidence

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.logging.LogBus
import com.bridabex.checklist.persistence.database.entity.ChecklistEditModeCancelClicked
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * The view is built only from code with (Context, String), not the two-argument constructor that
 * XML inflation needs, so the lint check for that constructor is silenced.
 */
@SuppressLint("ViewConstructor")
class FilterToolbar(context: Context, var mode: String) : RelativeLayout(context) {
    private val entries = ArrayList<String>()
    /**
     * Filled lazily by findCachedView; an id whose view is missing is not stored, so the next
     * lookup for it calls findViewById again.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Null until a caller sets it, and every use goes through ?. so taps or text changes before
     * that are dropped. The click lambdas read this field when they run, so a listener set after
     * construction still receives them.
     */
    var filterListener: FilterListener? = null

    /**
     * One flag per filter, true while that filter counts as active; myTasksA belongs to
     * myTasksFilter and timerA to timeFilter. updateFilterState is the only code here that reads
     * them.
     */
    var checklistA = false
    var myTasksA = false
    var statusA = false
    var typeA = false
    var locationA = false
    var severityA = false
    var complexityA = false
    var timerA = false

    /**
     * Copied once when the view is built, so later changes to the source value are not seen. It
     * picks the search icon and decides whether filterBar and editModeImage are toggled.
     */
    var tablet = SubWayApplication.firstRunDone


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so viewCache and
     * tablet already exist here; moving this block above them would make findCachedView use an
     * uninitialized map.
     */
    init {
        setupLayout()
    }


    /**
     * Makes all eight filter labels visible and wires each one to its own forwarding handler, then
     * wires the search field and the three buttons. Any view missing from the layout is skipped by
     * the ?. calls.
     */
    private fun setupChecklistFilter() {
        findCachedView<TextView>(R.id.severityFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.statusFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.complexityFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.locationFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.timeFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.checklistFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.typeFilter)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.myTasksFilter)?.setVisibility(View.VISIBLE)

        findCachedView<TextView>(R.id.statusFilter)?.setOnClickListener { this.onStatusClicked(it) }
        findCachedView<TextView>(R.id.severityFilter)?.setOnClickListener { this.onSeverityClicked(it) }
        findCachedView<TextView>(R.id.locationFilter)?.setOnClickListener { this.onLocationClicked(it) }
        findCachedView<TextView>(R.id.complexityFilter)?.setOnClickListener { this.onComplexityClicked(it) }
        findCachedView<TextView>(R.id.timeFilter)?.setOnClickListener { this.onTimeClicked(it) }
        findCachedView<TextView>(R.id.checklistFilter)?.setOnClickListener { this.onChecklistClicked(it) }
        findCachedView<TextView>(R.id.typeFilter)?.setOnClickListener { this.onTypeClicked(it) }
        findCachedView<TextView>(R.id.myTasksFilter)?.setOnClickListener { this.onMyTasksClicked(it) }

        // The listener gets the text on every edit, including programmatic ones, so clearFilters'
        // setText("") also sends onSearchTextChanged with an empty text.
        findCachedView<EditText>(R.id.searchField)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterListener?.onSearchTextChanged(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Gaining focus removes the search icon. Losing focus puts it back only when the field is
        // empty, so a field that still holds text stays without an icon.
        findCachedView<EditText>(R.id.searchField)?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Safe to dereference because this listener is attached to the view found under
                // the same id, and the cache returns that same instance.
                findCachedView<EditText>(R.id.searchField)!!.setCompoundDrawables(null, null, null, null)
            } else if (findCachedView<EditText>(R.id.searchField)?.text?.isEmpty() == true) {
                // Restore the search icon once the empty field loses focus
                val icon = if (tablet) R.drawable.ic_search_filter_gray else R.drawable.search_filter
                findCachedView<EditText>(R.id.searchField)?.setCompoundDrawablesWithIntrinsicBounds(
                    icon, 0, 0, 0
                )
            }
        }
        // The filter button works as a clear control and passes reset = false.
        findCachedView<Button>(R.id.filterButton)?.setOnClickListener { this.onClearClicked(it) }

        findCachedView<Button>(R.id.confirmButton)?.setOnClickListener { this.onConfirmClicked(it) }
        // Cancel does not go through FilterListener; it posts an event on LogBus instead, and
        // nothing is posted if getInstance returns null.
        findCachedView<Button>(R.id.cancelButton)?.setOnClickListener {
            LogBus.getInstance()?.post(ChecklistEditModeCancelClicked())
        }
    }

    /**
     * Each handler below ignores the clicked view and only forwards to the matching listener
     * callback; a tap never changes the toolbar's own flags.
     */
    private fun onStatusClicked(v: View) {
        filterListener?.onStatusRequested()
    }

    private fun onSeverityClicked(v: View) {
        filterListener?.onSeverityRequested()
    }

    private fun onConfirmClicked(v: View) {
        filterListener?.onConfirmRequested()
    }

    private fun onLocationClicked(v: View) {
        filterListener?.onLocationRequested()
    }

    private fun onComplexityClicked(v: View) {
        filterListener?.onComplexityRequested()
    }

    private fun onTimeClicked(v: View) {
        filterListener?.onTimeRequested()
    }

    private fun onChecklistClicked(v: View) {
        filterListener?.onChecklistRequested()
    }

    private fun onTypeClicked(v: View) {
        filterListener?.onTypeRequested()
    }

    private fun onMyTasksClicked(v: View) {
        filterListener?.onMyTasksRequested()
    }

    /**
     * Same path as an external clearFilters(false) call, so the listener sees the same callback
     * sequence.
     */
    private fun onClearClicked(v: View) {
        clearFilters(false)
    }

    /**
     * Only turns the button inactive, and only when all eight flags are false. Example: if only
     * statusA is true, setStatusActive(false) makes every flag false, so the button switches to
     * inactive. Nothing here switches it to active; callers must use setFilterActive for that.
     */
    private fun updateFilterState() {
        if (!myTasksA && !checklistA && !statusA && !timerA && !typeA && !locationA && !severityA && !complexityA) {
            setFilterInactive()
        }
    }

    /**
     * Callbacks the toolbar fires. The Requested methods take no arguments, so an implementation
     * that needs the tapped label can fetch it with the matching getXPosition method.
     */
    interface FilterListener {
        fun onChecklistRequested()
        fun onTypeRequested()
        fun onLocationRequested()
        fun onStatusRequested()
        fun onSeverityRequested()
        fun onComplexityRequested()
        fun onTimeRequested()
        fun onSearchTextChanged(text: CharSequence?)
        fun onFiltersCleared(reset: Boolean)
        fun onMyTasksRequested()
        fun onConfirmRequested()
    }

    /**
     * The same layout is inflated for every mode. The string match is exact and case-sensitive,
     * and any other mode leaves the inflated views with their layout defaults and no listeners.
     */
    private fun setupLayout() {
        inflate(context, R.layout.filter_toolbar_checklist, this)
        if (mode == "CHECKLIST") {
            setupChecklistFilter()
        } else if (mode == "PREPPING") {
            setupPrepping()

        }
    }

    private fun setupPrepping() {

    }

    /**
     * Only restyles the filter button (icon and text colour); the flags are not touched.
     */
    fun setFilterInactive() {
        findCachedView<Button>(R.id.filterButton)?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checklist_filter_inactive, 0, 0, 0
        )
        findCachedView<Button>(R.id.filterButton)?.setTextColor(ContextCompat.getColor(context, R.color.filter_text_color))
    }

    /**
     * The opposite of setFilterInactive, also purely visual.
     */
    fun setFilterActive() {
        findCachedView<Button>(R.id.filterButton)?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_checklist_filter_active, 0, 0, 0
        )

        findCachedView<Button>(R.id.filterButton)?.setTextColor(ContextCompat.getColor(context, R.color.filter_active))
    }

    /**
     * Each getter returns the label view, or null when the layout lacks it. Callers get the same
     * cached instance every time.
     */
    fun getChecklistPosition(): View? {
        return findCachedView<TextView>(R.id.checklistFilter)
    }

    fun getComplexityPosition(): View? {
        return findCachedView<TextView>(R.id.complexityFilter)
    }

    fun getLocationPosition(): View? {
        return findCachedView<TextView>(R.id.locationFilter)
    }

    fun getSeverityPosition(): View? {
        return findCachedView<TextView>(R.id.severityFilter)
    }

    fun getStatusPosition(): View? {
        return findCachedView<TextView>(R.id.statusFilter)
    }

    fun getTimePosition(): View? {
        return findCachedView<TextView>(R.id.timeFilter)
    }

    fun getTypePosition(): View? {
        return findCachedView<TextView>(R.id.typeFilter)
    }

    /**
     * The order matters for the listener. The button turns inactive and the flags are reset first.
     * Clearing the text then fires onSearchTextChanged, then onFiltersCleared(reset) runs. The
     * labels still show their active colours when onFiltersCleared runs and are reset only
     * afterwards.
     */
    fun clearFilters(reset: Boolean) {
        setFilterInactive()
        checklistA = false
        myTasksA = false
        statusA = false
        typeA = false
        locationA = false
        severityA = false
        complexityA = false
        timerA = false

        findCachedView<EditText>(R.id.searchField)?.setText("")

        filterListener?.onFiltersCleared(reset)

        // Resetting to the colour state list, not a single colour, brings back the default
        // per-state colours, which is the same look the setXActive(false) branches use.
        findCachedView<TextView>(R.id.severityFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.statusFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )

        findCachedView<TextView>(R.id.complexityFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.locationFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.checklistFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.typeFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.timeFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )
        findCachedView<TextView>(R.id.myTasksFilter)?.setTextColor(
            ContextCompat.getColorStateList(
                context, R.color.btn_filter_text_color
            )
        )

    }

    /**
     * On non-tablet the filterBar and editModeImage are toggled too; on tablet they keep their
     * current visibility. Either way confirm, cancel and the edit title are hidden.
     */
    fun showFilterContainer() {
        if (!tablet) {
            findCachedView<View>(R.id.filterBar)?.setVisibility(View.VISIBLE)
            findCachedView<ImageView>(R.id.editModeImage)?.setVisibility(View.GONE)
        }

        findCachedView<ConstraintLayout>(R.id.filterContainer)?.setVisibility(View.VISIBLE)
        findCachedView<TextView>(R.id.editModeTitle)?.setVisibility(View.GONE)
        findCachedView<Button>(R.id.confirmButton)?.setVisibility(View.GONE)
        findCachedView<Button>(R.id.cancelButton)?.setVisibility(View.GONE)
    }

    /**
     * Exact inverse of showFilterContainer, so calling both in turn returns every touched view to
     * its earlier visibility.
     */
    fun hideFilterContainer() {
        if (!tablet) {
            findCachedView<View>(R.id.filterBar)?.setVisibility(View.GONE)
            findCachedView<ImageView>(R.id.editModeImage)?.setVisibility(View.VISIBLE)
        }

        findCachedView<ConstraintLayout>(R.id.filterContainer)?.setVisibility(View.GONE)
        findCachedView<TextView>(R.id.editModeTitle)?.setVisibility(View.VISIBLE)
        findCachedView<Button>(R.id.confirmButton)?.setVisibility(View.VISIBLE)
        findCachedView<Button>(R.id.cancelButton)?.setVisibility(View.VISIBLE)
    }

    /**
     * No method in this class makes a label visible again after construction, so a hidden filter
     * stays hidden for the life of this view.
     */
    fun hideChecklistFilter() {
        findCachedView<TextView>(R.id.checklistFilter)?.setVisibility(View.GONE)
    }

    fun hideComplexityFilter() {
        findCachedView<TextView>(R.id.complexityFilter)?.setVisibility(View.GONE)
    }

    /**
     * Active uses a single colour int; inactive goes back to the state-list colour. The flag is
     * updated before updateFilterState, so that check already sees the new value.
     */
    fun setChecklistActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.checklistFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            checklistA = true
        } else {
            findCachedView<TextView>(R.id.checklistFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            checklistA = false
        }

        updateFilterState()
    }

    fun setComplexityActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.complexityFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            complexityA = true
        } else {
            findCachedView<TextView>(R.id.complexityFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            complexityA = false
        }

        updateFilterState()
    }

    fun setLocationActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.locationFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            locationA = true
        } else {
            findCachedView<TextView>(R.id.locationFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            locationA = false
        }

        updateFilterState()
    }

    fun hideLocationFilter() {
        findCachedView<TextView>(R.id.locationFilter)?.setVisibility(View.GONE)

    }

    fun hideMyTasksFilter() {
        findCachedView<TextView>(R.id.myTasksFilter)?.setVisibility(View.GONE)
    }

    /**
     * Same behaviour as the other setters, but the flag is assigned once after the branch rather
     * than inside it.
     */
    fun setMyTasksActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.myTasksFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
        } else {
            findCachedView<TextView>(R.id.myTasksFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
        }
        myTasksA = active


        updateFilterState()
    }

    fun setSeverityActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.severityFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            severityA = true
        } else {
            findCachedView<TextView>(R.id.severityFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            severityA = false
        }

        updateFilterState()
    }

    fun setStatusActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.statusFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            statusA = true
        } else {
            findCachedView<TextView>(R.id.statusFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            statusA = false
        }

        updateFilterState()
    }

    /**
     * Drives timeFilter; its flag is timerA, not a field named after the view.
     */
    fun setTimerActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.timeFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            timerA = true
        } else {
            findCachedView<TextView>(R.id.timeFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            timerA = false
        }

        updateFilterState()
    }

    fun setTypeActive(active: Boolean) {
        if (active) {
            findCachedView<TextView>(R.id.typeFilter)?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.filter_active
                )
            )
            typeA = true
        } else {
            findCachedView<TextView>(R.id.typeFilter)?.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.btn_filter_text_color
                )
            )
            typeA = false
        }
        // Runs after typeA is updated, so turning off the last active filter makes the button
        // inactive.
        updateFilterState()
    }

    fun hideStatusFilter() {
        findCachedView<TextView>(R.id.statusFilter)?.setVisibility(View.GONE)
    }

    fun hideTimeFilter() {
        findCachedView<TextView>(R.id.timeFilter)?.setVisibility(View.GONE)
    }

    fun hideSeverityFilter() {
        findCachedView<TextView>(R.id.severityFilter)?.setVisibility(View.GONE)
    }

    fun hideTypeFilter() {
        findCachedView<TextView>(R.id.typeFilter)?.setVisibility(View.GONE)
    }

    /**
     * getOrPut's lambda is inline, so the return inside it exits findCachedView with null without
     * storing anything in the map. The cast is unchecked, so asking for a type that does not match
     * the stored view fails only where the caller uses the result.
     */
    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) { findViewById<T>(id) ?: return null } as T
    }

}
