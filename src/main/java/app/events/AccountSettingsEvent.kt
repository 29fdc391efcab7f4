package app.events

/**
 * The numbered parts of the account and store settings that one sync or restore may touch (0 to 3;
 * 5 asks for the default set). Callers test membership with flags.contains(n).
 */
class AccountSettingsEvent(val flags: List<Int>) {

    constructor(vararg flags: Int) : this(flags.toList())

    /** The same list under the name the settings sync reads. */
    val features: List<Int> get() = flags
}
