// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Which device button a button event is for.
package avd.api.core.imports;

public enum ButtonType {
    Trigger, FeedButton
}
