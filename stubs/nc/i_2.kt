// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/** Told of each scale a scan finds. */
fun interface i_2 {
    fun a(info: a_2)
}
