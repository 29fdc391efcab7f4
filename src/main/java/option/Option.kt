package option

/**
 * A value that may be missing: Some holds it in data, None holds nothing.
 */
sealed class Option<out T> {
    class Some<T>(val data: T) : Option<T>()

    class None<T> : Option<T>()
}
