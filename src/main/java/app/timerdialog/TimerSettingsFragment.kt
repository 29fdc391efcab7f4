/*
 * Lists timer templates sorted by localized name and opens the template dialog to add or edit one.
 * onCreateView builds the session helper and view model and registers the observers, and
 * onViewCreated wires the toolbar buttons and creates the list adapter. LiveData only delivers
 * once the view lifecycle is started, which is after onViewCreated, so the lateinit adapter is set
 * before the first template list arrives. Adapter events go to the view model, and its edit events
 * come back here as a dialog carrying the chosen template's ids.
 */
package app.timerdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TimerTemplateAdapter2
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.OneShot
import app.util4.RepositoryProvider
import app.util2.Utilities
import app.viewmodel.TimerTemplateListViewModel
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.entity.TemplateWithFiles
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import permission.SessionTimeout

class TimerSettingsFragment : Fragment(), SessionTimeout.TimeoutProvider {

    private lateinit var sessionManager: SessionTimeout

    private lateinit var timerTemplateListViewModel: TimerTemplateListViewModel
    private lateinit var timerTemplateAdapter: TimerTemplateAdapter2

    private var cancelButton: TextView? = null
    private var addButton: TextView? = null
    private var storeTextView: TextView? = null
    private var usernameTextView: TextView? = null

    private val firstTimeKey = "FIRST_TIME_SET_LAYOUT_MANAGER"
    private var firstTimeLayout = true

    private val debugMode = SubWayApplication.firstRunDone

    // Public static class for custom comparator
    class NameComparator(
        private val comparator: Comparator<String>
    ) : Comparator<TemplateWithFiles> {
        /**
         * Orders by templateNameLocalized alone using the wrapped string comparator, so templates
         * with equal names compare as 0.
         */
        override fun compare(o1: TemplateWithFiles, o2: TemplateWithFiles): Int {
            return comparator.compare(
                o1.timerTemplate.templateNameLocalized,
                o2.timerTemplate.templateNameLocalized
            )
        }
    }

    /**
     * Logged-in users get the session timeout from Utilities; everyone else gets the default from
     * UserDefaultManager.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.getDefaultTimeoutSeconds()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A bundle without the key reads false, unlike the initial true of a fresh fragment.
            firstTimeLayout = it.getBoolean(firstTimeKey, /* defaultValue = */ false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Initialize session manager
        sessionManager = SessionTimeout(requireContext(), this)

        // Initialize ViewModel
        timerTemplateListViewModel = ViewModelProvider(
            this,
            RepositoryProvider.createChecklistListUseCase(requireContext())
        ).get(TimerTemplateListViewModel::class.java)

        // Observe templates
        observeTemplates()

        val root = inflater.inflate(R.layout.fragment_timer_settings, container, false)

        // Inflate proper toolbar
        if(debugMode) {
            // Only runs when debugMode is set. The header row is appended to includedLinearLayout
            // and the toolbar to toolbarLinearLayout, and both are inflated without a parent.
            val toolbarContainer = root.findViewById<LinearLayout>(R.id.toolbarLinearLayout)
            val rowToolbarContainer = root.findViewById<LinearLayout>(R.id.includedLinearLayout)
            val tabletView = View.inflate(
                context,
                R.layout.header_row_timer_template,
                null
            )
            rowToolbarContainer.addView(tabletView)

            val view = View.inflate(
                context,
                R.layout.toolbar_timer_settings,
                null
            )

            toolbarContainer.addView(view)
        }

