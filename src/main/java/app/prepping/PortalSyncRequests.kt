package app.prepping

import com.bridabex.goops.database.entity.sync.portal.PortalService
import com.bridabex.goops.nome.models.RefreshTokenRequest
import download.PortalApi

/**
 * The portal calls PortalDataManager hands to ApiClientFactory.safeApiCall, each as the suspending
 * call that sends it.
 */

/** Tells the portal the module synced; the service carries the sync failure header. */
fun SuccessfulSyncRequest(portal: PortalService?, dataManager: PortalDataManager, syncModule: PortalDataManager.SyncModule) =
    suspend { dataManager.successfulSyncRequest(portal, syncModule)?.execute() }

/** Swaps the stored registration id for this device's serial. */
fun SwapSerialRequest(portal: PortalService, dataManager: PortalDataManager, intSn: String) =
    suspend { dataManager.swapSerialRequest(portal, intSn) }

/** Asks for a new token with the stored refresh token, under the device's serial number. */
fun RefreshTokenRequest2(api: PortalApi, serialNumber: String?, dataManager: PortalDataManager, tokenRequest: RefreshTokenRequest) =
    suspend { dataManager.refreshTokenRequest(api, serialNumber ?: "", tokenRequest) }

/** Fetches the module's updates since its stored etag. */
fun SyncRequest(syncModule: PortalDataManager.SyncModule, portal: PortalService, dataManager: PortalDataManager) =
    suspend { dataManager.syncRequest(syncModule, portal) }
