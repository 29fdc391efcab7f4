/*
 * Continues the check for a POS-permitted store once the POS master file lookup returns. Load
 * errors are passed on unchanged. A file that is not current, when licensed models exist, is
 * reported as a master-config change right away. Any other outcome goes on to the
 * distribution-center check, with a PosConfigResultHandler that can then run the POS version
 * check.
 */
package app.backup;

import android.content.Context;

import com.bridabex.goops.database.entity.sync.LicensingInfo;

import app.accounts.StoreManager;
import app.model.Store2;
import app.util2.ApiException2;

class ConfigLoadCallback implements NeedsUpdateChecker.CloudLoadCallback {
    final NeedsUpdateChecker checker;
    final NeedsUpdateChecker.ConfigResultCallback callback;
    final int storeId;
    final Context context;

    ConfigLoadCallback(NeedsUpdateChecker checker, NeedsUpdateChecker.ConfigResultCallback callback, int storeId, Context context) {
        this.checker = checker;
        this.callback = callback;
        this.storeId = storeId;
        this.context = context;
    }

    @Override
    public void onResult(ApiException2 error, boolean fileExists, String configurationContents) {
        if (error != null) {
            callback.onResult(false, null, error);
        } else if (! fileExists && LicensingInfo.Companion.hasBridaBexModels()) {
            callback.onResult(true, "NeedsUpdateReason_SimplifiedMasterConfigChange", null);
        } else {
            // The store is looked up again by id when the callback runs, not taken from the
            // original caller.
            Store2 store = StoreManager.getStoreById(storeId);

            checker.checkDistCenterConfigNeedsUpdate(context, store,
                    new PosConfigResultHandler(this, store));
        }
    }
}
