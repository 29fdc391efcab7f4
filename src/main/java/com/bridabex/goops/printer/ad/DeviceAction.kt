package com.bridabex.goops.printer.ad

import avd.api.core.IDevice

/**
 * Something to do with one connected companion device, run for the device a MAC address selects.
 */
interface DeviceAction {
    fun PerformActionOnDevice(device: IDevice)
}
