/*
 * Implements the scanner entity on top of an IApiAdapter. Each property getter except
 * getModelVersion, each setter and each command sends a fixed Scanner-category offset or command
 * code to the adapter, and turns any ApiConfigurationException into an ApiScannerException with
 * the same error code. Scan listeners are kept in a copy-on-write list. The shared scanCallback is
 * registered with the adapter when that list goes from empty to non-empty, deregistered when it
 * empties again, and registered again by onConnectionEstablished. When the adapter raises
 * scanCallback, the payload is decoded into text and a BarcodeType and handed to every listener
 * together with the owning device.
 */
package avd.api.core.baseimplementation;

import avd.api.core.BarcodeType;
import avd.api.core.IDevice;
import avd.api.core.IListenerScan;
import avd.api.core.IScanListener;
import avd.api.core.IScanner;
import avd.api.core.ScanMode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.sdk.CompanionAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseScanner implements IScanner {
    private static Logger logger = LoggerFactory.getLogger("ApiLogBaseScanner");

    /**
     * Owning device, handed to every listener with each scan; it stays null when the instance is
     * built through the deprecated adapter-only constructor.
     */
    protected BaseDevice device;
    protected IApiAdapter api;
    protected String modelVersion;
    /**
     * Listeners notified on each scan. Dispatch iterates a snapshot of this list, so a listener
     * that adds or removes listeners during a callback does not disturb the current loop.
     * Duplicates are allowed.
     */
    protected CopyOnWriteArrayList<IListenerScan> scanCallbackList;

    /**
     * One adapter callback shared by all listeners, created in the constructor. It is registered
     * or deregistered only when the listener list changes between empty and non-empty, or on
     * reconnection.
     */
    protected CompanionAPI.CDCallback scanCallback;

    public BaseScanner(BaseDevice device) {
        // Running the adapter constructor first creates the list and callback; device is assigned
        // afterwards, so it is only non-null for instances built here.
        this(device.getApi());
        this.device = device;
    }

    @Override
    public void addListenerScan(IListenerScan callback) throws ApiScannerException {
        logger.debug("addListenerScan method invoked, callback is {} ", callback);
        // A null listener is ignored without touching the list or the adapter.
        if (callback == null)
            return;
        // Registration happens only for the first listener. If it fails, the exception leaves
        // before the add, so the list stays empty and the next call tries to register again.
        if (scanCallbackList.isEmpty()) {
            try {
                logger.info("Registering instance of scanner as a listener to scan data callbacks");
                api.registerCallback(scanCallback, 2);
            } catch (ApiConfigurationException e) {
                throw new ApiScannerException(e, e.getErrorCode());
            }
        }
        // Adding the same listener twice stores it twice. It then receives each scan twice and
        // needs two removals before the callback is deregistered.
        scanCallbackList.add(callback);
    }

    // Adapts an IScanListener to the IListenerScan callback, dropping the device argument
    private class ListenerWrapper implements IListenerScan {
        private IScanListener callback;

        public ListenerWrapper(IScanListener callback) {
            this.callback = callback;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ListenerWrapper other = (ListenerWrapper) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (callback == null) {
                if (other.callback != null)
                    return false;
            } else if (!callback.equals(other.callback))
                return false;
            return true;
        }

        private BaseScanner getOuterType() {
            return BaseScanner.this;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((callback == null) ? 0 : callback.hashCode());
            return result;
        }

        @Override
        public void onScanReceived(String dataString, BarcodeType barcodeType, IDevice device) {
            callback.onScanReceived(dataString, barcodeType);
        }
    }

    @Override
    public void addScanListener(IScanListener callback) throws ApiScannerException {
        addListenerScan(new ListenerWrapper(callback));
    }

    @Override
    public void beginSetSession() {
        logger.info("Starting set session before sending set parameter request to the scanner");
        api.beginSetSession(CommandCategory.Scanner);
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#disableAllBarcodes()
     */
    @Override
    public void disableAllBarcodes() throws ApiScannerException {
        try {
            logger.info("Sending command disableAllBarcodes to scanner entity");
            // Sends command code 4864 with a zero byte argument; there is no local state change.
            api.sendSimpleCommand(CommandCategory.Scanner, 4864, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#enableScan(boolean)
     */
    @Override
    public void enableScan(boolean enable) throws ApiScannerException {

        int command;
        // Selects one of two command codes, and both are sent with a zero byte argument. For
        // example, enableScan(false) sends 5376.
        if (enable)
            command = 5120;
        else
            command = 5376;
        logger.trace("Sending command enable scan with code {} to scanner entity", command);
        try {
            api.sendSimpleCommand(CommandCategory.Scanner, command, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#endSetSession()
     */
    @Override
    public void endSetSession() throws ApiConfigurationException {
        logger.info("Ending set session and sending set parameter request to the scanner");
        api.endSetSession(CommandCategory.Scanner);

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#getAimDuration()
     */
    @Override
    public int getAimDuration() throws ApiScannerException {
        int value = 0;
        try {
            logger.info("Retrieving the value of scanner property aimDuration");
            value = api.getByteParameter(CommandCategory.Scanner, 8960);
            logger.debug("Retrieved aimDuration value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
        return value;
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#getDecodeSessionTimeout()
     */
    @Override
    public int getDecodeSessionTimeout() throws ApiScannerException {
        int value = 0;
        try {
            logger.info("Retrieving the value of scanner property decodeSessionTimeout");
            value = api.getByteParameter(CommandCategory.Scanner, 8704);
            logger.debug("Retrieved decodeSessionTimeout value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
        return value;
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#getLinearSecurityLevel()
     */
    @Override
    public int getLinearSecurityLevel() throws ApiScannerException {
        int value = 0;
        try {
            logger.info("Retrieving the value of scanner property linearSecurityLevel");
            value = api.getByteParameter(CommandCategory.Scanner, 9216);
            logger.debug("Retrieved linearSecurityLevel value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
        return value;
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#getMode()
     */
    @Override
    public ScanMode getMode() throws ApiScannerException {
        ScanMode value = null;
        try {
            logger.info("Retrieving the value of scanner property scanMode");
            // The raw byte at offset 8448 is mapped to a ScanMode by ScanMode.getScanMode; setMode
            // writes this same offset.
            value = ScanMode.getScanMode(api.getByteParameter(CommandCategory.Scanner, 8448));
            logger.debug("Retrieved scanMode value {}", value);
        } catch (ApiConfigurationException e) {
            throw new ApiScannerException(e, e.getErrorCode());
        }
        return value;
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#getModelVersion()
     */
    @Override
    public String getModelVersion() throws ApiScannerException {
        // Returns the stored field without querying the device. It holds "SCDEFAULT" unless a
        // subclass assigns it.
        logger.info("Retrieving the value of scanner property modelVersion");
        logger.debug("Retrieved modelVersion value {}", modelVersion);
        return modelVersion;
    }

    @Override
    public void loadBaseSettings() throws ApiConfigurationException {
        logger.info("Retrieving values of all basic storeable properties of generic scanner entity");
        // Lists the four one-byte offsets used by the getters and setters (mode 8448, timeout
        // 8704, aim 8960, security 9216). This lets all of them be loaded in one adapter call.
        OffsetSizeKeeper[] offsets = new OffsetSizeKeeper[4];
        offsets[0] = new OffsetSizeKeeper(8448, 1);
        offsets[1] = new OffsetSizeKeeper(8704, 1);
        offsets[2] = new OffsetSizeKeeper(8960, 1);
        offsets[3] = new OffsetSizeKeeper(9216, 1);

        api.loadParametersFromDevice(CommandCategory.Scanner, offsets);

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#loadSettings()
     */
    @Override
    public void loadSettings() throws ApiConfigurationException {
        // Only the base offsets are loaded here; a subclass that overrides this can add its own.
        loadBaseSettings();

    }

    @Override
    public void onConnectionEstablished() {
        // Registers only while listeners are attached. With an empty list, addListenerScan
        // registers before its first add.
        if (!scanCallbackList.isEmpty()) {
            try {
                logger.info("Registering instance of scanner as a listener to scan data callbacks");
                api.registerCallback(scanCallback, 2);
            } catch (ApiConfigurationException e) {
                // A registration failure here is caught and not rethrown, so connection handling
                // goes on and the listeners stay in the list.
                ;
            }
        }
    }

    @Override
    public void removeListenerScan(IListenerScan callback) throws ApiScannerException {
        logger.debug("removeListenerScan method invoked, callback is {} ", callback);
        // With no listeners there is nothing to remove, and deregisterCallback is not called.
        if (scanCallbackList.isEmpty())
            return;
        logger.info("Removing listener from scanner scan data notifications");
        // Removes only the first equal entry. A callback that was never added leaves the list
        // unchanged, and deregistration then happens only if the list was already at its last
        // entry.
        scanCallbackList.remove(callback);
        // Deregisters once the last listener is gone; a later addListenerScan registers again.
        if (scanCallbackList.isEmpty()) {
            try {
                logger.info("Deregistering instance of scanner as a listener to scan data callbacks");
                api.deregisterCallback(scanCallback);
            } catch (ApiConfigurationException e) {
                throw new ApiScannerException(e, e.getErrorCode());
            }
        }

    }

    @Override
    public void removeScanListener(IScanListener callback) throws ApiScannerException {
        removeListenerScan(new ListenerWrapper(callback));
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#resetConfiguration()
     */
    @Override
    public void resetConfiguration() throws ApiScannerException {
        try {
            logger.info("Sending command resetConfiguration to scanner entity");
            // After the reset command, the stored parameters are erased and then reloaded. Erasing
            // must come first so the load does not mix with values from before the reset. A
            // failure at any step stops the remaining steps.
            api.sendSimpleCommand(CommandCategory.Scanner, 4608, (byte) 0);
            unloadSettings();
            loadSettings();
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#setAimDuration(int)
     */
    @Override
    public void setAimDuration(int aimDuration) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of scanner property aimDuration");
            // Only the low 8 bits are sent. For example, 300 is sent as 44, and 200 is sent as the
            // signed byte -56.
            api.setByteParameter(CommandCategory.Scanner, 8960, (byte) aimDuration);
            logger.debug("Sent request to set aimDuration to value {}", aimDuration);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#setDecodeSessionTimeout(int)
     */
    @Override
    public void setDecodeSessionTimeout(int decodeSessionTimeout) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of scanner property decodeSessionTimeout");
            api.setByteParameter(CommandCategory.Scanner, 8704, (byte) decodeSessionTimeout);
            logger.debug("Sent request to set decodeSessionTimeout to value {}", decodeSessionTimeout);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#setLinearSecurityLevel(int)
     */
    @Override
    public void setLinearSecurityLevel(int securityLevel) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of scanner property linearSecurityLevel");
            api.setByteParameter(CommandCategory.Scanner, 9216, (byte) securityLevel);
            logger.debug("Sent request to set linearSecurityLevel to value {}", securityLevel);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#setMode(avd.api.core.ScanMode)
     */
    @Override
    public void setMode(ScanMode mode) throws ApiScannerException {
        try {
            logger.info("Sending request to set the value of scanner property scanMode");
            // mode.getValue() is truncated to a byte in the same way as the int setters.
            api.setByteParameter(CommandCategory.Scanner, 8448, (byte) mode.getValue());
            logger.debug("Sent request to set scanMode to value {}", mode);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }

    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#startScan()
     */
    @Override
    public void startScan() throws ApiScannerException {
        try {
            logger.info("Sending command startScan to scanner entity");
            api.sendSimpleCommand(CommandCategory.Scanner, 5632, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }
    }

    /* (non-Javadoc)
     * @see avd.api.core.IScanner#stopScan()
     */
    @Override
    public void stopScan() throws ApiScannerException {
        try {
            logger.info("Sending command stopScan to scanner entity");
            api.sendSimpleCommand(CommandCategory.Scanner, 5888, (byte) 0);
        } catch (ApiConfigurationException e) {
            throw (new ApiScannerException(e, e.getErrorCode()));
        }
    }

    @Override
    public void unloadSettings() {
        logger.info("Unloading stored parameter values for the instance of scanner entity");
        // Drops the adapter's stored Scanner-category parameters. loadSettings has to run again
        // before they are populated.
        api.eraseDeviceParameters(CommandCategory.Scanner);

    }

    @Deprecated
    public BaseScanner(IApiAdapter api) {
        logger.info("Initializing the instance of scanner entity with provided adapter.");
        this.api = api;
        modelVersion = "SCDEFAULT";
        logger.debug("Initializing an instance with api {}", api);

        scanCallbackList = new CopyOnWriteArrayList<IListenerScan>();
        scanCallback = new CompanionAPI.CDCallback() {

            @Override
            public void NotifyCallback(Object cb) {
                logger.info("Scanner scan data callback has been raised and caught by the scanner entity");
                //Separate into data and type
                CompanionAPI.CDCallbackScanData sdcb = (CompanionAPI.CDCallbackScanData) cb;

                String dataString = "";
                try {
                    // UTF-8 is a charset that every Java platform is required to support, so the
                    // empty-string fallback is not reached in practice.
                    dataString = new String(sdcb.bData, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }

                BarcodeType bt = BarcodeType.getBarcodeType(sdcb.bBarcodeType);
                logger.trace("String text for scanned data is {}, barcode type value is {}, device is {}", dataString, bt, BaseScanner.this.device);
                // Listeners are called in insertion order on the thread that raised the adapter
                // callback. An exception from one listener stops delivery to the ones after it.
                for (IListenerScan callback1 : BaseScanner.this.scanCallbackList) {
                    callback1.onScanReceived(dataString, bt, BaseScanner.this.device);
                }
            }
        };
    }

}
