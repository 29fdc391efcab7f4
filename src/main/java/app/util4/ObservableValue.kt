package app.util4

import fn.a_2

class ObservableValue<T>(private val initialValue: T) {

    var currentValue: T = initialValue
        private set

    val subject: a_2<T> = a_2.a0(initialValue)

    fun setValue(value: T) {
        // Set before emitting, so currentValue already holds the new value for subscribers.
        currentValue = value
        subject.b(value)
    }
}
