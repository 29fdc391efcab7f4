/*
 * Holds a product key with enabled and disabled workflow lists, either of which may be null. Only
 * the key, enabled list and disabled list appear in `toString`, and only the enabled list is
 * publicly readable.
 */
package app.units

class StoreProgramSettings(private val key: String, enabledWorkflows: List<String>?, disabledWorkflows: List<String>?) {
    val enabledWorkflows: List<String>?
    private val disabledWorkflows: List<String>?

    override fun toString(): String {
        return String.format("key: %s, enabledWorkflows: %s, disabledWorkflows: %s", key, enabledWorkflows?.toString(), disabledWorkflows?.toString())
    }

    init {
        this.enabledWorkflows = enabledWorkflows
        this.disabledWorkflows = disabledWorkflows
    }
}
