// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Older button listener: button and state only.
package avd.api.core;

import avd.api.core.imports.ButtonState;
import avd.api.core.imports.ButtonType;

public interface ITriggerPressListener {
    void onTriggerPressReceived(ButtonType type, ButtonState state);
}
