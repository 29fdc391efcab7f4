/*
 * Empty view model subclass that carries one optional Barcode.
 */
package app.viewmodel

import app.barcode.Barcode

class BarcodeItem(val barcodeData: Barcode?) : EmptyViewModel()
