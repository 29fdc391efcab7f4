// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Told when a device connection has been opened.
package avd.api.core.imports;

public interface IConnectionListener {
    void onConnectionEstablished();
}
