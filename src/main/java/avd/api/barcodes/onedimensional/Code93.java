package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Code93 exposes only the enabled flag and the two lengths. Each getter and setter pair shares one
 * parameter id: 4365, 4877 and 5133. A changed id must be changed on both sides.
 */
public class Code93 extends OneDimensionalBarcode
{
	private static Logger logger = LoggerFactory.getLogger("ApiLogCode93");
	
	/**
	 * <p>
	 * Creates an instance of Code93 entity.   
	 * </p>
	 * 
	 * @param adapter - the implementation of a core Scanner API
	 * */
	public Code93(IApiAdapter adapter)
	{
		super(adapter);
		logger.info("Initialized an instance of Code93 entity");
	}
	
	/**
	 * <p>
	 * Gets value of the first barcode length for this type of barcode.
	 * </p>
	 * 
	 * @return the first barcode length		 
	 * */
	@Override
	public int getLength1() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code93 property length1");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4877);
			
			logger.debug("Retrieved length1 value {}", value);
			
			return value;
		}
		catch(ApiConfigurationException e)
		{
			// A configuration failure is rethrown as ApiScannerException with the original
			// exception and its error code, so callers catch one type.
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value of the second barcode length for this type of barcode. 
	 * </p>
	 * 
	 * @return the second barcode length          
	 * */
	@Override
	public int getLength2() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code93 property length2");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 5133);
			
			logger.debug("Retrieved length2 value {}", value);
			
			return value;
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	
	@Override
	public boolean isEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code93 property enabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4365);
			
			logger.debug("Retrieved enabled value {}", value == 1);
			
			// Only a stored value of exactly 1 reads as enabled; any other value reads as false.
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
			logger.info("Sending request to set the value of barcode Code93 property enabled");
			
			// Writes 1 or 0, the pair the getter distinguishes.
			this.api.setByteParameter(CommandCategory.Scanner, 4365, enabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set enabled to value {}", enabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	
	/**
	 * <p>
	 * Sets value of the first barcode length for this type of barcode.
	 * </p>
	 * 
	 * @param length1 - the first barcode length	 
	 * */
	@Override
	public void setLength1(int length1) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code93 property length1");
			
			// The int is narrowed to a byte without a range check, keeping only the low eight
			// bits. For example, 200 is sent as -56 and 260 as 4.
			this.api.setByteParameter(CommandCategory.Scanner, 4877, (byte)length1);
			
			logger.debug("Sent request to set length1 to value {}", length1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value of the second barcode length for this type of barcode.
	 * </p>
	 * 
	 * @param length2 - the second barcode length	 
	 * */
	@Override
	public void setLength2(int length2) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code93 property length2");
			
			// Same narrowing as length1; values outside the byte range arrive altered.
			this.api.setByteParameter(CommandCategory.Scanner, 5133, (byte)length2);
			
			logger.debug("Sent request to set length2 to value {}", length2);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
}
