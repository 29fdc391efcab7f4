/*
 * Runs a scale setup flow in one fragment container, swapping between a connection-settings
 * screen, a Bluetooth scan list and a connection-result screen, and passes itself as the ScaleView
 * to each fragment it creates. Scale data and connection work go through ScaleViewModel. Scan
 * results arrive through deviceStateLiveData and are appended to the list fragment. Connection
 * outcomes arrive through statusLiveData, which closes the progress dialog, shows the result
 * screen or a failure dialog, and posts a ScaleRefreshEvent. onCreate must create the view model
 * before the first screen is shown, because the ScaleView methods that read or change scales
 * return null or do nothing without it.
 */
package com.bridabex.goops.scale

import app.ui.util.activityApplication
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelType
import com.bridabex.subops.R
import app.printer3.ScaleRefreshEvent
import app.events.EventBus
import app.util2.ProgressDialogManager
import scale.ConnectionState2
import scale.ConnectionState2.ConnectionFail
import scale.ConnectionState2.ConnectionSuccess
import scale.ScaleDevice
import app.scale.ui.ScaleBleListFragment
import app.scale.ui.ScaleConnectionFragment
import app.scale.ui.ScaleConnectionResultFragment
import app.scale.ui.ScaleConnectionResultFragment.ConnectionMode
import app.scale.db.ScaleView
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.format.LabelFormats.ScaleType

class ScaleActivity : AppCompatActivity(), ScaleView {
    /**
     * Stays null when the device has no Bluetooth adapter; isBluetoothAvailable reports that case
     * to the user.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var scaleViewModel: ScaleViewModel? = null
    /**
     * Set by showScaleModel to the model whose scan list was opened.
     */
    private var selectedModel: ScaleModel? = null
    /**
     * Address taken from the "SCALE_EDIT" intent extra; when present, onCreate opens the result
     * screen in edit mode instead of the settings screen.
     */
    private var editScaleAddress: String? = null
    /**
     * The three fragment references are replaced each time their screen is shown and cleared in
     * dismiss.
     */
    private var connectionSettingsFragment: ScaleConnectionFragment? = null
    private var connectionResultFragment: ScaleConnectionResultFragment? = null
    private var scaleListFragment: ScaleBleListFragment? = null

