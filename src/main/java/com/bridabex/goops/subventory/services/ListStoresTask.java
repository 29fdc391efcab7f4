/*
 * Named background thread that fetches settings in common mode and passes the reply to
 * ListStoresCallback. The callback keeps this task to reach its service, context and handler.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;

import app.util2.AppMode;
import app.database.NamedThread;

class ListStoresTask extends NamedThread {

    final SignInService service;
    final Context context;
    final VarargHandler callback;

    ListStoresTask(SignInService service, String name, Context context, VarargHandler callback) {
        super(name);
        this.service = service;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void execute() {
        SubventoryServiceFactory.create(context, AppMode.COMMON).fetchSettings(context, new ListStoresCallback(this));
    }
}
