/*
 * Writes each command's bytes to the connection exactly as given, with no line terminator, and
 * ignores a null command.
 */
package printer.zebra;

import com.zebra.sdk.printer.k_2;
import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class RawCommandWriter implements k_2
{
	protected Connection2 connection;
	
	public RawCommandWriter(final Connection2 connection)
	{
		this.connection = connection;
	}
	
	@Override
	public void a(final String push_command) throws ConnectionException
	{
		if(push_command != null) this.connection.write(push_command.getBytes());
	}
}
