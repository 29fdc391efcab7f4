// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Whether a device button was pressed or released.
package avd.api.core.imports;

public enum ButtonState {
    Pressed, Released
}
