/*
 * Holds the static accessor for the coroutine suspension marker, returned from CoroutineState
 * unchanged.
 */
package app.intrinsics

internal open class IntrinsicsBase : IntrinsicsImpl() {
    companion object {
        /**
         * Obtains the [COROUTINE_SUSPENDED][CoroutineState.COROUTINE_SUSPENDED] suspension marker.
         */
        @JvmStatic
        fun getCoroutineSuspended(): Any = CoroutineState.COROUTINE_SUSPENDED
    }
}
