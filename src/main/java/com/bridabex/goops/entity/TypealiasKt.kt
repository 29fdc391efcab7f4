/*
 * Exposes the barcode response model under this package, visible only within the module.
 */
@file:JvmName("TypealiasKt")

package com.bridabex.goops.entity

internal typealias BarcodeResponseMessage = com.bridabex.goops.barcode.model.BarcodeResponseMessage
