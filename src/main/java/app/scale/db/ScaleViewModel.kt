/*
 * Bridges scale hardware and stored scale records for the UI. Repository calls supply models,
 * scales and summaries. Scan, connect and disconnect go through the ScaleManager singleton, while
 * the LiveData getters use the injected manager and return null when it is absent.
 * applyScaleValues sets the price, reference weight and target unit that computeReading uses, so
 * readings carry prices only after it has run. Computing a reading also records the latest event
 * unit, event weight and computed total in public fields.
 */
package app.scale.db

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.result.ScaleValues
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import scale.ConnectionState2
import scale.ScaleDevice
import scale.ScaleManager
import scale.ScaleWeight
import scale.WeightResult

class ScaleViewModel(
    private val app: Application,
    private val scaleRepository: ScaleRepository,
    private val scaleManager: ScaleManager?
): ViewModel() {

    var scaleWeight: Double? = null
        private set

    var pricePerUom: Double? = null
        private set

    var scaleUom: String? = null
        private set

    var currencyCode: String? = null
        private set

    var enableForScale: Boolean? = null
        private set

    var eventUnit: UoM? = null
        private set

    var eventWeight: Double? = null
        private set

    var itemUnit: UoM? = null
        private set

    var netWeight: Double? = null
        private set

    private val scaleModels = scaleRepository.getScaleModels()

    val sortedModels: List<ScaleModel>
        get() {
            // Builds a new sorted list on each access from the models fetched once at
            // construction.
            return scaleModels.sortedWith(ModelNameComparator2())
        }

    val readings: LiveData<WeightPrice?>?
        get() {
            val mgr = scaleManager
                ?: return null

            // Each access builds a new mapped LiveData, and the mapping, with the field updates in
            // computeReading, runs only while it is observed; any event other than Success maps to
            // null.
            return mgr.weightLiveData?.map {
                when(val scaleEvent = it.getContent()) {
                    is WeightResult.Success -> computeReading(scaleEvent.weight)
                    else -> null
                }
            }
        }

    val statusLiveData: MutableLiveData<ConnectionState2>?
        get() {
            return scaleManager?.eventLiveData
        }

    val deviceStateLiveData: MutableLiveData<ScaleDevice>?
        get() {
            return scaleManager?.connectionInfoLiveData
        }

    class ModelNameComparator2: Comparator<ScaleModel> {
        override fun compare(o1: ScaleModel, o2: ScaleModel): Int {
            // compareValues orders a null name before any non-null one.
            return compareValues(o1.modelName, o2.modelName)
        }
    }

    val devices: List<ScaleWithUom>
        get() = scaleRepository.getScaleSummaries()

    val scales: List<Scale>
        get() = scaleRepository.getAllScales()

    val deviceList: List<ScaleWithUom>
        get() = scaleRepository.getActiveScaleSummaries()

    val scaleList: List<Scale>
        get() = scaleRepository.getScaleList()

    val defaultScale: Scale?
        get() = scales.firstOrNull { it.isDefault == true  }

    val defaultDevice: ScaleWithUom?
        get() = devices.firstOrNull { it.scale.isDefault == true }


    fun findModelType(printerTypeId: String) = scaleRepository.getScaleModelType(printerTypeId)

    fun applyScaleValues(item: NomeItem?, values: ScaleValues?) {

        // Found by scanning all stored currencies for a matching id; stays null when no key is
        // given or no currency matches.
        currencyCode = if(values?.scaleCurrencyKey != null) {

            AppDatabase.getAppDatabase(app).nomeCurrencyDao().findAll()?.firstOrNull {
                it.id == values.scaleCurrencyKey
            }?.code
        } else {
            null
        }


        enableForScale = values?.enableForScale

        scaleWeight = values?.scaleWeight

        pricePerUom = values?.scalePricePerUoM

        scaleUom = values?.scaleUoM

        // The unit from the scale values wins over the item's own net weight unit, and either
        // symbol is looked up in UnitOfMeasures.
        itemUnit = (values?.itemNetWeightUom ?: item?.netWeightUom)?.let { UnitOfMeasures.findBySymbol(it) }
    }

    private fun computeReading(scaleEvent: ScaleWeight): WeightPrice {

        val scaleWeight = this.scaleWeight

        val pricePerUom = this.pricePerUom

        val targetUom = scaleUom?.let { UnitOfMeasures.findBySymbol(it) }

        val itemUom = scaleEvent.unit?.let { UnitOfMeasures.findBySymbol(it) }

        // The event unit and weight are stored even when no price can be computed.
        eventUnit = itemUom

        eventWeight = scaleEvent.weight

        // All four settings must be present and the weight positive; a zero or negative weight
        // falls through to the price-less result.
        if(targetUom != null && itemUom != null && pricePerUom != null && scaleWeight != null && scaleEvent.weight > 0) {


            val converted = UnitOfMeasures.convert(scaleEvent.weight, itemUom, targetUom)

            // Price of the converted weight relative to the reference weight: converted 2.0,
            // pricePerUom 10.0 and scaleWeight 4.0 give 5.0; a scaleWeight of 0 yields Infinity or
            // NaN.
            val total = converted * pricePerUom / scaleWeight

            netWeight = total

            return WeightPrice(scaleEvent.weight, scaleEvent.unit, scaleEvent.numberOfDecimalPlaces,  converted, total)
        }

        // Without the settings only the raw weight and unit are returned, and the decimal places
        // are dropped too.
        return WeightPrice(scaleEvent.weight, scaleEvent.unit,null, null, null)
    }


    fun getDeviceByAddress(deviceAddress: String) = scaleRepository.getScaleSummary(deviceAddress)

    fun saveScale(scale: Scale) {
        scaleRepository.addScale(scale)
    }

    fun saveScales(scales: List<Scale>) {
        scaleRepository.addScales(scales)
    }

    fun updateConnection(deviceAddress: String?, forget: Boolean) {

        // Forgetting deletes the record, skipped when the address is null; otherwise the record is
        // kept and marked DISCONNECTED. Both paths then drop every connection.
        if(forget) {
            deviceAddress?.let { scaleRepository.deleteScale(it) }
        } else {
            scaleRepository.updateScaleState(deviceAddress, "DISCONNECTED")
        }

        stopConnection()
    }

    fun startScanning() {
        // Scanning and connection calls use the ScaleManager singleton rather than the injected
        // manager and do nothing when it is null.
        ScaleManager.instance?.startScan()
    }

    fun stopScanning() {
        ScaleManager.instance?.stopScan()
    }

    fun connectFirstScale() {
        // Takes the first active scale in repository order; returns quietly when there is none or
        // no manager instance exists.
        val firstScale = scaleRepository.getActiveScales().firstOrNull() ?: return

        val manager = ScaleManager.instance ?: return

        manager.connect(firstScale.scaleDevice)
    }

    fun connectScale(scale: Scale?) {

        scale ?: return

        try{
            // The background block saves the scale and returns its device; ConnectCallback
            // receives a saved flag with that device and connects only when the flag is true and
            // the device is present. The catch posts a ConnectionFail with an empty message, which
            // goes nowhere when no manager was injected.
            Utilities.doAsync({

                val device = scale.scaleDevice

                scaleRepository.saveScale(scale)

                device
            }, ScaleViewModel.ConnectCallback)
        } catch(ex: Exception) {
            statusLiveData?.value = ConnectionState2.ConnectionFail("")
        }
    }

    fun resetScales() {
        // Connections are dropped before the stored scales are cleared.
        stopConnection()
        scaleRepository.clearScales()
    }

    fun refreshScales() {
        // The list is read before deletion, and stopConnection runs only if that list had at least
        // one entry.
        val scales2 = scaleList

        scaleRepository.deleteAllScales()

        val scale2 = scales2?.firstOrNull() ?: return

        stopConnection()
    }

    fun removeOtherScales(deviceAddress: String) {

        val list = scaleList

        // Deletes the stored record for the given address, then disconnects every other scale from
        // the list read beforehand.
        scaleRepository.deleteScaleByAddress(deviceAddress)

        list?.forEach { device ->
            if(device.deviceAddress != deviceAddress) {
                disconnectDevice(device.deviceAddress)
            }
        }

    }

    fun stopConnection() {
        ScaleManager.instance?.disconnectAll()
    }

    fun disconnectDevice(deviceAddress: String) {
        ScaleManager.instance?.disconnect(deviceAddress)
    }

    fun getScalesByName(name: String?) = scaleRepository.findScalesByName(name)

    fun getScaleByAddress(deviceAddress: String) = scaleRepository.getScaleByAddress(deviceAddress)

    /**
     * Records the scale at this address as connected, after the scale manager reported success.
     */
    fun setConnectedScale(deviceAddress: String) = scaleRepository.updateScaleState(deviceAddress, "CONNECTED")

    fun getModelById(id: String?) = scaleRepository.getScaleModel(id)

    // Connects the returned device once the save step has succeeded.
    object ConnectCallback: Function2<Boolean, ScaleDevice?, Unit> {

        override fun invoke(saved: Boolean, device: ScaleDevice?) {
            if(saved && device != null) {
                ScaleManager.instance?.connect(device)
            }
        }
    }
}
