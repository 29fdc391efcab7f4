// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/**
 * One scale. a(callback) attaches the callback and connects; b() disconnects. The vendor's
 * weighing protocol can't be had, so a connect reports status 100 (scale not available) and a
 * disconnect reports 102 (not connected).
 */
class b_2(val info: a_2) {
    private var callback: c_2? = null

    fun a(callback: c_2) {
        this.callback = callback
        callback.a(this, 100)
    }

    fun b() {
        callback?.b(this, 102)
    }
}
