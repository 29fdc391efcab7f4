package avd.api.core;

import avd.api.core.exceptions.ApiDeviceException;
import avd.api.core.imports.FeedButtonMode;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.IConnectionListener;
import avd.api.core.imports.TriggerMode;

/**
 * An interface for device class, providing methods for handling device events, settings and
 * access to the device components.
 *
 */
public interface IDevice extends IComponentConfigurable, IConnectionListener {
	
	
	
	/**
	 * A wrapper for adding an error listener to a specific entity.
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that will be 
	 * raised in case error occurs
	 * @throws ApiDeviceException in case error occurs while trying to subscribe
	 * @deprecated see {@link #addListenerDeviceError(IListenerError)}
	 */
	@Deprecated
	void addDeviceErrorListener(IErrorListener listener) throws ApiDeviceException;

	
	/**
	 * A wrapper for adding an error listener to a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that will be 
	 * raised in case error occurs
	 * @throws ApiDeviceException in case error occurs while trying to subscribe
	 */
	void addListenerDeviceError(IListenerError listener) throws ApiDeviceException;
	
	
	/**
	 * A wrapper for adding a trigger press listener to the device.
	 * @param listener is an instance of type IListenerTriggerPress that holds reference to callback that will be 
	 * raised when the trigger is pressed
	 * @throws ApiDeviceException in case error occurs while trying to subscribe
	 */
	void addListenerTriggerPress(IListenerTriggerPress listener) throws ApiDeviceException;
	
	
	/**
	 * A wrapper for adding a trigger press listener to the device.
	 * @param listener is an instance of type ITriggerPressListener that holds reference to the callback that will be 
	 * raised when the trigger is pressed
	 * @throws ApiDeviceException in case error occurs while trying to subscribe
	 * @deprecated see {@link #addListenerTriggerPress}
	 */
	@Deprecated
	void addTriggerPressListener(ITriggerPressListener listener) throws ApiDeviceException;

	
	
	/**
	 * Getter for reference to underlying API object for raw access to CDIL functionality
	 * @return instance of IApiAdapter representing the logic for communication with CDIL
	 */
	IApiAdapter getApi();
	
	
	/**
	 * Returns battery level of the device.
	 * @return Battery level
	 * @throws ApiDeviceException in case any exception occurred 
	 */
	int getBatteryLevel() throws ApiDeviceException;
	
	
	/**
	 * Returns battery voltage of the device.
	 * @return Battery voltage
	 * @throws ApiDeviceException in case any exception occurred
	 */
	int getBatteryVoltage() throws ApiDeviceException;
	
	
	/**
	 * returns CDIL implementation version
	 * @return A string containing software version
	 */
	String getCdilVersion();
	
	
	/**
	 * returns components accessible on this device 
	 * @return set of components the hardware device possesses (printer, scanner, etc...), given as a string 
	 * @throws ApiDeviceException in case any error occurs
	 */
	String getComponents() throws ApiDeviceException;
	
	
	/**
	 * Returns current {@link IConnection} associated with this device object
	 * @return connection of this device 
	 */
	IConnection getConnection();

	
	
	/**
	 * Returns the current {@link FeedButtonMode} set in the device configuration
	 * @return {@link FeedButtonMode} constant used in device settings
	 * @throws ApiDeviceException in case any exception occurred
	 */
	FeedButtonMode getFeedButtonMode() throws ApiDeviceException;
	
	
	/**
	 * Returns the model name of this device.
	 * @return a string with model name of this device
	 * @throws ApiDeviceException in case any exception occurred
	 */
	String getModelName() throws ApiDeviceException;
	
	
	/**
	 * returns a model version of this device
	 * @return String containing model version of the current device 
	 * @throws ApiDeviceException in case any exception occurred
	 */
	String getModelVersion() throws ApiDeviceException;
	
	
	/**
	 * Returns an instance of printer wrapper class.
	 * @return instance of {@link IPrinter} interface bound to this device. 
	 */
	IPrinter getPrinter();	


	/** 
	 * Returns an instance of scanner wrapper class.
	 * @return instance of {@link IScanner} interface bound to this device
	 */
	IScanner getScanner();
	
	
	
