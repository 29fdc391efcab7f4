// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Told of each trigger/feed button event and the device.
package avd.api.core;

import avd.api.core.imports.ButtonState;
import avd.api.core.imports.ButtonType;

public interface IListenerTriggerPress {
    void onTriggerPressReceived(ButtonType type, ButtonState state, IDevice device);
}
