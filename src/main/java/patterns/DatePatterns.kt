package patterns

/**
 * Reads a GS1 element string as the label's GS1 barcode builds it: application identifiers (AI)
 * followed by their data, with no separators, e.g. "0100012345678905" + "17250131" + "10LOT7".
 * Fixed-length fields take exactly their length; a variable-length field takes the rest of the
 * text, up to its maximum. [parse] throws IllegalArgumentException when the text is not a valid
 * element string (unknown AI, a cut field, a non-numeric or impossible date), so its caller can
 * shorten the text until it is accepted. The fields read are kept until [reset].
 */
class DatePatterns {

    private class Ai(val length: Int, val variable: Boolean, val numeric: Boolean, val date: Boolean = false)

    /** The AIs a label's GS1 fields are made of: GTIN, batch/lot, the dates and the variable count. */
    private val ais: Map<String, Ai> = mapOf(
        "01" to Ai(14, variable = false, numeric = true),
        "10" to Ai(20, variable = true, numeric = false),
        "11" to Ai(6, variable = false, numeric = true, date = true),
        "12" to Ai(6, variable = false, numeric = true, date = true),
        "13" to Ai(6, variable = false, numeric = true, date = true),
        "15" to Ai(6, variable = false, numeric = true, date = true),
        "16" to Ai(6, variable = false, numeric = true, date = true),
        "17" to Ai(6, variable = false, numeric = true, date = true),
        "30" to Ai(8, variable = true, numeric = true)
    )

    private val fields = LinkedHashMap<String, String>()

    /** Forgets the fields read so far. */
    fun reset() {
        fields.clear()
    }

    /**
     * Reads every field of [text] and returns the fields read, by AI, in the order they came;
     * throws IllegalArgumentException at the first invalid one.
     */
    fun parse(text: String): Map<String, String> {
        var index = 0
        while (index < text.length) {
            require(index + 2 <= text.length) { "Incomplete application identifier at $index" }
            val code = text.substring(index, index + 2)
            val ai = requireNotNull(ais[code]) { "Unknown application identifier $code" }
            index += 2
            val end = if (ai.variable) minOf(text.length, index + ai.length) else index + ai.length
            require(end <= text.length && end > index) { "Field $code is cut short" }
            val data = text.substring(index, end)
            require(!ai.numeric || data.all { it.isDigit() }) { "Field $code must be numeric: $data" }
            if (ai.date) requireDate(code, data)
            fields[code] = data
            index = end
        }
        return fields
    }

    /** A GS1 date is YYMMDD; day 00 stands for the last day of the month. */
    private fun requireDate(code: String, data: String) {
        val month = data.substring(2, 4).toInt()
        val day = data.substring(4, 6).toInt()
        require(month in 1..12 && day in 0..31) { "Field $code is not a date: $data" }
    }
}
