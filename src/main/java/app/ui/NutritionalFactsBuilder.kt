/*
 * Merges the nutrition panels of several items into one panel. Each item's stored panel is loaded
 * from the database, and its fact models are tagged with the item's scaling factor. The models are
 * grouped by fact key, and each group is folded into its first model, with scaled raw values and
 * percent-of-daily-value figures summed. Serving-size and servings-per-container rows are added
 * when no panel has them, and their text is built from the net weight, the servings count and the
 * optional RACC data. The result is serialized with Gson and read back into a NutritionalFacts.
 * The caller's items and the loaded models are changed in place along the way.
 */
package app.ui

import android.content.Context
import app.styleable.NomeSettingsCache
import app.ui.util.round
import app.util4.appendSpaceIfNotEmpty
import app.util4.wrapInParentheses
import com.google.gson.Gson
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeNutritionalPanel
import com.bridabex.goops.database.kiosk.NutritionalFactItem
import com.bridabex.goops.database.kiosk.dao.NomeNutritionalFactDetailDao
import com.bridabex.goops.entity.customlabel.NutritionalFactModel
import com.bridabex.goops.entity.customlabel.Uom
import com.bridabex.goops.entity.customlabel.Value
import com.bridabex.goops.entity.nutritionInfo.NutritionalFacts
import com.bridabex.goops.entity.nutritionInfo.RaccData
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Locale
import rounding.RoundingInternalKt.roundFloatToInt

/**
 * The singleton's init block runs on first access and takes the DAO from the app-wide database.
 * The application context must therefore be available before anything here is used.
 */
object NutritionalFactsBuilder {

    private val nutritionalFactDetailDao: NomeNutritionalFactDetailDao

    init {
        val applicationContext = SubWayApplication.getAppContext()
        val db = AppDatabase.getAppDatabase(applicationContext)
        nutritionalFactDetailDao = db.nomeNutritionalFactDetailDao()
    }

    /**
     * Returns null only for the two fact IDs excluded just below. For every other ID it returns a
     * percentage, and that is zero rather than null when the value or the reference is missing, so
     * callers read a non-null result as "this fact carries a percent".
     */
    private fun percentOfDailyValue(
        dailyValue: Int?,
        nutritionalFactIDId: String?,
        calculatedValue: BigDecimal?,
    ): BigDecimal? {
        // Output starts at zero. A missing calculatedValue or a missing reference therefore falls
        // through to 0, not null.
        var output: BigDecimal = BigDecimal.valueOf(0)
        val dailyReference: BigDecimal?

        // these facts never carry a daily value percentage
        if ((nutritionalFactIDId == "5D11F267-01DB-4BC7-B612-B8BEAAE3B936" || nutritionalFactIDId == "899C9542-E1AB-4288-BB2B-8B52F9D9F5BF")) return null

        // A stored 0 is treated like a missing value and falls back to the table. This keeps the
        // division below from having a zero divisor.
        if (dailyValue != 0 && dailyValue != null)
            dailyReference = BigDecimal.valueOf(dailyValue.toLong())
        else{
            // fallback daily reference values when none is stored in the database
            val defaultDailyValue: Int? = when (nutritionalFactIDId?.lowercase(Locale.getDefault())) {
                "67038F53-FBFD-49CF-8326-3D0A25B05209".lowercase(Locale.getDefault()) -> 78
                "2CB65C74-D82D-42F0-90EF-C44F5C7EAEBD".lowercase(Locale.getDefault()) -> 20
                "D108D5FB-3AC9-478F-BCCD-FC14EC227EEA".lowercase(Locale.getDefault()) -> 275
                "6EA3EFB6-38BE-473B-B2A2-72DC1C9546CB".lowercase(Locale.getDefault()) -> 50
                "5C1F140D-938E-4958-8735-CCCEA24B4378".lowercase(Locale.getDefault()) -> 50
                "F6797DAD-751D-4434-9C52-0FA736AF3965".lowercase(Locale.getDefault()) -> 28
                "C8C6C2E5-97C0-443F-B6EB-4B3B450F596E".lowercase(Locale.getDefault()) -> 4700
                "63CB620E-F86E-489F-9069-9F60050B2CE2".lowercase(Locale.getDefault()) -> 300
                "4067C71F-FEA2-43B9-B4BB-D25347C16092".lowercase(Locale.getDefault()) -> 2300
                "95549D63-6262-4413-B918-2DD8169FA2AA".lowercase(Locale.getDefault()) -> 1300
                "2D0B704A-90A0-4207-AB60-0BA8AE91E6A4".lowercase(Locale.getDefault()) -> 18
                "4CF9A7F0-21A5-46D9-8B1D-A9C71BD4DF06".lowercase(Locale.getDefault()) -> 900
                "194363A1-2223-4506-B027-D304DCE9A3ED".lowercase(Locale.getDefault()) -> 90
                "4C76AADB-0DCE-414F-8110-E5718CB639E7".lowercase(Locale.getDefault()) -> 20
                "899C9542-E1AB-4288-BB2B-8B52F9D9F5BF".lowercase(Locale.getDefault()) -> 78
                "923afc21-7876-4792-86f0-e505f74783d3".lowercase(Locale.getDefault()) -> 20
                else -> null
            }
            // The table keys and the incoming ID are both lowercased, so the ID's case does not
            // matter. An ID that is not in the table leaves the reference null, and the result
            // stays zero.
            if (defaultDailyValue != null)
                dailyReference = BigDecimal.valueOf(defaultDailyValue.toLong())
            else
                dailyReference = null
        }

        if (calculatedValue != null && dailyReference != null) {
            // The quotient is worked out to 16 significant digits, whatever the scale of
            // calculatedValue. For example, 39 / 78 gives 0.5, and times 100 gives 50.0.
            val calculatedDailyValuePercentage: BigDecimal =
                calculatedValue.divide(dailyReference, MathContext.DECIMAL64)
            output = calculatedDailyValuePercentage.multiply(BigDecimal.valueOf(100))
        }
        return output
    }


