package avd.api.core.baseimplementation;

import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.IApiAdapter;

/**
 *
 * Base class for barcode types whose enabled state is handled through the device API
 */
public abstract class BaseBarcode
{
	/**
	 * Shared limits for barcode settings; supplemental redundancy has both a lower and an upper
	 * bound, while length and supplemental mode have only an upper one.
	 */
	public static final int LengthUpperBound = 99;
	public static final int SupplementalModeUpperBound = 12;
	public static final int SupplementalRedundancyUpperBound = 20;
	public static final int SupplementalRedundancyLowerBound = 2;

	/**
	 * Subclasses implement isEnabled and setEnabled through this adapter.
	 */
	protected IApiAdapter api;

	public BaseBarcode(IApiAdapter api){
		this.api = api;
	}

	/**
	 * Allows getting enabled state for this barcode type for a device
	 * @return current state of this barcode type for parent scanner
	 * @throws ApiScannerException ApiConfigurationException - Error occurred processing this command
	 */
	public abstract boolean isEnabled() throws ApiScannerException;

	/**
	 * Allows setting enabled state for this barcode type for a device
	 * @param isEnabled desired state of barcodes of this type
	 * @throws ApiScannerException - ApiConfigurationException - Error occurred processing this command
	 */
	public abstract void setEnabled(boolean isEnabled) throws ApiScannerException;
}
