/*
 * Defines an integer source whose companion answers each read by forwarding to a provider obtained
 * once from PlatformProviders.
 */
package app.random

import platform.PlatformProviders
import java.io.Serializable

abstract class IntProvider internal constructor() {

    abstract val value: Int

    // Delegates to the platform-supplied default instance.
    companion object Default : IntProvider(), Serializable {
        private val defaultProvider: IntProvider = PlatformProviders.defaultIntProvider()

        override val value: Int
            get() = defaultProvider.value
    }
}
