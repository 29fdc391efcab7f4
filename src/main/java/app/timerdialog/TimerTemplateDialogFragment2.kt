/*
 * Shows a dialog listing archived timer templates, reports the one picked to the host activity,
 * then closes. The host must implement TimerTemplateListener, which onAttach checks. The view
 * model supplies the list and the selection events, and the adapter sends item events back to it;
 * each consumed selection reaches the listener before dismiss. debugMode switches between a
 * two-column grid in the default theme and a full-screen single list with a custom theme, a custom
 * animation and no dimming.
 */
package app.timerdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TimerTemplateAdapter
import app.prepping.StoreManager
import app.ui.util.dpToPx
import app.util4.RepositoryProvider
import app.viewmodel.TimerTemplateListViewModel
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import grid.GridSpacingItemDecoration

class TimerTemplateDialogFragment2 : DialogFragment() {

    private val debugMode = SubWayApplication.firstRunDone

    interface TimerTemplateListener {
        fun onTemplateSelected(template: TimerTemplate)
    }

    private var listener: TimerTemplateListener? = null
    private lateinit var viewModel: TimerTemplateListViewModel
    private var adapter: TimerTemplateAdapter? = null

    private fun applyDialogStyle(dialog: Dialog): Dialog {
        val dialogWindow = dialog.window
        val layoutParams = dialogWindow?.attributes

        // Applies only outside debugMode. This runs from onCreateDialog, before the fragment's
        // view becomes the dialog content, which requestFeature needs.
        if (!debugMode) {
            layoutParams?.windowAnimations = R.style.FastDialogAnimation
            dialogWindow?.attributes = layoutParams
            dialogWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialogWindow?.requestFeature(Window.FEATURE_NO_TITLE)
            // A value of 0f turns off dimming of the screen behind the dialog.
            dialogWindow?.setDimAmount(0f)
        }
        return dialog
    }

    private fun setupRecyclerView() {
        if (debugMode) {
            // Uses two columns with zero spacing and no edge padding in debugMode, otherwise a
            // vertical list.
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = GridLayoutManager(context, 2)
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = 0,
                    includeEdge = false
                )
            )
        } else {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter = TimerTemplateAdapter(requireContext()) { event ->
            viewModel.handleEvent(event)
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

    fun observeViewModels() {
        // A null list is ignored, and the adapter's safe call also covers the time before
        // setupRecyclerView and after onDestroy.
        viewModel.archivedTemplates.observe(this) { templates ->
            templates?.let { adapter?.setItems(it) }
        }

        viewModel.selectEventsLiveData.observe(this) { event ->
            event?.consume()?.let { template ->
                listener?.onTemplateSelected(template)
                // Dismisses after any consumed event, even when no listener is set.
                dismiss()
            }
        }
    }

    override fun getTheme() = if (debugMode) super.getTheme() else R.style.DialogThemeTimers

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // When debugMode is false, the 800dp width set below is overwritten by the setLayout in
        // onStart, since onStart runs after onActivityCreated.
        super.onActivityCreated(savedInstanceState)

        // set dialog window width
        dialog?.window?.attributes?.width = 800.dpToPx()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows with a message naming the activity when the host does not implement
            // TimerTemplateListener.
            listener = activity as TimerTemplateListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement TimerTemplateListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return applyDialogStyle(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_select_timer_template, container, false)
        viewModel = ViewModelProvider(
            this,
            RepositoryProvider.createChecklistListUseCase(requireContext())
        ).get(TimerTemplateListViewModel::class.java)
        // Registered after the view model exists, since both observers read it.
        observeViewModels()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter and listener references held by this fragment.
        adapter = null
        listener = null
        // Clear any bindings
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = null
    }

    override fun onStart() {
        super.onStart()
        if (!debugMode) {
            // The full-screen size is reapplied on each start outside debugMode.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        view.findViewById<TextView>(R.id.closeButton)?.setOnClickListener {
            dismiss()
        }

        // set store number
        val storeNumber = StoreManager.getStoreNumber(context)
        view.findViewById<TextView>(R.id.storeNumberTextView)?.text = storeNumber
    }

}
