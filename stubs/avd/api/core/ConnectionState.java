// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Whether a device connection is open.
package avd.api.core;

public enum ConnectionState {
    Open, Closed
}
