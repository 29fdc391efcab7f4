/*
 * Obtains USB access for one device by prompting through UsbManager and then polling until access
 * is granted, the request is cancelled or the timeout passes. The call blocks its thread and
 * sleeps 100 ms between checks; UsbScanner runs it on its scan thread. A static timestamp shared
 * by all instances keeps system prompts at least 3 seconds apart. A static map of pending
 * receivers, keyed by device name, is guarded by synchronizing on the map.
 */
package device.link;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.HashMap;

class UsbPermissionRequester {
    private static final HashMap<String, BroadcastReceiver> pendingReceivers = new HashMap<>();
    /**
     * Time of the last system prompt in epoch milliseconds. A value of 0 lets the next request
     * prompt at once.
     */
    private static long lastRequestTime = 0;
    private Context context;
    private long timeoutMillis;
    /**
     * Set by cancel and read by the polling loop. requestPermission clears it on entry, so a
     * cancel issued before the call starts has no effect.
     */
    private boolean cancelled = false;

    UsbPermissionRequester(Context context) {
        this(context, 5 * 1000);
    }

    UsbPermissionRequester(Context context, int timeoutMillis) {
        this.context = context;
        this.timeoutMillis = timeoutMillis;
        // A negative timeout becomes 0, which ends the wait after the first 100 ms sleep.
        if (this.timeoutMillis < 0) {
            this.timeoutMillis = 0;
        }
    }

    void cancel() {
        cancelled = true;
    }

    boolean requestPermission(UsbDevice device) {
        cancelled = false;

        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }

        boolean skip = false;
        // When the device already has permission, the prompt and the wait are both skipped.
        if (device != null && !manager.hasPermission(device)) {
            synchronized (pendingReceivers) {
                final String ACTION_USB_PERMISSION = "com.starmicronics.starmgsio.USB_PERMISSION";
                PendingIntent permissionIntent;
                // Android 12 and later require a mutability flag on PendingIntent, so the
                // immutable flag is used there.
                if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
                    permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                } else {
                    permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
                }

                if (pendingReceivers.get(device.getDeviceName()) == null) {
                    // 前回の要求から3秒以内は要求しない
                    if (3000 < System.currentTimeMillis() - lastRequestTime) {
                        lastRequestTime = System.currentTimeMillis();
                        manager.requestPermission(device, permissionIntent);
                    } else {
                        skip = true;
                    }
                } else {
                    // A pending receiver older than 3 seconds is treated as stale. All receivers
                    // are unregistered and the timestamp is reset so the next call can prompt
                    // again, but this call still skips the wait.
                    if (3000 < System.currentTimeMillis() - lastRequestTime) {
                        lastRequestTime = 0;
                        for (BroadcastReceiver receiver : pendingReceivers.values()) {
                            context.unregisterReceiver(receiver);
                        }
                        pendingReceivers.clear();
                    }

                    // すでに受信待ち状態の場合はスキップ
                    skip = true;
                }
            }

            // The loop waits only when this call sent the prompt; skip ends it at once.
            long startMillis = System.currentTimeMillis();
            while (true) {
                boolean hasPermission = manager.hasPermission(device);
                if (hasPermission) {
                    break;
                }

                if (skip) {
                    break;
                }

                try {
                    // Interrupts are swallowed, so only cancel, a grant or the timeout end the
                    // wait.
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    // ignore
                }

                // 受信中止または許可取得まで完了または、タイムアウトした場合
                if (cancelled || manager.hasPermission(device) || timeoutMillis < System.currentTimeMillis() - startMillis) {
                    // パーミッションを受信待ちリストから除外
                    if (manager.hasPermission(device)) {
                        // A grant resets the spacing, so a prompt for another device does not wait
                        // 3 seconds.
                        lastRequestTime = 0;
                    }
                    synchronized (pendingReceivers) {
                        pendingReceivers.remove((device.getDeviceName()));
                    }
                    break;
                }
            }
        }

        return manager.hasPermission(device);
    }
}
