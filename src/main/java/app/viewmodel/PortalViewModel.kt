/*
 * Decides whether the support portal is shown and supplies its URL and name from SupportSettings,
 * giving empty strings when the alternate brand is enabled.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.SupportSettings
import app.util4.BrandFlags

class PortalViewModel(private val portalSettingsRepository: SupportSettings) : ViewModel() {

    /**
     * Shown only without the alternate brand, and then for a logged-out user, or for a logged-in
     * one when isChatEnabled is true.
     */
    fun canShowPortal(): Boolean {
        val showPortal = BrandFlags.isAlternateBrandEnabled().not()
                &&  (!BrandFlags.isUserLoggedIn()
                || BrandFlags.isUserLoggedIn() && isPortalSettingEnabled())
        return showPortal
    }

    fun getPortalUrl(): String {
        if (BrandFlags.isAlternateBrandEnabled()) return ""
        return portalSettingsRepository.getKnowledgeBaseUrl()
    }

    fun getPortalName(): String {
        if (BrandFlags.isAlternateBrandEnabled()) return ""
        return portalSettingsRepository.getSupportEmail()
    }

    fun isPortalSettingEnabled() = portalSettingsRepository.isChatEnabled()

}
