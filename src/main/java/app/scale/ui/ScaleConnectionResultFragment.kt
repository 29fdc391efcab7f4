/*
 * Shows the result of connecting a scale and lets the user name it and mark it as the default
 * before finishing. onCreateView looks up the scale by address through the ScreenState listener.
 * onViewCreated fills the name field with the saved friendly name or a generated default. The Done
 * button writes the field and the switch back onto that scale object, asks the listener to show
 * it, posts a ScaleRefreshEvent and dismisses. Every listener call is null-checked, so a missing
 * listener only skips those steps.
 */
package app.scale.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.events.EventBus
import app.printer3.ScaleRefreshEvent
import app.scale.db.ScaleView as ScreenState
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * Callers create it through Factory.create, which sets the listener, address
 * and mode. These live only in fields and are not restored if the system re-creates the fragment.
 */
class ScaleConnectionResultFragment : Fragment() {
    private var resultLabel: TextView? = null
    private var iconView: ImageView? = null
    private var nameLabel: TextView? = null
    private var scaleNameLabel: TextView? = null
    private var friendlyNameEdit: EditText? = null
    private var parentListener: ScreenState? = null
    private var address: String? = null
    /**
     * Stays null when the address or the listener is missing, or when findScale finds nothing. The
     * name field and the switch then fall back to their defaults.
     */
    private var scale: Scale? = null
    private var mode: ConnectionMode? = null
    private var makeDefaultSwitch: SwitchCompat? = null
    private var nameLayout: LinearLayout? = null
    private var rightButton: Button? = null
    private var leftButton: Button? = null
    private var bottomLayout: ViewGroup? = null

    enum class ConnectionMode {
        EDIT, NEW, RECONNECT
    }

    companion object Factory {
        fun create(
            deviceAddress: String?,
            mode: ConnectionMode,
            parentFragmentListener: ScreenState
        ): ScaleConnectionResultFragment {
            val fragment = ScaleConnectionResultFragment()
            fragment.parentListener = parentFragmentListener
            fragment.address = deviceAddress
            fragment.mode = mode
            return fragment
        }
    }

    // Model name of the scale, numbered when scales with that name already exist.
    private val deviceDefaultName: String
        get() {
            val scaleType = scale?.scaleTypeId
            // Returns an empty string when there is no listener, the scale type has no model, or
            // the model has no name.
            var dName = parentListener?.findScaleModel(scale?.scaleTypeId)?.modelName ?: return ""
            val matches = parentListener?.findScalesByName(dName)
            var matchCount = matches?.size ?: 0
            // For example, if findScalesByName returns two scales for "Scale", the count is
            // pre-incremented to 3 and the result is "Scale 3". With no matches the plain model
            // name is used.
            if (matchCount > 0) {
                dName += " " + ++matchCount
            }
            return dName.toString()
        }

    /**
     * The scale is updated before showScaleInfo sees it, and the refresh event is posted before
     * dismiss. A null text becomes "", and a missing switch sets isDefault to null.
     */
    private fun onDoneClick(v: View?) {
        if (scale != null) scale!!.friendlyName = friendlyNameEdit?.text?.toString() ?: ""
        if (scale != null) scale!!.isDefault = makeDefaultSwitch?.isChecked
        if (scale != null && parentListener != null) parentListener!!.showScaleInfo(scale!!)
        EventBus.getInstance()?.post(ScaleRefreshEvent())
        if (parentListener != null) parentListener!!.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_scale_connection_result, container, false)
        // The scale is looked up only when the fragment has a context.
        context?.let { con ->
            scale = if (address != null && parentListener != null) {
                parentListener!!.findScale(address!!)
            } else {
                null
            }
        }
        resultLabel = view.findViewById<TextView>(R.id.goLabelResultText)
        iconView = view.findViewById<ImageView>(R.id.iconResult)
        nameLabel = view.findViewById<TextView>(R.id.nameYourScaleText)
        scaleNameLabel = view.findViewById<TextView>(R.id.scaleNameText)
        friendlyNameEdit = view.findViewById<EditText>(R.id.friendlyNameEditText)
        nameLayout = view.findViewById<LinearLayout>(R.id.nameLayout)
        makeDefaultSwitch = view.findViewById<SwitchCompat>(R.id.makeDefault)
        bottomLayout = view.findViewById<ViewGroup>(R.id.bottomLayout)
        leftButton = bottomLayout?.findViewById<Button>(R.id.leftButton)
        rightButton = bottomLayout?.findViewById<Button>(R.id.rightButton)
        // On tablets the result text, name field, both labels and the icon are hidden, while
        // nameLayout and the default switch stay visible.
        if (SubWayApplication.isTablet) {
            if (resultLabel != null) resultLabel!!.visibility = View.GONE
            if (friendlyNameEdit != null) friendlyNameEdit!!.visibility = View.GONE
            if (nameLabel != null) nameLabel!!.visibility = View.GONE
            if (scaleNameLabel != null) scaleNameLabel!!.visibility = View.GONE
            if (iconView != null) iconView!!.visibility = View.GONE
        }
        // The switch starts on when there is no scale or its isDefault is null.
        makeDefaultSwitch?.isChecked = scale?.isDefault?: true;
        return view
    }

    /**
     * Asks the listener to reload its scales on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (parentListener != null) {
            parentListener!!.refreshScales()
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (this.context != null) {
            val scaleType = scale?.scaleTypeId
            val desc = "${getString(R.string.configure)} ${getString(R.string.scale)}"
            parentListener?.changePageName(desc)
            // Only a null friendlyName falls back to the generated name; an empty saved name is
            // shown as empty.
            if (friendlyNameEdit != null) friendlyNameEdit!!.setText(scale?.friendlyName ?: deviceDefaultName)
        }
        if (resultLabel != null) resultLabel!!.text = getString(R.string.successfully_connected_scale)
        // The listener receives the scale's type id, or null when no scale was found.
        parentListener?.showMessage(scale?.scaleTypeId)
        bottomLayout?.visibility = View.VISIBLE
        leftButton?.visibility = View.GONE
        rightButton?.visibility = View.VISIBLE
        rightButton?.text = getString(R.string.done)
        // The right button becomes the Done button with the primary rounded background; the left
        // button is removed from the layout.
        context?.let { c: Context ->
            rightButton?.background = ContextCompat.getDrawable(
                c,
                R.drawable.rounded_corners_color_primary
            )
        }
        rightButton?.setOnClickListener { v ->
            onDoneClick(
                v
            )
        }
    }
}
