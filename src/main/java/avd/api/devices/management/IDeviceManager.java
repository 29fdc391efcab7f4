package avd.api.devices.management;

import avd.api.core.ConnectionType;
import avd.api.core.IDevice;
import avd.api.core.exceptions.ApiDeviceManagerException;

import java.util.ArrayList;
import java.util.List;

public interface IDeviceManager {

    /**
     * Create device according to the given {@link DeviceConnectionInfo}.
     *
     * @param info descriptor of the device that need to be created.
     * @return IDevice Instance of created device.
     */
    public IDevice createDevice(DeviceConnectionInfo info) throws ApiDeviceManagerException;

    /**
     * Disconnect a device.
     *
     * @param serialNumber The identifier of the device that should be disconnected.
     */
    public void removeDevice(String serialNumber);

    /**
     * Get the list of devices available for connection.
     * @param type specify type of connection that should be enquired.
     * @param timeout the duration that should be used to enquire the device.
     * @return List of discovered devices descriptors
     */
    public List<DeviceConnectionInfo> getAvailableDevices(ConnectionType type, int timeout);

    /**
     * Interface fields are implicitly public static final, so this one list is shared by every
     * implementation. Only the reference is fixed; the contents can still change.
     */
    List<IDevice> ConnectedDevices = new ArrayList<>();

}
