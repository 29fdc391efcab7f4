/*
 * Wraps one connected device: its properties are read and written as Device-category parameters
 * through the connection's API adapter, and native error and button callbacks are fanned out to
 * listeners registered on this object. The constructor builds the printer and scanner by
 * reflection and subscribes them and this device to the connection. Each listener kind shares one
 * native callback, registered with the adapter when its list goes from empty to non-empty and
 * deregistered when it becomes empty again. onConnectionEstablished registers callbacks again for
 * lists that still hold listeners.
 */
package avd.api.core.baseimplementation;

import avd.api.core.Connection;
import avd.api.core.IConnection;
import avd.api.core.IDevice;
import avd.api.core.IErrorListener;
import avd.api.core.IListenerError;
import avd.api.core.IListenerTriggerPress;
import avd.api.core.IPrinter;
import avd.api.core.IScanner;
import avd.api.core.ITriggerPressListener;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiDeviceException;
import avd.api.core.imports.ButtonState;
import avd.api.core.imports.ButtonType;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.FeedButtonMode;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.api.core.imports.TriggerMode;
import avd.sdk.CompanionAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base device implementation that reads and writes device properties through the API adapter
 * and dispatches device error and button press callbacks to registered listeners
 */
public class BaseDevice implements IDevice
{
	/**
	 * Static logger with a fixed name, shared by every device instance.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogBaseDevice");

	protected String serial;
	protected IApiAdapter api;
	protected IPrinter printer;
	protected IScanner scanner;
	protected IConnection connection;

	/**
	 * Listener list read by errorCallback on each notification; its emptiness decides whether
	 * errorCallback is registered with the adapter.
	 */
	private CopyOnWriteArrayList<IListenerError> errorCallbackList;
	/**
	 * One native callback object per device, passed to the adapter both when registering and when
	 * deregistering.
	 */
	private CompanionAPI.CDCallback errorCallback;

	private CopyOnWriteArrayList<IListenerTriggerPress> triggerPressCallbackList;
	private CompanionAPI.CDCallback triggerPressCallback;

	/**
	 * Adapts an IErrorListener to IListenerError by dropping the source device argument.
	 */
	private class ListenerWrapperError implements IListenerError{
		private IErrorListener callback;

		public ListenerWrapperError(IErrorListener callback){
			this.callback = callback;
		}

		@Override
		public void onErrorReceived(String errorText, int errorCode, IDevice source){
			callback.onErrorReceived(errorText, errorCode);
		}

		/**
		 * Hash mixes the enclosing device and the wrapped callback, matching equals, so wrappers
		 * built separately for the same listener hash alike.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result
					+ ((callback == null) ? 0 : callback.hashCode());
			return result;
		}

		/**
		 * Two wrappers are equal when they belong to the same device and wrap equal callbacks,
		 * which lets removeDeviceErrorListener find the wrapper that addDeviceErrorListener stored
		 * even though each call builds a new one.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ListenerWrapperError other = (ListenerWrapperError) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (callback == null) {
				if (other.callback != null)
					return false;
			} else if (!callback.equals(other.callback))
				return false;
			return true;
		}

		private BaseDevice getOuterType() {
			return BaseDevice.this;
		}
	}

	/**
	 * Adapts an ITriggerPressListener to IListenerTriggerPress by dropping the source device
	 * argument.
	 */
	private class ListenerWrapperTriggerPress implements IListenerTriggerPress{
		private ITriggerPressListener callback;

		public ListenerWrapperTriggerPress(ITriggerPressListener callback){
			this.callback = callback;
		}

		@Override
		public void onTriggerPressReceived(ButtonType type, ButtonState state, IDevice source){
			callback.onTriggerPressReceived(type, state);
		}

