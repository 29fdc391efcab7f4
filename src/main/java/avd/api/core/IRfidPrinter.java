package avd.api.core;

import avd.api.core.exceptions.ApiRfidPrinterException;
import avd.api.core.imports.ErrorHandling;

/**
 * Contract for RFID configuration and tag-writing print jobs. Unlike IPrinter and IScanner, it
 * extends neither IComponentConfigurable nor IConnectionListener, so it has no settings session
 * and no connection notifications. Every method reports failure through ApiRfidPrinterException.
 * Passwords, lock code, EPC, TID and user memory are exchanged as strings. Read and write power
 * are set as a byte, limiting callers to -128..127, but are returned as an int.
 * writeRfidTagAndPrint takes label substitution blocks as byte[][], as IPrinter.print does.
 */
public interface IRfidPrinter {
	/**
	 * Performs the automated power adjustment of printer to RFID tag.
	 */
	void autoPower() throws ApiRfidPrinterException;

	/**
	 * Completes the RFID configuration.
	 */
	void completeConfig() throws ApiRfidPrinterException;

	/**
	 * Enables or disables RFID based on the value of isEnabled
	 * 
	 * @param isEnabled
	 *            boolean value showing whether we enable or disable RFID
	 *            printing functionality
	 */
	void enableRfid(boolean isEnabled) throws ApiRfidPrinterException;

	/**
	 * Obtains an Access Password value from the printer.
	 * 
	 * @return access password as string
	 */
	String getAccessPassword() throws ApiRfidPrinterException;

	/**
	 * Returns EPC data as a string
	 * 
	 * @return EPC data as a string
	 */
	String getEpcData() throws ApiRfidPrinterException;

	/**
	 * Obtains an {@link ErrorHandling} constant representing the
	 * error handling mode used in the printer
	 * 
	 * @return a {@link ErrorHandling} constant
	 */
	ErrorHandling getErrorHandling() throws ApiRfidPrinterException;

	/**
	 * Obtains a Kill Password value from the printer.
	 * 
	 * @return kill password as string
	 */
	String getKillPassword() throws ApiRfidPrinterException;

	/**
	 * Obtains a Lock code value from the printer.
	 * 
	 * @return lock code as string
	 */
	String getLockCode() throws ApiRfidPrinterException;

	/**
	 * Obtains an integer representation of the read power level
	 * 
	 * @return integer representation of the read power level
	 */
	int getReadPower() throws ApiRfidPrinterException;

	/**
	 * Returns TID data as a string
	 */
	String getTID() throws ApiRfidPrinterException;

	/**
	 * Returns User Memory data as a string
	 */
	String getUserMemory() throws ApiRfidPrinterException;

	/**
	 * Obtains an integer representation of the write power level
	 * 
	 * @return integer representation of the write power level
	 */
	int getWritePower() throws ApiRfidPrinterException;

	/**
	 * Writes a desired value of access password to printer
	 * 
	 * @param password
	 *            string representation of the new password
	 */
	void setAccessPassword(String password) throws ApiRfidPrinterException;

	/**
	 * Resets RFID settings to default values.
	 */
	void setDefaults() throws ApiRfidPrinterException;

	/**
	 * Sends EPC data to the printer as a string
	 * 
	 * @param tag
	 *            EPC data as a string
	 */
	void setEpcData(String tag) throws ApiRfidPrinterException;

	/**
	 * Sets a desired value of error handling mode
	 * 
	 * @param newhandling
	 *            desired {@link ErrorHandling} value to set on printer
	 */
	void setErrorHandling(ErrorHandling newhandling) throws ApiRfidPrinterException;

	/**
	 * Writes a desired value of kill password to printer
	 * 
	 * @param password
	 *            string representation of the new password
	 */
	void setKillPassword(String password) throws ApiRfidPrinterException;

	/**
	 * Writes a desired value of lock code to printer
	 * 
	 * @param newlockcode
	 *            string representation of the new lock code
	 */
	void setLockCode(String newlockcode) throws ApiRfidPrinterException;

	/**
	 * Sets a desired read power level
	 * 
	 * @param power
	 *            a desired read power level
	 */
	void setReadPower(byte power) throws ApiRfidPrinterException;

	/**
	 * Sends user memory data to the printer as string
	 * 
	 * @param tag
	 *            user memory data as a string
	 */
	void setUserMemory(String tag) throws ApiRfidPrinterException;

	/**
	 * Sets a desired write power level
	 * 
	 * @param power
	 *            a desired write power level
	 */
	void setWritePower(byte power) throws ApiRfidPrinterException;

	/**
	 * Writes the RFID tag and prints the label
	 * 
	 * @param layout
	 *            a string containing path to label layout file
	 * @param copies
	 *            a desired count of copies to print
	 * @param var
	 *            substitution values, each packed as a byte array
	 * @param newepc
	 *            a new EPC value for the tag
	 * @param password
	 *            a new Access Password for the tag
	 * @param killpassword
	 *            a new Kill Password for the tag
	 * @param locktype
	 *            a new lock code for the tag
	 * @param utfencoding
	 *            user memory data for the tag
	 */
	void writeRfidTagAndPrint(String layout, int copies, byte[][] var, String newepc, String password,
			String killpassword, String locktype, String utfencoding) throws ApiRfidPrinterException;

}
