package app.device2

import android.content.Context
import app.callback2.AccountListener
import app.callback2.ResultCallback
import app.preferences.AppPreferences
import app.util2.AppLogger
import app.util4.transliterateText
import com.google.gson.JsonObject
import com.bridabex.goops.nome.models.TerminalAssign
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import io.reactivex.disposables.Disposable
import download.ApiClients
import download.PortalApi

/**
 * Wraps the portal endpoints that assign, look up and register this terminal, and writes the
 * returned location, status and account ids into AppPreferences through the constructor context,
 * while each method builds its API client from the context it is passed.
 */
class NomeManager(private val context: Context?) {
    // Suffix appended to a serial number before it is passed to transliterateText.
    private val hashSuffix = "HASH_SUFFIX_PLACEHOLDER"

    /**
     * Serial number read by fetchDeviceInfo and handed to its callback.
     */
    private var deviceSerial: String? = ""

    /**
     * Builds a JSON object holding only the locationCode property, which assignToLocation sends as
     * the update body.
     */
    private fun buildLocationBody(terminalAssign: TerminalAssign): JsonObject {
        val body = JsonObject()
        body.addProperty("locationCode", terminalAssign.locationCode)
        return body
    }

    /**
     * Adds the four fields under fixed JSON keys; a null serialNumber is still passed to
     * addProperty rather than being left out.
     */
    private fun buildRegisterBody(serialNumber: String?, accountCode: String, locationNumber: String, locationCode: String): JsonObject {
        val body = JsonObject()
        body.addProperty("serialNumber", serialNumber)
        body.addProperty("accountCode", accountCode)
        body.addProperty("locationNumber", locationNumber)
        body.addProperty("locationCode", locationCode)
        return body
    }

    /**
     * On a 202 status the callback gets (1, serialNumber); any other status, a null response or a
     * stream error gives (0, ""), so callers can test the first argument alone.
     */
    fun assignToLocation(context: Context?, serialNumber: String, locationCode: String, callback: (Int, String) -> Unit): Disposable? {
        AppLogger.logScreenEvent("Location code entered", this::class.java.simpleName, "")
        // A null client from forContext makes every later safe call null, so the method returns
        // null and the callback never fires.
        val client = ApiClients.Instance.forContext(context)?.create(PortalApi::class.java)
        val terminalAssign = TerminalAssign(locationCode)
        // Sends the serial as its own argument and the location code in the JSON body; the third
        // argument is always true here.
        val call = client?.updateTerminal(serialNumber, buildLocationBody(terminalAssign), true)

        // The work runs on an IO thread and results arrive on the Android main thread, so
        // callbacks can touch UI directly; the returned Disposable lets the caller cancel the
        // request.
        return call
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe(
                { response ->
                    if (response != null && response.statusCode == 202) {
                        AppLogger.logScreenEvent("Assigning to location successful", this::class.java.simpleName, "")
                        val terminalSerialInfo = response.results
                        // Preferences are written through the constructor context, not the method
                        // argument, so a null constructor context skips every write, yet the
                        // success callback below still fires.
                        this.context?.let { ctx ->
                            terminalSerialInfo?.locationId?.let { AppPreferences.factory.get(ctx).terminalLocationId = it.toInt() }
                            terminalSerialInfo?.statusId?.let { AppPreferences.factory.get(ctx).setTerminalStatusId(it.toInt()) }
                            terminalSerialInfo?.accountId?.let { AppPreferences.factory.get(ctx).terminalAccountId = it.toInt() }
                        }
                        // Echoes the serial the caller passed in rather than any value from the
                        // response.
                        callback(1, serialNumber)
                    } else {
                        AppLogger.logScreenEvent("Assigning to location failed, location does not exist", this::class.java.simpleName, "")
                        callback(0, "")
                    }
                },
                { error ->
                    AppLogger.logScreenEvent("Assigning to location failed, location does not exist", this::class.java.simpleName, "")
                    callback(0, "")
                }
            )
    }

    /**
     * Reports through AccountListener instead of a lambda: onAccountLoaded on 202, otherwise
     * onError with a localized message chosen from the error code.
     */
    fun fetchAccountName(context: Context, accountInfoListener: AccountListener, accountCode: String): Disposable? {
        AppLogger.logScreenEvent("get account Name entered", this::class.java.simpleName, "")
        val client = ApiClients.Instance.forContext(context)?.create(PortalApi::class.java)
        val call = client?.getAccountInfo(accountCode)

        // Same scheduling as assignToLocation, so listener methods run on the main thread.
        return call
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe(
                {response ->

                    if(response?.statusCode == 202){
                        AppLogger.logScreenEvent("Account Info: success.",this::class.java.simpleName,"")
                        // A 202 with null results calls neither listener method, leaving the
                        // caller waiting.
                        response.results?.let { accountInfoListener.onAccountLoaded(it) }

                    }else{
                        // Error code 1000 is the only code given its own message; every other
                        // failure falls back to the generic sign-in text.
                        if(response?.errorCode == 1000){
                            AppLogger.logScreenEvent("Account Info: tenant does not exist.",this::class.java.simpleName,"")
                            accountInfoListener.onError(context.getString(R.string.registration_tenant_does_not_exist))
                        }else{
                            accountInfoListener.onError(context.getString(R.string.sign_in_failed))
                        }
                    }


                },
                { error ->
                    AppLogger.logScreenEvent("Account Info: failed.",this::class.java.simpleName,"")
                    // Transport errors share the generic sign-in message, so a caller cannot tell
                    // them apart from an unknown error code.
                    accountInfoListener.onError(context.getString(R.string.sign_in_failed))
                }
            )
    }

