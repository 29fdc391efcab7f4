/*
 * Exposes JVM-static functions that forward continuation creation and interception to
 * IntrinsicsImpl and read the suspension marker through IntrinsicsBase, adding no logic of their
 * own.
 */
package app.intrinsics

import app.coroutines.Continuation
import app.functions.Function2

/**
 * Static entry points that delegate to the base classes.
 */
internal class CoroutineIntrinsicsKt : IntrinsicsBase() {
    companion object {
        @JvmStatic
        fun createContinuation(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<*>): Continuation<*> =
                IntrinsicsImpl.createContinuation(block, receiver, completion)

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> =
                IntrinsicsImpl.intercepted(continuation)

        /**
         * Reads through IntrinsicsBase, so both classes hand out the same marker object.
         */
        @JvmStatic
        fun getCoroutineSuspended(): Any = IntrinsicsBase.getCoroutineSuspended()
    }
}
