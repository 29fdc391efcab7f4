package storage

/**
 * Where the update manager writes its log lines.
 */
interface Logger {
    fun log(message: String)
}
