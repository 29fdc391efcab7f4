// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/** One reading: b() weight, a() unit, c() decimal places, and whether it is stable. */
class d_2(private val weight: Double, private val unit: String, private val decimals: Int, val status: c_2) {
    enum class c_2 { STABLE, UNSTABLE, OVERLOAD }

    fun a(): String = unit
    fun b(): Double = weight
    fun c(): Int = decimals
}
