/*
 * Rate-limits an upstream sequence: an item passes through, then later items are dropped until a
 * timer scheduled on a worker reopens a gate flag. subscribeActual wraps the downstream in a
 * SerializedObserver, creates one worker for this subscription and subscribes the inner observer
 * to the source. The inner observer keeps the pending timer in its own AtomicReference slot.
 * onNext closes the gate, emits the item and swaps in a new timer, and run reopens the gate.
 * Terminal events set done and dispose the worker, which also cancels a pending timer.
 */
package app.rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstObservable<T> extends UpstreamObservable<T, T> {

    final long duration;
    final TimeUnit unit;
    final io.reactivex.Scheduler scheduler;

    public ThrottleFirstObservable(io.reactivex.ObservableSource<T> source, long duration, TimeUnit unit, io.reactivex.Scheduler scheduler) {
        super(source);
        this.duration = duration;
        this.unit = unit;
        this.scheduler = scheduler;
    }
    @Override
    public void subscribeActual(io.reactivex.Observer<? super T> observer) {
        // Calls to the downstream go through this serializing wrapper rather than straight to the
        // caller's observer.
        io.reactivex.Observer<T> safeObserver = new io.reactivex.observers.SerializedObserver<>(observer);
        // A new worker for each subscription, so disposing one subscriber's timers leaves other
        // subscribers untouched.
        io.reactivex.Scheduler.Worker worker = scheduler.createWorker();
        source.subscribe(new ThrottleFirstObserver<>(safeObserver, duration, unit, worker));

    }

    // Passes the first item through, then drops items until the scheduled timer reopens the gate.
    static final class ThrottleFirstObserver<T> extends AtomicReference<io.reactivex.disposables.Disposable> implements io.reactivex.Observer<T>, io.reactivex.disposables.Disposable, Runnable {
        final io.reactivex.Observer<? super T> downstream;
        final long duration;
        final TimeUnit unit;
        final io.reactivex.Scheduler.Worker worker;
        /**
         * Volatile because run() writes it on the worker's thread while onNext reads it on the
         * upstream's thread; true means items are being dropped.
         */
        volatile boolean gate;
        io.reactivex.disposables.Disposable upstream;
        boolean done;
        ThrottleFirstObserver(io.reactivex.Observer<? super T> downstream, long duration, TimeUnit unit, io.reactivex.Scheduler.Worker worker) {
            super();
            this.downstream = downstream;
            this.duration = duration;
            this.unit = unit;
            this.worker = worker;
        }
        @Override
        public void dispose() {
            // Disposing the worker also cancels any pending timer, since every timer was scheduled
            // on it.
            upstream.dispose();
            worker.dispose();
        }
        @Override
        public void onNext(T element) {
            // Example with a 1 s duration and items at 0, 300 and 1200 ms: 0 is emitted, 300 is
            // dropped while the gate is closed, the timer reopens it at 1000, and 1200 is emitted
            // with a new timer running to 2200.
            if(!gate && !done) {
                gate = true;
                downstream.onNext(element);
                // The previous timer is disposed here because replace only swaps the stored
                // reference without disposing the old one.
                io.reactivex.disposables.Disposable disposable = get();
                if(disposable != null) disposable.dispose();

                io.reactivex.internal.disposables.DisposableHelper.replace(this, worker.schedule(this, duration, unit));
            }
        }
        @Override
        public boolean isDisposed() {
            // Reports the worker's state, which turns true after dispose() or after either
            // terminal event.
            return worker.isDisposed();
        }
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // validate rejects a second onSubscribe, so the first upstream is kept.
            if(io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
        @Override
        public void onComplete() {
            if(!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }
        @Override
        public void onError(Throwable e) {
            // After termination, a late error goes to the global plugin handler instead of the
            // downstream.
            if(done) {
                io.reactivex.plugins.RxJavaPlugins.onError(e);
            } else {
                done = true;
                downstream.onError(e);
                worker.dispose();
            }
        }
        @Override
        public void run() {
            // Called by the worker once the duration has elapsed; the next onNext is let through
            // again.
            gate = false;
        }
    }
}
