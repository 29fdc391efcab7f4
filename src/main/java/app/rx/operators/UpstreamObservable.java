package app.rx.operators;

/**
 * Base for operators that hold one source of T and emit U.
 */
abstract class UpstreamObservable<T, U> extends zl.i_2<U>  {

    protected final zl.l_2<T> source;

    UpstreamObservable(zl.l_2<T> source) {
        this.source = source;
    }
}
