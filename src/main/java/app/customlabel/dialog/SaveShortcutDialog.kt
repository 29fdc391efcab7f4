/*
 * Asks the user for a shortcut name and checks that it is unused before passing it to a listener.
 * The dialog reads an existing id, name, menu, category and item list from its arguments. A
 * present id puts it in update mode, and the current name fills the text field. On submit, the
 * trimmed text must be non-blank and pass the view model's name checks. Only then does the
 * listener get it. The dialog cannot be cancelled by tapping outside or pressing back, and
 * submitting does not dismiss it.
 */
package app.customlabel.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.util.fragmentApplication
import app.viewmodel2.TimerDetailsViewModelFactory
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.subops.R
import labelling.support.LabellingViewModel

class SaveShortcutDialog : DialogFragment(), View.OnClickListener {

    private lateinit var labellingViewModel: LabellingViewModel

    /**
     * Set through setListener; while it is null, a valid name is silently dropped.
     */
    private var listener: OnShortcutSavedListener? = null
    private var name: String? = null
    /**
     * A non-null id means an existing shortcut is being edited.
     */
    private var id: String? = null
    private var menuId: String? = null
    private var categoryId: String? = null
    /**
     * The item list that isNameAvailable checks the new name against; it may be null if the
     * argument is absent.
     */
    private var itemsList: ArrayList<ItemResult>? = null

    interface OnShortcutSavedListener {
        fun onNameConfirmed(name: String)
    }

    fun setListener(listener: OnShortcutSavedListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = false
        val factory = TimerDetailsViewModelFactory(fragmentApplication)
        this.labellingViewModel = ViewModelProvider(this, factory)[LabellingViewModel::class.java]
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout supply the visible background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Pans the window instead of resizing it, so the name field stays visible when the
        // keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.dialog_input_save_shortcut, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnSubmit)?.setOnClickListener(this)
        view.findViewById<Button>(R.id.btnCancel)?.setOnClickListener(this)
        // Arguments are read here rather than in onCreate, so the text field and button label can
        // be set as soon as the view exists.
        id = arguments?.getString("id")
        name = arguments?.getString("name")
        menuId = arguments?.getString("menuId")
        categoryId = arguments?.getString("categoryId")
        itemsList = arguments?.getParcelableArrayList("itemsList")
        name?.let { view.findViewById<EditText>(R.id.etShortcutName)?.setText(it) }
        if (id == null) {
            view.findViewById<Button>(R.id.btnSubmit)?.text = getString(R.string.save)
        } else {
            view.findViewById<Button>(R.id.btnSubmit)?.text = getString(R.string.update)
        }
    }

    override fun onClick(view: View?) {
        // Matches on R.id values, so R.id.btnSubmit and btnCancel must be those same ids for
        // clicks to be handled.
        when (view?.id) {
            R.id.btnSubmit -> {
                val nameTxt = this.view?.findViewById<EditText>(R.id.etShortcutName)?.text?.toString()?.trim() ?: ""
                if (nameTxt.length > 0) {
                    // This check runs first in both modes, even when an edit keeps the same name.
                    if (!labellingViewModel.isNameAvailable(nameTxt, itemsList)) {
                        Toast.makeText(context, getString(R.string.please_choose_another_shortcut_name), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Keeping the same name while editing skips the category check. For example,
                    // an original "Lunch" submitted as "lunch " trims to "lunch", matches ignoring
                    // case, and is confirmed.
                    if (id != null && nameTxt.equals(name, true)) {
                        listener?.onNameConfirmed(nameTxt)
                    } else {
                        // New names, and renamed ones, must be free within the given menu and
                        // category.
                        if (labellingViewModel.isNameAvailableInCategory(nameTxt, menuId, categoryId)) {
                            listener?.onNameConfirmed(nameTxt)
                        } else {
                            Toast.makeText(context, getString(R.string.please_choose_another_shortcut_name), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(context, getString(R.string.please_enter_shortcut_name), Toast.LENGTH_SHORT).show()
                }
            }

            // Cancel is the only built-in way to close, since the dialog is not cancelable.
            R.id.btnCancel -> dialog?.dismiss()
        }
    }

    companion object {}
}
