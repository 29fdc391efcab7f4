package avd.api.devices.management;

import android.util.Log;

import avd.api.core.Connection;
import avd.api.core.ConnectionState;
import avd.api.core.ConnectionType;
import avd.api.core.IConnection;
import avd.api.core.IDevice;
import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.exceptions.ApiCommunicationException;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiDeviceManagerException;
import avd.api.core.imports.ApiAdapter;
import avd.api.core.imports.CommandCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation of a device manager class
 */
public class DeviceManager implements IDeviceManager {
    // logger
    private static Logger logger = LoggerFactory.getLogger("ApiLogDeviceManager");
    /**
     * TAG that identifies the class in Android log files.
     */
    private static final String LOG_TAG = DeviceManager.class.getSimpleName();
    /**
     * Component strings of the devices, keyed by device address
     */
    private Map<String, String> addressToComponents;
    /**
     * Map with connected devices
     */
    private Map<String, IDevice> connectedDevices;

    /**
     * Try to get device entity type from component version string
     * @param componentVersion component version string of the device
     * @return device entity type
     */
    public static Class<?> getDeviceClassFromComponentVersion(String componentVersion) {
        // The whole string must match, and the greedy leading ".*" makes the last model token win.
        // For example, "...M09418..." yields "M09418". "." does not match line breaks, so a
        // multi-line string does not match, and the empty name falls back to BaseDevice.
        Pattern pattern = Pattern.compile(".*(M\\d+|9442(T|D)).*");
        Matcher matcher = pattern.matcher(componentVersion);
        String correctName = "";
        if (matcher.matches()) {
            correctName = matcher.group(1);
        }

        return ModelMappingProvider.GetDeviceTypeFromString(correctName);
    }

    /**
     * Try to get printer entity type from component version string
     * @param componentVersion component version string of the device
     * @return device entity type
     */
    public static Class<?> getPrinterClassFromComponentVersion(String componentVersion) {
        // For example, "...PR01..." yields "PR01", which maps to Printer6140.
        Pattern pattern = Pattern.compile(".*(PR\\d+).*");
        Matcher matcher = pattern.matcher(componentVersion);
        String correctName = "";
        if (matcher.matches()) {
            correctName = matcher.group(1);
        }

        return ModelMappingProvider.GetPrinterTypeFromString(correctName);
    }

    /**
     * Try to get scanner entity type from component version string
     * @param componentVersion component version string of the device
     * @return device entity type
     */
    public static Class<?> getScannerClassFromComponentVersion(String componentVersion) {
        // For example, "...SC02..." yields "SC02", which maps to ScannerSe955.
        Pattern pattern = Pattern.compile(".*(SC\\d+).*");
        Matcher matcher = pattern.matcher(componentVersion);
        String correctName = "";
        if (matcher.matches()) {
            correctName = matcher.group(1);
        }

        return ModelMappingProvider.GetScannerTypeFromString(correctName);
    }

    /**
     * Object constructor. Initializing the component string cache and map with connected devices
     */
    public DeviceManager() {
        addressToComponents = new HashMap<>();
        connectedDevices = new HashMap();
    }

