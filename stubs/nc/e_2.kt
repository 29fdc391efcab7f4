// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

/** A scale's output condition (when it sends readings). */
enum class e_2 { STABLE_ONLY, CONTINUOUS }
