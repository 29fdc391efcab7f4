// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/**
 * How to reach one scale: its address (Bluetooth MAC or USB port), name, link type and, for USB,
 * the baud rate. a() = baud rate, b() = name, d() = link type, e() = address.
 */
class a_2 private constructor(
    private val address: String,
    private val name: String?,
    private val type: b_2,
    private val baudRate: Int
) {
    enum class b_2 { BLE, USB }

    fun a(): Int = baudRate
    fun b(): String? = name
    fun d(): b_2 = type
    fun e(): String = address

    /** Builder: c(address) for a Bluetooth scale, d(address) for a USB one, b(baud), a() builds. */
    class a_3 {
        private var address = ""
        private var name: String? = null
        private var type = b_2.BLE
        private var baudRate = 0

        fun c(address: String): a_3 = apply { this.address = address; type = b_2.BLE }
        fun d(address: String): a_3 = apply { this.address = address; type = b_2.USB }
        fun b(baudRate: Int): a_3 = apply { this.baudRate = baudRate }
        fun e(name: String?): a_3 = apply { this.name = name }
        fun a(): a_2 = a_2(address, name, type, baudRate)
    }
}
