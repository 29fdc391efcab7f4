package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import zl.n_2;

public final class MainThread {
    /**
     * The Callable defers the first access to MainThreadHolder, so the Handler is built only when
     * the Callable is invoked.
     */
    private static final n_2 mainThreadScheduler = bm.a_2.d(new Callable<n_2>() {
        @Override public n_2 call() throws Exception {
            return MainThreadHolder.scheduler;
        }
    });

    /** A {@link n_2} which executes actions on the Android UI thread. */
    public static n_2 mainThread() {
        return bm.a_2.e(mainThreadScheduler);
    }

    /**
     * Class initialization runs once and is thread-safe, so the scheduler is created lazily
     * without locking.
     */
    private static final class MainThreadHolder {
        static final n_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
