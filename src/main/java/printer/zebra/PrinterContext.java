/*
 * Holds a connection together with an f_2 language value in package-visible fields.
 */
package printer.zebra;

import com.zebra.sdk.printer.f_2;
import printer.connection.Connection2;

public class PrinterContext 
{
	Connection2 connection=null;
	f_2 language;
	
	
	public PrinterContext(Connection2 connection,f_2 language) 
	{
		this.connection=connection;
		this.language=language; 
	}
	
}