    /**
     * Create device according to the given {@link DeviceConnectionInfo}.
     *
     * @param info descriptor of the device that need to be created.
     * @return IDevice Instance of created device.
     * @throws ApiDeviceManagerException
     */
    @Override
    public IDevice createDevice(DeviceConnectionInfo info) throws ApiDeviceManagerException {
        logger.info("Creating device for connectionType {} and address {} with serial {}", info.getType(), info.getAddress(), info.getSerial());
        // Devices are keyed by address. Only a Closed connection is reopened and reused; in any
        // other state a new connection and device are built and replace the entry.
        if (connectedDevices.containsKey(info.getAddress())) {
            logger.info("Device already exists");
            // Reuse the existing device if its connection was closed
            BaseDevice obj = (BaseDevice) connectedDevices.get(info.getAddress());
            logger.debug("Device connection state is {}", obj.getConnection().getState());
            if (obj.getConnection().getState() == ConnectionState.Closed) {
                logger.info("Reconnecting to the existing device");
                // Reconnect if connection is closed
                try {
                    // If reconnecting fails, the existing entry stays in the map.
                    obj.getConnection().connect();
                } catch (ApiCommunicationException ex) {
                    throw new ApiDeviceManagerException(ex, ex.getErrorCode());
                }
                return obj;
            }
        }
        logger.info("Retrieving component string for the device entity to be created");
        // The connection is opened before the component string is read, since the query goes over
        // it.
        IConnection connection = new Connection(info.getAddress(), info.getType(), new ApiAdapter());

        try {
            connection.connect();
        } catch (ApiCommunicationException ex) {
            throw new ApiDeviceManagerException(ex, ex.getErrorCode());
        }

        String componentVersion = null;

        try {
            // The string is cached per address, so the device is queried only the first time.
            // removeDevice leaves the cache entry, so a later createDevice for the same address
            // skips the query.
            componentVersion  = addressToComponents.get(info.getAddress());

            if(componentVersion == null) {

                componentVersion = connection.getApi().getStringParameter(CommandCategory.Device, 5120);
                addressToComponents.put(info.getAddress(), componentVersion);
            }
            logger.info("Retrieved component string {}", componentVersion);
            Class<?> deviceClass = getDeviceClassFromComponentVersion(componentVersion);
            Class<?> printerClass = getPrinterClassFromComponentVersion(componentVersion);
            Class<?> scannerClass = getScannerClassFromComponentVersion(componentVersion);

            Class[] cArg = new Class[4];

            cArg[0] = IConnection.class;
            // getClass() on a Class object yields Class.class, matching the Class<?> parameters of
            // the four-argument device constructors.
            cArg[1] = printerClass.getClass();
            cArg[2] = scannerClass.getClass();
            cArg[3] = String.class;

            // deviceClass must declare an (IConnection, Class, Class, String) constructor.
            Constructor c = deviceClass.getDeclaredConstructor(cArg);

            IDevice device = (IDevice) c.newInstance(connection, printerClass, scannerClass, info.getSerial());
            // Any previous device under this address is replaced without being disconnected.
            connectedDevices.put(info.getAddress(), device);
            return device;
        } catch (ApiConfigurationException ex) {
            Log.e(LOG_TAG, String.format("Can't obtain component string from device %s. Error code is %d", info.getAddress(), ex.getErrorCode()), ex);
            // A disconnect failure is swallowed so the caller sees the original error.
            try {
                connection.disconnect();
            } catch (ApiCommunicationException disconnectExps) {
            }
            throw new ApiDeviceManagerException(ex, ex.getErrorCode());
        } catch (Exception ex) {
            // Lookup and reflection failures end up here, including exceptions thrown by the
            // device constructor, wrapped as InvocationTargetException. They are reported with
            // code 11.
            Log.e(LOG_TAG, String.format("Can't instantiate device with component string %s", componentVersion), ex);
            try {
                connection.disconnect();
            } catch (ApiCommunicationException disconnectExps){ }
            throw new ApiDeviceManagerException(ex, 11);
        }
    }

    /**
     * Disconnect device registered under the given address.
     *
     * @param serialNumber The address under which the device was created.
     */
    @Override
    public void removeDevice(String serialNumber) {

        // The map is keyed by address, so the address used at creation must be passed. An unknown
        // key is ignored.
        IDevice device = connectedDevices.get(serialNumber);
        if (device == null) {
            return;
        }
        // Only an Open connection is disconnected; the entry is removed in every case.
        if (device.getConnection().getState() == ConnectionState.Open) {
            try {
                device.getConnection().disconnect();
            } catch (ApiCommunicationException exeptions){ }
        }
        connectedDevices.remove(serialNumber);
    }

    /**
     * Get the list of devices available for connection.
     * This implementation always returns null.
     * @param type specify type of connection that should be enquired.
     * @param timeout the duration that should be used to enquire the device.
     * @return null
     */
    @Override
    public List<DeviceConnectionInfo> getAvailableDevices(ConnectionType type, int timeout) {
        return null;
    }
}
