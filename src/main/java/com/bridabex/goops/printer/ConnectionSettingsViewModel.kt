/*
 * Supplies a printer connection screen with connectable printer types, label sizes, media sensor
 * types and first-page instructions, all drawn from the repository it is given. Printer types are
 * read once at construction and then filtered on each call by whether their resolved model can
 * connect under the active brand flag. Label sizes come from Utilities when the user is logged in,
 * and otherwise from UserDefaultManager entries rebuilt as NomeLabelSizes. Media types come from
 * fixed ids or from sensor-type labels held in the repository.
 */
package com.bridabex.goops.printer

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel

import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.kiosk.NomeLabelSizes

import app.prepping.UserDefaultManager

import app.format.LabelFormats.MediaType
import app.format.LabelFormats.PrinterModel2 as PrinterModelType

import app.util4.BrandFlags
import app.util2.Utilities

class ConnectionSettingsViewModel(val app: Application, private val connectionSettingsRepository: ConnectionSettingsRepository): ViewModel() {

    /**
     * Read only once, when the view model is built; getPrinterTypesThatCanBeConnected filters this
     * stored value rather than querying the repository again.
     */
    private val printerTypes = connectionSettingsRepository.getAllPrinterTypes()

    fun getPrinterTypesThatCanBeConnected():List<PrinterType>{
        val printerTypesToConnect = printerTypes.filter { printerType ->

            val model = getPrinterModel(printerType)?.name

            // BrandFlags.isBohaEnabled decides which connection check applies to every type. A
            // type whose model cannot be resolved passes a null name to that check.
            return@filter if(BrandFlags.isBohaEnabled()){
                //BOHA
                PrinterIdentifier.canBeConnectedToBOHA(model)
            }else{
                //Go
                PrinterIdentifier.canBeConnectedToGO(model)
            }
        }.sortedBy { it.printerName }

        return printerTypesToConnect
    }

    fun getPrinterType(printerTypeId: String): PrinterType? {
        return connectionSettingsRepository.getPrinterType(printerTypeId)
    }

    fun getLabelSizes(context: Context): List<NomeLabelSizes> {
        return if (BrandFlags.isUserLoggedIn()) {
            val labelSizes = Utilities.loadLabelSizes(context)

            // Update shouldDisplayName based on duplicates
            labelSizes.forEach { currentLabelSize ->
                val duplicateSizes = labelSizes.filter { otherLabelSize ->
                    Utilities.isSameLabelSize(currentLabelSize, otherLabelSize)
                }
                // The filter also matches the current entry against itself, so a size of 1 means
                // the entry is unique. For example, two entries with the same dimensions each get
                // a count of 2 and show their names.
                currentLabelSize.shouldDisplayName = duplicateSizes.size != 1
            }

            labelSizes
        } else {
            // Handle case where user is not logged in
            UserDefaultManager.getLabelSizes()
                .sortedBy { it.id }
                .map { it ->
                    NomeLabelSizes(
                        it.toString(),
                        it.width.toFloat(),
                        it.height.toFloat(),
                        it.width.toFloat(),
                        it.height.toFloat(),
                        it.width.toFloat(),
                        it.height.toFloat(),
                        false,
                        false,
                        UserDefaultManager.storeNumber,
                        "",
                        0,
                        ""
                    ).apply {
                        this.isHardcodedLabel = true
                        // When the stored entry has no unit, the unit already set on the new
                        // object is kept.
                        this.labelSizeUnit = it.unit ?: labelSizeUnit
                    }
                }
        }
    }

    /**
     * Resolves the model in two steps: the type's printerModelKey finds a repository model record,
     * and that record's model string is mapped to a PrinterModelType. A null type or a missing
     * record passes null on to getPrinterTypeFromModel.
     */
    fun getPrinterModel(printerType: PrinterType?): PrinterModelType? {
        val printerModel = connectionSettingsRepository.getPrinterModel(printerType?.printerModelKey)
        return PrinterIdentifier.getPrinterTypeFromModel(printerModel?.model)
    }

    fun getSensorTypesFor(printerTypeId: String?) : List<MediaType> {
        // These two fixed ids are answered without asking the repository.
        if (printerTypeId == "0000-0000-0000-0000-0001") {
            return MediaType.values().toList()
        }

        if ( printerTypeId == "0000-0000-0000-0000-0002") {
            return arrayListOf(MediaType.DIECUT)
        }

        // A null id returns every media type. A known id with no sensor rows returns an empty
        // list. Labels that match no MediaType are dropped.
        return printerTypeId?.let { id ->
            connectionSettingsRepository.getSensorTypes(id)?.mapNotNull { sensorTypes ->
                when(sensorTypes.sensorType){
                    MediaType.DIECUT.label -> {
                        MediaType.DIECUT
                    }
                    MediaType.CONTINUOUS.label -> {
                        MediaType.CONTINUOUS
                    }
                    MediaType.BLACKMARK.label -> {
                        MediaType.BLACKMARK
                    }
                    else ->{
                        null
                    }
                }
            } ?: arrayListOf()
        } ?: MediaType.values().toList()
    }

    fun getFirstPageInstructionsFor(printerType: PrinterType?) : List<String> {
        return printerType?.let {
            // Only page 1 instructions are fetched. A null instruction text becomes an empty
            // string, so the count and order of entries are kept.
            connectionSettingsRepository.getInstructions(printerType,1)?.map{
                it.instruction ?: ""
            }
        } ?: arrayListOf()
    }
}
