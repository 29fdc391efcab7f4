/*
 * Maps printer operations onto an IApiAdapter in the Printer command category. Action methods send
 * a fixed command code through sendSimpleCommand, and property getters and setters read or write
 * one byte at a fixed offset. Adapter ApiConfigurationExceptions are rethrown as
 * ApiPrinterException with the same error code, except in endSetSession and loadSettings, which
 * let them through unwrapped. One CDCallback instance is registered with the adapter only while
 * the listener list is non-empty; when it fires, it looks up the error text and passes it to every
 * listener along with the owning device. loadSettings covers the same five offsets that the
 * setters write.
 */
package avd.api.core.baseimplementation;

import avd.api.core.IDevice;
import avd.api.core.IErrorListener;
import avd.api.core.IListenerError;
import avd.api.core.IPrinter;
import avd.api.core.SupplyType;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.EnergyType;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.sdk.CompanionAPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A simple implementation of IPrinter interface. Each implemented method simply sends a preexisting
 * simple command to the printer so if your devices require changed commands - extend instead of
 * implementing IPrinter interface.
 */
public class BasePrinter implements IPrinter{

	/**
	 * One static logger with a fixed name is shared by all printer instances, so log lines from
	 * different devices are told apart only by the values they print.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogBasePrinter");

	/**
	 * The instance of library to send commands to
	 */
	protected IApiAdapter api;
	/**
	 * reference to represented model groupName, default is PRDEFAULT
	 */
	protected String modelVersion;

	/**
	 * List of listeners notified of printer errors
	 */
	protected CopyOnWriteArrayList<IListenerError> errorCallbackList;

	/**
	 * real implementation of callback from library
	 */
	protected CompanionAPI.CDCallback errorCallback;

	/**
	 * link to reference the device this printer is connected to
	 */
	protected BaseDevice device;

	/**
	 * Creates a Simple printer implementation, reference model name will be PRDEFAULT.
	 * DEPRECATED use {@link #BasePrinter(BaseDevice)} instead
	 * @param api the adapter used to send commands to the printer
	 */
	@Deprecated
	public BasePrinter(IApiAdapter api) {
		// Builds the listener list and the single callback object that later add and remove calls
		// register and deregister. The callback reads the device field when it fires, not when it
		// is created, so the device assigned after this constructor in the other two constructors
		// is still what listeners receive.
		logger.info("Initializing the instance of printer entity with provided adapter.");
		// save api instance
		this.api = api;
		// use PRDEFAULT for all usages
		this.modelVersion = "PRDEFAULT";
		logger.debug("Initializing an instance with api {}",api);
		// init error callback list
		errorCallbackList = new CopyOnWriteArrayList<IListenerError>();
		// init real CDCallback implementation
		errorCallback = new CompanionAPI.CDCallback() {

			@Override
			public void NotifyCallback(Object pCallbackData) {
				// The payload is cast straight to CDCallbackErrorData, so the adapter must deliver
				// that type for this callback.
				logger.info("Printer error callback has been raised and caught by the printer entity");
				// get error data
				CompanionAPI.CDCallbackErrorData error = (CompanionAPI.CDCallbackErrorData) pCallbackData;
				logger.error("Printer error callback informs of error {} for device {}",error.nError,device);
				// execute callbacks
				String errorMessage = "Failed to retrieve error description.";
				// get nice text for error code
				try {
					// If the text lookup fails, the default message is kept and listeners are
					// still notified with the numeric code.
					errorMessage = api.getErrorText(error.nError);					
				} catch (ApiConfigurationException e) {
					// keep the default message
				}
				logger.debug("String text for connection error is {}",errorMessage);

				// execute callback
				for (IListenerError currentCallback : errorCallbackList) {
					currentCallback.onErrorReceived(errorMessage, error.nError, device);
				}
			}
		};
	}

	/**
	 * Creates a Simple printer implementation, reference model name will be PRDEFAULT.
	 * @param device the device to create printer implementation for
	 * @param api the adapter used to send commands to the printer
	 */
	public BasePrinter(BaseDevice device, IApiAdapter api) {
		// Delegating first creates the list and callback with a null device; the device is set
		// right after, before any listener can be registered.
		this(api);
		this.device = device;
	}
	
	/**
	 * Creates a Simple printer implementation, reference model name will be PRDEFAULT.
	 * @param device the device to create printer implementation for
	 */
	public BasePrinter(BaseDevice device) {
		// The adapter is taken from the device itself, so the device must already hold its adapter
		// when this runs.
		this(device.getApi());
		this.device = device;
	}

