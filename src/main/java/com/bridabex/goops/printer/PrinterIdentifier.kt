/*
 * Classifies printer type strings into families (Zebra, Avery Dennison, GoLabel, BOHA), transports
 * (Wi-Fi, Bluetooth, BLE) and connection targets. It also maps model display names to
 * LabelFormats.PrinterModel2 values. Every check is a stateless exact string comparison, so a null
 * or unknown type gives false, except in the negated isNotWifiPrinter, which returns true for
 * them. getNameForPrinter combines these predicates with a device check to pick a localized setup
 * title.
 */
package com.bridabex.goops.printer

import android.content.Context
import app.format.LabelFormats
import app.util2.Utilities
import com.bridabex.subops.R

object PrinterIdentifier {

    fun canBeConnectedToGO(printerType: String?): Boolean {
        // The nullable String.equals extension is used here, so a null type compares unequal to
        // each literal and the method returns false. Both Zebra models count in their Bluetooth
        // and Wi-Fi forms.
        return (printerType.equals("GOLABELBLE") ||
                printerType.equals("AVERYDENNISONBLE") ||
                printerType.equals("ZEBRA_ZD621R") ||
                printerType.equals("ZEBRA_ZD621R_WIFI") ||
                printerType.equals("ZEBRA_ZD411") ||
                printerType.equals("ZEBRA_ZD411_WIFI")
                )
    }
    fun canBeConnectedToBOHA(printerType: String?): Boolean {
        return printerType == "BOHA_STATION"
    }
    fun getNameForPrinter(context: Context, printerType: String?): String {
        // Order matters here. The Avery Dennison BLE title wins even on a terminal device. On a
        // terminal, every other type, GOLABELBLE included, gets the printer manager title. Off a
        // terminal, Zebra types get that title, GoLabel gets its Bluetooth setup title, and
        // anything else yields an empty string.
        return if (isADBlePrinter(printerType))
            context.getString(R.string.configure) + " " + context.getString(R.string.avery_dennison_bluetooth)
        else if(Utilities.isTerminalDevice())
            context.getString(R.string.manager_printers)
        else if(isZebraPrinter(printerType))
            context.getString(R.string.manager_printers)
        else if(isGoLabel(printerType))
            context.getString(R.string.configure) + " " + context.getString(R.string.go_label_bluetooth)
        else ""
    }

    fun isWifiPrinter(type: String?): Boolean {
        return (type == "BOHA_STATION" ||
                type == "ZEBRA_ZD621R_WIFI" ||
                type == "ZEBRA_ZD411_WIFI")
    }

    fun isZebra621BluetoothPrinter(type: String?): Boolean {
        return type == "ZEBRA_ZD621R"
    }
    fun isADWifiPrinter(type: String?): Boolean {return type == "AVERYDENNISONWIFI" }
    fun isBOHAStation(type: String?): Boolean {return type == "BOHA_STATION" }
    fun isZebra411BlueoothPrinter(type: String?): Boolean {return type == "ZEBRA_ZD411" }
    fun isZebra621Printer(type: String?): Boolean {
        return (type == "ZEBRA_ZD621R" ||
                type == "ZEBRA_ZD621R_WIFI")
    }


    fun isZebra411Printer(type: String?): Boolean {
        return (type == "ZEBRA_ZD411" ||
                type == "ZEBRA_ZD411_WIFI")
    }

    /**
     * This is the exact complement of isWifiPrinter, so null, AVERYDENNISONWIFI and any unlisted
     * string all return true.
     */
    fun isNotWifiPrinter(type: String?): Boolean {
        return (type != "BOHA_STATION" &&
                type != "ZEBRA_ZD621R_WIFI" &&
                type != "ZEBRA_ZD411_WIFI")
    }

    fun isADPrinter(type: String?): Boolean {
        return (type == "AVERYDENNISONBLE" ||
                type == "AVERYDENNISONWIFI"
                )
    }

    /**
     * Of the type strings checked in this object, only BOHA_STATION is left out, and null also
     * returns false.
     */
    fun requireWhiteBackground(type: String?): Boolean {
        return (type == "AVERYDENNISONBLE"
                || type == "AVERYDENNISONWIFI"
                || type == "GOLABELBLE"
                || type == "ZEBRA_ZD621R"
                || type == "ZEBRA_ZD621R_WIFI"
                || type == "ZEBRA_ZD411"
                || type == "ZEBRA_ZD411_WIFI"
                )
    }

    fun isADBlePrinter(type: String?): Boolean {
        return (type == "AVERYDENNISONBLE")
    }

    private fun isGoLabel(type: String?): Boolean {
        return (type == "GOLABELBLE")
    }

    fun isZebraPrinter(type: String?) : Boolean {
        return (type == "ZEBRA_ZD621R" ||
                type == "ZEBRA_ZD621R_WIFI" ||
                type == "ZEBRA_ZD411" ||
                type == "ZEBRA_ZD411_WIFI" )
    }

    fun isZebraBluetoothPrinter(type: String?) : Boolean {
        return (type == "ZEBRA_ZD621R" ||
                type == "ZEBRA_ZD411" )
    }

    fun isZebraWifiPrinter(type: String?) : Boolean {
        return (type == "ZEBRA_ZD621R_WIFI" ||
                type == "ZEBRA_ZD411_WIFI" )
    }

    /**
     * Only classic Bluetooth types count here; GOLABELBLE is reported separately by isBLEPrinter
     * and returns false here.
     */
    fun isBluetoothPrinter(type: String?): Boolean {
        return (type == "AVERYDENNISONBLE" ||
                type == "ZEBRA_ZD621R" ||
                type == "ZEBRA_ZD411"
                )
    }

    fun isBLEPrinter(type: String?): Boolean {
        return (type == "GOLABELBLE")
    }

    /**
     * The display model name must match exactly and case-sensitively. For example, "ZEBRA ZD411
     * Bluetooth" gives ZEBRA_ZD411 and "Avery 9418" gives AVERYDENNISONWIFI, while null or any
     * other spelling returns null.
     */
    fun getPrinterTypeFromModel(model: String?): LabelFormats.PrinterModel2? {
        return when(model) {
            "Ithaca" -> LabelFormats.PrinterModel2.ITHACA
            "GoLabel BLE" -> LabelFormats.PrinterModel2.GOLABELBLE
            "ZEBRA ZD411 Wifi" -> LabelFormats.PrinterModel2.ZEBRA_ZD411_WIFI
            "ZEBRA ZD411 Bluetooth" -> LabelFormats.PrinterModel2.ZEBRA_ZD411
            "ZEBRA ZD621R Wifi" -> LabelFormats.PrinterModel2.ZEBRA_ZD621R_WIFI
            "Boha Station" -> LabelFormats.PrinterModel2.BOHA_STATION
            "ZEBRA ZD621R Bluetooth" -> LabelFormats.PrinterModel2.ZEBRA_ZD621R
            "Boha Terminal" -> LabelFormats.PrinterModel2.BOHA_TERMINAL
            "GoLabel WIFI" -> LabelFormats.PrinterModel2.GO_LABEL_WIFI
            "Avery 9442" -> LabelFormats.PrinterModel2.AVERYDENNISONBLE
            "Avery 9418" -> LabelFormats.PrinterModel2.AVERYDENNISONWIFI
            else -> null
        }
    }
}
