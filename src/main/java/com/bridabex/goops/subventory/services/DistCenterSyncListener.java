/*
 * Runs as a Realm transaction block that syncs one store's distribution center list from JSON. If
 * the sync reports a change and the store already existed, the store is flagged as needing an
 * update.
 */
package com.bridabex.goops.subventory.services;

import io.realm.Realm;

import app.accounts.DistCenterSync;
import app.backup.NeedsUpdateChecker;
import app.database.RealmService;

import org.json.JSONArray;

class DistCenterSyncListener implements RealmService.TransactionBlock {

    final StoreSyncListener listener;
    final JSONArray distCenters;

    DistCenterSyncListener(StoreSyncListener listener, JSONArray distCenters) {
        this.listener = listener;
        this.distCenters = distCenters;
    }

    @Override
    public void execute(Realm realm) {
        // The change flag comes from the boolean that syncDistCenters returns. New stores are
        // skipped here because SignInService already flags them when it creates them.
        if (DistCenterSync.syncDistCenters(
                listener.context,
                listener.store,
                distCenters
        ) && !listener.isNew) {
            NeedsUpdateChecker.markNeedsUpdate(
                    listener.store,
                    "One or more distribution center codes for the store have changed."
            );
        }
    }

}
