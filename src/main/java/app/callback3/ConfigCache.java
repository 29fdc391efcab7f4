package app.callback3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util2.ServiceError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs settings and configuration loads one after another on a background thread. pendingUpdates
 * holds the loads queued or running, so a screen can tell that an update is in progress. clear
 * drops the queued loads (each one's onCancel runs); a load already running goes on.
 */
public class ConfigCache {

    public static final List<CallbackTask> pendingUpdates = Collections.synchronizedList(new ArrayList<CallbackTask>());

    private static ConfigCache instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<Load> queue = new ArrayList<>();

    private Load running;

    public static synchronized ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    private static class Load {
        final CallbackTask task;
        final Callback onStart;
        final Callback onCancel;
        final ResultCallback onFailure;
        final Callback onSuccess;

        Load(CallbackTask task, Callback onStart, Callback onCancel, ResultCallback onFailure, Callback onSuccess) {
            this.task = task;
            this.onStart = onStart;
            this.onCancel = onCancel;
            this.onFailure = onFailure;
            this.onSuccess = onSuccess;
        }
    }

    /**
     * Queues the task. onStart (may be null) runs on the main thread when the task starts; when
     * the task calls finish, onSuccess runs there. A task whose run throws reports the exception
     * to onFailure as a ServiceError with code -2000 instead.
     */
    public void load(Context context, CallbackTask task, Callback onStart, Callback onCancel,
                     ResultCallback onFailure, Callback onSuccess) {
        Load load = new Load(task, onStart, onCancel, onFailure, onSuccess);
        synchronized (this) {
            queue.add(load);
            pendingUpdates.add(task);
        }
        startNext();
    }

    /**
     * Drops every queued load that has not started yet.
     */
    public void clear() {
        List<Load> dropped;
        synchronized (this) {
            dropped = new ArrayList<>(queue);
            queue.clear();
            for (Load load : dropped) {
                pendingUpdates.remove(load.task);
            }
        }
        for (Load load : dropped) {
            if (load.onCancel != null) {
                post(load.onCancel);
            }
        }
    }

    private void startNext() {
        final Load load;
        synchronized (this) {
            if (running != null || queue.isEmpty()) {
                return;
            }
            load = queue.remove(0);
            running = load;
        }
        if (load.onStart != null) {
            post(load.onStart);
        }
        load.task.setOnFinished(new Runnable() {
            @Override
            public void run() {
                done(load);
                if (load.onSuccess != null) {
                    post(load.onSuccess);
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    load.task.run();
                } catch (final RuntimeException e) {
                    done(load);
                    if (load.onFailure != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                load.onFailure.onResult(new ServiceError(-2000, String.valueOf(e.getMessage())));
                            }
                        });
                    }
                }
            }
        }, "ConfigCache").start();
    }

    private void done(Load load) {
        synchronized (this) {
            pendingUpdates.remove(load.task);
            if (running == load) {
                running = null;
            }
        }
        startNext();
    }

    private void post(final Callback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.run();
            }
        });
    }
}
