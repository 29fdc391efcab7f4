/*
 * Adapts an Android Handler to an RxJava Scheduler, so scheduled work runs on the Handler's looper
 * thread. Each task is passed through RxJavaPlugins.onSchedule, wrapped in a ScheduledRunnable and
 * posted as a Message. The message is optionally asynchronous, so synchronization barriers do not
 * hold it. Workers tag their messages with themselves, which lets one dispose call drop every
 * pending task of that worker.
 */
package threading;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public io.reactivex.disposables.Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // The runnable becomes the message callback, so the Handler runs it directly instead of
        // passing the message to handleMessage.
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 500 microseconds is posted with a 0 ms delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, matching the token set in
            // schedule.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @SuppressLint("NewApi")
        @Override
        public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and hands back an already disposed Disposable.
            if (disposed) {
                return io.reactivex.disposables.Disposables.disposed();
            }

            run = io.reactivex.plugins.RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again because dispose may run on another thread between the first check and
            // the send. Without this check, the task could stay queued after disposal.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return io.reactivex.disposables.Disposables.disposed();
            }

            return scheduled;
        }
    }

    /**
     * Serves as both the posted callback and the caller's Disposable, and disposing removes it
     * from the Handler queue if it has not run yet.
     */
    private static final class ScheduledRunnable implements Runnable, io.reactivex.disposables.Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for c().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Errors go to RxJavaPlugins.onError rather than propagating straight out of the
            // Handler's dispatch.
            try {
                runnable.run();
            } catch (Throwable t) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }
    }
}
