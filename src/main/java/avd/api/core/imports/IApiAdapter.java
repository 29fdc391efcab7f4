/*
 * Declares the device operations callers use: connection, typed parameter reads and writes,
 * resources, printing, preview, field validation, callbacks and library settings. ApiAdapter
 * caches parameter values by category and offset and can queue writes between beginSetSession and
 * endSetSession, so callers needing fresh device values should clear the caches with
 * eraseDeviceParameters first.
 */
package avd.api.core.imports;

import avd.api.core.ConnectionType;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.sdk.CompanionAPI.CDCallback;
import avd.sdk.CompanionLogLevel;

/*
 * This adapter encapsulates all CDIL API interactions.
 * It defines all API methods and sets in a single place.
 */

public interface IApiAdapter {
	
	/**
	 * Writes made after this for the category are held until endSetSession for the same category
	 * sends them in one batch.
	 */
	void beginSetSession(
			CommandCategory commandCategory);

	void checkResourceInApi(
			ResourceMediaType mediatype, 
			String alias) 
			throws ApiConfigurationException;

	void connectToDevice(
			int connectionType, 
			String portSettings) 
			throws ApiConfigurationException;

	void deregisterCallback(
			CDCallback callbackInterface) 
			throws ApiConfigurationException;

	void disconnectFromDevice() 
			throws ApiConfigurationException;

	void endSetSession(
			CommandCategory commandCategory) 
			throws ApiConfigurationException;

	void eraseDeviceParameters();
	
	void eraseDeviceParameters(
			CommandCategory commandCategory);

	int getByteParameter(
			CommandCategory commandCategory, 
			int nSetting)
			throws ApiConfigurationException;

	String getCdilVersion();

	/**
	 * Returns the device handle, which ApiAdapter's copy constructor takes from another adapter to
	 * share a connection.
	 */
	int getConnectionData();

	String getErrorText(
			int errorCode) 
			throws ApiConfigurationException;

	String[] getResourceList(
			ResourceMediaType mediatype) 
			throws ApiConfigurationException;

	String getStringParameter(
			CommandCategory commandCategory, 
			int nSetting) 
					throws ApiConfigurationException;

	int getUnsignedByteParameter(
			CommandCategory commandCategory, 
			int nSetting)
			throws ApiConfigurationException;

	/**
	 * ApiAdapter reads two little-endian bytes, giving a result from 0 to 65535.
	 */
	int getUnsignedShortParameter(
			CommandCategory commandCategory, 
			int nSetting)
			throws ApiConfigurationException;

	void initializeResourcePath(
			String resourcePath) 
			throws ApiConfigurationException;

	/**
	 * Each scheme entry gives an offset and the byte size to read; ApiAdapter caches the values
	 * for later get calls.
	 */
	void loadParametersFromDevice(
			CommandCategory commandCategory, 
			OffsetSizeKeeper[] parametersScheme) 
					throws ApiConfigurationException;

	void playSound(
			String fileName, 
			int nSoundCode) 
					throws ApiConfigurationException;

	byte[] preview(
			String configuration, 
			byte[][] fields) 
					throws ApiConfigurationException;

	void print(
			String xmlData, 
			int copiesCount, 
			byte[][] fields) 
					throws ApiConfigurationException;

	void registerCallback(
			CDCallback callbackInterface, 
			int nEventType) 
					throws ApiConfigurationException;

	void removeResourceFromApi(
			ResourceMediaType mediatype, 
			String resourceName) 
					throws ApiConfigurationException;

	void saveResourceInApi(
			ResourceMediaType mediatype, 
			String resourcePath, 
			String resourceName) 
					throws ApiConfigurationException;

	void sendRawData(
			byte[] data) 
					throws ApiConfigurationException;

	void sendSimpleCommand(
			CommandCategory commandCategory, 
			int nSetting, 
			byte bValue) 
					throws ApiConfigurationException;

	void setByteParameter(
			CommandCategory commandCategory, 
			int nSetting, 
			byte bValue) 
					throws ApiConfigurationException;

	void setCdilKeyboardWedgeSocket(
			short port);

	void setCdilLogLevel(
			CompanionLogLevel logLevel);

	void setIntParameter(
			CommandCategory commandCategory, 
			int nSetting, 
			int nValue)
					throws ApiConfigurationException;

	void setShortParameter(
			CommandCategory commandCategory, 
			int nSetting, 
			short nValue)
					throws ApiConfigurationException;

	/**
	 * ApiAdapter stores the value with a leading length byte.
	 */
	void setStringParameter(
			CommandCategory commandCategory, 
			int nSetting, 
			String value) 
					throws ApiConfigurationException;

	int validateField(
			String fieldType, 
			String fieldValue) 
					throws ApiConfigurationException;

	byte[] validateFieldEx(
			String fieldType, 
			String fieldValue) 
					throws ApiConfigurationException;
	
	DeviceEntry[] discoverDevices(ConnectionType connectionType, 
			int timeOut, 
			int bluetoothPIN);
	
}
