package app.report

/**
 * A file attached to a task, as listed and previewed: type is "pdf", "image", "video" or
 * "unknown", and url is where the file is loaded from.
 */
data class Attachment(
    val name: String?,
    val url: String?,
    val type: String
)
