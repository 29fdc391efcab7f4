/*
 * Sends each command as one line over the connection by appending CR LF; a null command sends
 * nothing.
 */
package printer.zebra;

import com.zebra.sdk.printer.k_2;
import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class LineCommandWriter implements k_2
{
	protected Connection2 connection;
	
	public LineCommandWriter(final Connection2 connection)
	{
		this.connection = connection;
	}	
	
	@Override
	public void a(final String push_command) throws ConnectionException
	{
		if(push_command != null) 
		{
			// The terminator is added before encoding, so the command and its line end go out in a
			// single write.
			final String buffered_command = push_command + "\r\n";
			this.connection.write(buffered_command.getBytes());
		}
	}	

}
