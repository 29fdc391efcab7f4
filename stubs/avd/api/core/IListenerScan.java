// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Told of each scan with its data, symbology and the device.
package avd.api.core;

public interface IListenerScan {
    void onScanReceived(String data, BarcodeType type, IDevice device);
}
