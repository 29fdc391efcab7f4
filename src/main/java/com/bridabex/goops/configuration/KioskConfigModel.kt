/*
 * Holds licence, enable and order flags plus a required list of StationEntity records for the
 * kiosk section.
 */
package com.bridabex.goops.configuration

import com.bridabex.goops.entity.StationEntity

class KioskConfigModel(
        var licensed: Boolean? = false,
        var enabled: Boolean? = false,
        var order: Int? = 0,
        var json: ArrayList<StationEntity>
)