		/**
		 * Same hashing scheme as the error wrapper: enclosing device first, then the wrapped
		 * callback, with a null callback counted as 0.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result
					+ ((callback == null) ? 0 : callback.hashCode());
			return result;
		}

		/**
		 * Equality on device and callback lets removeTriggerPressListener match the wrapper made
		 * by addTriggerPressListener for the same listener.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ListenerWrapperTriggerPress other = (ListenerWrapperTriggerPress) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (callback == null) {
				if (other.callback != null)
					return false;
			} else if (!callback.equals(other.callback))
				return false;
			return true;
		}

		private BaseDevice getOuterType() {
			return BaseDevice.this;
		}

	}

	/**
	 * Constructor body creates the printer and scanner instances from the given classes and registers them, along with this device, as listeners of the given connection
	 */
	public BaseDevice(IConnection connection, Class<?> printerType, Class<?> scannerType, String serial){
		api = connection.getApi();
		this.connection = connection;
		// Exact class comparison, so an instance of a Connection subclass is not told its parent
		// device here.
		if (this.connection.getClass() == Connection.class)
		{
			((Connection) this.connection).setParentDevice(this);
		}
		this.serial = serial;

		logger.info("Initializing the instance of device entity with provided connection entity, name of printer class and name of scanner class.");

		try{
			// A null or Void.class type means the device has no printer; otherwise the class needs
			// a constructor that takes a BaseDevice. This device is passed in before its listener
			// lists and callbacks below are created.
			if (printerType == null || printerType == Void.class){printer = null;}
			else {printer = (IPrinter) printerType.getDeclaredConstructor(BaseDevice.class).newInstance(this);}
		}
		catch (Exception e){
			// Any failure, including a missing constructor or a class that does not implement
			// IPrinter (the cast throws), falls back to a BasePrinter rather than failing
			// construction.
			printer = new BasePrinter(this);
		}

		try{
			if (scannerType == null || scannerType == Void.class){scanner = null;}
			else {scanner = (IScanner) scannerType.getDeclaredConstructor(BaseDevice.class).newInstance(this);}
		}
		catch (Exception e){
			// Same fallback for the scanner: a reflection or cast failure yields a BaseScanner.
			scanner = new BaseScanner(this);
		}

		// Final copy of the adapter captured by the anonymous callback, so error text is looked up
		// through the adapter that was current at construction.
		final IApiAdapter localApi = api;
		logger.debug("Initializing an instance with api {}, connection {}, printer class {} and scanner class {}", localApi, this.connection, this.printer, this.scanner);

		errorCallbackList = new CopyOnWriteArrayList<IListenerError>();
		errorCallback = new CompanionAPI.CDCallback()
		{
			@Override
			public void NotifyCallback(Object data)
			{
				logger.info("Device error callback has been raised and caught by the device entity");

				// The cast assumes the adapter passes CDCallbackErrorData to this callback; other
				// data would throw ClassCastException.
				final CompanionAPI.CDCallbackErrorData error = (CompanionAPI.CDCallbackErrorData) data;
				logger.debug("Device error callback informs of error {} for device {}", error.nError, BaseDevice.this);

				// Kept as the reported text when getErrorText throws, so listeners still get a
				// message along with the numeric code.
				String errorString = "Failed to retrieve error description.";
				try{
					errorString = localApi.getErrorText(error.nError);
				}
				catch (ApiConfigurationException e){}
				logger.debug("String text for connection error is {}", errorString);

				// The copy-on-write iterator walks a snapshot, so listeners added or removed
				// during dispatch do not change this loop and cannot cause
				// ConcurrentModificationException.
				for (Iterator<IListenerError> iterator = errorCallbackList.iterator(); iterator.hasNext();)
				{
					IListenerError listener = iterator.next();
					listener.onErrorReceived(errorString, error.nError, BaseDevice.this);
				}
			}
		};

		triggerPressCallbackList = new CopyOnWriteArrayList<IListenerTriggerPress>();
		triggerPressCallback = new CompanionAPI.CDCallback()
		{
			@Override
			public void NotifyCallback(Object data)
			{
				logger.info("Device trigger or button press callback has been raised and caught by the device entity");

				final CompanionAPI.CDCallbackButtonData button = (CompanionAPI.CDCallbackButtonData) data;
				// Offset 0 maps to Trigger and any other offset to FeedButton; state 1 maps to
				// Pressed and any other value to Released. For example, offset 2 with state 0
				// reports FeedButton Released.
				final ButtonType buttonType = button.nButtonOffset == 0 ? ButtonType.Trigger : ButtonType.FeedButton;
				final ButtonState buttonState = button.bButtonState == 1 ? ButtonState.Pressed : ButtonState.Released;
				logger.debug("Callback reports button state {} for button type {} for device {}", buttonState, buttonType, BaseDevice.this);
				for (Iterator<IListenerTriggerPress> iterator = triggerPressCallbackList.iterator(); iterator.hasNext();)
				{
					IListenerTriggerPress listener = iterator.next();
					listener.onTriggerPressReceived(buttonType, buttonState, BaseDevice.this);
				}
			}
		};

		// The printer or scanner may be null here when its type was null or Void.class, and that
		// null is handed to the connection as given.
		this.connection.addConnectionListener(this);
		this.connection.addConnectionListener(printer);
		this.connection.addConnectionListener(scanner);
	}

