/*
 * A screen for adding a network printer from a typed IP address. The parent listener, printer
 * model and printer type must be set through newInstance before the fragment is shown. On resume
 * it sets the parent's toolbar; for TB brands it also fills printersList with printers of the type
 * in the background. Tapping set-up validates the address and shows the shared progress dialog. It
 * then either reconnects through the TB SDK or opens a Wi-Fi device through the ZB SDK, and passes
 * the resulting OpsPrinterDevice, tagged with the type id, to the parent listener.
 */
package com.bridabex.goops.printer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.format.LabelFormats
import app.util2.ProgressDialogManager
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.subops.R

class AddPrinterUsingIPFragment: Fragment(), View.OnClickListener {

    /**
     * Set only by newInstance and not stored in a Bundle, so after the system recreates the
     * fragment it is null and every callback through it does nothing.
     */
    var parentFragmentListener: PrinterParentFragmentListener? = null
    var ipEditText: EditText? = null
    var printerHelper: TBPrinterSDKInterface? = null

    /**
     * Filled asynchronously by listAllPrinter; it stays null for other brands or when printerType
     * is null.
     */
    var printersList: List<OpsPrinterDevice>? = null

    /**
     * Defaults to BOHA_STATION; its name is stored on devices created through the ZB path.
     */
    var type: LabelFormats.PrinterModel2? = LabelFormats.PrinterModel2.BOHA_STATION

    var printerType: PrinterType? = null

    companion object{

        fun newInstance(parentFragmentListener: PrinterParentFragmentListener, mType: LabelFormats.PrinterModel2, printerType: PrinterType?): AddPrinterUsingIPFragment {
            val fragment = AddPrinterUsingIPFragment()
            fragment.parentFragmentListener = parentFragmentListener
            fragment.type = mType
            fragment.printerType = printerType
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_printer_using_ip, container, false)
        ipEditText = view.findViewById(R.id.ip_text_edit)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (BrandFlags.isTbPrinterBrand()) {
            this.context?.getString(R.string.printer_connections)
        } else {
            // Other brands use the printer type's name as the page title, but only when the type
            // and its name are both set.
            printerType?.let { type ->
                type.printerName?.let {
                    parentFragmentListener?.changePageName(it)
                }
            }
        }

        // The add screen hides the left and refresh buttons and shows only the right one.
        parentFragmentListener?.changeLeftButtonVisibility(false)
        parentFragmentListener?.changeRefreshButtonVisibility(false)
        parentFragmentListener?.changeRightButtonVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TB brands get an SDK here; for other brands printerHelper stays null and no listing
        // happens.
        printerHelper = if (BrandFlags.isTbPrinterBrand()) PrinterSDKFactory().getTBPrinterSDK() else null
        if (printerType != null && printerHelper != null) {

        printerHelper!!.listAllPrinter( printerType!!,  object: PrinterListInterface {
            override fun onListPrintersResults(printerLists: List<OpsPrinterDevice>) {
                printersList = printerLists
            }
        })
        }

        val button = requireView().findViewById<Button>(R.id.setUpPrinterButton)
        button?.setOnClickListener(this)
    }

    private fun addPrinterByIP() {
        // Null when the text is not a valid IP address; in that case the tap does nothing and no
        // warning is shown.
        var printerAddress = getDeviceByIP()
        if(printerAddress != null) {
            showProgressDialog()

            if (BrandFlags.isTbPrinterBrand()) {
                var printerSDK: TBPrinterSDKInterface? = null

                if (BrandFlags.isTbPrinterBrand()) {
                    printerSDK = PrinterSDKFactory().getTBPrinterSDK()
                }

                // If no TB SDK was obtained, the elvis branch shows the invalid-address warning
                // instead.
                printerSDK?.let { tbPrinterSDK ->
                    tbPrinterSDK.reconnectToService(object : OnServiceConnectionListener {
                        override fun onServiceConnect() {

                        }

                        // On success the dialog closes and the device, tagged with the selected
                        // type's id, goes to the parent.
                        override fun onServiceConnectWithIP(opsPrinterDevice: OpsPrinterDevice) {
                            hideProgressDialog()
                            opsPrinterDevice.printerTypeId = printerType?.id
                            parentFragmentListener?.onIpDeviceConnected(opsPrinterDevice)
                        }

                        override fun onServiceFailedToConnectWithIP() {
                            super.onServiceFailedToConnectWithIP()
                            hideProgressDialog()
                            Toast.makeText(activity, getString(R.string.none_boha_printers_found), Toast.LENGTH_SHORT).show()
                        }
                    }, printerType, printerAddress)
                } ?: showInvalidIpAddress()
            } else {
                var printerSDK: ZbSDKInterface? = null

                printerSDK = PrinterSDKFactory().getZBPrinterSDK()
                // Port 6101 is used both to open the device and to build the OpsPrinterDevice, so
                // the saved device matches the one that was tested.
                printerSDK.createWifiDevice(
                    6101,
                    printerAddress
                ) { isSuccess ->
                    if (isSuccess == true) {
                        hideProgressDialog()
                        var opsDevice = OpsPrinterDevice(printerAddress, 6101, type?.name)
                        opsDevice.printerTypeId = printerType?.id
                        parentFragmentListener?.onIpDeviceConnected(opsDevice)
                    }
                    else {
                        hideProgressDialog()
                        Toast.makeText(activity, getString(R.string.no_ip_printers_found), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun getDeviceByIP(): String? {
        val deviceByIP = ipEditText?.text?.toString()?.trim()?.toString() ?: ""
        if (Utilities.isValidIpAddress(deviceByIP))
            return deviceByIP
        return null
    }

    override fun onClick(view: View?) {
        // Only the set-up button is handled; clicks with other ids are ignored.
        when(view?.id) {
            R.id.setUpPrinterButton -> {
                addPrinterByIP()
            }
        }
    }

    private fun showInvalidIpAddress() {
        // Skipped when the fragment has no context, such as after it is detached; the OK button
        // only closes the dialog.
        context?.let { ctx ->
            val builder = AlertDialog.Builder(ctx, R.style.MaterialAlertDialogStyle)
            builder.setTitle(getString(R.string.warning))
            builder.setMessage(getString(R.string.please_provide_an_ip_address))
            builder.setCancelable(true)
            builder.setPositiveButton(
                ctx.getString(R.string.ok)
            ) { _, _ -> }

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }

    fun showProgressDialog() {
        // The dialog is a shared instance, so hideProgressDialog dismisses this same one from
        // either connection callback.
        val pd = ProgressDialogManager.getSharedInstance()
        pd.show(childFragmentManager, getString(R.string.str_connecting), false)
    }

    fun hideProgressDialog() {
        val pd = ProgressDialogManager.getSharedInstance()
        pd.dismiss()
    }

}
