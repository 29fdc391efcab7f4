package app.util2

open class ApiException2() : Exception() {

    @JvmField
    var title: String? = null

    @JvmField
    var code = 0

    @JvmField
    var description: String? = null

    /**
     * Constructor reporting error.
     *
     * @param description Description of the error
     * @param code  Code of the error
     */
    constructor(code: Int, description: String?) : this() {
        this.code = code
        this.description = description
    }

    /**
     * Sets the error information.
     */
    fun setError(code: Int, description: String?) {
        this.code = code
        this.description = description
    }

    override fun toString(): String {
        return String.format("Code: %d, Description: %s", code, description)
    }

    companion object
}