	@Override
	public void addDeviceErrorListener(final IErrorListener listener) throws ApiDeviceException {
		// Every call wraps the listener in a new wrapper, which is why the wrapper equality above
		// matters for removal.
		addListenerDeviceError(new ListenerWrapperError(listener));	
	}
	
	@Override
	public void addListenerDeviceError(IListenerError listener) throws ApiDeviceException{
		logger.debug("addListenerDeviceError method invoked, callback is {} ", listener);
		// A null listener is silently ignored, so the native callback is not registered.
		if (listener == null) {
			return;
		}

		// The native callback is registered only when the first listener is added. If registration
		// fails, the exception is thrown before the add, so the listener is not stored.
		if (errorCallbackList.isEmpty()){
			try
			{
				logger.info("Registering instance of device as a listener to error callbacks");
				// 5 is the device error callback type
				api.registerCallback(errorCallback, 5);
			}
			catch (ApiConfigurationException e)
			{
				throw new ApiDeviceException(e, e.getErrorCode());
			}
		}
		// Duplicates are kept; a listener added twice is notified twice and must be removed twice
		// before the callback is deregistered.
		errorCallbackList.add(listener);
	}

	@Override
	public void addListenerTriggerPress(IListenerTriggerPress listener) throws ApiDeviceException{
		logger.debug("addListenerTriggerPress method invoked, callback is {} ", listener);
		if (listener == null) {
			return;
		}
		
		logger.info("Adding listener to device trigger press notifications");

		// As with error listeners, registration happens only on the transition from empty, and a
		// failed registration leaves the list unchanged.
		if (triggerPressCallbackList.isEmpty()){
			try
			{
				logger.info("Registering instance of device as a listener to trigger press callbacks");
				// 4 is the device button press callback type
				api.registerCallback(triggerPressCallback, 4);
			}
			catch (ApiConfigurationException e)
			{
				throw new ApiDeviceException(e, e.getErrorCode());
			}
		}
		triggerPressCallbackList.add(listener);
	}

	@Override
	public void addTriggerPressListener(final ITriggerPressListener listener) throws ApiDeviceException
	{
		addListenerTriggerPress(new ListenerWrapperTriggerPress(listener));
	}
	
	@Override
	public void beginSetSession(){
		logger.info("Starting set session before sending set parameter request to the device");
		// Opens a Device-category session in the adapter; pair it with endSetSession, the only one
		// of the two that can throw.
		api.beginSetSession(CommandCategory.Device);
	}

	@Override
	public void endSetSession() throws ApiConfigurationException{
		logger.info("Ending set session and sending set parameter request to the device");
		api.endSetSession(CommandCategory.Device);
	}

	@Override
	public IApiAdapter getApi(){
		return api;
	}

