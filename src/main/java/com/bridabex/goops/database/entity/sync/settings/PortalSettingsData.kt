package com.bridabex.goops.database.entity.sync.settings

import com.bridabex.goops.database.entity.printer.PrinterModel
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.entity.printer.PrinterTypePage
import com.bridabex.goops.database.entity.printer.PrinterTypePageAssignedInstruction
import com.bridabex.goops.database.entity.printer.PrinterTypeSensorType
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.database.entity.sync.portal.PortalData
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelAssignedUoM
import com.bridabex.goops.scale.entities.ScaleModelType

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each list is nullable and defaults to null, so readers must handle null apart from an empty
 * list. Each @SerializedName string matches its property name except users, which is tagged "userArray".
 * Renaming a property does not change that string, so rename it only together with whatever else
 * uses the same key.
 */
data class PortalSettingsData(
    @field:SerializedName("storeArray")
    var storeArray: ArrayList<NomeStore>? = null,
    @field:SerializedName("settingsArray")
    var settingsArray: ArrayList<NomeSettings>? = null,
    @field:SerializedName("printerModelArray")
    var printerModelArray: ArrayList<PrinterModel>? = null,
    @field:SerializedName("printerTypeArray")
    var printerTypeArray: ArrayList<PrinterType>? = null,
    @field:SerializedName("printerTypePageArray")
    var printerTypePageArray: ArrayList<PrinterTypePage>? = null,
    @field:SerializedName("printerTypePageAssignedInstructionArray")
    var printerTypePageAssignedInstructionArray: ArrayList<PrinterTypePageAssignedInstruction>? = null,
    @field:SerializedName("printerTypeSensorTypeArray")
    var printerTypeSensorTypeArray: ArrayList<PrinterTypeSensorType>? = null,
    @field:SerializedName("userArray")
    var users: ArrayList<NomeUser>? = null,
    @field:SerializedName("scaleModelTypeArray")
    var scaleModelTypeArray: ArrayList<ScaleModelType>? = null,
    @field:SerializedName("scaleModelArray")
    var scaleModelArray: ArrayList<ScaleModel>? = null,
    @field:SerializedName("scaleModelAssignedUoMArray")
    var scaleModelAssignedUoMArray: ArrayList<ScaleModelAssignedUoM>? = null
): PortalData()
