package app.units

/**
 * The temperature limits a store program (workflow) allows, keyed by the program.
 */
class ProgramLimits(
    program: String = "",
    range: TemperatureRange = TemperatureRange()
) {
    var program: String = program
        private set
    var range: TemperatureRange = range
        private set

    /**
     * Fills this instance from a valid range and returns it. Returns null, leaving it unchanged,
     * when the range's unit is not a temperature unit or its minimum or maximum is missing.
     */
    fun withValidRanges(validRange: ValidRange): ProgramLimits? {
        val unit = TemperatureUnit.fromString(validRange.unitOfMeasure) ?: return null
        val min = validRange.minValue ?: return null
        val max = validRange.maxValue ?: return null
        program = validRange.program
        range = TemperatureRange(Temperature(min, unit), Temperature(max, unit))
        return this
    }

    fun convertTo(otherUnit: TemperatureUnit): TemperatureRange = range.convertTo(otherUnit)
}
