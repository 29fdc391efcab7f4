package avd.api.core;

import avd.api.core.exceptions.ApiPrinterException;
import avd.api.core.imports.EnergyType;
import avd.api.core.imports.IConnectionListener;

/**
 * An interface for printer component, providing methods for printing, probing printer and media status, setting 
 * main printer options and handling printer errors.
 *
 */
public interface IPrinter extends IComponentConfigurable, IConnectionListener {
	
	/**
	 * Aborts all printing jobs.
	 */
	void abortAllJobs() throws ApiPrinterException;
	
	/**
	 * Aborts after an error.
	 */
	void abortError() throws ApiPrinterException;

	/**
	 * A wrapper for attaching error listener to a specific printer object.
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that will be 
	 * raised in case error occurs
	 * @deprecated see {@link #addListenerPrinterError(IListenerError)}
	 */
	@Deprecated
	void addPrinterErrorListener(IErrorListener listener) throws ApiPrinterException;

	
	/**
	 * A wrapper for adding an error listener to a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that will be 
	 * raised in case error occurs
	 * @throws ApiPrinterException in case error occurs while trying to subscribe
	 */
	void addListenerPrinterError(IListenerError listener) throws ApiPrinterException;

	
	/**
	 * Sends the Calibrate Black Mark command.
	 */
	void calibrateBlackMark() throws ApiPrinterException;

	/**
	 * Clears the printer error state.
	 */
	void clearError() throws ApiPrinterException;

	/**
	 * Instructs the printer to feed a label.
	 */
	void feedLabel() throws ApiPrinterException;

	/**
	 * Returns a bitmask of current printer status flags.
	 * @return a mask of the status flags 
	 */
	int getStatus() throws ApiPrinterException;

	/**
	 * Gets the contrast level for the printing.
	 * 
	 * @return the contrast level
	 * @throws ApiPrinterException in case any exception occurred
	 */
	int getContrast() throws ApiPrinterException;
	
	
	/**
	 * Gets the energy type currently in use. 
	 */
	EnergyType getEnergyType() throws ApiPrinterException;
	
	
	/**
	 * Returns a model version of this printing device
	 * @return String containing model version of the current printer module 
	 * @throws ApiPrinterException in case any exception occurred
	 */
	String getModelVersion() throws ApiPrinterException;
	
	/**
	 * Returns current supply position.
	 * @return a current position
	 * @throws ApiPrinterException in case error occurred during obtaining the setting from the CDIL
	 */
	int getSupplyPosition() throws ApiPrinterException;
	
	/**
	 * Gets the supply type that is currently set
	 * 
	 * @return the current supply type
	 * @throws ApiPrinterException in case any exception occurred
	 */
	SupplyType getSupplyType() throws ApiPrinterException;
	
	/**
	 * Instructs the printer to move to the black mark.
	 */
	void goToBlack() throws ApiPrinterException;

	/**
	 * Checks whether the printer is currently in error state.
	 * @return error flag state
	 * @throws ApiPrinterException in case exception during query detection
	 */
	boolean isInErrorState() throws ApiPrinterException;
	
	/**
	 * Checks whether the printer is currently on the black mark.
	 * @return black mark flag state
	 * @throws ApiPrinterException in case exception during query detection
	 */
	boolean isOnBlackMark() throws ApiPrinterException;
	
	/**
	 * Simply retrieves the current 'on line' state of the printer
	 * @return 'on line' state
	 * @throws ApiPrinterException in case any exception occurred
	 */
	boolean isOnLineMode() throws ApiPrinterException;

	/**
	 * Previews the print of the given label with the given field substitutions.
	 * @param path Label file name. <br/>
	 * @param fields array of text substitution blocks. <br/>
	 * @return image data. <br/>
	 * @throws ApiPrinterException in case any exception occurred
	 */
	byte[] preview(String path, byte[][] fields) throws ApiPrinterException;
	
	/**
	 * Prints the job using provided set of parameters. A parameter set is a sequence of substitution blocks,
	 * each of which is represented as a byte array.
	 * @param path Label file name to send to the printer. <br/>
	 * @param copies count of copies to print
	 * @param fields array of text substitution blocks. <br/>
	 * @throws ApiPrinterException occurs in case of any exception thrown by CDIL implementation during printing
	 */
	void print(String path, int copies, byte[][] fields) throws ApiPrinterException;

	/**
	 * Initiates the printing a "checkerboard" print-page
	 * @throws ApiPrinterException in case any exception occurred
	 */
	void printCheckerboard() throws ApiPrinterException;

	/**
	 * Prints a grayscale print-page
	 * @throws ApiPrinterException in case any exception occurred
	 */
	void printGrayscale() throws ApiPrinterException;

	/**
	 * A wrapper method for detaching the  error listener by its instance
	 * @param listener is an instance of type IErrorListener that holds reference to the callback that was 
	 * registered before
	 * @deprecated see {@link #removeListenerPrinterError(IListenerError)}
	 */
	@Deprecated
	void removePrinterErrorListener(IErrorListener listener) throws ApiPrinterException;

	
	/**
	 * A wrapper for removing an error listener from a specified item.
	 * @param listener is an instance of type IListenerError that holds reference to callback that was 
	 * registered before for future removal
	 * @throws ApiPrinterException in case error occurs while trying to unsubscribe
	 */
	void removeListenerPrinterError(IListenerError listener) throws ApiPrinterException;


	/**
	 * Performs printer resynchronization.
	 */
	void resync() throws ApiPrinterException;

	/**
	 * Sets the contrast level for the printing.
	 * @param level value representing a new contrast level for the printer
	 */
	void setContrast(byte level) throws ApiPrinterException;

	/**
	 * Sets the energy type for the printer, according to the values stored in {@link EnergyType} enumeration class.
	 * @param type a new energy type to set
	 */
	void setEnergyType(EnergyType type) throws ApiPrinterException;
	
	/**
	 * Enables or disables the 'on line' mode.
	 * @param value boolean state of 'on line' status flag 
	 * @throws ApiPrinterException in case any exception occurred during this operation
	 */
	void setIsOnLineMode(boolean value) throws ApiPrinterException;
	
	/**
	 * Sets current supply position.
	 * @param position desired position to set 
	 * @throws ApiPrinterException in case any exception occurred
	 */
	void setSupplyPosition(byte position) throws ApiPrinterException;

	/**
	 * Sets a new supply type for the printer
	 * 
	 * @param type the supply type to set
	 * @throws ApiPrinterException in case any exception occurred
	 */
	void setSupplyType(SupplyType type) throws ApiPrinterException;
	
	
	/**
	 * Attempts to validate whether the job field data is correct.
	 * @param fieldName name of the field as it presented in the job file, 
	 * @param fieldValue value of the field to be used for validation 
	 * @return the validation result
	 * @throws ApiPrinterException whenever any validation error occurred during validating
	 */
	int validateField(String fieldName, String fieldValue) throws ApiPrinterException;
	
	/**
	 * Attempts to validate whether the job field data is correct.
	 * @param fieldName name of the field as it presented in the job file, 
	 * @param fieldValue value of the field to be used for validation;
	 * @return the validation result packed as byte array
	 * @throws ApiPrinterException whenever any validation error occurred during validating
	 */
	byte[] validateFieldEx(String fieldName, String fieldValue) throws ApiPrinterException;

}
