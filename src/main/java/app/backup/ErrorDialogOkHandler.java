/*
 * Handles the OK button of the configuration error dialog by sending the owning runnable's message
 * text to its callback.
 */
package app.backup;

import android.os.Handler;
import android.os.Message;

class ErrorDialogOkHandler implements Handler.Callback {
    final ErrorDialogRunnable outer;

    ErrorDialogOkHandler(ErrorDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message reply) {
        // The dialog's reply is ignored; a new Message carries the error text that was shown, as
        // obj.
        Message msg = new Message();
        msg.obj = this.outer.message;
        this.outer.callback.handleMessage(msg);
        return false;
    }
}