	@Override
	public int getBatteryLevel() throws ApiDeviceException{
		// Adapter configuration errors are wrapped as ApiDeviceException with the same error code;
		// the other getters and setters follow this pattern.
		try{
			logger.info("Retrieving the value of device property batteryLevel");
			int result = api.getByteParameter(CommandCategory.Device, 4864);
			logger.debug("Retrieved batteryLevel value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public int getBatteryVoltage() throws ApiDeviceException{
		try{
			logger.info("Retrieving the value of device property batteryVoltage");
			// Read as an unsigned short, unlike batteryLevel, which is read as a byte.
			int result = api.getUnsignedShortParameter(CommandCategory.Device, 4608);
			logger.debug("Retrieved batteryVoltage value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public String getCdilVersion(){
		logger.info("Retrieving the value of device property cdilVersion");
		// Read straight from the adapter with no device parameter lookup, so no exception is
		// declared.
		String result = api.getCdilVersion();
		logger.debug("Retrieved cdilVersion value {}", result);
		return result;
	}

	/**
	 * Returns the components string for the device entity.
	 * @return Components string for the device
	 * @throws ApiDeviceException <b>ApiConfigurationException</b> - Error occurred processing this command
	 */
	@Override
	public String getComponents() throws ApiDeviceException{
		try{
			logger.info("Retrieving the value of device property components");
			String result = api.getStringParameter(CommandCategory.Device, 5120);
			logger.debug("Retrieved components value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public IConnection getConnection(){
		return connection;
	}

	@Override
	public FeedButtonMode getFeedButtonMode() throws ApiDeviceException{
		try{
			logger.info("Retrieving the value of device property feedButtonMode");
			// The raw byte is converted through FeedButtonMode.getFeedButtonMode; how unknown
			// values map is decided there.
			final FeedButtonMode result = FeedButtonMode.getFeedButtonMode(api.getByteParameter(CommandCategory.Device, 6144));
			logger.debug("Retrieved feedButtonMode value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public String getModelName() throws ApiDeviceException{
		try{
			logger.info("Retrieving the value of device property modelName");
			String result = api.getStringParameter(CommandCategory.Device, 5376);
			logger.debug("Retrieved modelName value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public String getModelVersion() throws ApiDeviceException{
		try {
			logger.info("Retrieving the value of device property modelVersion");
			String result = api.getStringParameter(CommandCategory.Device, 5632);
			logger.debug("Retrieved modelVersion value {}", result);
			return result;
		} catch (ApiConfigurationException e) {
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public IPrinter getPrinter(){
		return printer;
	}

	@Override
	public IScanner getScanner(){
		return scanner;
	}

	@Override
	public String getSerial(){
		return serial;
	}

	@Override
	public int getSoundVolume() throws ApiDeviceException{

		try{
			logger.info("Retrieving the value of device property soundVolume");
			int result = api.getByteParameter(CommandCategory.Device, 5888);
			logger.debug("Retrieved soundVolume value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public int getStatus() throws ApiDeviceException{
		try{
			logger.info("Retrieving the value of device property status");
			// Status is read from its own parameter offset and is not part of loadSettings below.
			int result = api.getUnsignedShortParameter(CommandCategory.Device, 65298);
			logger.debug("Retrieved status value {}", result);
			return result;
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public TriggerMode getTriggerMode() throws ApiDeviceException{
		try
		{
			logger.info("Retrieving the value of device property triggerMode");
			// Uses the same offset that setTriggerMode writes and loadSettings loads with size 1.
			final TriggerMode result = TriggerMode.getTriggerMode(api.getByteParameter(CommandCategory.Device, 4352));
			logger.debug("Retrieved triggerMode value {}", result);
			return result;
		}
		catch (ApiConfigurationException e)
		{
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public void loadSettings() throws ApiConfigurationException{
		// Each entry pairs an offset used by a getter above with a size: 1 for the byte properties
		// and 128 for the three string properties. Battery level, battery voltage and status are
		// not loaded.
		logger.info("Retrieving values of all storeable properties of device entity");
		// trigger mode, feed button mode, sound volume, components, model name, model version
		OffsetSizeKeeper[] tempOffsets = new OffsetSizeKeeper[]{
			new OffsetSizeKeeper(4352, 1),
			new OffsetSizeKeeper(6144, 1),
			new OffsetSizeKeeper(5888, 1),
			new OffsetSizeKeeper(5120, 128),
			new OffsetSizeKeeper(5376, 128),
			new OffsetSizeKeeper(5632, 128),
		};
		
		api.loadParametersFromDevice(CommandCategory.Device, tempOffsets);
	}

	@Override
	public void onConnectionEstablished(){
		// Registers the native callbacks again only for lists that still hold listeners. Failures
		// are swallowed, so a connection event never throws from here.
		if (!triggerPressCallbackList.isEmpty()){
			try{
				logger.info("Registering instance of device as a listener to trigger press callbacks");
				api.registerCallback(triggerPressCallback, 4);}
			catch (ApiConfigurationException e){}
		}
		if (!errorCallbackList.isEmpty()){
			try{
				logger.info("Registering instance of device as a listener to error callbacks");
				api.registerCallback(errorCallback, 5);}
			catch (ApiConfigurationException e){}
		}
	}

	@Override
	public void playSound(String sound, int repeatCount) throws ApiDeviceException{
		try{
			logger.info("Playing the sound on the device");
			// The sound string and repeat count go to the adapter unchanged; no range checks are
			// done here.
			api.playSound(sound, repeatCount);
			logger.debug("Sent the command to play the sound {} {} times", sound,  repeatCount);
		}
		catch (ApiConfigurationException e){
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public void removeDeviceErrorListener(IErrorListener listener) throws ApiDeviceException {
		// Builds a fresh wrapper equal to the stored one (same device, equal callback), so remove
		// finds it.
		removeListenerDeviceError(new ListenerWrapperError(listener));
	}

	@Override
	public void removeListenerDeviceError(IListenerError listener) throws ApiDeviceException{
		logger.debug("removeListenerDeviceError method invoked, callback is {} ", listener);
		// Returns early when nothing is registered, which avoids a deregistration call for a
		// callback never registered.
		if (errorCallbackList.isEmpty()){return;}

		logger.info("Removing listener from device error notifications");
		// Removes at most one equal element; if the listener was not present the list stays
		// non-empty and nothing is deregistered.
		errorCallbackList.remove(listener);

		// Deregisters only when the last listener is gone. If that fails the listener is already
		// removed, so the list is empty while the adapter may still hold the callback.
		if (errorCallbackList.isEmpty()){
			try {
				logger.info("Deregistering instance of device as a listener to error callbacks");
				api.deregisterCallback(errorCallback);
			}
			catch (ApiConfigurationException e){
				throw new ApiDeviceException(e, e.getErrorCode());
			}
		}
	}

	@Override
	public void removeListenerTriggerPress(IListenerTriggerPress listener) throws ApiDeviceException{
		logger.debug("removeListenerTriggerPress method invoked, callback is {} ", listener);
		// Same early return and last-listener deregistration rules as removeListenerDeviceError.
		if (triggerPressCallbackList.isEmpty()){return;}

		logger.info("Removing listener from device trigger press notifications");
		triggerPressCallbackList.remove(listener);

		if (triggerPressCallbackList.isEmpty()){
			try
			{
				logger.info("Deregistering instance of device as a listener to trigger press callbacks");
				api.deregisterCallback(triggerPressCallback);
			}
			catch (ApiConfigurationException e){
				throw new ApiDeviceException(e, e.getErrorCode());
			}
		}
	}

	@Override
	public void removeTriggerPressListener(ITriggerPressListener listener)
			 throws ApiDeviceException
	{
		removeListenerTriggerPress(new ListenerWrapperTriggerPress(listener));
	}
	
	@Override
	public void resetConfiguration() throws ApiDeviceException
	{
		try
		{
			logger.info("Sending command resetConfiguration to device entity");

			// Order matters: the command is sent first, then all stored parameter values are
			// erased, then the device settings are loaded again. A failure at any step is wrapped,
			// and later steps are skipped.
			api.sendSimpleCommand(CommandCategory.Device, 5376, (byte) 0);
			unloadAllSettings();
			loadSettings();
		}
		catch (ApiConfigurationException e)
		{
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}

	@Override
	public void setFeedButtonMode(FeedButtonMode mode) throws ApiDeviceException
	{
		try
		{
			logger.info("Sending request to set the value of device property feedButtonMode");
			// The enum's value is narrowed to a byte before sending.
			api.setByteParameter(CommandCategory.Device, 6144, (byte)mode.getValue());
			logger.debug("Sent request to set feedButtonMode to value {}", mode);
		}
		catch (ApiConfigurationException e)
		{
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}
	
	@Override
	public void setKeyboardWedgePort(short port)
	{
		logger.info("Set the keyboard wedge port number to {}", port);
		// Passes the port to the adapter with no validation and no declared exception.
		api.setCdilKeyboardWedgeSocket(port);
	}

	@Override
	public void setSoundVolume(int volume) throws ApiDeviceException
	{
		try
		{
			logger.info("Sending request to set the value of device property soundVolume");
			// The int is cast to byte, so values outside -128..127 wrap; for example, 300 is sent
			// as 44.
			api.setByteParameter(CommandCategory.Device, 5888, (byte)volume);
			logger.debug("Sent request to set soundVolume to value {}", volume);
		}
		catch (ApiConfigurationException e)
		{
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}
	
	@Override
	public void setTriggerMode(TriggerMode mode) throws ApiDeviceException
	{
		try
		{
			logger.info("Sending request to set the value of device property triggerMode");
			// Same byte narrowing as setFeedButtonMode, written to the offset that getTriggerMode
			// reads.
			api.setByteParameter(CommandCategory.Device, 4352, (byte)mode.getValue());
			logger.debug("Sent request to set triggerMode to value {}", mode);
		}
		catch (ApiConfigurationException e)
		{
			throw new ApiDeviceException(e, e.getErrorCode());
		}
	}
	
	@Override
	public void unloadAllSettings(){
		logger.info("Unloading all stored parameter values for the instance of device and its components");
		// Calls the no-argument erase, unlike unloadSettings, which erases only the Device
		// category; resetConfiguration relies on this wider erase before reloading.
		api.eraseDeviceParameters();
	}
	
	@Override
	public void unloadSettings(){
		logger.info("Unloading stored parameter values for the instance of device entity");
		// Limited to the Device category, so stored values in other categories are left in place.
		api.eraseDeviceParameters(CommandCategory.Device);
	}
}