	@Override
	public void abortError() throws ApiPrinterException {
		try {
			logger.info("Sending command abortError to printer entity");
			// Every simple command in this class passes 0x00 as its final byte and differs only in
			// the command code; the adapter's error code is carried into the ApiPrinterException
			// unchanged.
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x1400, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void abortAllJobs() throws ApiPrinterException {
		try {
			logger.info("Sending command abortAllJobs to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x3500, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void beginSetSession() {
		logger.info("Starting set session before sending set parameter request to the printer");
		// Opens a batch for later setter calls; endSetSession sends the batch, and its failures
		// reach the caller as ApiConfigurationException rather than ApiPrinterException.
		api.beginSetSession(CommandCategory.Printer);
	}

	@Override
	public void endSetSession() throws ApiConfigurationException {
		logger.info("Ending set session and sending set parameter request to the printer");
		api.endSetSession(CommandCategory.Printer);
	}

	@Override
	public void calibrateBlackMark() throws ApiPrinterException {
		try {
			logger.info("Sending command calibrateBlackMark to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x2300, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void clearError() throws ApiPrinterException {
		try {
			logger.info("Sending command clearError to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x1300, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
		
	}

	@Override
	public void feedLabel() throws ApiPrinterException {
		try {
			logger.info("Sending command feedLabel to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x1100, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void goToBlack() throws ApiPrinterException {
		try {
			logger.info("Sending command goToBlack to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x3400, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}

	}

	@Override
	public void printCheckerboard() throws ApiPrinterException {
		try {
			logger.info("Sending command printCheckerboard to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x2100, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}

	}

	@Override
	public void printGrayscale() throws ApiPrinterException {
		try {
			logger.info("Sending command printGrayscale to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x2200, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void resync() throws ApiPrinterException {
		try {
			logger.info("Sending command resync to printer entity");
			api.sendSimpleCommand(CommandCategory.Printer, (short) 0x1200, (byte)0x00);	
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}

	}

	@Override
	public int getContrast() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property contrast");
			// The byte cast bounds the result to -128..127 before it widens to int, so a raw 200
			// in a wider type would come back as -56.
			byte contrast = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0x3400);
			logger.debug("Retrieved contrast value {}",contrast);
			return contrast;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public EnergyType getEnergyType() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property energyType");
			byte energyTypeIndex = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0x3500);
			// Converting the raw byte to an enum is left to EnergyType.getEnergyType, so how an
			// unknown index is handled depends on that method.
			EnergyType energyType = EnergyType.getEnergyType(energyTypeIndex);
			logger.debug("Retrieved energyType value {}",energyType);
			return energyType;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public int getStatus() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property status");
			// Unlike the other getters, status uses the unsigned read and is not cast to byte, so
			// values are not sign-extended.
			int status = api.getUnsignedByteParameter(CommandCategory.Printer,(short) 0xFF11);
			logger.debug("Retrieved status value {}",status);
			return status;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public int getSupplyPosition() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property supplyPosition");
			// Read with the same signed byte cast as contrast, so large raw positions appear
			// negative.
			byte supplyPosition = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0x1200);
			logger.debug("Retrieved supplyPosition value {}",supplyPosition);
			return supplyPosition;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public SupplyType getSupplyType() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property supplyType");
			byte supplyTypeIndex = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0x1100);
			// Like energy type, the enum lookup for an unknown index is decided by
			// SupplyType.getSupplyType.
			SupplyType supplyType = SupplyType.getSupplyType(supplyTypeIndex);
			logger.debug("Retrieved supplyType value {}",supplyType);
			return supplyType;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public boolean isInErrorState() throws ApiPrinterException {
		logger.info("Retrieving the value of printer property inErrorState");
		// any non-zero status means the printer reports an error
		boolean inErrorState = getStatus() != 0;
		logger.debug("Retrieved inErrorState value {}",inErrorState);
		return inErrorState;
	}

	@Override
	public boolean isOnBlackMark() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property onBlackMark");
			byte onBlackMarkByte = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0xFF13);
			// Only exactly 0x01 yields true; 0x02 or -1 both read as false.
			boolean onBlackMark = onBlackMarkByte == 0x01;
			logger.debug("Retrieved onBlackMark value {}",onBlackMark);
			return onBlackMark;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void loadSettings() throws ApiConfigurationException {
		logger.info("Retrieving values of all storeable properties of base printer entity");
		// Lists the five one-byte offsets written by setSupplyType, setSupplyPosition,
		// setContrast, setEnergyType and setIsOnLineMode. The status and black-mark offsets are
		// read-only here and are not loaded. Failures propagate as ApiConfigurationException.
		OffsetSizeKeeper[] settingsList = new OffsetSizeKeeper[5];
		settingsList[0] = new OffsetSizeKeeper((short) 0x1100, 1);
		settingsList[1] = new OffsetSizeKeeper((short) 0x1200, 1);
		settingsList[2] = new OffsetSizeKeeper((short) 0x3400, 1);
		settingsList[3] = new OffsetSizeKeeper((short) 0x3500, 1);
		settingsList[4] = new OffsetSizeKeeper((short) 0x3800, 1);
		api.loadParametersFromDevice(CommandCategory.Printer, settingsList);
		
	}


	@Override
	public boolean isOnLineMode() throws ApiPrinterException {
		try {
			logger.info("Retrieving the value of printer property onLineMode");
			byte onLineModeByte = (byte) api.getByteParameter(CommandCategory.Printer,(short) 0x3800);
			// The same exact-0x01 test as the black-mark check; setIsOnLineMode writes 0x01 or
			// 0x00, so a value this class wrote reads back consistently.
			boolean onLineMode = onLineModeByte == 0x01;
			logger.debug("Retrieved onLineMode value {}",onLineMode);
			return onLineMode;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}


	@Override
	public void setContrast(byte contrast) throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer property contrast");
			api.setByteParameter(CommandCategory.Printer, (short) 0x3400, contrast);
			logger.debug("Sent request to set contrast to value {}",contrast);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}


	@Override
	public void setEnergyType(EnergyType energyType)
			throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer property energyType");
			// The enum's numeric value is narrowed to a byte before writing, so only its low eight
			// bits reach the device.
			api.setByteParameter(CommandCategory.Printer, (short) 0x3500, (byte) energyType.getValue());
			logger.debug("Sent request to set energyType to value {}",energyType);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	
	@Override
	public void setIsOnLineMode(boolean isOnLineMode)
			throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer property onLineMode");
			// Encodes true as 0x01 and false as 0x00, matching the read in isOnLineMode.
			byte onlineModeByte = (byte) (isOnLineMode ? 0x01:0x00);
			api.setByteParameter(CommandCategory.Printer, (short) 0x3800, onlineModeByte);
			logger.debug("Sent request to set onLineMode to value {}",isOnLineMode);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void setSupplyPosition(byte supplyPosition) throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer property supplyPosition");
			api.setByteParameter(CommandCategory.Printer, (short) 0x1200, supplyPosition);
			logger.debug("Sent request to set supplyPosition to value {}",supplyPosition);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void setSupplyType(SupplyType supplyType) throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer property supplyType");
			api.setByteParameter(CommandCategory.Printer, (short) 0x1100, (byte) supplyType.getValue());
			logger.debug("Sent request to set supplyType to value {}",supplyType);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}

	@Override
	public void unloadSettings() {
		logger.info("Unloading stored parameter values for the instance of printer entity");
		// Erases the stored parameters for the whole Printer category, not only the five offsets
		// loaded by loadSettings.
		api.eraseDeviceParameters(CommandCategory.Printer);
		
	}


	@Override
	public void addPrinterErrorListener(IErrorListener listener)
			throws ApiPrinterException {
		// A new wrapper is made for each call. Because ListenerWrapper compares the owning printer
		// and the wrapped listener, a later remove call with the same listener finds this entry.
		addListenerPrinterError(new ListenerWrapper(listener));
	}


	@Override
	public void removePrinterErrorListener(IErrorListener listener)
			throws ApiPrinterException {
		removeListenerPrinterError(new ListenerWrapper(listener));
	}


	@Override
	public void addListenerPrinterError(IListenerError errorListener)
			throws ApiPrinterException {
		// log stuff
		logger.debug("addListenerPrinterError method invoked, callback is {} ",errorListener);
		// check if null is provided
		if (null == errorListener) {
			// do not allow adding null
			return;
		}
		// The adapter callback is registered only on the change from no listeners to one. If
		// registration fails, the exception is thrown before the add, so the list stays empty and
		// the next add tries to register again.
		if (errorCallbackList.isEmpty()) {
			// need to register as a listener for error callback
			try {
				logger.info("Registering instance of printer as a listener to error callbacks");
				// The same errorCallback object is passed every time, which lets
				// deregisterCallback later identify it.
				api.registerCallback(errorCallback, 1);
			} catch (ApiConfigurationException e) {
				throw new ApiPrinterException(e, e.getErrorCode());
			}
		}

		// finally add the callback to the list
		errorCallbackList.add(errorListener);		
	}


	@Override
	public void removeListenerPrinterError(IListenerError errorListener)
			throws ApiPrinterException {
		// log stuff
		logger.debug("removeListenerPrinterError method invoked, callback is {} ",errorListener);
		// check if callback list is empty
		if (errorCallbackList.isEmpty()) {
			// do not allow for removal if no listeners are registered
			return;
		}
		// remove from list
		logger.info("Removing listener from printer error notifications");
		// Removes only the first equal entry; removing a listener that is not present leaves the
		// list, and the adapter registration, unchanged.
		errorCallbackList.remove(errorListener);

		// remove library listener in case this is the last listener
		if (errorCallbackList.isEmpty()) {
			// need to deregister as a listener to error callback
			try {
				logger.info("Deregistering instance of printer as a listener to error callbacks");
				// Deregistration happens only when the last listener leaves, pairing with the
				// registration in addListenerPrinterError.
				api.deregisterCallback(errorCallback);
			} catch (ApiConfigurationException e) {
				throw new ApiPrinterException(e, e.getErrorCode());
			}
		}			
	}


	@Override
	public String getModelVersion() throws ApiPrinterException {
		logger.info("Retrieving the value of printer property modelVersion");
		logger.debug("Retrieved modelVersion value {}",modelVersion);
		// Returns the protected field, which the constructor sets to PRDEFAULT; a subclass may
		// reassign it.
		return modelVersion;
	}


	@Override
	public byte[] preview(String formatName, byte[][] printParameters)
			throws ApiPrinterException {
		logger.info("Sending preview request with alias {} to the printer", formatName);
		try {
			// The byte array from the adapter is returned as is, without inspection.
			return api.preview(formatName, printParameters);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}


	@Override
	public void print(String formatName, int quantity, byte[][] printParameters)
			throws ApiPrinterException {
		logger.info("Sending print request with alias {} and quantity {} to the printer", formatName, quantity);
		// Parameters are logged before sending, so they appear in the log even if the print then
		// fails. The String form uses the platform default charset.
		for (int i = 0; i < printParameters.length; i++) {
			logger.info("Print parameter number {} is {} represented as String",i,new String(printParameters[i]));			
			logger.info("Print parameter number {} is {} represented as Byte Array",i,Arrays.toString(printParameters[i]));
		}
		try {
			// Quantity and parameters are passed through unchecked; any limits are applied by the
			// adapter.
			api.print(formatName, quantity, printParameters);
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}


	@Override
	public void onConnectionEstablished() {
		// need to register again, since we might have become connected again after some time
		if (!errorCallbackList.isEmpty()) {
			try {
				logger.info("Registering instance of printer as a listener to error callbacks");
				api.registerCallback(errorCallback, 1);
			} catch (ApiConfigurationException e) {
				// do nothing here
			}
		}		
	}

    @Override
    public int validateField(String formatName, String data) throws ApiPrinterException
    {
        logger.info("Sending field validation request with alias {} and data {} to the printer", formatName, data);
        try
        {
            // Returns the adapter's integer result unchanged; its meaning is defined by the
            // adapter.
            return api.validateField(formatName, data);
        }
        catch (ApiConfigurationException e)
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }

    @Override
	public byte[] validateFieldEx(String formatName, String data) throws ApiPrinterException
    {
        logger.info("Sending field validation request with alias {} and data {} to the printer", formatName, data);
        try
        {
            // Same request as validateField, but returns the adapter's byte array result.
            return api.validateFieldEx(formatName, data);
        }
        catch (ApiConfigurationException e)
        {
            throw new ApiPrinterException(e, e.getErrorCode());
        }
    }


	/**
	 * A wrapper class designed to convert normal callbacls to callbacks with device notification
	 *
	 */
	private class ListenerWrapper implements IListenerError {

		/**
		 * The plain listener being adapted; the device argument of IListenerError has no place in
		 * its signature.
		 */
		private IErrorListener callback;

		public ListenerWrapper(IErrorListener callback) {
			this.callback = callback;
		}

		@Override
		public void onErrorReceived(String textEx, int nErrorCode, IDevice device) {
			// The device argument is dropped, since IErrorListener receives only the text and
			// code.
			callback.onErrorReceived(textEx, nErrorCode);
		}

		/**
		 * Including the owning printer in equality means wrappers around the same listener on two
		 * different printers are unequal, so removal on one printer never matches an entry made by
		 * another.
		 */
		private BasePrinter getOuterType() {
			return BasePrinter.this;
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
			// Both wrappers must belong to the same printer before the wrapped listeners are
			// compared.
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (callback == null) {
				if (other.callback != null)
					return false;
			} else if (!callback.equals(other.callback))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Combines the printer and listener hashes in the same fields equals uses. For
			// example, with printer hash 10 and listener hash 5, the result is 31*(31*1+10)+5 =
			// 1276.
			result = prime * result + getOuterType().hashCode();
			// A null listener contributes 0, matching the null handling in equals.
			result = prime * result + ((callback == null) ? 0 : callback.hashCode());
			return result;
		}


	}

}
