/*
 * Decides whether a Bluetooth LE scan can start. The adapter must exist and be on and enabled, the
 * device must support BLE, and location services must be on. On Android 6.0 and later, coarse
 * location permission must also be granted. Any failed check returns false without saying which
 * check failed.
 */
package device.link;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

class BluetoothPermissions {
    static boolean isReady(Context context, BluetoothAdapter adapter) {
        boolean ready = false;

        // The checks run in this order and stop at the first failure, so context is tested only
        // after the adapter checks pass.
        if (adapter == null) {
            // Bluetooth非対応
        } else if (adapter.getState() != BluetoothAdapter.STATE_ON) {
            // Bluetooth未接続
        } else if (!adapter.isEnabled()) {
            // Bluetoothアダプター無効
        } else if (context == null) {
            // コンテキスト無効
        } else if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // BLE非対応
        } else if (!checkLocationIsOn(context)) {
            // 位置情報無効
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                && (context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED)) {
            // 位置情報権限なし
        } else {
            ready = true;
        }

        return ready;
    }

    private static boolean checkLocationIsOn(Context context) {
        // If the setting cannot be read, the mode stays 0, which equals LOCATION_MODE_OFF, so
        // location counts as off.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {

        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}
