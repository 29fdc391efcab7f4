/*
 * Gson TypeToken that carries the PortalSettingsData type for deserialisation calls.
 */
package app.util4

import com.google.gson.reflect.TypeToken
import com.bridabex.goops.database.entity.sync.settings.PortalSettingsData

class PortalSettingsDataTypeToken : TypeToken<PortalSettingsData>()
