package avd.api.barcodes.onedimensional;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.CommandCategory;
import avd.api.core.imports.IApiAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Code39 settings live in scanner byte parameters. Each getter and its setter use the same
 * parameter id, so both must change together; otherwise the setter writes a value the getter never
 * reads back. Boolean properties are stored as 1 for on and 0 for off.
 */
public class Code39 extends OneDimensionalBarcode
{
	/**
	 * One static logger is shared by every Code39 instance.
	 */
	private static Logger logger = LoggerFactory.getLogger("ApiLogCode39");
	
	/**
	 * <p>
	 * Creates an instance of Code39 entity. 
	 * </p>
	 * 
	 * @param adapter - the implementation of a core Scanner API
	 * */
	public Code39(IApiAdapter adapter)
	{
		super(adapter);
		logger.info("Initialized an instance of Code39 entity");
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
			logger.info("Retrieving the value of barcode Code39 property length1");
			
			// The byte read for 4875 is returned as is, with no range check; the same id is
			// written by setLength1.
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4875);
			
			logger.debug("Retrieved length1 value {}", value);
			
			return value;
		}
		catch(ApiConfigurationException e)
		{
			// A configuration failure is rethrown as ApiScannerException with the original
			// exception and its error code passed along, so callers handle a single exception
			// type.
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
			logger.info("Retrieving the value of barcode Code39 property length2");
			
			// Read from 5131, the id setLength2 writes; the value is returned with no range check.
			int value = this.api.getByteParameter(CommandCategory.Scanner, 5131); 
			
			logger.debug("Retrieved length2 value {}", value);
			
			return value;
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	
	/**
	 * <p>
	 * Gets value indicating that checkDigitsTransmission is enabled. 
	 * </p>
	 * 
	 * @return value indicating that checkDigitsTransmission enabled or not
	 * */
	public boolean isCheckDigitsTransmissionEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property checkDigitsTransmissionEnabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 5643);
			
			logger.debug("Retrieved checkDigitsTransmissionEnabled value {}", value == 1);
			
			// Only a stored value of exactly 1 counts as enabled. Zero and every other value read
			// as false, so a value other than 1 written by some other path shows up here as
			// disabled.
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that conversionToCode32 is enabled. 
	 * </p>
	 * 
	 * @return value indicating that conversionToCode32 enabled or not
	 * */
	public boolean isConversionToCode32Enabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property conversionToCode32Enabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 17920);
			
			logger.debug("Retrieved conversionToCode32Enabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * Reads 4363, the id setEnabled writes.
	 */
	@Override
	public boolean isEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property enabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4363);
			
			logger.debug("Retrieved enabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that fullAscii is enabled. 
	 * </p>
	 * 
	 * @return value indicating that fullAscii enabled or not
	 * */
	public boolean isFullAsciiEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property fullAsciiEnabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 18176);
			
			logger.debug("Retrieved fullAsciiEnabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that integrityCheck is enabled. 
	 * </p>
	 * 
	 * @return value indicating that integrityCheck enabled or not
	 * */
	public boolean isIntegrityCheckEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property integrityCheckEnabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 5387);
			
			logger.debug("Retrieved integrityCheckEnabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that prefixA is enabled. 
	 * </p>
	 * 
	 * @return value indicating that prefixA enabled or not
	 * */
	public boolean isPrefixAEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property prefixAEnabled");
			
			int value = this.api.getByteParameter(CommandCategory.Scanner, 17664);
			
			logger.debug("Retrieved prefixAEnabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Gets value indicating that trioptic is enabled. 
	 * </p>
	 * 
	 * @return value indicating that trioptic enabled or not
	 * */
	public boolean isTrioptricEnabled() throws ApiScannerException
	{
		try
		{
			logger.info("Retrieving the value of barcode Code39 property trioptricEnabled");
			
			// Reads 4364, the id setTrioptricEnabled writes. It is distinct from the 4363 used for
			// enabled, so the two must not be swapped.
			int value = this.api.getByteParameter(CommandCategory.Scanner, 4364);
			
			logger.debug("Retrieved trioptricEnabled value {}", value == 1);
			
			return (value == 1);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	
	/**
	 * <p>
	 * Sets value indicating that checkDigitsTransmission is enabled.
	 * </p>
	 * 
	 * @param checkDigitsTransmissionEnabled - value indicating that checkDigitsTransmission is enabled or not
	 * */
	public void setCheckDigitsTransmissionEnabled(boolean checkDigitsTransmissionEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property checkDigitsTransmissionEnabled");
			
			// Writes 1 for true and 0 for false. These are the only two values the getter tells
			// apart, and 1 is the one it takes as enabled.
			this.api.setByteParameter(CommandCategory.Scanner, 5643, checkDigitsTransmissionEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set checkDigitsTransmissionEnabled to value {}", checkDigitsTransmissionEnabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that conversionToCode32 is enabled.
	 * </p>
	 * 
	 * @param conversionToCode32Enabled - value indicating that conversionToCode32 is enabled or not
	 * */
	public void setConversionToCode32Enabled(boolean conversionToCode32Enabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property conversionToCode32Enabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 17920, conversionToCode32Enabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set conversionToCode32Enabled to value {}", conversionToCode32Enabled);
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
			logger.info("Sending request to set the value of barcode Code39 property enabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 4363, enabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set enabled to value {}", enabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that fullAscii is enabled.
	 * </p>
	 * 
	 * @param fullAsciiEnabled - value indicating that fullAscii is enabled or not
	 * */
	public void setFullAsciiEnabled(boolean fullAsciiEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property fullAsciiEnabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 18176, fullAsciiEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set fullAsciiEnabled to value {}", fullAsciiEnabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that integrityCheck is enabled.
	 * </p>
	 * 
	 * @param integrityCheckEnabled - value indicating that integrityCheck is enabled or not
	 * */
	public void setIntegrityCheckEnabled(boolean integrityCheckEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property integrityCheckEnabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 5387, integrityCheckEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set integrityCheckEnabled to value {}", integrityCheckEnabled);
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
			logger.info("Sending request to set the value of barcode Code39 property length1");
			
			// The int is narrowed to a byte, which keeps only its low eight bits. For example, 200
			// is sent as -56 and 300 as 44. Nothing here checks the range, so an out-of-range
			// length reaches the scanner altered rather than rejected.
			this.api.setByteParameter(CommandCategory.Scanner, 4875, (byte)length1);
			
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
			logger.info("Sending request to set the value of barcode Code39 property length2");
			
			// Same narrowing as length1: only the low eight bits are sent, so 260 arrives as 4.
			this.api.setByteParameter(CommandCategory.Scanner, 5131, (byte)length2);
			
			logger.debug("Sent request to set length2 to value {}", length2);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that prefixA is enabled.
	 * </p>
	 * 
	 * @param prefixAEnabled - value indicating that prefixA is enabled or not
	 * */
	public void setPrefixAEnabled(boolean prefixAEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property prefixAEnabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 17664, prefixAEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set prefixAEnabled to value {}", prefixAEnabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
	/**
	 * <p>
	 * Sets value indicating that trioptic is enabled.
	 * </p>
	 * 
	 * @param trioptricEnabled - value indicating that trioptric is enabled or not
	 * */
	public void setTrioptricEnabled(boolean trioptricEnabled) throws ApiScannerException
	{
		try
		{
			logger.info("Sending request to set the value of barcode Code39 property trioptricEnabled");
			
			this.api.setByteParameter(CommandCategory.Scanner, 4364, trioptricEnabled ? (byte)1 : (byte)0);
			
			logger.debug("Sent request to set trioptricEnabled to value {}", trioptricEnabled);
		}
		catch(ApiConfigurationException e)
		{
			throw new ApiScannerException(e, e.getErrorCode());
		}
	}
}
