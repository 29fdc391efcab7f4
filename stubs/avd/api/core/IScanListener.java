// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Older scan listener: data and symbology only.
package avd.api.core;

public interface IScanListener {
    void onScanReceived(String data, BarcodeType type);
}