    /**
     * Returns null when the recipe-management setting is missing or "false". Otherwise it returns
     * a freshly parsed panel with raccData attached. calculatedList may be null; the result then
     * holds only the two serving rows.
     */
    fun buildNutritionalFacts(
        context: Context,
        calculatedList: ArrayList<NutritionalFactItem>?,
        totalNetWeight:String?=null,
        servingSizeUom:String?=null,
        servingPerContainer:Float?=null,
        servingPerContainerUOM: String?=null,
        raccData: RaccData?=null
    ): NutritionalFacts? {
        val raccFactorSetting = NomeSettingsCache.getSetting("hasRecipeManagement")
        if (raccFactorSetting == null || raccFactorSetting.equals("false", true)){
            return null
        }
        //RACC impl
        val raccFactor = if(servingPerContainer != null) (servingPerContainer.toDouble().round().toInt().takeIf { it != 0 } ?: 1) else 1
        val totalNetWeightFloat = totalNetWeight?.toFloatOrNull()

        // A missing or unparseable net weight counts as 0. For example, "500" with a raccFactor of
        // 4 gives 125.0 per serving.
        val servingNetWeight = (totalNetWeightFloat ?: 0.0f) / raccFactor.toFloat()
        //Calculated List RACC impl
        if (raccFactor != 1) {
            // Each item's factor is divided in place, so the caller's list is changed, and a
            // missing factor counts as 1. For example, a factor of 2.0 with a raccFactor of 4
            // becomes 0.5.
            calculatedList?.forEach {
                it.factor = (it.factor ?: 1.0f) / raccFactor.toFloat()
            }
        }

        val combinedModels: ArrayList<NutritionalFactModel> = ArrayList()
        val calculatedPanelIds = ArrayList<String?>()
        if (calculatedList != null) {
            calculatedPanelIds.addAll(calculatedList.map { it.nutritionalPanelId })
        }
        val calculatedPanelModels: ArrayList<NutritionalFactModel> = ArrayList()
        // Items with a null panel ID, a panel that isn't found, or no factValues add nothing. Each
        // model from a found panel takes its item's factor for the scaling done per group later.
        calculatedList?.forEach {

            if (it.nutritionalPanelId != null) {
                val nutritionalPanel: NomeNutritionalPanel?

                val db: AppDatabase
                db = AppDatabase.getAppDatabase(context)
                nutritionalPanel = db.nomeNutritionalPanelDao().getNutritionalPanel(it.nutritionalPanelId)

                if (nutritionalPanel != null) {
                    nutritionalPanel.factValues?.let { factValues ->
                        val panelNutritionalFacts = NutritionalFacts(factValues)

                        panelNutritionalFacts.factValues?.forEach { factModel ->
                            //factor is added as an extra helper for math if requires.
                            factModel.factor = it.factor
                            calculatedPanelModels.add(factModel)
                        }
                    }
                }

            }
        }

        // The key is matched ignoring case, and only the first match is used. If its value1 text
        // is null, value1 is filled with the sum of the first values of two other keys, with
        // missing or unparseable values counted as 0 (3.5 and 1.5 give "5.0"). When no model has
        // this key, the safe call assigns nothing.
        val selfIncludingCalories = calculatedPanelModels.firstOrNull { it.key.equals("923afc21-7876-4792-86f0-e505f74783d3", true) }
        if(selfIncludingCalories?.value1?.value == null)
        {
            val fat = calculatedPanelModels.firstOrNull { it.key.equals("2CB65C74-D82D-42F0-90EF-C44F5C7EAEBD", true) }?.value1?.value?.toFloatOrNull() ?: 0f
            val selfIncluding = calculatedPanelModels.firstOrNull { it.key.equals("899C9542-E1AB-4288-BB2B-8B52F9D9F5BF", true) }?.value1?.value?.toFloatOrNull() ?: 0f
            selfIncludingCalories?.value1 = Value( (fat + selfIncluding).toString())

        }
        // The same fill for value2, done independently, so one column can be filled while the
        // other keeps its own text.
        if(selfIncludingCalories?.value2?.value == null)
        {
            val fat = calculatedPanelModels.firstOrNull { it.key.equals("2CB65C74-D82D-42F0-90EF-C44F5C7EAEBD", true) }?.value2?.value?.toFloatOrNull() ?: 0f
            val selfIncluding = calculatedPanelModels.firstOrNull { it.key.equals("899C9542-E1AB-4288-BB2B-8B52F9D9F5BF", true) }?.value2?.value?.toFloatOrNull() ?: 0f
            selfIncludingCalories?.value2 = Value( (fat + selfIncluding).toString())
        }

        // groupBy keeps keys in first-seen order, so the output follows the panels' order. Keys
        // here compare exactly, unlike the ignore-case lookups above.
        val groupedMap = calculatedPanelModels.groupBy { it.key }.toMutableMap()
        // Placeholder with empty values. It is used only when no panel supplied this key, and its
        // value1 text is overwritten in the when block below.
        val se = NutritionalFactModel(
            "FD3AE764-8630-4D64-ACDA-8123D331096F", "Serving per Container", Value(
                "",
                0f
            ), Value(
                "",
                0f
            )
        )
        val ss = NutritionalFactModel(
            "33E8705E-2F79-479D-8D6C-7CD6048AB6F1", "Serving Size", Value(
                "",
                0f
            ), Value(
                "",
                0f
            )
        )
        // Exact-case key check. A panel carrying the same ID in another case would leave two
        // separate groups.
        if (!groupedMap.keys.contains("FD3AE764-8630-4D64-ACDA-8123D331096F")) {
            val newServingModel: ArrayList<NutritionalFactModel> = ArrayList()
            newServingModel.add(se)
            groupedMap.put("FD3AE764-8630-4D64-ACDA-8123D331096F", newServingModel)
        }
        if (!groupedMap.keys.contains("33E8705E-2F79-479D-8D6C-7CD6048AB6F1")) {
            val newServingModel: ArrayList<NutritionalFactModel> = ArrayList()
            newServingModel.add(ss)
            groupedMap.put("33E8705E-2F79-479D-8D6C-7CD6048AB6F1", newServingModel)
        }

        // A single query fetches daily values for every group key, sent lowercased with
        // Locale.ROOT. Rows are matched to keys further down by exact id equality.
        val dailyValueRef = nutritionalFactDetailDao.getDailyValuesByIDs(groupedMap.keys.map {
            it.toString().lowercase(
                Locale.ROOT
            )
        })


        // The first model of each group becomes the merged result and is mutated directly. The
        // has-flags record whether any member contributed, so fields with no contribution keep
        // their original text.
        groupedMap.forEach { (nutritionalKey, nutritionalValue) ->
            var mergedModel: NutritionalFactModel = nutritionalValue[0]

            var mergedCalculatedRawModelValue1: BigDecimal
            var mergedCalculatedRawModelValue2: BigDecimal
            var mergedCalculatedPercentageModelValue1 : BigDecimal
            var mergedCalculatedPercentageModelValue2 : BigDecimal
            val mergedAllergenA = ArrayList<String>()
            val mergedAllergenB = ArrayList<String>()

            var hasPercent1: Boolean
            var hasPercent2: Boolean

            var hasRawValue1: Boolean
            var hasRawValue2: Boolean

            mergedCalculatedRawModelValue1 = BigDecimal(0.0.toString())
            mergedCalculatedRawModelValue2 = BigDecimal(0.0.toString())

            mergedCalculatedPercentageModelValue1 = BigDecimal(0.0.toString())
            mergedCalculatedPercentageModelValue2 = BigDecimal(0.0.toString())

            // Ten significant digits, used when reading the factor and the value1 text.
            val mc = MathContext(10)

            hasPercent1 = false
            hasPercent2 = false

            hasRawValue1 = false
            hasRawValue2 = false

            nutritionalValue.forEach {

                // Allergen rows are collected as strings per column rather than summed.
                if (nutritionalKey == "214DA3B2-4027-40B1-947F-EB35E1223304") {
                    if(it.value1 != null && it.value1?.value != null)
                    {
                        mergedAllergenA.add(it.value1!!.value!!)
                    }

                    if(it.value2 != null && it.value2?.value != null)
                    {
                        mergedAllergenB.add(it.value2!!.value!!)
                    }


                } else {

                    // calculate raceFactor instead of only current factor.
                    val factor = it.factor ?: 1f
                    // Building the BigDecimal from the float's string keeps 0.1f as 0.1, instead
                    // of the binary expansion that the float-to-double path would give.
                    val calculatedFactor: BigDecimal = BigDecimal(factor.toString(), mc)
                    // A raccData factor of 0 makes the divide calls below throw
                    // ArithmeticException.
                    val raccDivisorFactor: BigDecimal = (raccData?.factor ?: 1).toBigDecimal()

                    // Unparseable text yields null, and that member is skipped for this column.
                    // The divide keeps the product's scale with HALF_EVEN rounding: "10" times 0.5
                    // is 5.0, and 5.0 divided by 3 gives 1.7. value1 is parsed with the 10-digit
                    // context, while value2 is parsed without one.
                    val calculatedRawModelValue1 = it.value1?.value?.let { v ->
                        v.toBigDecimalOrNull(
                            mc
                        )?.multiply(calculatedFactor)?.divide(raccDivisorFactor, RoundingMode.HALF_EVEN)
                    }
                    val calculatedRawModelValue2 = it.value2?.value?.let { v ->
                        v.toBigDecimalOrNull()?.multiply(calculatedFactor)?.divide(raccDivisorFactor, RoundingMode.HALF_EVEN)
                    }
                    val dbDailyDetail = dailyValueRef?.firstOrNull {
                        it.id == nutritionalKey
                    }
                    // The percent is taken per member from its scaled value and then summed.
                    // Because the percent is linear in the value, the sum matches the percent of
                    // the summed amount up to rounding.
                    val calculatedPercentageModelValue1 = percentOfDailyValue(
                        dailyValue = dbDailyDetail?.dailyValue,
                        nutritionalFactIDId = nutritionalKey,
                        calculatedValue = calculatedRawModelValue1
                    )



                    val dbDailyDetail2 = dailyValueRef?.firstOrNull {
                        it.id == nutritionalKey
                    }

                    val calculatedPercentageModelValue2 = percentOfDailyValue(
                        dailyValue = dbDailyDetail2?.dailyValue,
                        nutritionalFactIDId = nutritionalKey,
                        calculatedValue = calculatedRawModelValue2
                    )



                    if (calculatedRawModelValue1 != null) {
                        hasRawValue1 = true
                        mergedCalculatedRawModelValue1 =
                            mergedCalculatedRawModelValue1.add(calculatedRawModelValue1)
                    }

                    // A null percent happens only for the excluded IDs. Every member of such a
                    // group gets null, so the merged percentage is cleared.
                    if (calculatedPercentageModelValue1 != null) {
                        hasPercent1 = true
                        mergedCalculatedPercentageModelValue1 =
                            mergedCalculatedPercentageModelValue1.add(calculatedPercentageModelValue1)

                    } else {
                        mergedModel.value1?.percentage = null
                    }


                    if (calculatedRawModelValue2 != null) {
                        hasRawValue2 = true
                        mergedCalculatedRawModelValue2 =
                            mergedCalculatedRawModelValue2.add(calculatedRawModelValue2)
                    }

                    if (calculatedPercentageModelValue2 != null) {
                        hasPercent2 = true
                        mergedCalculatedPercentageModelValue2 =
                            mergedCalculatedPercentageModelValue2.add(calculatedPercentageModelValue2)

                    }else{
                        mergedModel.value2?.percentage = null
                    }
                }

            }

            // Final text per key. Allergens and the two serving rows get built strings, and all
            // other facts get the summed numbers.
            when (nutritionalKey) {
                "214DA3B2-4027-40B1-947F-EB35E1223304" -> {
                    // Values are comma-joined in member order, and duplicates are kept.
                    mergedModel.value1?.value = mergedAllergenA.joinToString(
                        ","
                    )
                    mergedModel.value2?.value = mergedAllergenB.joinToString(
                        ","
                    )
                }
                "33E8705E-2F79-479D-8D6C-7CD6048AB6F1" -> {

                    if(mergedModel.value1 != null)
                    {
                        // Without raccData, the text is the per-serving net weight rounded to an
                        // integer. With raccData, it is the factor text ("1" when the factor is 1,
                        // otherwise "1/" plus the factor), then the display name, then the weight
                        // in parentheses unless hideNetWeightValue is set.
                        mergedModel.value1?.value = when (raccData) {
                            null -> {
                                val servingNetWeightInt = roundFloatToInt(servingNetWeight)
                                "$servingNetWeightInt"
                            }

                            else -> {
                                val raccFactorString = if(raccData.factor != null && raccData.factor == 1) "${raccData.factor}" else "1/${raccData.factor}"

                                // With raccData, the per-serving weight is divided again by
                                // raccData.factor. For example, 120 with a factor of 2 gives 60
                                // before rounding.
                                val servingNetWeightInt = roundFloatToInt(servingNetWeight/(raccData?.factor ?: 1)).toString()
                                val weightString = if(raccData.hideNetWeightValue || servingNetWeightInt.isEmpty()) {
                                    ""
                                } else {
                                    if(servingSizeUom != null) wrapInParentheses("${servingNetWeightInt}${servingSizeUom}") else wrapInParentheses(servingNetWeightInt)
                                }

                                val unitOfMeasurement = if(raccData.servingDisplayName.isNullOrEmpty()) "" else appendSpaceIfNotEmpty(raccData.servingDisplayName)
                                val displayUnit = appendSpaceIfNotEmpty(raccFactorString)

                                "$displayUnit$unitOfMeasurement$weightString"
                            }
                        }
                    }

                    // With raccData, the second unit is empty because the weight text already
                    // carries servingSizeUom.
                    val nullTest = if(raccData != null) "" else servingSizeUom
                    mergedModel.uom = Uom(servingSizeUom, nullTest)
                }
                "FD3AE764-8630-4D64-ACDA-8123D331096F" -> {

                    if(mergedModel.value1 != null)
                    {
                        // Without raccData, this is the rounded servings count. With raccData, it
                        // is raccData.factor times that count, optionally prefixed by the "about"
                        // string resource. For example, a factor of 2 with 4 servings gives "8".
                        mergedModel.value1?.value = when (raccData) {
                            null -> {
                                "$raccFactor"
                            }
                            else -> {
                                "${if(raccData.showAbout) appendSpaceIfNotEmpty(context.getString(R.string.about)) else ""}${raccData.factor?.times(raccFactor)}"
                            }
                        }
                    }

                    mergedModel.uom = Uom(servingPerContainerUOM, servingPerContainerUOM)
                }
                else -> {
                    // Text and percentages are replaced only when at least one member parsed, so a
                    // group with no numeric values keeps its first model's own strings.
                    if(hasRawValue1)mergedModel.value1?.value = mergedCalculatedRawModelValue1.toString()
                    if(hasRawValue2)mergedModel.value2?.value = mergedCalculatedRawModelValue2.toString()

                    if(hasPercent1)mergedModel.value1?.percentage = mergedCalculatedPercentageModelValue1.toFloat()
                    if(hasPercent2)mergedModel.value2?.percentage = mergedCalculatedPercentageModelValue2.toFloat()

                }
            }

            // In dual mode, every row except the two serving rows gets value2 from
            // value1.getDualValue and then a rewrite of value1 from its own copy, followed by
            // roundValues. The two serving rows keep their text unrounded.
            if (raccData != null && raccData.isDual) {
                //clone and switch value1 and value2 data to create dual output
                if (!(mergedModel.key == "FD3AE764-8630-4D64-ACDA-8123D331096F" || mergedModel.key == "33E8705E-2F79-479D-8D6C-7CD6048AB6F1")) {
                    val valueB = mergedModel.value1?.getDualValue(raccData.factor)
                    val valueA = mergedModel.value1?.copy()

                    mergedModel.value2?.percentage = valueB?.percentage
                    mergedModel.value2?.value = valueB?.value

                    mergedModel.value1?.percentage = valueA?.percentage
                    mergedModel.value1?.value = valueA?.value
                    mergedModel.roundValues()



                }
            } else {

                mergedModel.roundValues()
            }

            combinedModels.add(mergedModel)

        }

        // The merged models go through a Gson JSON string and are parsed back by NutritionalFacts.
        // raccData is set afterwards, so it is not part of that JSON.
        var jsonOutput = Gson().toJson(combinedModels)
        var output = NutritionalFacts(jsonOutput)
        output.raccData = raccData
        return output
    }


}
