/*
 * Shows scales found by a Bluetooth scan next to a fixed list of connection instructions, and
 * leaves scanning and device handling to the ScreenState listener it is given. Factory.create
 * stores the listener, scan type and scale model in plain fields before the fragment is shown.
 * onViewCreated asks the listener to start scanning and builds both RecyclerView adapters, and
 * onStop asks it to stop. A tapped device is stamped with the model id and handed to the
 * listener's disconnectDevice.
 */
package app.scale.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.scale.db.DeviceListAdapter
import app.scale.db.InstructionAdapter
import app.scale.db.ScaleView as ScreenState
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.subops.R

/**
 * Receives row taps from DeviceListAdapter as its OnDeviceClickListener.
 */
class ScaleBleListFragment :Fragment(), DeviceListAdapter.OnDeviceClickListener {
    private var adapter: DeviceListAdapter? = null
    private var instructionAdapter : InstructionAdapter? = null
    private var deviceRecycler: RecyclerView? = null
    private var instructionRecycler: RecyclerView? = null
    private var scanningLayout: LinearLayout? = null
    private var parentListener: ScreenState? = null
    /**
     * Defaults to STARSCALEBLE until create or setScanType replaces it.
     */
    private var scanType: LabelFormats.ScaleType? = LabelFormats.ScaleType.STARSCALEBLE
    private var scaleModel: ScaleModel? = null
    private var rightButton: Button? = null
    private var leftButton: Button? = null
    private var bottomLayout: ViewGroup? = null

    /**
     * The values are held only in fields, not in an arguments Bundle, so a fragment re-created by
     * the system starts with a null listener, no model and the default scan type.
     */
    companion object Factory {
        fun create(
            parentFragmentListener: ScreenState,
            mType: LabelFormats.ScaleType,
            scaleModel: ScaleModel?,
        ): ScaleBleListFragment {
            val fragment = ScaleBleListFragment()
            fragment.setParentListener(parentFragmentListener)
            fragment.setScanType(mType)
            fragment.setScaleModel(scaleModel)
            return fragment
        }
    }

    /**
     * Each scale is added with refresh false, and then one notifyDataSetChanged redraws the whole
     * list once.
     */
    private fun setRecyclerView(adapter: List<Scale>) {
        for (scale in adapter ) {
            addDevice(scale, false);
        }
        updateList()
    }

    private fun updateList() {
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing until onViewCreated has built the adapter; refresh is passed on to
     * DeviceListAdapter.addScale unchanged.
     */
    fun addDevice(device: Scale, refresh:Boolean) {
        if (adapter != null) {
            adapter!!.addScale(device, refresh)
        }
    }

    fun setParentListener(listener: ScreenState?) {
        parentListener = listener
    }

    fun setScaleModel(scaleModel: ScaleModel?) {
        this.scaleModel = scaleModel
    }

    fun setScanType(type: LabelFormats.ScaleType?) {
        this.scanType = type
    }

    fun beginScan() {
        if (parentListener != null) {
            parentListener!!.startScan()
        }
    }

    /**
     * When a model with an id was given, that id overwrites the device's scaleTypeId before the
     * device goes to the listener. With no model or a null id, the device keeps its own type.
     */
    override fun onDeviceSelected(device: Scale) {
        this.scaleModel?.id?.let { device.scaleTypeId = it }
        if (parentListener != null) {
            parentListener!!.disconnectDevice(device)
        }
    }


    /**
     * The two buttons are looked up inside bottomLayout, so if that layout is absent both stay
     * null and the later visibility calls skip them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_scale_ble_list, container, false)
        deviceRecycler = view.findViewById<RecyclerView>(R.id.deviceListRecycler)
        instructionRecycler = view.findViewById<RecyclerView>(R.id.instructionListRecycler)
        scanningLayout = view.findViewById<LinearLayout>(R.id.scanningLayout)
        bottomLayout = view.findViewById<ViewGroup>(R.id.bottomLayout)
        leftButton = bottomLayout?.findViewById<Button>(R.id.leftButton)
        rightButton = bottomLayout?.findViewById<Button>(R.id.rightButton)
        return view
    }

    /**
     * The page title becomes the model name only when both the model and its name are non-null.
     * Progress is hidden on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (scaleModel != null && scaleModel!!.modelName != null) {
            if (parentListener != null)
                parentListener!!.changePageName(scaleModel!!.modelName ?: "")
        }
        if (parentListener != null) {
            parentListener!!.hideProgress()
        }
    }

    /**
     * Pairs with the beginScan call in onViewCreated, so scanning is stopped whenever the fragment
     * leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        if (parentListener != null) {
            parentListener!!.stopScan()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        beginScan()
        scanStarted()
        setRecyclerView(ArrayList())
        val devices = ArrayList<Scale>()
        // The adapter starts with an empty list, and the listener's known scales, with nulls
        // removed, are passed as a separate argument. That argument is null when there is no
        // listener.
        adapter = DeviceListAdapter(devices, this, parentListener?.getScales()?.filterNotNull())
        val instructions = this.context?.resources?.getStringArray(R.array.static_scale_connection_instruction_array)
        // instructions is null when the fragment has no context, and the !! then throws a
        // NullPointerException.
        instructionAdapter = InstructionAdapter(instructions?.toList()!!)
        instructionRecycler?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        instructionRecycler?.adapter = instructionAdapter
        deviceRecycler?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        deviceRecycler?.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
        val divider = this.context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.divider
            )
        }
        // The divider is added only when the drawable loads; otherwise the list has no separators.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
            deviceRecycler?.addItemDecoration(dividerItemDecoration)
        }
        // Only the right button is shown here; the left one is removed from the layout.
        rightButton?.visibility = View.VISIBLE
        leftButton?.visibility  = View.GONE
        bottomLayout?.visibility = View.VISIBLE
    }

    /**
     * Has no effect before onCreateView has found the scanning layout.
     */
    fun scanStarted() {
        if (this.scanningLayout != null) {
            this.scanningLayout!!.visibility = View.VISIBLE
        }
    }
}
