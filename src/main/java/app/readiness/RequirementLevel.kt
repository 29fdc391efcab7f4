/*
 * Maps stored integer codes to requirement levels, falling back to Partial.
 */
package app.readiness

enum class RequirementLevel(val value: Int) {
    Required(1), Partial(2), Off(3);

    companion object {
        /**
         * Only 1 and 3 map to Required and Off; any other value, such as 2, null, 0 or 7, becomes
         * Partial.
         */
        fun fromValue(value: Int?): RequirementLevel {
            return when (value) {
                Required.value -> Required
                Off.value -> Off
                else -> Partial
            }

        }
    }
}
