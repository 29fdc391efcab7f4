package app.util4

import app.flavor.AppFlavor
import app.util2.TokenStore
import com.bridabex.goops.subventory.SubWayApplication

@Suppress("MemberVisibilityCanBePrivate")
object BrandFlags {

    @JvmStatic
    @get:JvmName("subopsEnabled")
    val isSubopsEnabled = "subops".contains("subops", true)

    @JvmStatic
    @get:JvmName("goopsEnabled")
    val isGoopsEnabled = "subops".contains("goops", true)

    @JvmStatic
    @get:JvmName("accuopsEnabled")
    val isAccuopsEnabled = "subops".contains("accuops", true)

    // Callers read each brand flag either as a property or as a call; both give the same value.
    @JvmStatic
    fun isSubopsEnabled(): Boolean = isSubopsEnabled

    @JvmStatic
    fun isGoopsEnabled(): Boolean = isGoopsEnabled

    @JvmStatic
    fun isAccuopsEnabled(): Boolean = isAccuopsEnabled

    fun isSubops(): Boolean = isSubopsEnabled

    /** The Boha (Accuops) brand, which ships with the TransAct terminal and its printer. */
    fun isBohaEnabled(): Boolean = isAccuopsEnabled

    val isBohaOps: Boolean get() = isAccuopsEnabled

    /** A brand other than the main (Subway) one. */
    @get:JvmName("alternateBrand")
    val isAlternateBrand: Boolean get() = !isSubopsEnabled

    fun isAlternateBrand(): Boolean = isAlternateBrand

    fun isAlternateBrandEnabled(): Boolean = isAlternateBrand

    /** The Go ops brand. */
    fun isOpsBrand(): Boolean = isGoopsEnabled

    /** Enterprise brands run on managed terminals: the Boha brand. */
    fun isEnterprise(): Boolean = isAccuopsEnabled

    fun isEnterpriseBrand(): Boolean = isEnterprise()

    /** The brands that print on the TransAct (TB) terminal printer and read its status. */
    fun isTbPrinterBrand(): Boolean = isAccuopsEnabled

    fun isPrinterSdkEnabled(): Boolean = isTbPrinterBrand()

    fun isPrinterServiceEnabled(): Boolean = isTbPrinterBrand()

    fun isPrintServiceEnabled(): Boolean = isPrinterServiceEnabled()

    val isPrinterStatusEnabled: Boolean get() = isTbPrinterBrand()

    fun isPrinterStatusCheckEnabled(): Boolean = isPrinterStatusEnabled

    fun isTrayStatusEnabled(): Boolean = isPrinterStatusEnabled

    /** Other brands print through the connected label printers directly. */
    fun useDirectPrinting(): Boolean = !isTbPrinterBrand()

    /** Users, roles and sign-in are managed in the portal for the alternate brands. */
    fun isUserManagementEnabled(): Boolean = isAlternateBrand

    fun isDeviceRegistrationEnabled(): Boolean = isAlternateBrand

    fun showsTenantName(): Boolean = isAlternateBrand

    /** Custom label templates come from the portal, so they need a portal sign-in. */
    fun isCustomLabelsEnabled(): Boolean = isUserLoggedIn()

    fun useTintedIcons(): Boolean = isAlternateBrand

    /** The main brand's app runs restricted to its own stores' content. */
    fun isRestricted(): Boolean = isSubopsEnabled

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

    @get:JvmName("userLoggedIn")
    val isUserLoggedIn: Boolean get() = isUserLoggedIn()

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

/** The same flags, under the name the media screens use. */
typealias Flavor = BrandFlags

/** The same login state, as the printer sync reads it. */
typealias UserIdentityService = BrandFlags
