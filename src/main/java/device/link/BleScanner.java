/*
 * Discovers scales over Bluetooth LE and reports each new one to a listener on the main thread.
 * setListener stores the listener and starts an unfiltered low-latency scan, but only when no scan
 * is running and BluetoothPermissions reports the adapter ready. start2 clears the listener and
 * stops that scan. Each result reaches scanCallback, which drops devices without an address or
 * name, and drops devices whose advertised service UUIDs match neither model. It then records each
 * remaining address once and posts it to the listener. The scanner and listener fields are guarded
 * by synchronizing on this instance.
 */
package device.link;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

class BleScanner implements Session2 {
    private Context context;
    private BluetoothLeScanner leScanner;
    private ScaleInfoListener listener;
    /**
     * Devices already reported in the current scan. The list is created on the first start and
     * cleared on each later start, so a device that keeps advertising is reported only once per
     * scan.
     */
    private ArrayList<ScaleInfo> scaleInfos;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private Handler handler;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (!isValidResult(result)) {
                return;
            }

            BluetoothDevice device = result.getDevice();
            String address = device.getAddress();
            String deviceName = device.getName();
            boolean found;

            // A device advertising neither model's service UUID is ignored, even if it has a name.
            ScaleModel2 model = findMgsModel(result);
            switch(model){
                case INVALID:
                    return;
            }

            found = false;
            for (ScaleInfo info : scaleInfos) {
                // Repeated results for the same device are matched case-insensitively against
                // entries already found, and only the first one is reported.
                if (address.equalsIgnoreCase(info.getSerialNumber())) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                ScaleInfo info = new ScaleInfoEditor.EditorBuilder()
                        .bleDeviceLabeled(address, deviceName, model).build();
                scaleInfos.add(info);
                notifyDevice(info);
            }
        }
    };

    // BLEプロファイルからMGS/MGTSのモデルを判別する
    private ScaleModel2 findMgsModel(ScanResult result) {
        // The first advertised UUID that matches a model wins, with MGS tested before MGTS for
        // each UUID. A missing scan record or UUID list yields INVALID.
        if (result == null || result.getScanRecord() == null || result.getScanRecord().getServiceUuids() == null) {
            return ScaleModel2.INVALID;
        }
        List<ParcelUuid> serviceProfiles = result.getScanRecord().getServiceUuids();

        for (ParcelUuid profile : serviceProfiles) {
            // MGS
            if (ScaleModel2.MGS.matchesExact(profile.getUuid().toString())) {
                return ScaleModel2.MGS;
            }

            // MGTS
            if (ScaleModel2.MGTS.matchesExact(profile.getUuid().toString())) {
                return ScaleModel2.MGTS;
            }
        }

        // MGS/MGTSのBLEプロファイル未定義
        return ScaleModel2.INVALID;
    }

    private void notifyDevice(ScaleInfo info) {
        synchronized (this) {
            if (listener == null) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read again inside the posted task because start2 may clear
                    // it before the task runs. The earlier null check only avoids posting when
                    // nothing is listening.
                    ScaleInfoListener current = listener;
                    if (current != null) {
                        current.onScaleInfo(info);
                    }
                }
            });
        }
    }

    private boolean isValidResult(ScanResult result) {
        if (result == null) {
            return false;
        }

        BluetoothDevice device = result.getDevice();
        if (device == null) {
            return false;
        }

        if (device.getAddress() == null) {
            return false;
        }

        // Devices with no advertised name are rejected too, so unnamed devices never reach the
        // listener.
        if (device.getName() == null) {
            return false;
        }

        return true;
    }

    BleScanner(Context context) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void start2() {
        synchronized (this) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            // There is nothing to stop unless setListener started a scan.
            if (leScanner == null) {
                // do nothing
            } else {
                listener = null;
                // stopScan is called only while the adapter is ready. The scanner reference is
                // dropped either way, so a later setListener can start afresh.
                if (BluetoothPermissions.isReady(context, adapter)) {
                    leScanner.stopScan(scanCallback);
                }
                leScanner = null;
            }
        }
    }

    @Override
    public void setListener(ScaleInfoListener scaleInfoListener) {
        synchronized (this) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            // While a scan is running the call does nothing and the new listener is not stored, so
            // start2 must run first to switch listeners.
            if (leScanner == null) {
                // If Bluetooth is not ready, nothing starts, no error is reported and the listener
                // is never called.
                if (BluetoothPermissions.isReady(context, adapter)) {
                    if (scaleInfos == null) {
                        scaleInfos = new ArrayList<>();
                    } else {
                        scaleInfos.clear();
                    }

                    this.listener = scaleInfoListener;
                    ScanSettings settings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build();
                    leScanner = adapter.getBluetoothLeScanner();
                    // A null filter list scans every device, and model filtering happens in
                    // scanCallback.
                    leScanner.startScan(null, settings, scanCallback);
                }
            }
        }
    }
}
