/*
 * Parses a JSON array of NutritionalFactModel entries once, at construction, and then serves
 * display strings from it. getNutritionalFactValue finds an entry by key, ignoring case, and picks
 * one field of it through a valueId selector from the companion constants. It returns the
 * formatted text and its unit as a pair. A sentinel of -1 becomes "N/A", and any missing input
 * gives empty strings.
 */
package com.bridabex.goops.entity.nutritionInfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.customlabel.NutritionalFactModel

import java.util.ArrayList
import java.util.Locale

import util.formatFloatOptional
import util.formatFloatZeroPrefix
import util.formatNumberPrecision
import util.formatNumberPrecisionAlt

data class NutritionalFacts(var json: String) {
    /**
     * Nothing in this class assigns this, so it stays null unless a caller sets it.
     */
    var raccData: RaccData? = null
    var factValues: ArrayList<NutritionalFactModel>? = null

    init {
        // The TypeToken keeps the generic element type for Gson. Parsing happens only here, so
        // reassigning json later does not refresh factValues, and malformed JSON makes
        // construction throw.
        this.factValues = Gson().fromJson(this.json, object : TypeToken<ArrayList<NutritionalFactModel>>() {}.type)
    }

    private fun getNutritionalFact(key: String): NutritionalFactModel? {
        // Both sides are lowercased with the default locale, so "Fat" matches "fat". Entries with
        // a null key never match, duplicate keys resolve to the first match, and a null list
        // yields null.
        return factValues?.find { item ->
            item.key?.lowercase(Locale.getDefault()) == key.lowercase(Locale.getDefault())
        }
    }

    // Returns the formatted value and its unit symbol for the fact with the given key.
    fun getNutritionalFactValue(
        key: String?,
        valueId: String?,
        precision: Int? = null,
        showUom: Boolean? = false,
        hasRecipeManagement: Boolean,
        hidePrecisionForWholeNumber: Boolean?
    ): Pair<String, String> {
        var value: String
        var uom: String = ""
        // A null key, an unmatched key or a null valueId all end as ("", "").
        if (key != null) {
            val nutritionalFact = getNutritionalFact(key)
            if (nutritionalFact != null && valueId != null) {
                when (valueId) {
                    nutritionalFactName  -> {
                        value = nutritionalFact.name ?: ""
                        uom = ""
                    }

                    nutritionalFactValue1 -> {
                        // Only the exact string "-1" maps to N/A, and the unit symbol is still
                        // returned with it. For example, "-1" with uom "g" gives ("N/A", "g").
                        // hidePrecisionForWholeNumber == true picks the Alt formatter, and null
                        // counts as false.
                        value = nutritionalFact.value1?.value?.let { if (it != "-1") {
                            if(hidePrecisionForWholeNumber == true){
                                formatNumberPrecisionAlt(it,hasRecipeManagement,precision)
                            } else {
                                formatNumberPrecision(it,hasRecipeManagement,precision)
                            }
                        } else {
                            notAvailable
                        } } ?: ""
                        uom = nutritionalFact.uom?.symbol ?: ""
                    }

                    nutritionalFactDailyValue1 -> {
                        // The percentage is compared as a float with -1.0f, so any value equal to
                        // -1 gives N/A with an empty unit. Otherwise "%" is attached only when
                        // showUom is true. For example, 12.5 with showUom true gives (formatted
                        // 12.5, "%").
                        value = nutritionalFact.value1?.percentage?.toFloat()?.let { if (it == defaultValue) {
                            uom = ""
                            notAvailable
                        } else {
                            val res = if(hidePrecisionForWholeNumber == true){
                                formatFloatOptional(it,precision)
                            } else {
                                formatFloatZeroPrefix(it,precision)
                            }

                            if (showUom == true) {
                                uom = "%"
                            }
                            res
                        }
                        } ?: ""
                    }

                    // Same rules as value1, applied to value2 with the same unit symbol.
                    nutritionalFactValue2 -> {
                        value = nutritionalFact.value2?.value?.let { if (it != "-1") { if(hidePrecisionForWholeNumber == true){formatNumberPrecisionAlt(it,hasRecipeManagement,precision)} else {formatNumberPrecision(it,hasRecipeManagement,precision)} } else {
                            notAvailable
                        } } ?: ""
                        uom = nutritionalFact.uom?.symbol ?: ""
                    }

                    nutritionalFactDailyValue2  -> {
                        // Same sentinel and unit rules as the first daily value, using value2's
                        // percentage.
                        value = nutritionalFact.value2?.percentage?.toFloat()?.let { if (it == defaultValue) {
                            uom = ""
                            notAvailable
                        } else {
                            val res = if(hidePrecisionForWholeNumber == true){formatFloatOptional(it,precision)} else {formatFloatZeroPrefix(it,precision)}
                            if (showUom == true)
                                uom = "%"
                            res
                        }
                        } ?: ""
                    }

                    else -> {
                        // An unrecognized selector leaves the unit empty as well.
                        value = ""
                    }
                }
            } else {
                value = ""
            }
        } else {
            value = ""
        }
        return Pair(value, uom)
    }

    companion object {
        /**
         * Compared against parsed percentages. Value strings are checked against the literal "-1"
         * instead.
         */
        const val defaultValue = -1.0f
        const val defaultString = "-1"
        const val notAvailable = "N/A"

        /**
         * These are the only valueId strings that getNutritionalFactValue recognizes, and matching
         * is case-sensitive.
         */
        const val nutritionalFactName: String = "factName"
        const val nutritionalFactDailyValue1: String = "dailyValue"
        const val nutritionalFactValue1: String = "value1"
        const val nutritionalFactValue2: String = "value2"
        const val nutritionalFactDailyValue2: String = "dailyValue2"
    }

}
