/*
 * Handles the settings fetch result for ListStoresTask. Service errors become ServiceError values
 * that go to the task's callback. A successful body is parsed and passed to
 * SignInService.processLoginResponse as a refresh, not a fresh login.
 */
package com.bridabex.goops.subventory.services;

import app.util2.AppPreferences;
import app.util2.JsonHelper;
import app.util2.JsonMapHelper;
import app.util2.ServiceError;

import org.json.JSONException;
import org.json.JSONObject;

class ListStoresCallback extends TwoArgHandler {

    final ListStoresTask task;

    ListStoresCallback(ListStoresTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object data, Object error) {
        if (error != null) {
            JSONObject json = JsonMapHelper.parseObject(error.toString());
            if (json != null) {
                String errorMessage = json.optString("errorMessage");
                int errorCode = json.optInt("errorCode");
                // Only a 401 keeps its server code, so the screen can react to it as an expired
                // session. Every other error that parses as JSON is reported with code -2000 and
                // the server's errorMessage.
                if (errorCode == 401) {
                    // don't suppress and notify the screen to handle it
                    task.callback.onResult(null, new ServiceError(errorCode, errorMessage));
                } else {
                    task.callback.onResult(null, new ServiceError(-2000, errorMessage));
                }
            } else{
              task.callback.onResult(null, new ServiceError(-2000, error.toString()));
            }
            return;
        }

        // data is cast to String here. With isLogin false, processLoginResponse takes the stored
        // subventory token instead of reading one from this response.
        JSONObject json = JsonHelper.parseObject((String) data);
        try {
            task.service.processLoginResponse(task.context, json, false, AppPreferences.getInstance(task.context).getUserSignInType(), null, null, task.callback);
        } catch (JSONException e) {
            e.printStackTrace();
            task.callback.onResult(null, new ServiceError(-2000, e.getMessage()));
        }
    }
}
