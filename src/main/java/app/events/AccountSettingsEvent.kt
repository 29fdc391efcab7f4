package app.events

/**
 * A set of settings kinds that one sync, restore or update may touch: 0 sent, 1 due, 2 paid,
 * 3 closed, 4 the account's own settings; 5 asks for all of them. Stores keep such sets as text,
 * e.g. "0,3", which the (text, separator) constructor reads and join writes.
 */
class AccountSettingsEvent() {

    val values: HashSet<Int> = HashSet()

    /** The same set under the names the backup and sync code read. */
    val flags: HashSet<Int> get() = values
    val features: HashSet<Int> get() = values

    constructor(vararg kinds: Int) : this() {
        kinds.forEach { add(it) }
    }

    constructor(kinds: List<Int>) : this() {
        kinds.forEach { add(it) }
    }

    /** Parses "0,3"-style text; parts that are no number are skipped. */
    constructor(text: String, separator: String) : this() {
        text.split(separator).mapNotNull { it.trim().toIntOrNull() }.forEach { add(it) }
    }

    /** The kind a server timestamp key names; an unknown key gives an empty set. */
    constructor(jsonKey: String) : this() {
        JSON_KEYS.indexOf(jsonKey).takeIf { it >= 0 }?.let { values.add(it) }
    }

    private fun add(kind: Int) {
        if (kind == ALL) values.addAll(JSON_KEYS.indices) else values.add(kind)
    }

    /** The server's timestamp key of the (first) kind in this set. */
    val jsonKey: String get() = JSON_KEYS[values.minOrNull() ?: 0]

    companion object {
        const val ALL = 5

        private val JSON_KEYS = listOf("sent", "due", "paid", "closed", "account")

        @JvmStatic
        fun join(kinds: Collection<Int>, separator: String): String = kinds.sorted().joinToString(separator)
    }
}
