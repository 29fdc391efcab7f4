/*
 * Sends one device-management request at a time to a remote service through a Messenger binding.
 * Each public request method builds a Message from a MessageType code and a "packageName" bundle
 * entry, stores it in pendingMessage, and starts a bind. The ServiceConnection callback then sends
 * that stored message and unbinds at once. The bound flag and the service reference are shared
 * between the callbacks and the send and unbind helpers, so a message goes out only after
 * onServiceConnected has run.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DeviceManagerClient {
    Context context;
    /**
     * Holds only the latest request; a second call before the connection arrives replaces the
     * first, so the connection sends the later one.
     */
    Message pendingMessage;
    Messenger service = null;
    boolean bound = false;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // bound must be true before sendMessage runs, because sendMessage returns without
            // sending while it is false.
            DeviceManagerClient.this.service = new Messenger(iBinder);
            DeviceManagerClient deviceManagerClient = DeviceManagerClient.this;
            deviceManagerClient.bound = true;
            // Deliver the queued request, then release the connection right away
            deviceManagerClient.sendMessage(deviceManagerClient.pendingMessage);
            DeviceManagerClient.this.unbindService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            DeviceManagerClient deviceManagerClient = DeviceManagerClient.this;
            // Both are cleared so sendMessage and unbindService treat the client as unconnected
            // after the service goes away.
            deviceManagerClient.service = null;
            deviceManagerClient.bound = false;
        }
    };
    private static String lockPackageName = "";

    /**
     * getCode supplies the Message.what value; the codes are grouped with gaps (0–10, 20–23,
     * 30–32, 40, 50), so a new entry needs a number not already used.
     */
    enum MessageType {
        MSG_SET_ETHERNET_NONE(0),
        MSG_SET_ETHERNET_STATIC(1),
        MSG_SET_ETHERNET_DHCP(2),
        MSG_DEVICE_REBOOT(3),
        MSG_ADD_LOCK_TASK_PACKAGE(4),
        MSG_REMOVE_LOCK_TASK_PACKAGE(5),
        MSG_START_LOCK_TASK_MODE(6),
        MSG_STOP_LOCK_TASK_MODE(7),
        MSG_CLEAR_DEVICE_OWNER_APP(8),
        MSG_UPDATE_APK(9),
        MSG_SET_PERMISSION_GRANT(10),
        MSG_ADD_WIFI_NETWORK(20),
        MSG_SET_WIFI_STATIC(21),
        MSG_SET_WIFI_DHCP(22),
        MSG_DELETE_ALL_WIFI_CONFIGS(23),
        MSG_SET_TIMEZONE(30),
        MSG_RESET_TIMEZONE(31),
        MSG_SET_AUTOTIME(32),
        MSG_FORCE_STOP_PACKAGE(40),
        MSG_SET_NTP_SERVER(50);
        
        private final int code;

        MessageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    public DeviceManagerClient(Context context) {
        this.context = context;
    }

    private void bindService() {
        try {
            Intent intent = new Intent();
            // The target component is set only when that package appears in the
            // installed-application list; otherwise the intent is passed with no component. Any
            // exception from binding is caught and printed, leaving pendingMessage unsent.
            if (isPackageInstalled(this.context, "com.averydennison.systemmanager")) {
                intent.setClassName("com.averydennison.systemmanager", "com.averydennison.systemmanager.AverySystemService");
            }
            // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
            // running.
            this.context.bindService(intent, this.connection, 1);
        } catch (Exception e) {
            System.out.println("Exception ERROR");
            e.printStackTrace();
        }
    }

    /**
     * Walks every installed application and compares package names exactly; an empty list gives
     * false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(0)) {
            if (applicationInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the message without sending when no connection is up; a RemoteException is printed,
     * not rethrown.
     */
    private void sendMessage(Message message) {
        if (!this.bound) {
            return;
        }
        try {
            this.service.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bound check makes unbinding before connecting, or twice, a no-op; bound is reset only if
     * unbindService does not throw.
     */
    private void unbindService() {
        if (!this.bound) {
            return;
        }
        try {
            this.context.unbindService(this.connection);
            this.bound = false;
        } catch (Exception e) {
            System.out.println("Exception ERROR");
            e.printStackTrace();
        }
    }

    public void addLockTaskPackage(String packageName) {
        // The bundle is filled after pendingMessage is assigned, which works because both refer to
        // the same Message object.
        Message message = Message.obtain(null, MessageType.MSG_ADD_LOCK_TASK_PACKAGE.getCode());
        this.pendingMessage = message;
        message.getData().putString("packageName", packageName);
        bindService();
    }

    public void startLockTaskMode(String packageName) {
        Message message = Message.obtain(null, MessageType.MSG_START_LOCK_TASK_MODE.getCode());
        this.pendingMessage = message;
        // Kept in a static field so stopLockTaskMode, on any instance, can send the same package
        // name.
        lockPackageName = packageName;
        message.getData().putString("packageName", lockPackageName);
        bindService();
    }

    public void stopLockTaskMode(boolean openDefaultHomeLauncher) {
        Message message = Message.obtain(null, MessageType.MSG_STOP_LOCK_TASK_MODE.getCode());
        this.pendingMessage = message;
        // Sends the name from the last startLockTaskMode call; if none was made, this is the empty
        // string.
        message.getData().putString("packageName", lockPackageName);
        this.pendingMessage.getData().putBoolean("needOpenDefaultHomeLauncher", openDefaultHomeLauncher);
        bindService();
    }
}
