/*
 * Bluetooth connection built on ConnectionBase. The constructors build a printing-channel
 * ChannelTransport from the parsed address. connect stops device discovery, delegates to the base
 * class and then looks up the peer's name, and close clears that name before delegating. The
 * remote name stays empty until connect succeeds and is empty again after close.
 */
package printer.connection;

import android.bluetooth.BluetoothAdapter;

import app.common.CollectionUtils;

import printer.transport.AddressParser;
import printer.transport.ChannelTransport;
import printer.transport.Transport;

public class BluetoothConnection extends ConnectionBase {
    protected String remoteName;
    protected String address;

    public BluetoothConnection(String macAddress) {
        this(macAddress, 5000, 500);
    }

    /**
     * The stripped address is parsed twice, once for the transport and once for the stored
     * address, so both hold the same parsed form.
     */
    public BluetoothConnection(String macAddressStripped, int readTimeout, int writeTimeout) {
        this(
                new ChannelTransport(
                        AddressParser.parse(macAddressStripped),
                        ChannelType.PRINTING_CHANNEL),
                AddressParser.parse(macAddressStripped),
                readTimeout,
                writeTimeout
        );
    }

    protected BluetoothConnection(
            Transport connector,
            String macAddress,
            int readTimeout,
            int writeTimeout
    ) {
        remoteName = "";
        this.connector = connector;
        this.address = macAddress;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    private void cancelDiscovery() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    private String fetchRemoteName() throws ConnectionException {
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address; it is
            // rethrown as a ConnectionException that carries only the message.
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(this.address).getName();
        } catch (IllegalArgumentException e) {
            throw new ConnectionException("Error reading from connection: " + e.getMessage());
        }
    }

    @Override
    public void connect() throws ConnectionException {
        cancelDiscovery();

        super.connect();

        remoteName = fetchRemoteName();
    }

    @Override
    public void close() throws ConnectionException {
        // While still connected, close waits five seconds before handing off to the base close; an
        // unconnected instance closes at once.
        if (connected) {
            CollectionUtils.sleep(5000L);
        }
        remoteName = "";
        super.close();
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "Bluetooth:" + getAddress() + ":" + getRemoteName();
    }
}
