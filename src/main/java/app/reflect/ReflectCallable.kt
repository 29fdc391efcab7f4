/*
 * Describes calling a reflected member with an argument array and exposes its parameter and return
 * types, plus a check of argument count against the callable's arity.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Interface providing invocation of some member via reflection.
 */
interface ReflectCallable<out M : Member> {
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<out Any?>): Any?

    fun getParameterTypes(): List<Type?>?
    fun getReturnType(): Type?
    fun getMember(): M
    object Checks {
        fun <M : Member> checkArity(callable: ReflectCallable<M>, args: Array<out Any?>) {
            // require throws IllegalArgumentException when the counts differ, for example arity 2
            // with 3 arguments.
            require(arity(callable) == args.size) {
                "Callable expects " + arity(callable) + " arguments, " +
                        "but " + args.size + " were provided."
            }
        }
    }
}
