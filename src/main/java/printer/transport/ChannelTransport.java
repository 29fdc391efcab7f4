/*
 * Turns a printer's Bluetooth address into a connected SocketHandle backed by an RFCOMM socket.
 * The handle's methods pass straight to that socket, and an error on close becomes a
 * ConnectionException.
 */
package printer.transport;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import printer.connection.ChannelType;
import printer.connection.ConnectionException;

/**
 * Bluetooth link to a printer by MAC address. The printing channel is the serial port profile.
 */
public class ChannelTransport implements Transport {
    /**
     * The well-known Bluetooth Serial Port Profile service UUID.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final String address;
    private final ChannelType channel;

    public ChannelTransport(String address, ChannelType channel) {
        this.address = address;
        this.channel = channel;
    }

    @SuppressLint("MissingPermission")
    @Override
    public SocketHandle openConnection() throws ConnectionException {
        // Any other channel is refused before Bluetooth is touched.
        if (channel != ChannelType.PRINTING_CHANNEL) {
            throw new ConnectionException("Only the printing channel is available over Bluetooth");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new ConnectionException("Bluetooth is not available on this device");
        }
        try {
            // getRemoteDevice throws IllegalArgumentException for an address that is not in
            // upper-case colon form, such as "ac3fa4123456". The outer catch turns that into a
            // ConnectionException.
            final BluetoothSocket socket =
                    adapter.getRemoteDevice(address).createInsecureRfcommSocketToServiceRecord(SERIAL_PORT);
            SocketHandle handle = new SocketHandle() {
                @Override
                public void connect() throws IOException {
                    socket.connect();
                }

                @Override
                public InputStream getInputStream() throws IOException {
                    return socket.getInputStream();
                }

                @Override
                public OutputStream getOutputStream() throws IOException {
                    return socket.getOutputStream();
                }

                @Override
                public void close() throws ConnectionException {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        throw new ConnectionException("Could not close connection: " + e.getMessage(), e);
                    }
                }
            };
            // On a failed connect, the socket is closed and any close error is ignored. The
            // original IOException then reaches the outer catch, which adds the address to the
            // message.
            try {
                handle.connect();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            // The handle is returned already connected, so ConnectionBase.connect only has to take
            // its streams.
            return handle;
        } catch (IOException | IllegalArgumentException e) {
            throw new ConnectionException("Could not connect to " + address + ": " + e.getMessage(), e);
        }
    }
}
