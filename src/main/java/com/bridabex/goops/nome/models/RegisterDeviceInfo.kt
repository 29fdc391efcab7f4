/*
 * Holds the code, message and serial number returned when a device is registered.
 */
package com.bridabex.goops.nome.models

data class RegisterDeviceInfo(var code: Int? = null, var message: String? = null, var serialNumber: String? = null)
