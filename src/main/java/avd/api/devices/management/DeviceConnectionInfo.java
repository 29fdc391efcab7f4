package avd.api.devices.management;

import avd.api.core.ConnectionType;
import avd.api.core.imports.ApiAdapter;
import avd.api.core.imports.IApiAdapter;

/**
 * Connection descriptor object
 */
public class DeviceConnectionInfo {
    private String serial;
    private String address;
    private ConnectionType type;
    private IApiAdapter api;

    /**
     * Construct connection descriptor with serial number, address and connection type
     * @param serialNumber serial number
     * @param address address that should be enquired
     * @param connectionType connection type
     */
    public DeviceConnectionInfo(String serialNumber, String address, ConnectionType connectionType) {
        this.serial = serialNumber;
        this.address = address;
        this.type = connectionType;
        // Each descriptor built this way gets its own new adapter.
        this.api = new ApiAdapter();
    }

    /**
     * Get address
     * @return device address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Get connection
     * @return API adapter object
     */
    public IApiAdapter getApi() {
        return api;
    }

    /**
     * Get serial number
     * @return serial number
     */
    public String getSerial() {
        return serial;
    }

    /**
     * Get device connection type
     * @return device connection type
     */
    public ConnectionType getType() {
        return type;
    }
    

    /**
     * DeviceManager keys devices by this address, so a changed address makes later lookups use the
     * new value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApi(IApiAdapter api) {
        this.api = api;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setType(ConnectionType type) {
        this.type = type;
    }

    /**
     * Construct DeviceConnectionInfo entity with specified serial number, address, connection type and connection adapter
     * @param serial The unique number of the device that can be used to better identify it.
     * @param address Device specific address of the device.
     * @param type Connection type that should be used to interact with the device.
     * @param api Specified API connection that should be used.
     */
    public DeviceConnectionInfo(String serial, String address, ConnectionType type, IApiAdapter api) {
        this.serial = serial;
        this.address = address;
        this.type = type;
        // The adapter is stored as given, and null is not rejected. DeviceManager.createDevice
        // ignores this adapter and builds a fresh one for each new connection.
        this.api = api;
    }
}
