/*
 * Continues the POS store check after the distribution-center files. When none needs an update,
 * the POS version check answers the original callback; otherwise a master-config change is
 * reported. The error argument is not read, because the distribution-center adapter always passes
 * null.
 */
package app.backup;

import app.model.Store2;
import app.util2.ApiException2;

class PosConfigResultHandler implements NeedsUpdateChecker.ConfigResultCallback {
    final ConfigLoadCallback outer;
    final Store2 store;

    PosConfigResultHandler(ConfigLoadCallback outer, Store2 store) {
        this.outer = outer;
        this.store = store;
    }

    @Override
    public void onResult(boolean needsUpdate, String updateReason, ApiException2 error) {
        if (! needsUpdate) {
            outer.checker.checkPosConfigVersion(outer.context, store, outer.callback);
        } else {
            // notify outer caller
            outer.callback.onResult(true, "NeedsUpdateReason_SimplifiedMasterConfigChange", null);
        }
    }
}
