package app.util4

/**
 * The text with its first character in upper case and the rest as given: "subops" gives "Subops".
 */
fun capitalizeFirst(text: String): String = text.replaceFirstChar { it.uppercaseChar() }
