package app.callback3;

import android.content.Context;

/**
 * A unit of work that ConfigCache runs off the main thread. run starts it; the work may end on
 * another thread, so it calls finish when it is done.
 */
public abstract class CallbackTask {
    protected final Context context;

    private Runnable onFinished;

    private boolean finished;

    public CallbackTask(Context context) {
        this.context = context;
    }

    /**
     * Starts the work. A task that adds no work of its own (a plain SettingsSync) has nothing to
     * wait for, so it finishes at once.
     */
    public void run() {
        finish();
    }

    /**
     * Reports the end of the work once; later calls are ignored.
     */
    public void finish() {
        Runnable listener;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            listener = onFinished;
        }
        if (listener != null) {
            listener.run();
        }
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    synchronized void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }
}
