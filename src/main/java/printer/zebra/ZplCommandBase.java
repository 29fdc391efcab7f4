/*
 * Implements i_2 for a ChatPreferences printer, starting every instance with the command prefix
 * "*:".
 */
package printer.zebra;

import com.zebra.sdk.printer.i_2;

public class ZplCommandBase implements i_2
{
	
	protected final ChatPreferences printer;
	protected String prefix;
	
	
	public ZplCommandBase(final ChatPreferences printer)
	{
		this.printer = printer;
		this.prefix = "*:";
	}

}
