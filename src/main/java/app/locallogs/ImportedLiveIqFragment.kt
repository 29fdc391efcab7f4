/*
 * Lists stored sales reports in a swipe-deletable list, and lets the user save changes, open a
 * report for editing, or create a new manual report. onViewCreated loads a pair of parallel lists:
 * file names and report models, whose positions match the adapter rows. A swipe removes the same
 * index from both lists and queues that file name in deletedNames. Storage is untouched until
 * saveAndExit, which deletes the queued names, rewrites every remaining report and closes the
 * activity. Both editing paths start the report activity with request code 100, and a result of 1
 * for that code sends the host activity back.
 */
package app.locallogs

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SalesReportAdapter
import app.ui.SwipeButtonsCallback
import app.prepping.RolePermissionChecker
import app.prepping.SalesReportManager
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.HourlyBreadUsageReportActivity
import com.bridabex.subops.R

class ImportedLiveIqFragment : Fragment(), SalesReportAdapter.SalesReportListener {

    /**
     * Parallel lists: first holds each report's stored file name and second its model, at the same
     * index. Every removal must hit both lists so positions stay aligned with the adapter rows.
     */
    private var reportData: Pair<ArrayList<String>, ArrayList<SalesReportModel>>? = null
    /**
     * File names swiped away in this session, removed from storage only by persistChanges;
     * duplicates are not filtered.
     */
    private val deletedNames = ArrayList<String>()
    private var adapter: SalesReportAdapter? = null

    private val simpleName = ImportedLiveIqFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Needed so that onCreateOptionsMenu is called, and that callback also wires the header
        // and in-layout buttons; without it those views stay unconfigured.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_imported_live_iq, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Without a context nothing loads and reportData stays null, so a later save writes
        // nothing.
        val context = context ?: return