    /**
     * Replaces the container content without a back stack entry, so a back press from this first
     * screen falls through to the default back handling. If newInstance returns null, the field
     * becomes null and nothing is shown.
     */
    private fun showConnectionSettings() {
        connectionSettingsFragment = ScaleConnectionFragment.newInstance(this).also {
            it?.let { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.contentFragment,
                        fragment,
                        "CONNECTION_SETTINGS_TAG"
                    )
                }.commit()
            }
        }
    }

    private fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    /**
     * Runs for every status the view model emits. The progress dialog is closed first so it never
     * outlives an outcome, and a refresh event is posted at the end for every state, including
     * null or unknown ones.
     */
    private fun onConnectionEvent(connectionState: ConnectionState2?) {
        ProgressDialogManager.getInstance().dismiss()
        when (connectionState) {
            is ConnectionSuccess -> {
                // On success the status message is used as the connected scale's address: it goes
                // to removeOtherScales and then opens the result screen in NEW mode.
                connectionState.getMessage()?.let { scaleViewModel?.removeOtherScales(it) }
                showConnectionResult(ConnectionMode.NEW, connectionState.getMessage())
            }
            is ConnectionFail -> {
                // On failure the message is looked up as an address to get a device name; when
                // there is no message, no dialog appears.
                connectionState.getMessage()?.let {
                    val deviceName = scaleViewModel?.getScaleByAddress(it)?.deviceName
                    showConnectFailedDialog(deviceName)
                }
            }
            else -> Unit
        }
        EventBus.getInstance()?.post(ScaleRefreshEvent())
    }

    private fun onScaleFound(device: ScaleDevice) {
        // Each scan hit is converted to a Scale before it is added to the list fragment, if one is
        // shown.
        scaleListFragment?.addDevice(Scale.fromScaleDevice(device), false)
    }

    /**
     * Closes the progress dialog again because this dialog replaces it. A null name is passed into
     * the formatted message unchanged.
     */
    private fun showConnectFailedDialog(deviceName: String?) {
        ProgressDialogManager.getInstance().dismiss()
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.warning))
        alertDialogBuilder.setMessage(getString(R.string.could_not_connect_scale, deviceName))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which -> onErrorDialogOk(dialog, which) }
        alertDialogBuilder.show()
    }

    private fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showConnectionResult(
        mode: ConnectionMode,
        address: String?
    ) {
        // If create returns null, the field is cleared and the current screen stays. When onCreate
        // opens this screen in edit mode, the container is still empty, so no back stack entry is
        // made and back leaves the activity.
        connectionResultFragment =
            ScaleConnectionResultFragment.create(address, mode, this).also {
                it?.let { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.anim_enter_from_right,
                            R.anim.anim_exit_to_left,
                            R.anim.anim_enter_from_left,
                            R.anim.anim_exit_to_right
                        )
                        replace(
                            R.id.contentFragment,
                            fragment,
                            "CONNECTION_RESULT_TAG"
                        )
                        // Added to the back stack when it replaces a shown screen, so back returns
                        // to that screen. The last two animations play on that pop.
                        if (supportFragmentManager.findFragmentById(R.id.contentFragment) != null) {
                            addToBackStack(
                                ScaleConnectionResultFragment::class.java.simpleName
                            )
                        }
                    }.commit()
                }
            }
    }

    override fun showDevices(scales: List<Scale>) {
        scaleViewModel?.saveScales(scales)
    }

    override val scaleModels: List<ScaleModel?>?
        get() = scaleViewModel?.sortedModels

    /**
     * The argument is treated as a scale address. The title becomes the "configure" text plus the
     * model type name; it stays unchanged when the address is null, no type matches, or the type
     * has no name.
     */
    override fun showMessage(address: String?) {
        if (address != null) {
            val scaleType = scaleViewModel?.findModelType(address)
            scaleType?.typeName?.let {
                changePageName(getString(R.string.configure) + " " + it)
            }
        }
    }

    override fun getScales(): List<Scale?>? {
        return scaleViewModel?.scaleList
    }

    /**
     * Shows the header icon; refreshScales and clearScaleList hide it again.
     */
    override fun hideProgress() {
        val emptyTextView = findViewById<ImageView?>(R.id.headerIcon)
        if (emptyTextView != null) {
            emptyTextView.visibility = View.VISIBLE
        }
    }

    /**
     * The scan list is always added to the back stack, so back returns to the screen that opened
     * it. The scale type passed in is fixed regardless of the model.
     */
    override fun showScaleModel(model: ScaleModel?) {
        selectedModel = model
        scaleListFragment = ScaleBleListFragment.create(
            this,
            ScaleType.STARSCALEBLE,
            model
        ).also {
            it?.let { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.anim_enter_from_right,
                        R.anim.anim_exit_to_left,
                        R.anim.anim_enter_from_left,
                        R.anim.anim_exit_to_right
                    )
                    replace(
                        R.id.contentFragment,
                        fragment,
                        "SCALE_LIST_TAG"
                    )
                    addToBackStack(
                        ScaleBleListFragment::class.java.simpleName
                    )
                }.commit()
            }
        }
    }

    /**
     * Opens the result screen in EDIT mode for an already saved scale.
     */
    override fun showScaleDetails(scale: Scale?) {
        showConnectionResult(ConnectionMode.EDIT, scale?.deviceAddress)
    }

    override val devices: List<Scale?>?
        get() = scaleViewModel?.scales

    override fun changePageName(newTitle: String) {
        val titleTextView = findViewById<TextView?>(R.id.titleText)
        titleTextView?.text = newTitle
    }

    /**
     * Dismisses the settings fragment before dropping the references and closing the activity.
     */
    override fun dismiss() {
        connectionSettingsFragment?.dismiss()
        connectionSettingsFragment = null
        connectionResultFragment = null
        scaleListFragment = null
        finish()
    }

    override fun findScale(address: String): Scale? {
        return scaleViewModel?.getScaleByAddress(address)
    }

    override fun findScaleModelType(key: String): ScaleModelType? {
        return scaleViewModel?.findModelType(key)
    }

    override fun refreshScales() {
        val emptyTextView = findViewById<ImageView>(R.id.headerIcon)
        emptyTextView?.visibility = View.GONE
    }

    override fun findScaleModel(id: String?): ScaleModel? {
        return scaleViewModel?.getModelById(id)
    }

    /**
     * The missing-adapter case is checked before the enabled state, so each failure shows exactly
     * one toast and returns false.
     */
    override fun isBluetoothAvailable(): Boolean {
        if (bluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.bluetooth_not_supported), Toast.LENGTH_LONG)
                .show()
            return false
        } else if (!bluetoothAdapter!!.isEnabled()) {
            Toast.makeText(this, getString(R.string.bluetooth_is_not_enabled), Toast.LENGTH_LONG)
                .show()
            return false
        }
        return true
    }

    override fun disconnectDevice(device: Scale) {
        // Uses the interface's default value for the second argument
        connectToDevice(device)
    }

    override fun findScalesByName(name: String?): List<Scale?>? {
        return scaleViewModel?.getScalesByName(name)
    }

    override fun connectToDevice(device: Scale?, reconnectTrue: Boolean?) {
        // Registering the same observer again with this owner is ignored by LiveData, so repeated
        // connect calls do not create duplicate status handlers. The progress dialog shown next is
        // closed by onConnectionEvent or showConnectFailedDialog.
        scaleViewModel?.statusLiveData?.observe(this, connectingObserver)
        ProgressDialogManager.getInstance()
            .show(
                supportFragmentManager,
                getString(R.string.str_connecting),
                false
            )
        scaleViewModel?.connectScale(device)
    }

    /**
     * Back first tries the child fragments of the last fragment the activity manager lists. For
     * example, with two child back stack entries, one is popped and the screen stays. With one or
     * none, or with no fragments at all, the default handling pops the activity back stack or
     * finishes.
     */
    override fun onBackPressed() {
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out
        )
        val fragments: List<Fragment?> =
            supportFragmentManager.fragments
        if (fragments.size >= 1) {
            val currentFragment: Fragment? =
                supportFragmentManager.fragments.get(
                    fragments.size - 1
                )
            val childFmgManager: androidx.fragment.app.FragmentManager? = currentFragment?.childFragmentManager
            if (childFmgManager!!.backStackEntryCount > 1) {
                childFmgManager.popBackStack()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The view model is created before the intent is read and before a first screen is chosen,
     * because both screens query it through this ScaleView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scale)

        scaleViewModel = ViewModelProvider(this, (ScaleViewModelFactory(this.activityApplication)))
            .get(ScaleViewModel::class.java)
        if (intent.extras != null) {
            val selectedScaleAddress = intent.extras!!.getString("SCALE_EDIT")
            if (selectedScaleAddress != null) {
                editScaleAddress = selectedScaleAddress
            }
        }

        findViewById<ImageButton>(R.id.backButton)?.setOnClickListener { v ->
            onBackButtonClick(v)
        }


        // Read before the first screen is shown, so isBluetoothAvailable has its value when a
        // fragment first asks.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (editScaleAddress != null) {
            showConnectionResult(ConnectionMode.EDIT, editScaleAddress)
        } else {
            showConnectionSettings()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Resets the title to the connection-list text and hides the header icon.
     */
    override fun clearScaleList() {
        val title = getString(R.string.scale_connections)
        changePageName(title)
        val emptyTextView = findViewById<ImageView>(R.id.headerIcon)
        if (emptyTextView != null) {
            emptyTextView.visibility = View.GONE
        }
    }

    override fun startScan() {
        // The scan observer is attached before scanning starts, so every device the view model
        // emits reaches onScaleFound.
        scaleViewModel?.deviceStateLiveData?.observe(this, scanObserver)
        scaleViewModel?.startScanning()
    }

    override fun stopScan() {
        scaleViewModel?.stopScanning()
    }


    /**
     * Both observers are fields so the same instances are reused on every observe call. They are
     * created during construction, before onCreate runs.
     */
    private val connectingObserver = Observer { connectionState: ConnectionState2? ->
        onConnectionEvent(connectionState)
    }

    private val scanObserver = Observer { device: ScaleDevice ->
        onScaleFound(device)
    }

    override fun showScaleInfo(scale: Scale) {
        scaleViewModel?.saveScale(scale)
    }

    /**
     * Posts the refresh event, then records the new connection state for the scale's address; a
     * null scale passes a null address.
     */
    override fun setScaleConnected(scale: Scale?, isConnected: Boolean) {
        EventBus.getInstance()?.post(ScaleRefreshEvent())
        scaleViewModel?.updateConnection(scale?.deviceAddress, isConnected)
    }

    companion object {

    }
}
