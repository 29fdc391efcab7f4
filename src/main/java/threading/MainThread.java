/*
 * Supplies the RxJava scheduler bound to the main looper, and RxAndroidPlugins hooks can replace
 * it at initialization and on each call.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public final class MainThread {
    private static final Scheduler mainThreadScheduler = io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override public Scheduler call() throws Exception {
            return MainThreadHolder.scheduler;
        }
    });

    /** A {@link Scheduler} which executes actions on the Android UI thread. */
    public static Scheduler mainThread() {
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    /**
     * The holder class waits to create the main-looper Handler until the scheduler is first
     * requested, and its messages are posted as synchronous.
     */
    private static final class MainThreadHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
