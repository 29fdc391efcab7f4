// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Wi-Fi socket connection used by the native layer; Init registers it with the native side.
// Like the tree's BluetoothConnector.Init, it is bound by the native companion-api library, which can't be had.
package avd.sdk;

public class WiFiConnector {
    public static native void Init();
}