    /**
     * Appends the fixed suffix to the serial and hands the whole string to transliterateText;
     * nothing else in this class calls it.
     */
    fun hashSerial(serialNumber: String): String = transliterateText(serialNumber + hashSuffix)

    /**
     * The callback receives (code, serial, locationId, flag): 1 with the location id on success, 2
     * with flag true for error code 205, 3 for 204, 2 with flag false for any other failure, and 2
     * with an empty serial on a stream error.
     */
    fun fetchDeviceInfo(context: Context?, callback: (Int, String?, Int?, Boolean) -> Unit): Disposable? {
        AppLogger.logScreenEvent("Reading device info...", this::class.java.simpleName, "")
        val client = ApiClients.Instance.forContext(context)?.create(PortalApi::class.java)
        // The serial is read through the constructor context and kept in deviceSerial for the
        // callbacks; if that context is null, the serial and the call are both null and the method
        // returns null without calling back.
        deviceSerial = this.context?.let { DeviceIdHelper.getSerialNumber(it) }
        // The terminal is looked up by serial only, so the context argument affects nothing but
        // which client is built.
        val call = deviceSerial?.let { client?.getTerminalInfo(it) }

        return call
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe(
                { response ->
                    if (response != null && response.statusCode == 202) {
                        // The session flag is set only on a 202 response, before any preference
                        // write.
                        SubWayApplication.setSessionFlag(true)
                        AppLogger.logScreenEvent("Received info from API call...", this::class.java.simpleName, "")
                        val terminalSerialInfo = response.results
                        // userManagement is stored only here and not in assignToLocation; each id
                        // is written only when the response holds it.
                        this.context?.let { ctx ->
                            terminalSerialInfo?.userManagement?.let {
                                AppPreferences.factory.get(ctx).setUserManagement(it.toInt())
                                AppLogger.logScreenEvent("User Management Type is set to ${it.toInt()}", this::class.java.simpleName,"")
                            }
                            terminalSerialInfo?.locationId?.let { AppPreferences.factory.get(ctx).terminalLocationId = it.toInt() }
                            terminalSerialInfo?.statusId?.let { AppPreferences.factory.get(ctx).setTerminalStatusId(it.toInt()) }
                            terminalSerialInfo?.accountId?.let { AppPreferences.factory.get(ctx).terminalAccountId = it.toInt() }
                        }
                        // The location id is converted again from the response, so a missing
                        // locationId reaches the caller as null even on success.
                        callback(1, deviceSerial, terminalSerialInfo?.locationId?.toInt(), false)
                    } else {
                        //check 205 device exists but is not assigned to location
                        if (response.errorCode == 205) {
                            AppLogger.logScreenEvent("Device exists but isn't assigned to a location...", this::class.java.simpleName, "")
                            deviceSerial?.let {
                                // Only the 205 branch passes true as the last argument, marking a
                                // device that exists but has no location.
                                callback(2, deviceSerial, null, true)
                            }
                        }else if(response.errorCode == 204){
                            AppLogger.logScreenEvent("Device does not exist", this::class.java.simpleName, "")
                            callback(3, deviceSerial, null, false)
                        }else{
                            AppLogger.logScreenEvent("Failed to get device info due to info failure", this::class.java.simpleName, "")
                            // Unknown error codes reuse code 2, matching the 205 case except for
                            // the false flag.
                            callback(2, deviceSerial, null, false)
                        }
                    }
                },
                { error ->
                    callback(2, "", null, false)
                    AppLogger.logScreenEvent("Failed to get device info", this::class.java.simpleName, "")
                }
            )
    }

    /**
     * Reads the serial from DeviceIdHelper through the given context rather than using
     * deviceSerial, so it does not depend on fetchDeviceInfo having run first.
     */
    fun registerDevice(context: Context, accountCode: String, locationNumber: String, locationCode: String, accountRegistrationListener: ResultCallback): Disposable? {
        AppLogger.logScreenEvent("registerDevice Name entered", this::class.java.simpleName, "")
        val client = ApiClients.Instance.forContext(context)?.create(PortalApi::class.java)
        // The body carries the serial together with the account code, location number and location
        // code entered by the caller.
        val call = client?.registerTerminal(buildRegisterBody(DeviceIdHelper.getSerialNumber(context), accountCode, locationNumber, locationCode))

        return call
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.subscribe({ response ->
                if(response != null && response.statusCode == 202){
                    AppLogger.logScreenEvent("registerDevice: success.",this::class.java.simpleName,"")
                    accountRegistrationListener.onSuccess()
                } else {
                    // For error code 220 the message joins the invalid-location text, a blank
                    // line, the device-id label and the serial, giving a text such as "<invalid
                    // location text>\n\n<device id label>: <serial>".
                    if (response.errorCode == 220) {
                        AppLogger.logScreenEvent("registerDevice: invalid location.", this::class.java.simpleName, "")
                        val message = context.getString(R.string.registration_invalid_location) +
                                "\n\n" + context.getString(R.string.device_Id) + ": " +
                                DeviceIdHelper.getSerialNumber(context)
                        accountRegistrationListener.onError(message)
                    } else {
                        accountRegistrationListener.onError(context.getString(R.string.register_device_failed))
                    }
                }
            },
            {
                AppLogger.logScreenEvent("registerDevice: failed.", this::class.java.simpleName, "")
                // Stream errors and non-220 failures both report the same register-failed message.
                accountRegistrationListener.onError(context.getString(R.string.register_device_failed))
            })
    }

}
