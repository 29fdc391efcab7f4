/*
 * Connection callbacks; only onServiceConnect must be implemented, and the two IP callbacks do
 * nothing by default.
 */
package com.bridabex.goops.printer

interface OnServiceConnectionListener {
    fun onServiceConnect()
    fun onServiceFailedToConnectWithIP() {}
    fun onServiceConnectWithIP(opsPrinterDevice: OpsPrinterDevice) {}
}
