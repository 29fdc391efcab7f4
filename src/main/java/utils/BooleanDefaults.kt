package utils

/** The value, with null read as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
