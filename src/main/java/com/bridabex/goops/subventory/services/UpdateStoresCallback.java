/*
 * Turns the settings response for UpdateStoresTask into a store sync. Errors are mapped to
 * ServiceError the same way ListStoresCallback maps them. The stores array is synced through
 * SignInService, and the outcome reaches the task callback through UpdateStoresAccessCallback.
 */
package com.bridabex.goops.subventory.services;

import com.bridabex.subops.R;

import app.util2.JsonHelper;
import app.util2.JsonMapHelper;
import app.util2.ServiceError;

import org.json.JSONArray;
import org.json.JSONObject;

class UpdateStoresCallback extends TwoArgHandler {

    final UpdateStoresTask task;

    UpdateStoresCallback(UpdateStoresTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object data, Object error) {
        if (error != null) {
            JSONObject json = JsonMapHelper.parseObject(error.toString());
            if (json != null) {
                String errorMessage = json.optString("errorMessage");
                int errorCode = json.optInt("errorCode");
                // A 401 keeps its code and message so the screen can react to it; any other parsed
                // error becomes code -2000.
                if (errorCode == 401) {
                    // don't suppress and notify the screen to handle it
                    task.callback.onResult(null, new ServiceError(errorCode, errorMessage));
                } else {
                    task.callback.onResult(null, new ServiceError(-2000, errorMessage));
                }
            } else {
                task.callback.onResult(null, new ServiceError(-2000, error.toString()));
            }
            return;
        }

        // No token or permissions are touched here. A response without a stores array gives error
        // -1019 with the no-authorized-locations message.
        JSONObject json = JsonHelper.parseObject((String) data);
        JSONArray storesArray = json.optJSONArray("stores");
        if (storesArray != null) {
            task.service.syncStoresAsync(task.context, storesArray, new UpdateStoresAccessCallback(this));
        } else {
            task.callback.onResult(null, new ServiceError(-1019, task.context.getString(R.string.no_authorized_locations)));
        }
    }
}
