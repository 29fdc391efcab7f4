/*
 * Maps the strings "local", "cloud" and "POS" to constants by exact, case-sensitive match; null or
 * any other string gives Unknown.
 */
package app.model3

enum class Origin(val value: String) {
    Unknown(""),
    Local("local"),
    Cloud("cloud"),
    Pos("POS");

    companion object {
        fun fromValue(fromOrigin: String?): Origin =
            when (fromOrigin) {
                "local" -> Local
                "cloud" -> Cloud
                "POS" -> Pos
                else -> Unknown
            }
    }
}
