/*
 * Discovers USB scales by polling the system device list every 500 ms on a background thread and
 * reporting each new one to a listener on the main thread. setListener clears the found list and
 * starts that thread unless one is still alive. start2 asks the thread to stop and cancels any
 * permission wait in progress. A device is reported only if it has an interface and matches
 * UsbIds. On Android 10 and later it must also get USB permission first.
 */
package device.link;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;

class UsbScanner implements Session2 {
    private Context context;
    /**
     * Devices reported since the last start; cleared by setListener and filled by the scan thread.
     */
    private ArrayList<ScaleInfo> devices = new ArrayList<>();
    private StoppableThread thread = null;
    /**
     * The requester for the device currently being checked, replaced for each matching device, so
     * that start2 can cancel a blocked permission wait.
     */
    private UsbPermissionRequester permissionRequester = null;

    UsbScanner(Context context) {
        this.context = context;
    }

    @Override
    public void start2() {
        if (thread == null) {
            // do nothing
        } else {
            // run tests stopped only before each pass, so the stop flag does not cut short a pass
            // already running.
            thread.requestStop();
            thread = null;

            if (permissionRequester != null) {
                permissionRequester.cancel();
            }
        }
    }

    @Override
    public void setListener(ScaleInfoListener scaleInfoListener) {
        // While a scan thread is alive the call does nothing and the new listener is not used.
        // After start2 the field is null, so a new thread starts at once.
        if (thread == null || !thread.isAlive()) {
            devices.clear();

            Handler handler = new Handler(Looper.getMainLooper());
            thread = new UsbScanThread(scaleInfoListener, handler);
            thread.start();
        }
    }

    private class UsbScanThread extends StoppableThread {
        private ScaleInfoListener listener;
        private Handler handler;

        UsbScanThread(ScaleInfoListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
            stopped = false;
        }

        private void scanDevices(ScaleInfoListener listener) {
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager == null) {
                return;
            }

            Collection<UsbDevice> devices = manager.getDeviceList().values();
            for (UsbDevice device : devices) {
                if (device.getInterfaceCount() == 0) {
                    continue;
                }
                if (device.getVendorId() != UsbIds.VENDOR_ID) {
                    continue;
                }

                boolean matching = false;
                for (int id : UsbIds.PRODUCT_IDS) {
                    if (id == device.getProductId()) {
                        matching = true;
                        break;
                    }
                }
                if (!matching) {
                    continue;
                }

                permissionRequester = new UsbPermissionRequester(context);
                // Permission is requested only on Android 10 and later. A device refused there is
                // skipped for this pass and tried again on the next one.
                if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                    if (!permissionRequester.requestPermission(device)) {
                        continue;
                    }
                }

                // The ID is derived from the system device name, and the device is skipped when
                // that ID or its product name is missing.
                String serialNumber = UsbChannel.toDeviceId(device.getDeviceName());
                String deviceName = device.getProductName();
                if (serialNumber == null || deviceName == null) {
                    continue;
                }
                boolean found = false;
                for (ScaleInfo info : UsbScanner.this.devices) {
                    // Each device is reported once per session, even though it is seen again every
                    // 500 ms.
                    if (serialNumber.compareTo(info.getSerialNumber()) == 0) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    final ScaleInfo info = new ScaleInfoEditor.EditorBuilder()
                            .usbDeviceLabeled(serialNumber, deviceName).build();
                    UsbScanner.this.devices.add(info);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the listener given when the thread was created, and tasks
                            // already posted still run after start2.
                            listener.onScaleInfo(info);
                        }
                    });
                }
            }
        }

        @Override
        public void run() {
            while (!stopped) {
                scanDevices(listener);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread outright.
                    break;
                }
            }
        }
    }

}
