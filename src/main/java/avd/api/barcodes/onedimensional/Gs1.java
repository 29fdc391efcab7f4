/*
 * Gs1 exposes two on/off scanner settings, enabled and upcEanConversion, as boolean getter and
 * setter pairs. Each call reads or writes one byte parameter in the Scanner command category
 * through the inherited `api` adapter; a getter and setter for the same setting use the same
 * parameter id. Adapter configuration failures come back as ApiScannerException with the original
 * error code. The calls keep no state of their own, so they can run in any order.
 */
package avd.api.barcodes.onedimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Gs1 extends BaseBarcode
{
	/**
	 * One logger is shared by every Gs1 instance.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogGs1");
	
	/**
	 * <p>
	 * Creates an instance of Gs1 entity.
	 * </p>
	 * 
	 * @param adapter - the implementation of a core Scanner API
	 * */
	public Gs1(IApiAdapter adapter)
	{
		super(adapter);
		logger.info("Initialized an instance of Gs1 entity");
	}
	
	@Override
	public boolean isEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Gs1 property enabled");
			
			// Parameter 4372 is also the id setEnabled writes; change both together.
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4372);
			
			logger.debug("Retrieved enabled value {}", value == 1);
			
			// Only the byte 1 counts as true; 0, 2 or any other value reads as false.
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			// The original exception is kept as the cause, and its error code is copied over.
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that upcEanConversion is enabled.
	 * </p>
	 * 
	 * @return value indicating that upcEanConversion enabled or not
	 * */
	public boolean isUpcEanConversionEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Gs1 property upcEanConversionEnabled");
			
			// Parameter 21504 is also the id setUpcEanConversionEnabled writes.
			int value = this.api.getByteParameter(CommandCategory.Scanner, 21504);
			
			logger.debug("Retrieved upcEanConversionEnabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	
	@Override
	public void setEnabled(boolean enabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Gs1 property enabled");
			
			// true is written as 1 and false as 0, so isEnabled reads back the same boolean.
			this.api.setByteParameter(CommandCategory.Scanner, 4372, enabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set enabled to value {}", enabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that upcEanConversion is enabled.
	 * </p>
	 * 
	 * @param upcEanConversionEnabled - value indicating that upcEanConversion enabled or not
	 * */
	public void setUpcEanConversionEnabled(boolean upcEanConversionEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Gs1 property upcEanConversionEnabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 21504, upcEanConversionEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set upcEanConversionEnabled to value {}", upcEanConversionEnabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
}
