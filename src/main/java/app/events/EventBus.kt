package app.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class EventBus private constructor() {

    private val subject: Subject<Any> = PublishSubject.create<Any>()

    val events: Observable<Any>
        get() = subject

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private var created: EventBus? = null

        /** The same bus, read as a property. */
        @get:JvmName("instanceValue")
        val instance: EventBus? get() = getInstance()

        /**
         * Created on first call; every later call returns that same bus.
         */
        fun getInstance(): EventBus? {
            if (created == null) {
                created = EventBus()
            }
            return created
        }
    }
}

/** The name the Kotlin screens use for the same bus. */
typealias AppEventBus = EventBus
