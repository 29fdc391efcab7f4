// Stand-in for the Gprinter label SDK's on/off setting enum (vd.a_2 in the app's imports); the SDK
// is a vendor jar that no registry serves.
package vd

enum class a_2(val value: String) {
    OFF("OFF"), ON("ON")
}
