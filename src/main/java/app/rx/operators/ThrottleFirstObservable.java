package app.rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ThrottleFirstObservable<T> extends UpstreamObservable<T, T> {

    final long duration;
    final TimeUnit unit;
    final zl.n_2 scheduler;

    public ThrottleFirstObservable(zl.l_2<T> source, long duration, TimeUnit unit, zl.n_2 scheduler) {
        super(source);
        this.duration = duration;
        this.unit = unit;
        this.scheduler = scheduler;
    }
    @Override
    public void L(zl.m_2<? super T> observer) {
        // Each subscription gets its own wrapped observer and its own worker.
        zl.m_2<T> safeObserver = new rm.a_2<>(observer);
        zl.n_2.c_2 worker = scheduler.a();
        source.a(new ThrottleFirstObserver<>(safeObserver, duration, unit, worker));

    }

    // Passes the first item through, then drops items until the scheduled timer reopens the gate.
    static final class ThrottleFirstObserver<T> extends AtomicReference<dm.b_2> implements zl.m_2<T>, dm.b_2, Runnable {
        final zl.m_2<? super T> downstream;
        final long duration;
        final TimeUnit unit;
        final zl.n_2.c_2 worker;
        /**
         * Volatile because run() clears it from the task handed to the worker, while b() reads it.
         */
        volatile boolean gate;
        dm.b_2 upstream;
        boolean done;
        ThrottleFirstObserver(zl.m_2<? super T> downstream, long duration, TimeUnit unit, zl.n_2.c_2 worker) {
            super();
            this.downstream = downstream;
            this.duration = duration;
            this.unit = unit;
            this.worker = worker;
        }
        @Override
        public void a() {
            upstream.a();
            worker.a();
        }
        @Override
        public void b(T element) {
            // Items after a terminal event are dropped, and so are items that arrive while the
            // gate is closed.
            if(!gate && !done) {
                gate = true;
                downstream.b(element);
                // This object holds the last timer reference. It is released before the new task
                // is scheduled with duration and unit.
                dm.b_2 disposable = get();
                if(disposable != null) disposable.a();

                gm.b_2.g(this, worker.e(this, duration, unit));
            }
        }
        @Override
        public boolean c() {
            return worker.c();
        }
        @Override
        public void d(dm.b_2 d) {
            // Only a subscription that passes this check is stored and passed downstream as this.
            if(gm.b_2.l(upstream, d)) {
                upstream = d;
                downstream.d(this);
            }
        }
        @Override
        public void onComplete() {
            if(!done) {
                done = true;
                downstream.onComplete();
                worker.a();
            }
        }
        @Override
        public void onError(Throwable e) {
            // A second terminal event never reaches downstream.
            if(done) {
                sm.a_2.p(e);
            } else {
                done = true;
                downstream.onError(e);
                worker.a();
            }
        }
        @Override
        public void run() {
            gate = false;
        }
    }
}
