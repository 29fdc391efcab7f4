/*
 * Base for operators that keep the upstream source they subscribe to.
 */
package app.rx.operators;

abstract class UpstreamObservable<T, U> extends io.reactivex.Observable<U>  {

    protected final io.reactivex.ObservableSource<T> source;

    UpstreamObservable(io.reactivex.ObservableSource<T> source) {
        this.source = source;
    }
}