        reportData = SalesReportManager.getSalesReportsPair(context)
        val names = reportData?.first ?: return
        val reports = reportData?.second ?: return
        // The adapter takes nullable element types. The cast reuses the same list objects, so
        // removals made below are seen by the adapter.
        @Suppress("UNCHECKED_CAST")
        adapter = SalesReportAdapter(context, names as ArrayList<String?>, reports as ArrayList<SalesReportModel?>)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.reportsRecyclerView).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.reportsRecyclerView).adapter = adapter
        adapter?.setListener(this)

        // Swipe-to-delete is wired only for users with full access; other users see the list
        // without it.
        if (RolePermissionChecker.hasFullAccess(false)) {

            // Swiped reports are only removed from storage once the user saves
            val swipeCallback = SwipeButtonsCallback(object : SwipeButtonsCallback.ButtonsActions() {
                // position is the adapter position, equal to the index in both parallel lists. For
                // example, swiping row 2 queues first[2] for deletion, then drops first[2] and
                // second[2].
                override fun onRightClicked(position: Int) {
                    val removedName = reportData?.first?.get(position)
                    if (removedName != null) { deletedNames.add(removedName) }
                    reportData?.first?.removeAt(position)
                    reportData?.second?.removeAt(position)
                    adapter?.notifyItemRemoved(position)
                }
            })

            swipeCallback.setDeleteText(context.getString(R.string.delete_action))

            val touchHelper = ItemTouchHelper(swipeCallback)
            touchHelper.attachToRecyclerView(view.findViewById(R.id.reportsRecyclerView))

            // Lets the swipe callback paint its overlay each time the list is drawn.
            view.findViewById<RecyclerView>(R.id.reportsRecyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    swipeCallback.drawOverlay(c)
                }
            })

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Until the first run is done, the fragment shows its own header with a back button, the
        // store number and a title that depends on manual sales mode; afterwards the header and
        // title are hidden.
        if (!SubWayApplication.firstRunDone) {
            view?.findViewById<View>(R.id.headerLayout)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.backButton)?.setOnClickListener {
                activity?.finish()
            }

            // Falls back to the stored store number only when there is no context.
            val storeNumber = context?.let {
                StoreManager.getDisplayNumber(it)
            } ?: StoreManager.getStoreNumber(activity)

            view?.findViewById<TextView>(R.id.storeNumberText)?.text = storeNumber
            view?.findViewById<TextView>(R.id.titleText)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.titleText)?.text = getString(
                if (UserDefaultManager.useManualSalesData) R.string.manual_sales_report
                else R.string.settings_imported_bread_usage_reports)
        } else {
            view?.findViewById<View>(R.id.headerLayout)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.titleText)?.visibility = View.GONE
        }

        // Manual mode gives the save and new-report actions only to full-access users, and
        // otherwise inflates no menu and leaves the buttons unwired. Live mode always offers save
        // and hides the new-report button.
        if (UserDefaultManager.useManualSalesData) {

            if (RolePermissionChecker.hasFullAccess(false)) {

                inflater.inflate(R.menu.menu_manual_sales, menu)

                val saveBtnView = menu.findItem(R.id.action_save_reports).actionView
                val saveBtnLabel = saveBtnView as? TextView
                saveBtnLabel?.text = getString(R.string.save)
                saveBtnLabel?.setOnClickListener {
                    saveAndExit()
                }
                // The in-layout save button and the menu action both call saveAndExit, so either
                // path persists the same way.
                view?.findViewById<TextView>(R.id.saveButton)?.setOnClickListener {
                    saveAndExit()
                }

                view?.findViewById<TextView>(R.id.newReportButton)?.setOnClickListener {
                    showNewReportDialog()
                }

                val newReportBtnView = menu.findItem(R.id.action_new_sales_report).actionView
                val newReportBtnLabel = newReportBtnView as? TextView
                newReportBtnLabel?.text = getString(R.string.new_manual_sales_report)
                newReportBtnLabel?.setOnClickListener {
                    showNewReportDialog()
                }
            }
        } else {
            inflater.inflate(R.menu.menu_live_iq, menu)
            val saveBtnView = menu.findItem(R.id.action_save_reports).actionView
            val saveBtnLabel = saveBtnView as? TextView
            saveBtnLabel?.text = getString(R.string.save)
            saveBtnLabel?.setOnClickListener {
                saveAndExit()
            }

            view?.findViewById<TextView>(R.id.saveButton)?.setOnClickListener {
                saveAndExit()
            }

            view?.findViewById<TextView>(R.id.newReportButton)?.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches both startActivityForResult calls below. A result code of 1
        // from the report activity makes this screen go back as well.
        val rBack = 1
        if (resultCode == rBack && requestCode == 100) {
            activity?.onBackPressed()
        }
    }

    private fun showNewReportDialog() {

        AppLogger.logScreenEvent("Creating reports...", simpleName, "")

        // Built from the models' names, not from the file names in reportData.first, and captured
        // once when the dialog opens.
        val usedNames = reportData?.second?.map { it.name } ?: emptyList()

        val ctx = context ?: return
        val inflater = LayoutInflater.from(ctx)
        val dialogView = inflater.inflate(R.layout.dialog_sales_report_name_prompt, null)
        // Tints the name field only when the brand flag reports a logged-in user.
        if (BrandFlags.isUserLoggedIn()) {
            val editText = dialogView.findViewById<EditText>(R.id.reportNameInput)
            editText.background.setColorFilter(
                ContextCompat.getColor(ctx, R.color.greenAccent),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        val dialog = AlertDialog.Builder(ctx, R.style.MaterialAlertDialogStyle)
            .setTitle(R.string.new_report_name)
            .setMessage(R.string.new_report_name_instruction)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                val reportName = dialogView.findViewById<EditText>(R.id.reportNameInput).text.toString().trim()
                // Rechecks the trimmed name because the text watcher runs only after an edit. The
                // new report is not added to reportData here; it is built and handed to the edit
                // activity.
                if (reportName !in usedNames) {
                    val report = SalesReportModel.manualSalesReportInstance(reportName)
                    val act = activity as? Activity
                    // Launches only while the fragment is attached to an activity.
                    act?.let { launchActivity ->
                        startActivityForResult(
                            HourlyBreadUsageReportActivity.createEditIntent(launchActivity, report, true, reportName, !SubWayApplication.firstRunDone),
                            100
                        )
                    }
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                Utilities.navigateBack(activity)
            }
            .show()

        // Validates on every edit: a trimmed name already in usedNames shows the error text and
        // disables OK. For example, " Lunch " matches "Lunch".
        dialogView.findViewById<EditText>(R.id.reportNameInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim() in usedNames) {
                    dialogView.findViewById<TextView>(R.id.reportNameErrorText).visibility = View.VISIBLE
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
                } else {
                    dialogView.findViewById<TextView>(R.id.reportNameErrorText).visibility = View.GONE
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                }
            }
        })
    }

    /**
     * Runs all removals first, then saves. Every report still in reportData.second is rewritten,
     * even if it was not changed.
     */
    private fun persistChanges() {

        val context = context ?: return

        // Removes each queued file name; a name queued twice is removed twice.
        deletedNames.forEach { fileName ->
            SalesReportManager.removeReport(context, fileName)
        }

        reportData?.second?.forEach { report ->
            SalesReportManager.saveReport(context, report)
        }
    }

    /**
     * Persists before finishing, so the activity closes only after the storage calls have been
     * made.
     */
    private fun saveAndExit() {
        persistChanges()
        activity?.finish()
    }

    override fun onReportEnabledChanged(isChecked: Boolean, title: String?, model: SalesReportModel?) {

        AppLogger.logScreenEvent("Item ${if (isChecked) "checked" else "unchecked"} at $title", simpleName, "")

        // Unchecking only logs. A check sets enabled on the in-memory model, and that change
        // reaches storage when saveAndExit rewrites every report.
        if (!isChecked || context == null) { return }
        title ?: return

        if (isChecked) {
            model?.enabled = isChecked
        }
    }

    /**
     * Finds the row by calling indexOf on the model list, which uses the model's equals. It then
     * reads the file name at the same index from the parallel list.
     */
    override fun onReportClicked(model: SalesReportModel?) {
        val act = activity as? Activity
        act?.let { launchActivity ->
            val index = reportData?.second?.indexOf(model) ?: return@let

            val fileName = reportData?.first?.get(index)

            // Opens the report for editing with request code 100, so onActivityResult handles its
            // result. The final flag is true while the first run is not done.
            startActivityForResult(
                HourlyBreadUsageReportActivity.createEditIntent(
                    launchActivity,
                    model ?: return@let, true, fileName ?: return@let,
                    !SubWayApplication.firstRunDone
                ), 100
            )
        }
    }
}
