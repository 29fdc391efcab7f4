// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/** Scale events: a = connect result, b = disconnect result, c = a reading, d/e = setting updates. */
interface c_2 {
    fun a(scale: b_2, status: Int)
    fun b(scale: b_2, status: Int)
    fun c(scale: b_2, scaleData: d_2)
    fun d(scale: b_2, modeSetting: e_2, status: Int)
    fun e(scale: b_2, scaleSetting: f_2, status: Int)
}
