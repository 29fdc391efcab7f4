/*
 * Broadcasts any object, including ChecklistLog entries built by addLog, to every current
 * subscriber of one RxJava PublishSubject. Subscribers receive only items posted after they
 * subscribe, because nothing is replayed. The single bus is created lazily on the first
 * getInstance call and is also exposed through the instance property.
 */
package app.logging

import com.bridabex.checklist.persistence.database.entity.ChecklistLog
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class LogBus private constructor() {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun getObservable(): Observable<Any> {
        // Returns the subject itself, typed as Observable.
        return subject
    }

    fun post(objectToSend: Any) {
        subject.onNext(objectToSend)
    }

    fun addLog(message: String, pageName: String, additionalInfo: String, singleLine: Boolean? = false) {
        subject.onNext(ChecklistLog(message, pageName, additionalInfo, singleLine))
    }

    companion object {
        private var created: LogBus? = null

        /** The same bus, read as a property. */
        @get:JvmName("instanceValue")
        val instance: LogBus? get() = getInstance()

        fun getInstance(): LogBus? {
            if (created == null) {
                created = LogBus()
            }
            return created
        }
    }
}
