/*
 * Runs the subclass's execute on a thread whose Realm RealmManager opens under the thread id
 * first, and closes in finally even if execute throws.
 */
package app.database;

import android.util.Log;

public abstract class NamedThread extends Thread {
    public NamedThread(String threadName) {
        setName(threadName + " thread ");
    }

    @Override
    public final void run() {
        long tid = this.getId();
        try {
            RealmManager.getInstance().openRealm(tid);
            execute();
        } finally {
            Log.i(getName()+getId(), "has finished and is dying...");
            RealmManager.getInstance().closeRealm(tid);
        }
    }

    public abstract void execute();
}
