package utils

/**
 * Whether the text is a Bluetooth MAC address: six two-digit hex groups split by colons, such as
 * "00:11:22:AA:BB:CC".
 */
fun isMacAddress(address: String?): Boolean =
    address != null && Regex("^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$").matches(address)