	/**
	 * Returns serial number of the device.
	 * @return a serial number of the device
	 */
	String getSerial();
	
	
	/**
	 * Returns current sound volume of the device
	 * @return integer representing the current volume of the device
	 * @throws ApiDeviceException in case any exception occurred
	 */
	int getSoundVolume() throws ApiDeviceException;
	
	
	/**
	 * returns current status of the device
	 * @return Integer value with current status bitmask of the device
	 * @throws ApiDeviceException in case anything bad has happened, the exception is thrown
	 */
	int getStatus() throws ApiDeviceException;
	
	
	/**
	 * Returns current {@link TriggerMode} set in the device configuration.
	 * @return current {@link TriggerMode} devoted by a value set in device settings
	 * @throws ApiDeviceException in case any exception happened while retrieving device settings
	 */
	TriggerMode getTriggerMode() throws ApiDeviceException;
	
	
	/**
	 * Attempts to play a specified file using current device's resources.
	 * @param filename path to a file to be played from this device
	 * @param timeout a timeout duration
	 * @throws ApiDeviceException in case any exception occurred
	 */
	void playSound(String filename, int timeout) throws ApiDeviceException;
		
	
	/**
	 * A wrapper for removing an error listener from a specific entity.
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that was 
	 * subscribed before to the appropriate entity for future removal
	 * @throws ApiDeviceException in case error occurs while trying to unsubscribe
	 * @deprecated see {@link #removeListenerDeviceError(IListenerError)}
	 */
	@Deprecated
	void removeDeviceErrorListener(IErrorListener listener) throws ApiDeviceException;
	
	
	/**
	 * A wrapper for removing an error listener from a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that was 
	 * registered before for future removal
	 * @throws ApiDeviceException in case error occurs while trying to unsubscribe
	 */
	void removeListenerDeviceError(IListenerError listener) throws ApiDeviceException;
	
	/**
	 * A wrapper for removing a trigger press listener from the device.
	 * @param listener is an instance of type IListenerTriggerPress that holds reference to the callback that was 
	 * subscribed before for future removal
	 * @throws ApiDeviceException in case error occurs while trying to unsubscribe
	 */
	void removeListenerTriggerPress(IListenerTriggerPress listener) throws ApiDeviceException;
	
	
	/**
	 * A wrapper for removing a trigger press listener from the device.
	 * @param listener is an instance of type ITriggerPressListener that holds reference to the callback that was 
	 * subscribed before for future removal
	 * @throws ApiDeviceException in case error occurs while trying to unsubscribe
	 * @deprecated see {@link #removeListenerTriggerPress(IListenerTriggerPress)}
	 */
	@Deprecated
	void removeTriggerPressListener(ITriggerPressListener listener) throws ApiDeviceException;
	
	
	/**
	 * Resets device configuration settings to default values.
	 */
	void resetConfiguration() throws ApiDeviceException;
	
	/**
	 * Sets a feed button mode.
	 * @param mode an instance of {@link FeedButtonMode} enumeration
	 * @throws ApiDeviceException in case any exception occurred 
	 */
	void setFeedButtonMode(FeedButtonMode mode) throws ApiDeviceException;
	
	
	/**
	 * Used to set new value for keyboard wedge data port.
	 * @param port a number of port to send output of the device to
	 */
	void setKeyboardWedgePort(short port);
	
	
	/**
	 * Sets new sound volume level of the device
	 * @param volume new volume level
	 * @throws ApiDeviceException in case any exception occurred 
	 */
	void setSoundVolume(int volume) throws ApiDeviceException;
	
	
	/**
	 * Sets a new trigger mode enumeration value for the device 
	 * @param mode a trigger {@link TriggerMode} enumeration entity
	 * @throws ApiDeviceException in case any exception occurred
	 */
	void setTriggerMode(TriggerMode mode) throws ApiDeviceException;

	/**
	 * Unloads all native code-level settings, configurations and callbacks. See also {@link #unloadSettings()}.
	 */
	void unloadAllSettings();

}
