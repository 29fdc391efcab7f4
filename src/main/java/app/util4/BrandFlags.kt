package app.util4

import app.flavor.AppFlavor
import app.util2.TokenStore
import com.bridabex.goops.subventory.SubWayApplication

@Suppress("MemberVisibilityCanBePrivate")
object BrandFlags {

    @JvmStatic
    val isSubopsEnabled = "subops".contains("subops", true)

    @JvmStatic
    val isGoopsEnabled = "subops".contains("goops", true)

    @JvmStatic
    val isAccuopsEnabled = "subops".contains("accuops", true)

    /**
     * Order matters. Accuops wins over subops when both are on, and with neither on the brand is
     * Go.
     */
    val brand: AppFlavor
        get() = when {
            isAccuopsEnabled -> AppFlavor.Boha
            isSubopsEnabled -> AppFlavor.Sub
            else -> AppFlavor.Go
        }

    @JvmStatic
    fun isUserLoggedIn(): Boolean {
        return try {
            // Needs both a non-null token and a non-empty refresh token. Any exception while
            // loading counts as logged out.
            TokenStore.loadToken(SubWayApplication.getAppContext()).valueData != null && ((TokenStore.loadRefreshToken(
                SubWayApplication.getAppContext()
            ).valueData?.length ?: 0) > 0)
        } catch (e: Exception) {
            false
        }
    }
}
