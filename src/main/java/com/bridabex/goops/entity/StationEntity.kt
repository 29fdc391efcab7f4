package com.bridabex.goops.entity

/**
 * One kiosk station of the kiosk configuration (KioskConfigModel.json). The configuration is read
 * whole by Gson; no field of a station is read by the app.
 */
class StationEntity
