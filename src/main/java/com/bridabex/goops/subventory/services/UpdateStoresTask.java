/*
 * Named background thread that fetches settings in common mode and passes the reply to
 * UpdateStoresCallback. That callback reads this task's service, context and two-argument handler.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;

import app.util2.AppMode;
import app.database.NamedThread;

class UpdateStoresTask extends NamedThread {

    final SignInService service;
    final Context context;
    final TwoArgHandler callback;

    UpdateStoresTask(SignInService service, String name, Context context, TwoArgHandler callback) {
        super(name);
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void execute() {
        SubventoryServiceFactory.create(context, AppMode.COMMON).fetchSettings(context, new UpdateStoresCallback(this));
    }
}
