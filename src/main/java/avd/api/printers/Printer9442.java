package avd.api.printers;

import avd.api.core.baseimplementation.BaseDevice;
import avd.api.core.baseimplementation.BasePrinter;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.EnergyType;
import avd.api.core.imports.IApiAdapter;
import avd.api.core.imports.OffsetSizeKeeper;
import avd.api.core.imports.OnDemandStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class representing Printer9442 entity and its properties.
 *
 */
public class Printer9442 extends BasePrinter implements IPrinterSensorOnDemand, IPrinterVariableSpeed {
	
	/**
	 * Constructs an entity with the use of provided adapter.
	 */
	@Deprecated
	public Printer9442(IApiAdapter adapter) {
		super(adapter);
		// Assigned after super returns, so the base constructor runs before modelVersion holds
		// "PR01". All three constructors set the same value.
		modelVersion = "PR01";
		logger.info("Initializing the instance of printer9442 entity with provided adapter.");
	}
	
	/**
	 * Constructs an entity with the use of provided parent device.
	 */
	public Printer9442(BaseDevice device) {
		super(device);
		modelVersion = "PR01";
		logger.info("Initializing the instance of printer9442 entity with provided parent device.");
	}
	
	/**
	 * Constructs an entity with the use of provided parent device and adapter.
	 */
	public Printer9442(BaseDevice device, IApiAdapter adapter) {
		super(device, adapter);
		modelVersion = "PR01";
		logger.info("Initializing the instance of printer9442 entity with provided parent device and an adapter.");
	}
	
