/*
 * Allowed and ideal bounds for a program's measurement, read from JSON by `StoreSettingsService`.
 * Properties are public to read but set only inside the class, and `key` is not exposed at all.
 */
package app.units

import org.json.JSONObject

class ValidRange (
    private var key: String = "",
    program: String = "",
    unitOfMeasure: String = "",
    minValue: Double? = null,
    maxValue: Double? = null,
    minIdealValue: Double? = null,
    maxIdealValue: Double? = null,
) {
    var program: String = program
        private set
    var unitOfMeasure: String = unitOfMeasure
        private set
    var minValue: Double? = minValue
        private set
    var maxValue: Double? = maxValue
        private set
    var minIdealValue: Double? = minIdealValue
        private set
    var maxIdealValue: Double? = maxIdealValue
        private set

    /**
     * Fills this instance from the JSON object and returns it. If key, program or unitOfMeasure is
     * missing it returns null and changes nothing. Bounds come from min, max, minIdeal and
     * maxIdeal, and any absent or non-numeric bound becomes null; {key:"k", program:"p",
     * unitOfMeasure:"F", min:35} yields minValue 35.0 and the other bounds null.
     */
    fun fromJson(json: JSONObject): ValidRange? {
        val key = json.getStringOrNull("key")
        val program = json.getStringOrNull("program")
        val unitOfMeasure = json.getStringOrNull("unitOfMeasure")

        if (key == null || program == null || unitOfMeasure == null) {
            return null
        }

        this.key = key
        this.program = program
        this.unitOfMeasure = unitOfMeasure
        this.minValue = json.getDoubleOrNull("min")
        this.maxValue = json.getDoubleOrNull("max")
        this.minIdealValue = json.getDoubleOrNull("minIdeal")
        this.maxIdealValue = json.getDoubleOrNull("maxIdeal")

        return this
    }
}
