/*
 * Callbacks through which CombinedUpdateManager reports check start, messages, update requests and
 * final results to its owner.
 */
package app.backup;

import app.model.Store2;

import app.util2.ServiceError;

import com.bridabex.goops.subventory.services.VarargHandler;

public interface UpdateListener
{
    void onCheckStarted();
    void requestStoreUpdate(Store2 store, VarargHandler performUpdate);
    void showMessage(String text);
    void onUpdateFinished(Boolean success, ServiceError error);
}
