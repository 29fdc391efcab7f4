/*
 * USB vendor ID and product IDs that UsbScanner accepts as scales.
 */
package device.link;

class UsbIds {
    static int VENDOR_ID = 0x0519;

    static int[] PRODUCT_IDS = {
            0x1004,
            0x1005,
            0x1006,
    };
}
