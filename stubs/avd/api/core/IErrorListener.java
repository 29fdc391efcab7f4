// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Older error listener: text and code only.
package avd.api.core;

public interface IErrorListener {
    void onErrorReceived(String errorText, int errorCode);
}
