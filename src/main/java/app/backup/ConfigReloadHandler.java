/*
 * Runs after the loader has loaded a store's configuration. Unless the loader has flagged an
 * interruption, it refreshes the localized strings. ReloadAfterUpdate then hands the store id, the
 * event and both callbacks to the ConfigUpdater.
 */
package app.backup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.events.AccountSettingsEvent;
import localization.LocalizableStrings;

class ConfigReloadHandler implements Handler.Callback {
    final SharedConfigManager owner;
    final Handler.Callback onFailure;
    final Context context;
    final int storeId;
    final AccountSettingsEvent event;
    final Handler.Callback onSuccess;

    ConfigReloadHandler(SharedConfigManager owner, Handler.Callback onFailure, Context context, int storeId, AccountSettingsEvent event, Handler.Callback onSuccess) {
        this.owner = owner;
        this.onFailure = onFailure;
        this.context = context;
        this.storeId = storeId;
        this.event = event;
        this.onSuccess = onSuccess;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // When the loader's reported flag is set, the update stops here, and onFailure receives
        // the same message this handler got.
        if (owner.loader.reported) {
            owner.logger.info("Update configurationModel was interrupted (_resignActiveDetected).");
            onFailure.handleMessage(msg);
        } else {
            LocalizableStrings.getInstance(context).refresh(context, new ReloadAfterUpdate(this));
        }
        // Returns false on both branches.
        return false;
    }
}
