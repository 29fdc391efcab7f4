package avd.api.core;

import avd.api.core.exceptions.ApiConfigurationException;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.IConnectionListener;

/**
 * An interface for scanner component, providing methods for performing basic operations with scanner
 *
 */
public interface IScanner extends IComponentConfigurable, IConnectionListener {
	
	/**
	 * Adds a callback for scan event
	 * @param listener the listener to add
	 * @throws ApiScannerException in case error occurs while trying to subscribe
	 */
	void addListenerScan(IListenerScan listener) throws ApiScannerException;

	/**
	 * A wrapper for adding a scan listener.
	 * @param listener is an instance of type IScanListener that holds reference to the callback that will be 
	 * raised on scan events
	 * @throws ApiScannerException in case error occurs while trying to subscribe
	 * @deprecated see {@link #addListenerScan(IListenerScan)}
	 */
	@Deprecated
	void addScanListener(IScanListener listener) throws ApiScannerException;

	/**
	 * Disables all barcode types
	 * @throws ApiScannerException thrown in case an exception happened during any method called by this one
	 */
	void disableAllBarcodes() throws ApiScannerException;

	/**
	 * Enables or disables scanning according to the isEnabled value
	 * @param isEnabled boolean value showing whether we enable or disable the scanning
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	void enableScan(boolean isEnabled) throws ApiScannerException;

	/**
	 * Gets aiming mode duration
	 * @return the aiming duration
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	int getAimDuration()  throws ApiScannerException;

	/**
	 * Returns a duration of the timeout for the decoding session
	 * 
	 * @return the decode session timeout
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	int getDecodeSessionTimeout() throws ApiScannerException;

	/**
	 * Returns current level of linear scanner security as a number
	 * @return the linear security level
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	int getLinearSecurityLevel() throws ApiScannerException;

	/**
	 * Returns the current scanning mode as ScanMode enumeration value
	 * @return the current scan mode
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	ScanMode getMode()  throws ApiScannerException;
	
	/**
	 * Returns a model version of this scanning device
	 * @return String containing model version of the current scanning module 
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */	
	String getModelVersion() throws ApiScannerException;

	/**
	 * Loads base configuration settings for Scanner component from native code representation.
	 * @throws ApiConfigurationException Throws ApiConfigurationException in case of any error related.
	 */
	void loadBaseSettings() throws ApiConfigurationException;

	
	/**
	 * A wrapper for removing a scan listener.
	 * @param listener is an instance of type IScanListener that holds reference to the callback that was 
	 * subscribed before for future removal
	 * @throws ApiScannerException in case error occurs while trying to unsubscribe
	 * @deprecated see {@link #removeListenerScan(IListenerScan)}
	 */
	@Deprecated
	void removeScanListener(IScanListener listener) throws ApiScannerException;

	/**
	 * A wrapper for removing a scan listener 
	 * @param listener is the instance of the scan listener previously registered
	 * @throws ApiScannerException in case error occurs while trying to unsubscribe
	 */
	void removeListenerScan(IListenerScan listener) throws ApiScannerException;
		
	/**
	 * Resets scanner settings to their default values
	 *	 
	 */
	void resetConfiguration() throws ApiScannerException;

	/**
	 * Sets aiming mode duration
	 * @param duration the aiming duration
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	void setAimDuration(int duration)  throws ApiScannerException;

	/**
	 * Sets a duration of the timeout for the decoding session
	 * @param duration the decode session timeout
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	void setDecodeSessionTimeout(int duration) throws ApiScannerException;

	/**
	 * Sets current level of linear scanner security as a number.
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call
	 */
	void setLinearSecurityLevel(int value)  throws ApiScannerException;

	/**
	 * Sets the current scanning mode
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation during call  
	 */
	void setMode(ScanMode newmode)  throws ApiScannerException;

	/**
	 * Begins scan function.
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation 
	 */	
	void startScan() throws ApiScannerException;;

	/**
	 * Stops scan function.
	 * @throws ApiScannerException occurs in case of any exception thrown by CDIL implementation 
	 */	
	void stopScan() throws ApiScannerException;
}
