/*
 * Shows a configuration error dialog with an OK button, posted by SharedConfigManager through
 * runOnUiThread. The stored callback runs only from ErrorDialogOkHandler, when that button is
 * handled, and it receives the message text.
 */
package app.backup;

import android.app.Activity;
import android.os.Handler;

import com.bridabex.subops.R;

import app.util2.DialogHelper;

class ErrorDialogRunnable implements Runnable {
    final SharedConfigManager owner;
    final Activity activity;
    final String title;
    final String message;
    final Handler.Callback callback;

    ErrorDialogRunnable(SharedConfigManager owner, Activity activity, String title, String message, Handler.Callback callback) {
        this.owner = owner;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback is not called here; it waits for the OK handler.
        DialogHelper.INSTANCE.showWithButtons(this.activity, this.title, this.message, null,
                this.activity.getString(R.string.ok),
                new ErrorDialogOkHandler(this));
    }
}