        // Get toolbar references after inflation
        cancelButton = root.findViewById(R.id.cancel_button)
        // These lookups run after the optional toolbar was added, so they can find its views. Any
        // id that is not present leaves its field null, and the later setup for it is skipped
        // through the safe calls.
        storeTextView = root.findViewById(R.id.store_text_view)
        usernameTextView = root.findViewById(R.id.username_text_view)
        addButton = root.findViewById(R.id.add_button)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup click listeners and toolbar actions
        setupClickListeners()
        setupList()
    }

    private val closeButtonListener = View.OnClickListener { onCloseClick() }
    private val addButtonListener = View.OnClickListener { onAddClick() }

    // Set up toolbar
    fun setupClickListeners() {
        // The top-bar buttons and the toolbar buttons share the same close and add handlers, so
        // either set of ids may be missing.
        view?.findViewById<TextView>(R.id.closeButtonTop)?.setOnClickListener(closeButtonListener)
        view?.findViewById<TextView>(R.id.addButtonTop)?.setOnClickListener(addButtonListener)

        cancelButton?.setOnClickListener { onCloseClick() }
        addButton?.setOnClickListener { onAddClick() }

        // Update username
        if (sessionManager.isSessionActive()) {
            // Without an active session, the username keeps whatever text the layout has.
            usernameTextView?.text = sessionManager.getOperatorName()
        }

        // Update store number
        storeTextView?.text = context?.let { StoreManager.getDisplayNumber(it) }
    }


    private fun setupList() {
        if(firstTimeLayout) {
            firstTimeLayout = false
        }
        // Setup RecyclerView
        requireView().findViewById<RecyclerView>(R.id.timerRecyclerView)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Every item event from the adapter is forwarded unchanged to the view model.
        timerTemplateAdapter = TimerTemplateAdapter2(requireContext()) { event ->
            timerTemplateListViewModel.handleEvent(event)
        }
        requireView().findViewById<RecyclerView>(R.id.timerRecyclerView).adapter = timerTemplateAdapter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can restore it after recreation.
        outState.putBoolean(firstTimeKey, firstTimeLayout)
    }

    private fun showAddDialog() {
        val dialogFragment = TimerTemplateDialogFragment()
        fragmentManager?.let {
            dialogFragment.show(it, TimerSettingsFragment::class.java.simpleName)
        }
    }

    private fun onAddClick() {
        AppLogger.logScreenEvent("Click on Add button [add_button]",
            TimerSettingsFragment::class.java.simpleName,"")
        showAddDialog()
    }

    private fun onCloseClick() {
        AppLogger.logScreenEvent("Click on Close button [cancel_button]",
            TimerSettingsFragment::class.java.simpleName,"")
        // Closing delegates to the activity's back handling; with no activity attached, nothing
        // happens.
        activity?.onBackPressed()
    }

    /**
     * A null list leaves the adapter unchanged. The sort is stable and case-insensitive: names
     * beta, Alpha, alpha come out as Alpha, alpha, beta, with the two equal names keeping their
     * input order.
     */
    private fun submitSortedTemplates(templates: List<TemplateWithFiles>?) = templates?.let { items ->
        val ignoreCaseComparator = String.CASE_INSENSITIVE_ORDER
        val sortedItems = items.sortedWith(
            NameComparator(ignoreCaseComparator)
        )
        // needsSetup is read from the view model at each update, not captured once.
        timerTemplateAdapter.updateTemplates(sortedItems, timerTemplateListViewModel.needsSetup)
    }

    private fun openTemplateDetails(event: OneShot<TimerTemplate>?) {
        // Only a non-null result of consume opens the dialog; a null event does nothing.
        event?.consume()?.let { item ->
            val dialogFragment = TimerTemplateDialogFragment()

            val args = Bundle().apply {
                // The dialog gets the template's id and brandTemplateId under these keys, whereas
                // the add path sends no arguments.
                putString("templateId", item.id)
                putString("brandTemplateId", item.brandTemplateId)
            }

            dialogFragment.arguments = args
            // With no fragmentManager the dialog is not shown, but the event has still been
            // consumed.
            fragmentManager?.let {
                dialogFragment.show(
                    it,
                    TimerTemplateDialogFragment::class.java.simpleName
                )
            }
        }
    }

    private fun observeTemplates() {
        timerTemplateListViewModel.templatesLiveData.observe(viewLifecycleOwner) { templates: List<TemplateWithFiles>? ->
            submitSortedTemplates(templates)
        }

        timerTemplateListViewModel.editEventsLiveData.observe(viewLifecycleOwner) { event: OneShot<TimerTemplate>? ->
            openTemplateDetails(event)
        }
    }
}
