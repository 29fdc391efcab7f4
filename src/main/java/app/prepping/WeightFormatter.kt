package app.prepping

import app.util2.Utilities
import app.util4.appendG
import app.util4.appendLb
import app.util4.appendOz
import app.util4.appendOzText
import app.util4.appendSpaceIfNotEmpty
import app.util4.gramsToOunces
import app.util4.modulo16
import app.util4.ouncesToPounds
import app.util4.wrapInParentheses

// TODO: Unit test
object WeightFormatter {
    /**
     * netWeight is in grams. Below 16 oz: decimal ounces, then grams in parentheses. From 16 to 63
     * oz: decimal ounces, pounds-and-ounces in parentheses, then grams. Above 63 oz:
     * pounds-and-ounces, then grams in parentheses.
     */
    fun formatWeight(netWeight: Double): String {



        val netWeightInOunces = gramsToOunces(netWeight)

        val wholeNumberFormatted = formatWholeNumber(netWeight)
        val decimalFormatted = formatDecimal(netWeightInOunces, 1)
        val wholeOuncesFormatted = formatOunces(netWeightInOunces)

        return when {
            netWeightInOunces < 16.0 -> {
                appendSpaceIfNotEmpty(decimalFormatted) + wrapInParentheses(wholeNumberFormatted)
            }

            // Both bounds are inclusive, so any value above 63.0 oz, even 63.1, takes the else
            // branch.
            netWeightInOunces in 16.0..63.0 -> {
                appendSpaceIfNotEmpty(decimalFormatted) +
                        appendSpaceIfNotEmpty(wrapInParentheses(wholeOuncesFormatted)) +
                        wholeNumberFormatted
            }

            else -> {
                appendSpaceIfNotEmpty(wholeOuncesFormatted) + wrapInParentheses(wholeNumberFormatted)
            }
        }
    }

    fun formatNetWeight(
        netWeight: Double,
        uomFormat: String?,
        precision: Int?,
        showUom: Boolean?,
        netWeightUom: String?
    ): String {

        // A null precision means no decimal places.
        var dynamicWeight = Utilities.formatFixedDown(
            netWeight,
            precision ?: 0
        )

        // The unit is appended only when showUom is true. With no uomFormat, netWeightUom is
        // appended as given; otherwise appendG is used.
        if (showUom == true) {

            if (uomFormat == null) {
                dynamicWeight += netWeightUom ?: ""
            } else {
                dynamicWeight = appendG(dynamicWeight)
            }
        }

        return dynamicWeight
    }

    /**
     * Output is in ounces, truncated to precision places, with 0 when precision is null.
     */
    fun formatWeightInPounds(netWeight: Double, precision: Int?, showUom: Boolean?): String {
        // Convert quantity from grams to ounces
        val quantityInOz = gramsToOunces(netWeight)
        val quantityOz = Utilities.formatFixedDown(
            quantityInOz,
            precision ?: 0
        )
        val dynamicWeightOz: String =
            if (showUom == true)
                appendOzText(quantityOz)
            else
                quantityOz
        return dynamicWeightOz
    }

    /**
     * Output is in pounds (grams to ounces to pounds), suffixed with appendLb when showUom is
     * true.
     */
    fun formatWeightInKilograms(netWeight: Double, precision: Int?, showUom: Boolean?): String {
        // Convert quantity from grams to ounces
        val quantityInOz = gramsToOunces(netWeight)
        val quantityLbs = ouncesToPounds(quantityInOz)
        val quantityLbs1DP = Utilities.formatFixedDown(
            quantityLbs,
            precision ?: 0
        )
        val dynamicWeightKg: String =
            if (showUom == true)
                appendLb(quantityLbs1DP)
            else
                quantityLbs1DP
        return dynamicWeightKg
    }

    // Adaptive weight formatter based on oz/lb threshold
    fun formatWeightAdaptive(netWeight: Double, precision: Int?): String {
        // Convert quantity from grams to ounces
        val quantityInOz = gramsToOunces(netWeight)
        // Precision defaults to 1 here, unlike the default of 0 in formatNetWeight and the pound
        // and ounce formatters.
        val payloadOz = formatDecimal(quantityInOz, precision ?: 1)
        val payloadLbs = formatOuncesWithPrecision(quantityInOz, precision)

        // Check if weight is less than 16 ounces (1 pound)
        return if (quantityInOz < 16.0)
            payloadOz
        else
            payloadLbs
    }

    private fun formatOunces(netWeightInOunces: Double): String {
        val wholeOuncesFormatted = formatWholeOunces(netWeightInOunces)
        val fractionFormatted = formatFraction(netWeightInOunces, null)

        return when {
            fractionFormatted.isNotEmpty() -> wholeOuncesFormatted + " " + fractionFormatted
            else -> wholeOuncesFormatted
        }
    }

    private fun formatOuncesWithPrecision(netWeightInOunces: Double, precision: Int?): String {
        val wholeOuncesFormatted = formatWholeOunces(netWeightInOunces)
        val fractionFormatted = formatFraction(netWeightInOunces, precision)

        return when {
            fractionFormatted.isNotEmpty() -> wholeOuncesFormatted + " " + fractionFormatted
            else -> wholeOuncesFormatted
        }
    }

    /**
     * Helper function to format the fractional part of the net weight in ounces.
     */
    private fun formatFraction(netWeightInOunces: Double, precision: Int?): String {
        // modulo16 keeps the ounces left over after whole pounds. A remainder that rounds down to
        // 0.0 yields an empty string, so only the pounds part is shown.
        val fraction = Utilities.roundDownDouble(modulo16(netWeightInOunces), precision ?: 1)
        return when {
            fraction != 0.0 -> {

                // Append ounce (oz) to the fraction
                appendOz(fraction)
            }

            else -> ""
        }
    }

    /**
     * Helper function to format the whole number part of the net weight.
     */
    private fun formatWholeNumber(netWeight: Double): String {
        return when {
            // Zero grams gives an empty string. toInt truncates fractional grams, so 12.9 g shows
            // as 12.
            netWeight != 0.0 -> {
                // Format whole number and append grams (g)
                appendG(Utilities.formatIntWithLocale(netWeight.toInt()))
            }

            else -> ""
        }
    }

    /**
     * Helper function to format the decimal part of the net weight in ounces.
     */
    private fun formatDecimal(netWeightInOunces: Double, precision: Int?): String {
        return when {
            // Values that round down to zero return the bare "0.0", without the ounce suffix.
            Utilities.formatFixedDown(netWeightInOunces, precision ?: 1).toDouble() != 0.0 -> {
                appendOz(Utilities.roundDownDouble(netWeightInOunces, precision ?: 1))
            }

            else -> "0.0"
        }
    }

    /**
     * Helper function to format the whole number part of the net weight in ounces.
     * When net weight is above 16.0 then format to pounds.
     */
    private fun formatWholeOunces(netWeightInOunces: Double): String {
        return when {
            // Under one whole pound this returns an empty string.
            ouncesToPounds(netWeightInOunces).toInt() != 0 -> {
                // Format whole ounces and append pounds (lbs)
                appendLb(ouncesToPounds(netWeightInOunces).toInt().toString())
            }

            else -> ""
        }
    }
}
