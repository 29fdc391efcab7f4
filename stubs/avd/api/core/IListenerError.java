// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Told of a device error with its text, code and the device it came from.
package avd.api.core;

public interface IListenerError {
    void onErrorReceived(String errorText, int errorCode, IDevice device);
}
