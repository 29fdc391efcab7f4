/*
 * Wraps the static CompanionAPI calls behind IApiAdapter, turning nonzero return codes and
 * CompanionAPIException messages into ApiConfigurationException carrying the numeric code. Device
 * parameters are addressed by a category-and-offset key and held in two maps: parametersToGet
 * caches values read from or written to the device, and parametersToSet queues writes made while
 * beginSetSession has opened a session for that category. Reads check the queue, then the cache,
 * and only then ask the device. endSetSession sends one category's queued writes in a single batch
 * and moves them into the cache. Keys in parametersToGetAlways are never cached, so reads of them
 * always go to the device.
 */
package avd.api.core.imports;

import avd.api.core.ConnectionType;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.sdk.CompanionAPI;
import avd.sdk.CompanionAPI.CDCallback;
import avd.sdk.CompanionAPI.CDParameter;
import avd.sdk.CompanionAPI.CDResourceEntry;
import avd.sdk.CompanionAPIException;
import avd.sdk.CompanionLogLevel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiAdapter implements IApiAdapter {
	
	/**
	 * Largest number of parameters requested in one GetParameter call by loadParametersFromDevice;
	 * a scheme of 70 entries is read in batches of 30, 30 and 10.
	 */
	protected static final int GlobalLoadFactor = 30;
	/**
	 * Static, so shared by all instances; keys in this set bypass both maps on reads and are never
	 * put into the cache.
	 */
	protected static Set<ParameterKey> parametersToGetAlways = new HashSet<ParameterKey>(); 

	/**
	 * Passed to preview, validateField and validateFieldEx; this class leaves it at Default.
	 */
	protected DeviceType deviceType;
	/**
	 * Last known device value per key, filled by reads, batch loads and writes; a failed batch
	 * write removes the entries it added.
	 */
	protected Map<ParameterKey, byte[]> parametersToGet;
	/**
	 * Writes queued while a session is open for their category; emptied per category by
	 * endSetSession, or by either eraseDeviceParameters.
	 */
	protected Map<ParameterKey, byte[]> parametersToSet;
	/**
	 * Categories whose setters queue values instead of sending them at once.
	 */
	protected Set<CommandCategory> sessionIsOn;
	/**
	 * Handle returned by CompanionAPI.Connect and passed to every device call; -1 until a
	 * connection is made or copied from another adapter.
	 */
	protected int deviceId;

	public ApiAdapter() {
		deviceType = DeviceType.Default;
		parametersToGet = new HashMap<ParameterKey, byte[]>();
		parametersToSet = new HashMap<ParameterKey, byte[]>();
		sessionIsOn = new HashSet<CommandCategory>();
		deviceId = -1;
	}
	
	/**
	 * Copies only the device handle from otherApi; caches, queue and sessions start empty, so
	 * values are read again from the device. A null otherApi leaves the handle at -1.
	 */
	public ApiAdapter(IApiAdapter otherApi) {
		this();
		if (otherApi != null) {
			deviceId = otherApi.getConnectionData();
		}
	}

	@Override
	public void beginSetSession(CommandCategory commandCategory) {
		// Sessions are a set, not a counter: repeated begins for one category are closed by a
		// single endSetSession.
		sessionIsOn.add(commandCategory);
	}
	
	@Override
	public void checkResourceInApi(ResourceMediaType mediatype, String alias) throws ApiConfigurationException {
		int errorCode = CompanionAPI.CheckResource(mediatype.getValue(), alias);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void connectToDevice(int port, String portSettings) throws ApiConfigurationException {
		try {
			deviceId = CompanionAPI.Connect(port, portSettings);
		} catch (CompanionAPIException ex) {
			// CompanionAPIException carries the error code as its message text, which is parsed
			// back into a number.
			int errorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void deregisterCallback(CDCallback callbackInterface) throws ApiConfigurationException {
		int errorCode = callbackInterface.DeregisterCallback();
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void disconnectFromDevice() throws ApiConfigurationException {
		// Caches are cleared before the disconnect call, so they are empty even if it fails.
		eraseDeviceParameters();
		int errorCode = CompanionAPI.Disconnect(deviceId);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void endSetSession(CommandCategory commandCategory) throws ApiConfigurationException {
		// The session closes before anything is sent, so after a failed send later setters for
		// this category send at once.
		sessionIsOn.remove(commandCategory);
		if (parametersToSet.isEmpty()) {
			return;
		}

		List<CDParameter> parameters = new ArrayList<CDParameter>();
		Set<ParameterKey> parametersChanged = new HashSet<ParameterKey>();
		// Only this category's keys are sent; queued writes of other categories wait for their own
		// endSetSession.
		for (ParameterKey key: parametersToSet.keySet()) {
			if (key.category != commandCategory) {
				continue;
			}

			byte[] value = parametersToSet.get(key);
			// A queued value equal to the cached one is not sent, but is removed from the
			// queue.
			if (parametersToGet.containsKey(key) && 
					Arrays.equals(parametersToGet.get(key), value)) {
				parametersChanged.add(key);
				continue;
			}

			parametersChanged.add(key);
			CDParameter parameter = new CDParameter();
			parameter.nSetting = key.offset;
			// One-byte values travel in bValue and longer ones in values, so a short, an int or a
			// length-prefixed string goes through values.
			if (value.length == 1) {
				parameter.bValue = value[0];
			} else {
				parameter.values = value;
			}
			parameter.nReturnLength = 0;
			parameter.returnValues = null;
			parameters.add(parameter);
			// The cache is updated before the send; if it fails, the entries of every key handled
			// here are removed below.
			if (!parametersToGetAlways.contains(key)) {
				parametersToGet.put(key, value);
			}
		}

		// Handled keys leave the queue whether sent or skipped; a failed send does not put them
		// back.
		parametersToSet.keySet().removeAll(parametersChanged);
		if (parameters.size() == 0) {
			return;
		}

		int loadCount = parameters.size();
		CDParameter arrParameters[] = new CDParameter[loadCount];
		parameters.toArray(arrParameters);
		int errorCode = CompanionAPI.SetParameter(deviceId, loadCount,
				commandCategory.getValue(), arrParameters);
		if (errorCode != 0) {
			// Dropping these entries makes the next read of those keys ask the device instead of
			// returning the unconfirmed value.
			parametersToGet.keySet().removeAll(parametersChanged);
			throw new ApiConfigurationException(errorCode);
		}

		// Scanner settings take effect only after this command is sent
		if (commandCategory == CommandCategory.Scanner) {
			sendSimpleCommand(commandCategory, 
					4352, (byte)0);
		}
	}

	@Override
	public void eraseDeviceParameters(CommandCategory commandCategory) {
		Set<ParameterKey> keysToGet = new HashSet<ParameterKey>();
		for (ParameterKey key: parametersToGet.keySet()) {
			if (key.category == commandCategory) {
				keysToGet.add(key);
			}
		}

		parametersToGet.keySet().removeAll(keysToGet);

		Set<ParameterKey> keysToSet = new HashSet<ParameterKey>();
		for (ParameterKey key: parametersToSet.keySet()) {
			if (key.category == commandCategory) {
				keysToSet.add(key);
			}
		}

		parametersToSet.keySet().removeAll(keysToSet);
	}

	@Override
	public int getByteParameter(CommandCategory commandCategory, int nSetting) throws ApiConfigurationException {
		ParameterKey key = new ParameterKey(commandCategory, nSetting);
		byte[] storedValue = getParameterFromMap(key, 1);
		// The byte is sign-extended, so a stored 0xC8 returns -56 here, where
		// getUnsignedByteParameter returns 200.
		return (int)storedValue[0];
	}

	@Override
	public String getCdilVersion() {
		return CompanionAPI.GetComponentVersion(
				CdilComponent.All.getValue());
	}

	@Override
	public int getConnectionData() {
		return deviceId;
	}

	@Override
	public String getErrorText(int errorCode) throws ApiConfigurationException {
		try {
			return CompanionAPI.GetErrorText(errorCode);
		} catch (CompanionAPIException ex) {
			int newErrorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(newErrorCode);
		}
	}

	/**
	 * Returns a queued write first, then a cached value, and only then reads from the device,
	 * caching the answer unless the key is in parametersToGetAlways. parameterMaxSize sizes the
	 * receive buffer.
	 */
	protected byte[] getParameterFromMap(ParameterKey key, int parameterMaxSize) throws ApiConfigurationException {
		if (!parametersToGetAlways.contains(key)) {
			if (parametersToSet.containsKey(key)) {
				return parametersToSet.get(key);
			}

			if (parametersToGet.containsKey(key)) {
				return parametersToGet.get(key);
			}
		}

		CDParameter parameter = new CDParameter();
		parameter.nSetting = key.offset;
		parameter.bValue = 0;
		parameter.values = null;
		// Receive buffer; the device reports in nReturnLength how many bytes it filled.
		parameter.returnValues = new byte[parameterMaxSize];
		CDParameter arrParameters[] = { parameter };

		int errorCode = CompanionAPI.GetParameter(deviceId, 1,
				key.category.getValue(), arrParameters);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}

		// Cuts the buffer to the reported length, e.g. 128 bytes with nReturnLength 5 yields a
		// 5-byte array.
		byte[] newValue = trimByteArray(parameter.returnValues, parameter.nReturnLength);

		if (!parametersToGetAlways.contains(key)) {
			parametersToGet.put(key, newValue);
		}
		return newValue;
	}

	@Override
	public String[] getResourceList(ResourceMediaType mediatype) throws ApiConfigurationException {
		CDResourceEntry[] list;
		try {
			list = CompanionAPI.GetResourceList(mediatype.getValue());
		} catch (CompanionAPIException ex) {
			int errorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(errorCode);
		}

		String[] result = new String[list.length];
		for (int i = 0; i < list.length; i++) {
			result[i] = new String(list[i].alias);
		}
		return result;
	}

	@Override
	public String getStringParameter(CommandCategory commandCategory, int nSetting) throws ApiConfigurationException {
		ParameterKey key = new ParameterKey(commandCategory, nSetting);
		// Up to 128 bytes are requested, and every returned byte is decoded with the platform
		// charset into the string.
		byte[] storedValue = getParameterFromMap(key, 128);
		return new String(storedValue);
	}

	@Override
	public int getUnsignedByteParameter(CommandCategory commandCategory, int nSetting) throws ApiConfigurationException {
		ParameterKey key = new ParameterKey(commandCategory, nSetting);
		byte[] storedValue = getParameterFromMap(key, 1);
		int result = (int) storedValue[0];
		if (result < 0) {
			// Adding 256 undoes sign extension: a stored -56 becomes 200, giving a range of 0 to
			// 255.
			result += 256;
		};
		return result;
	}

	@Override
	public int getUnsignedShortParameter(CommandCategory commandCategory, int nSetting) throws ApiConfigurationException {
		ParameterKey key = new ParameterKey(commandCategory, nSetting);
		byte[] storedValue = getParameterFromMap(key, 2);
		// Bytes are little-endian, index 1 being the high byte: {0x34, 0x12} gives 0x12 * 256 +
		// 0x34 = 4660.
		int result = storedValue[1];
		if (result < 0) {
			result += 256;
		}
		result *= 256;
		int secondByte = storedValue[0];
		if (secondByte < 0) {
			secondByte += 256;
		}
		result += secondByte;
		return result;
	}

	@Override
	public void initializeResourcePath(String resourcePath) throws ApiConfigurationException {
		int errorCode = CompanionAPI.Initialize(resourcePath);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void loadParametersFromDevice(CommandCategory commandCategory, OffsetSizeKeeper[] parametersScheme) throws ApiConfigurationException {
		if (parametersScheme.length == 0) {
			return;
		}

		// The batch size shrinks only for the last partial batch.
		int fullLoadCount = GlobalLoadFactor;
		for (int startIndex = 0; startIndex < parametersScheme.length; startIndex += fullLoadCount) {
			if (startIndex + fullLoadCount > parametersScheme.length) {
				fullLoadCount = parametersScheme.length - startIndex;
			}
			CDParameter parameters[] = new CDParameter[fullLoadCount];

			for (int i = 0; i < fullLoadCount; i++) {
				parameters[i] = new CDParameter();
				parameters[i].nSetting = parametersScheme[startIndex + i].getOffset();
				parameters[i].bValue = 0;
				parameters[i].values = null;

				// Each receive buffer is sized from its scheme entry, bounding what the device may
				// return for that offset.
				parameters[i].returnValues = new byte[parametersScheme[startIndex + i].getSize()];
			}

			int errorCode = CompanionAPI.GetParameter(deviceId, fullLoadCount,
					commandCategory.getValue(), parameters);
			if (errorCode != 0) {
				// An error stops the remaining batches; values from earlier batches stay cached.
				throw new ApiConfigurationException(errorCode);
			}

			for (int i = 0; i < fullLoadCount; i++) {
				// The key is rebuilt from the request's own offset, so each value is cached under
				// its scheme offset.
				ParameterKey key = new ParameterKey(commandCategory, parameters[i].nSetting);
				if (!parametersToGetAlways.contains(key)) {
					parametersToGet.put(key, trimByteArray(parameters[i].returnValues, parameters[i].nReturnLength));
				}
			}
		}
	}

	@Override
	public void playSound(String fileName, int nSoundCode) throws ApiConfigurationException {
		int errorCode = CompanionAPI.CDILPlaySound(deviceId, fileName, nSoundCode);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public byte[] preview(String configuration, byte[][] fields) throws ApiConfigurationException  {
		try {
			return CompanionAPI.Preview(deviceType.getValue(), configuration, fields);
		} catch (CompanionAPIException ex) {
			int errorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void print(String xmlData, int copiesCount, byte[][] fields) throws ApiConfigurationException {
		int errorCode = CompanionAPI.Print(deviceId, -1, xmlData, copiesCount, fields);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}	
	}

	@Override
	public void registerCallback(CDCallback callbackInterface, int nEventType) throws ApiConfigurationException {
		int errorCode = callbackInterface.RegisterCallback(deviceId, nEventType);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void removeResourceFromApi(ResourceMediaType mediatype, String resourceName) throws ApiConfigurationException {
		int errorCode = CompanionAPI.RemoveResource(mediatype.getValue(), resourceName);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void saveResourceInApi(ResourceMediaType mediatype, String resourcePath, String resourceName) throws ApiConfigurationException {
		int errorCode = CompanionAPI.SaveResource(mediatype.getValue(), resourcePath, resourceName);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void sendRawData(byte[] data) throws ApiConfigurationException {
		// The length comes from the array, so the whole buffer is sent.
		int errorCode = CompanionAPI.RawSend(deviceId, data.length, data);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void sendSimpleCommand(CommandCategory commandCategory, int nSetting, byte bValue) throws ApiConfigurationException {
		CDParameter parameter = new CDParameter();
		parameter.nSetting = nSetting;
		parameter.bValue = bValue;
		parameter.values = null;
		parameter.returnValues = null;
		CDParameter arrParameters[] = { parameter };

		int errorCode = CompanionAPI.SendCommand(deviceId, 1,
				commandCategory.getValue(), arrParameters);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public void setByteParameter(CommandCategory commandCategory, int nSetting, byte bValue) throws ApiConfigurationException {
		byte[] value = new byte[1];
		value[0] = bValue;
		// With a session open the value replaces any earlier queued write for the same key;
		// otherwise it is sent and cached at once.
		if (sessionIsOn.contains(commandCategory)) {
			parametersToSet.put(new ParameterKey(commandCategory, nSetting), value);
		} else {
			setSingleParameter(commandCategory, nSetting, value);
		}
	}

	@Override
	public void setCdilKeyboardWedgeSocket(short port) {
		CompanionAPI.SetKeyboardWedgeSocket(port);	
	}

	@Override
	public void setCdilLogLevel(CompanionLogLevel logLevel) {
		CompanionAPI.SetLogLevel(logLevel.getValue());	
	}

	@Override
	public void setIntParameter(CommandCategory commandCategory, int nSetting, int nValue) throws ApiConfigurationException {
		// Little-endian encoding: 258 becomes {2, 1, 0, 0}.
		byte[] value = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).
				putInt(nValue).array();
		if (sessionIsOn.contains(commandCategory)) {
			parametersToSet.put(new ParameterKey(commandCategory, nSetting), value);
		} else {
			setSingleParameter(commandCategory, nSetting, value);
		}
	}

	@Override
	public void setShortParameter(CommandCategory commandCategory, int nSetting, short nValue) throws ApiConfigurationException {
		// Little-endian encoding: 258 becomes {2, 1}.
		byte[] value = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).
				putShort(nValue).array();
		if (sessionIsOn.contains(commandCategory)) {
			parametersToSet.put(new ParameterKey(commandCategory, nSetting), value);
		} else {
			setSingleParameter(commandCategory, nSetting, value);
		}
	}

	/**
	 * Sends one value at once; the cache is updated only after SetParameter and, for Scanner, the
	 * follow-up command succeed, so a failed write keeps the old cached value.
	 */
	protected void setSingleParameter(CommandCategory commandCategory, 
			int nSetting, byte[] value) throws ApiConfigurationException {
		CDParameter parameter = new CDParameter();
		parameter.nSetting = nSetting;
		if(value.length == 1) {
			parameter.bValue = value[0];
		} else {
			parameter.values = value;
		}
		parameter.nReturnLength = 0;
		parameter.returnValues = null;
		CDParameter arrParameters[] = { parameter };

		int errorCode = CompanionAPI.SetParameter(deviceId, 1,
				commandCategory.getValue(), arrParameters);
		if (errorCode != 0) {
			throw new ApiConfigurationException(errorCode);
		}

		// Scanner settings take effect only after this command is sent
		if (commandCategory == CommandCategory.Scanner) {
			sendSimpleCommand(commandCategory, 
					4352, (byte)0);
		}

		ParameterKey key = new ParameterKey(commandCategory, nSetting);
		if (!parametersToGetAlways.contains(key)) {
			parametersToGet.put(key, value);
		}
	}

	@Override
	public void setStringParameter(CommandCategory commandCategory,	int nSetting, String newValue) throws ApiConfigurationException {
		// Stored as a length byte followed by the characters: "abc" becomes {3, 'a', 'b', 'c'}.
		byte[] value = new byte[newValue.length() + 1];
		value[0] = (byte)newValue.length();
		System.arraycopy(newValue.getBytes(), 0, value, 1, newValue.length());
		if (sessionIsOn.contains(commandCategory)) {
			parametersToSet.put(new ParameterKey(commandCategory, nSetting), value);
		} else {
			setSingleParameter(commandCategory, nSetting, value);
		}
	}

	@Override
	public int validateField(String fieldType, String fieldValue) throws ApiConfigurationException {
		try {
			return CompanionAPI.ValidateField(deviceType.getValue(), fieldType, fieldValue);
		} catch (CompanionAPIException ex) {
			int errorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(errorCode);
		}
	}

	@Override
	public byte[] validateFieldEx(String fieldType, String fieldValue) throws ApiConfigurationException {
		try {
			return CompanionAPI.ValidateFieldEx(deviceType.getValue(), fieldType, fieldValue);
		} catch (CompanionAPIException ex) {
			int errorCode = Integer.valueOf(ex.getMessage());
			throw new ApiConfigurationException(errorCode);
		}
	}

	/**
	 * Returns the same array when it is no longer than length; otherwise copies its first length
	 * bytes.
	 */
	protected byte[] trimByteArray(byte[] bytes, int length) {
		if (bytes.length <= length) {
			return bytes;
		}

		byte[] result = new byte[length];
		System.arraycopy(bytes, 0, result, 0, length);
		return result;
	}

	@Override
	public void eraseDeviceParameters() {
		// Clears both maps but leaves open sessions and the device handle unchanged.
		parametersToGet.clear();
		parametersToSet.clear();
	}

	@Override
	public DeviceEntry[] discoverDevices(ConnectionType connectionType,	int timeOut, int bluetoothPIN) {
		return null;
	}
	
	/**
	 * Map key for one parameter; two keys are equal when category and offset both match.
	 */
	protected static class ParameterKey {

		public final CommandCategory category;
		public final int offset;

		public ParameterKey(CommandCategory category, int offset) {
			this.category = category;
			this.offset = offset;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (other == null) {
				return false;
			}
			// Exact class comparison, so an instance of a subclass never equals a plain
			// ParameterKey.
			if (getClass() != other.getClass()) {
				return false;
			}
			ParameterKey that = (ParameterKey) other;
			if (this.category != that.category) {
				return false;
			}
			return (this.offset == that.offset);
		}

		@Override
		public int hashCode() {
			// For category value 2 and offset 5: (961 + 2) * 31 + 5 = 29858.
			int hash = 31 * 31;
			hash += category.getValue();
			hash *= 31;
			hash += offset;
			return hash;
		}
	}

}
