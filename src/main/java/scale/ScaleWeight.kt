/*
 * Holds one weight reading: the value, its unit text and the number of decimal places, compared by
 * value.
 */
package scale

class ScaleWeight(
    val weight: Double,
    val unit: String?,
    val numberOfDecimalPlaces: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleWeight) return false

        if (weight.compareTo(other.weight) != 0) return false
        if (unit != other.unit) return false
        if (numberOfDecimalPlaces != other.numberOfDecimalPlaces) return false

        return true
    }

    /**
     * The same three fields that equals compares are combined with the usual 31 multiplier. A null
     * unit or decimal count adds 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + numberOfDecimalPlaces.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScaleWeight(weight=$weight, unit=$unit, numberOfDecimalPlaces=$numberOfDecimalPlaces)"
    }
}
