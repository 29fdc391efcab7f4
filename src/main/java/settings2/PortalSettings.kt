package settings2

import app.styleable.NomeSettingsCache

/**
 * The values the portal sets for the options a user may override (OptionSetFromPortalStatus).
 * A missing portal value reads as false, as in UserDefaultManager.setValue.
 */
object PortalSettings {

    private fun isPortalOptionOn(portalKey: String): Boolean =
        NomeSettingsCache.getSetting(portalKey).equals("true", true)

    fun isCollapseCategoriesMedia(): Boolean = isPortalOptionOn("CollapseCategoriesInMedia")

    fun isCollapseCategoriesKiosk(): Boolean = isPortalOptionOn("CollapseCategoriesInLabeling")

    fun isClearSearchLabeling(): Boolean = isPortalOptionOn("ClearSearchAfterPrint")
}
