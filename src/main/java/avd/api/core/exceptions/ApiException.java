/*
 * Checked exception that carries an integer error code and an optional cause. The code-only
 * constructor passes a null cause and logs the code at error level.
 */
package avd.api.core.exceptions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;
	
	private static Logger logger = LoggerFactory.getLogger("ApiLogException");
	
	private int errorCode;
	
	public int getErrorCode() {
		return errorCode;
	}
	
	public ApiException(Exception e, int errorCode)
	{
		super(e);
		this.errorCode = errorCode;
	}

	public ApiException(int errorCode)
	{
		this(null, errorCode);
		logger.error("An exception has been created with error code {}", errorCode);
	}
}
