/*
 * Holds a value and pushes each new one to a BehaviorSubject, so a new subscriber gets the latest
 * value first.
 */
package app.util4

import io.reactivex.subjects.BehaviorSubject

class ObservableValue<T : Any>(private val initialValue: T) {

    var currentValue: T = initialValue
        private set

    val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initialValue)

    fun setValue(value: T) {
        currentValue = value
        subject.onNext(value)
    }
}
