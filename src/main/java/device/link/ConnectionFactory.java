/*
 * Builds the connector for a discovered scale by transport: USB scales get a ConnectorImpl over a
 * UsbChannel, and BLE scales get a BleConnection built from serial number and model.
 */
package device.link;

import android.content.Context;

class ConnectionFactory {

    static Connector create(Context context, ScaleInfo info) {
        Connector connector = null;

        // Any type not listed leaves the result null.
        switch (info.getType()) {
            case USB:
                connector = new ConnectorImpl(new UsbChannel(context, info));
                break;
            case BLE:
                connector = new BleConnection(info.getSerialNumber(), context, info.getModel());
                break;
        }

        return connector;
    }
}
