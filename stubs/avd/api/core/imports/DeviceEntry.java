// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// One device found by a discovery; the tree's adapter finds none, so nothing reads its members.
package avd.api.core.imports;

public class DeviceEntry {
}
