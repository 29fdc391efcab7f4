/*
 * Passes only the error from the store sync to the update task's callback and drops the collected
 * access codes.
 */
package com.bridabex.goops.subventory.services;

class UpdateStoresAccessCallback extends VarargHandler {

    final UpdateStoresCallback owner;

    UpdateStoresAccessCallback(UpdateStoresCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object... args) {
        Object error = args[1];
        owner.task.callback.onResult(null, error);
    }
}
