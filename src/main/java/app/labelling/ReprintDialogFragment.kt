/*
 * Shows a list of print reports in a full-screen dialog with a transparent background and lets the
 * user pick one to print again. create puts the list into arguments and keeps the PrintableBox in
 * a field, which retainInstance preserves across configuration changes. onCreate reads the list,
 * and onViewCreated hands a copy to a ReprintAdapter with this fragment as its ReprintListener. A
 * pick arrives in onReprint, which fills the box, passes it to the host activity's onBoxReady and
 * dismisses. The cancel button or root layout dismisses without printing.
 */
package app.labelling

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ReprintAdapter
import com.bridabex.subops.R.id.btnCancel
import com.bridabex.subops.R.id.reprintRecycler
import com.bridabex.subops.R.id.rootView
import app.ui.util.fragmentApplication
import app.viewmodel2.TimerDetailsViewModelFactory
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.subops.R
import labelling.support.LabellingViewModel
import java.util.Date

class ReprintDialogFragment : DialogFragment(), ReprintAdapter.ReprintListener, View.OnClickListener {
    companion object Factory {
        /**
         * Only reprintList goes into arguments; printableBox is a plain field, kept across a
         * rotation because the fragment instance is retained. A null list is stored as null.
         */
        fun create(printableBox: PrintableBox?, reprintList: ArrayList<PrintReportEntity>?): ReprintDialogFragment {
            return ReprintDialogFragment().apply {
                this.printableBox = printableBox
                arguments = Bundle().apply {
                    putParcelableArrayList("reprint_list", reprintList)
                }
            }
        }
    }

    private var viewModel: LabellingViewModel? = null
    private var reprintList: ArrayList<PrintReportEntity>? = null;
    private var listener: RecipeFragment.ActionListener? = null
    private var printableBox: PrintableBox? = null

    /**
     * A null date falls back to the time of the tap. If printableBox is null, both assignments are
     * skipped and onBoxReady receives null.
     */
    override fun onReprint(reprintEntity: PrintReportEntity, date: Date?) {
        printableBox?.printReport = reprintEntity;
        printableBox?.date = date ?: Date();

        // The box is handed off before dismissal, so the host gets it even though the dialog then
        // closes.
        listener?.onBoxReady(printableBox);

        dialog?.dismiss();
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement RecipeFragment.ActionListener. A failed cast is
        // rethrown as a new ClassCastException carrying the activity's text.
        listener = try {
            activity as RecipeFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement KioskFragmentListener")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rootView, R.id.btnCancel -> {
                dialog?.dismiss();
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across a configuration change, so the printableBox field, which is
        // not in arguments, survives rotation. The setting is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        retainInstance = true

        viewModel =
                ViewModelProvider(this, TimerDetailsViewModelFactory(fragmentApplication))[LabellingViewModel::class.java]

        // Null when arguments are missing or the stored list was null. The adapter then receives
        // null.
        reprintList = arguments?.getParcelableArrayList<PrintReportEntity>("reprint_list")
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reprint_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart, once the dialog window exists, so it fills the screen and a tap
        // on the surrounding root layout can dismiss it.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(btnCancel)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(rootView)?.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        // toMutableList builds a new list, so changes the adapter makes do not alter reprintList.
        // Passing this lets the adapter call onReprint.
        val adapter = ReprintAdapter(context, reprintList?.toMutableList(), this);

        requireView().findViewById<RecyclerView>(reprintRecycler).apply {
            this.layoutManager = layoutManager
            this.adapter = adapter;
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
