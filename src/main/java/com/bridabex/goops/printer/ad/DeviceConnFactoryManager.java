package com.bridabex.goops.printer.ad;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Vector;

import printer.connection.BluetoothConnection;
import printer.connection.Connection2;
import printer.connection.ConnectionException;
import printer.connection.TcpConnection;

/**
 * Holds the one link to a Gprinter label printer, over Wi-Fi (ip and port) or Bluetooth (MAC
 * address), built with {@link Build}. openPort opens it, sendDataImmediately writes label commands
 * to it and closePort ends it. Each change of the link is broadcast to the app as GLPrinterSDK's
 * "action_connect_state" with its "state" (288 connecting, 1152 connected, 576 failed, 144
 * disconnected), and the printer as BluetoothDevice.EXTRA_DEVICE on a Bluetooth link.
 */
public class DeviceConnFactoryManager {
    private static final String TAG = "DeviceConnFactoryManager";

    public enum CONN_METHOD {
        BLUETOOTH, WIFI
    }

    private static DeviceConnFactoryManager manager;

    private final Context context;
    private final CONN_METHOD connMethod;
    private final String ip;
    private final int port;
    private final String macAddress;
    private Connection2 connection;

    private DeviceConnFactoryManager(Build build) {
        context = build.context;
        connMethod = build.connMethod;
        ip = build.ip;
        port = build.port;
        macAddress = build.macAddress;
    }

    /**
     * The manager last built, or null before any build.
     */
    public static DeviceConnFactoryManager getDeviceConnFactoryManager() {
        return manager;
    }

    public static boolean isConnected() {
        return manager != null && manager.connection != null && manager.connection.isConnected();
    }

    /**
     * Whether the open link is to the printer with that MAC address.
     */
    public static boolean isConnected(String macAddress) {
        return isConnected() && macAddress != null && macAddress.equalsIgnoreCase(manager.macAddress);
    }

    /**
     * Opens the link anew; on failure the manager stays unconnected.
     */
    public void openPort() {
        closePort();
        sendState(288);
        try {
            connection = connMethod == CONN_METHOD.WIFI ? new TcpConnection(ip, port) : new BluetoothConnection(macAddress);
            connection.connect();
            sendState(1152);
        } catch (ConnectionException | RuntimeException e) {
            Log.w(TAG, "Could not open the printer port", e);
            connection = null;
            sendState(576);
        }
    }

    private void sendState(int state) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("action_connect_state").putExtra("state", state).setPackage(context.getPackageName());
        if (connMethod == CONN_METHOD.BLUETOOTH && BluetoothAdapter.checkBluetoothAddress(macAddress)
                && BluetoothAdapter.getDefaultAdapter() != null) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        }
        context.sendBroadcast(intent);
    }

    public void closePort() {
        if (connection != null) {
            try {
                connection.close();
            } catch (ConnectionException e) {
                Log.w(TAG, "Could not close the printer port", e);
            }
            connection = null;
            sendState(144);
        }
    }

    /**
     * Writes the commands to the open link; a failed write closes it.
     */
    public void sendDataImmediately(Vector<Byte> data) {
        if (connection == null) {
            return;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = data.get(i);
        }
        try {
            connection.write(bytes);
        } catch (ConnectionException e) {
            Log.w(TAG, "Could not send to the printer", e);
            closePort();
        }
    }

    public static class Build {
        private final Context context;
        private CONN_METHOD connMethod = CONN_METHOD.BLUETOOTH;
        private String ip;
        private int port;
        private String macAddress;

        public Build(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Build setPort(int port) {
            this.port = port;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        /**
         * Replaces the current manager, closing its link.
         */
        public DeviceConnFactoryManager build() {
            if (manager != null) {
                manager.closePort();
            }
            manager = new DeviceConnFactoryManager(this);
            return manager;
        }
    }
}
