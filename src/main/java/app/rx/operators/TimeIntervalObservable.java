/*
 * Emits each upstream item paired with the time that has passed since the previous item, read from
 * the scheduler's clock in the given unit. subscribeActual subscribes one inner observer for each
 * subscriber. That observer records the clock in onSubscribe and again in every onNext, so the
 * first interval counts from subscription. Terminal events pass through unchanged.
 */
package app.rx.operators;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalObservable<T> extends UpstreamObservable<T, io.reactivex.schedulers.Timed<T>> {

    final TimeUnit unit;
    final io.reactivex.Scheduler scheduler;

    public TimeIntervalObservable(io.reactivex.ObservableSource<T> source, TimeUnit unit, io.reactivex.Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer<? super io.reactivex.schedulers.Timed<T>> observer) {
        source.subscribe(new TimeIntervalObserver<T>(observer, unit, scheduler));
    }

    // Wraps each item with the time elapsed since the previous item (or since subscription).
    static final class TimeIntervalObserver<T> implements io.reactivex.Observer<T>, io.reactivex.disposables.Disposable{
        final io.reactivex.Observer<? super io.reactivex.schedulers.Timed<T>> downstream;
        final TimeUnit unit;
        final io.reactivex.Scheduler scheduler;
        io.reactivex.disposables.Disposable upstream;
        /**
         * Last clock reading in unit; the subtraction in onNext measures from it.
         */
        long lastTime;

        TimeIntervalObserver(io.reactivex.Observer<? super io.reactivex.schedulers.Timed<T>> downstream, TimeUnit unit, io.reactivex.Scheduler scheduler) {
            super();
            this.downstream = downstream;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onNext(T t) {
            // Example in milliseconds: subscribed at 100, items at 250 and 400, giving intervals
            // of 150 and 150.
            long currentTime = scheduler.now(unit);
            long previousTime = lastTime;
            lastTime = currentTime;
            long dt = currentTime - previousTime;
            // The Timed value carries the item, the interval and its unit.
            downstream.onNext(new io.reactivex.schedulers.Timed<T>(t, dt, unit));
        }
        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // validate rejects a second onSubscribe, so the baseline time is set only once.
            if(io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // The baseline is set before the downstream is told of the subscription, so it
                // exists before any item can arrive.
                lastTime = scheduler.now(unit);
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
