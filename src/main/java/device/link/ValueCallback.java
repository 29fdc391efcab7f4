/*
 * Callback that receives one integer through onValue.
 */
package device.link;

abstract class ValueCallback {
    abstract void onValue(int value);
}
