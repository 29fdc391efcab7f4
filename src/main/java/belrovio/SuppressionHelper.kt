/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection and calls
 * addSuppressed through that handle when it was found. It also returns a ThreadLocalRandomProvider
 * as the default IntProvider. Both methods are open, so a subclass can replace either one.
 */
package belrovio

import app.random.IntProvider
import app.random.ThreadLocalRandomProvider
import java.lang.reflect.Method

open class SuppressionHelper {

    /**
     * A Kotlin object is initialized on first access, so the reflective lookup runs once, when
     * addSuppressedException first reads it.
     */
    private object SuppressionMethods {

        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod =
                methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
            getSuppressedMethod =
                methods.find { it.name == "getSuppressed" }
        }
    }

    /**
     * calls Throwable's addSuppressed method, if it could be found.
     */
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        val addSuppressedMethod = SuppressionHelper.SuppressionMethods.addSuppressedMethod
        // If no matching method was found, the call does nothing.
        if (addSuppressedMethod != null) {
            addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createStrategy(): IntProvider {
        return ThreadLocalRandomProvider()
    }

}