	/**
	 * Static, so it is initialized when the class loads, before any constructor runs, even though
	 * it is declared below them.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogPrinter9442");
	
	@Override
	public void calibrateOnDemand() throws ApiPrinterException {
		// Every unsupported operation in this class throws a checked ApiPrinterException wrapping
		// UnsupportedOperationException with code 1, never the unchecked exception alone.
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * Retrieves the calibration status of this printer.
	 * 
	 * @throws ApiPrinterException
	 */
	public int getCalibrationStatus() throws ApiPrinterException {
		
		try {
			
			logger.info("Retrieving the value of printer 9442 property calibration status");
			// Read from the Printer category with an unsigned accessor, unlike feed mode and
			// speed, which use the signed byte accessor.
			int retVal = api.getUnsignedByteParameter(CommandCategory.Printer, 65300);	
			logger.debug("Retrieved calibration status value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {

			// Configuration failures are rethrown as printer exceptions, keeping the original as
			// cause and reusing its error code.
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	@Override
	public EnergyType getEnergyType() throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * Returns the printer feed mode type.
	 * 
	 * @return the printer feed mode type.
	 * @throws ApiPrinterException
	 */
	public int getFeedMode() throws ApiPrinterException{
		
		try {
			logger.info("Retrieving the value of printer 9442 property feed mode");
			// Offset 4864 must stay equal to the one in setFeedMode and in the loadSettings list,
			// or reads and writes refer to different parameters.
			int retVal = api.getByteParameter(CommandCategory.Printer, 4864);
			logger.debug("Retrieved feed mode {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {

			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	/**
	 * Returns the value of the Key State.
	 * 
	 * @return the value of the Key State.
	 * @throws ApiPrinterException 
	 */
	public int getKeyState() throws ApiPrinterException {
		
		try {
			logger.info("Retrieving the value of printer 9442 property key state");
			int retVal = api.getUnsignedShortParameter(CommandCategory.Printer, 65314);
			logger.debug("Retrieved key state value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	/**
	 * Returns the printer on Black Mark Sensor Value.
	 * 
	 * @return the printer on Black Mark Sensor Value.
	 * @throws ApiPrinterException 
	 */
	public int getOnBlackMarkSensorValue() throws ApiPrinterException {
		
		try {
			logger.info("Retrieving the value of printer 9442 property on black mark sensor value");
			// Diagnostic category, not Printer, although the number 4352 also appears in the
			// Printer list in loadSettings.
			int retVal = api.getUnsignedShortParameter(CommandCategory.Diagnostic, 4352);
			logger.debug("Retrieved on black mark sensor value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {
			
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	@Override
	public int getOnDemandSensorValue() throws ApiPrinterException {
		
		try {
			logger.info("Retrieving the value of printer 9442 property on-demand sensor value");
			int retVal = api.getUnsignedShortParameter(CommandCategory.Diagnostic, 4864);
			logger.debug("Retrieved on-demand sensor value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {
			
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
		
	@Override
	public OnDemandStatus getOnDemandStatus() throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * Returns the PH Temperature value.
	 * 
	 * @return the PH Temperature value.
	 * @throws ApiPrinterException 
	 */
	public int getPhTemperature() throws ApiPrinterException {
		
		try {
			logger.info("Retrieving the value of printer 9442 property PH Temperature");
			int retVal = api.getUnsignedByteParameter(CommandCategory.Diagnostic, 5376);
			logger.debug("Retrieved PH Temperature {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {
			
			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	/**
	 * Retrieves the print queue status information of this printer.
	 * 
	 * @throws ApiPrinterException
	 */
	public int getPrintQueueStatus() throws ApiPrinterException {
		
		try {
			
			logger.info("Retrieving the value of printer 9442 property print queue status");
			int retVal = api.getUnsignedByteParameter(CommandCategory.Printer, 65301);	
			logger.debug("Retrieved print queue status value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {

			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	/**
	 * Retrieves the speed setting of this printer.
	 * 
	 * @throws ApiPrinterException
	 */
	@Override
	public int getSpeed() throws ApiPrinterException{
		
		try {
			logger.info("Retrieving the value of printer 9442 property speed");
			// Reads the same Printer offset that setSpeed writes and that loadSettings loads.
			int retVal = api.getByteParameter(CommandCategory.Printer, 5376);
			logger.debug("Retrieved speed value {}", retVal);
			return retVal;
		} catch (ApiConfigurationException e) {

			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	@Override
	public boolean isOnBlackMark() throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
		
	@Override
	public boolean isOnLineMode() throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void loadSettings() throws ApiConfigurationException{
		
		logger.info("Retrieving values of all storeable properties of printer 9442 entity");
		// Each entry is an offset and a size of 1. 4864 and 5376 are the feed mode and speed
		// offsets, so changing either accessor means changing its entry here.
		OffsetSizeKeeper[] paramsToLoad = {
				new OffsetSizeKeeper(4352, 1),
				new OffsetSizeKeeper(4608, 1),
				new OffsetSizeKeeper(4864, 1),
				new OffsetSizeKeeper(5376, 1),
				new OffsetSizeKeeper(13312, 1)
				};
		// Loads only Printer-category parameters. The Diagnostic values and the offsets at 65300
		// and above are not part of this list.
		api.loadParametersFromDevice(CommandCategory.Printer, paramsToLoad);
	}
	
	@Override
	public void setEnergyType(EnergyType value) throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * Sets the printer feed Mode.
	 * 
	 * @param value Represents the printer feed mode.
	 * @throws ApiPrinterException
	 */
	public void setFeedMode(byte value) throws ApiPrinterException{
		try {
			logger.info("Sending request to set the value of printer 9442 property feed mode");
			// The byte is passed through unchanged. No range check is made here.
			api.setByteParameter(CommandCategory.Printer, 4864, value);
			logger.debug("Sent request to set feed mode to value {}", value);
		} catch (ApiConfigurationException e) {

			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
	@Override
	public void setIsOnLineMode(boolean on) throws ApiPrinterException {
		throw new ApiPrinterException(new UnsupportedOperationException(), 1);
	}
	
	/**
	 * Sets the printer printing speed.
	 * 
	 * @param value Represents the printing speed.
	 * @throws ApiPrinterException
	 */
	@Override
	public void setSpeed(byte value) throws ApiPrinterException {
		try {
			logger.info("Sending request to set the value of printer 9442 property speed");
			api.setByteParameter(CommandCategory.Printer, 5376, value);
			logger.debug("Sent request to set speed to value {}", value);
		} catch (ApiConfigurationException e) {

			throw new ApiPrinterException(e, e.getErrorCode());
		}
	}
	
}
