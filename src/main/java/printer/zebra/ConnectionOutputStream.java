/*
 * Adapts a Connection2 to java.io.OutputStream so the image writers can stream printer commands
 * straight onto a connection; array writes pass through unchanged and connection failures surface
 * as IOException carrying the same message.
 */
package printer.zebra;

import java.io.IOException;
import java.io.OutputStream;
import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class ConnectionOutputStream extends OutputStream
{

	private Connection2 connection;

	public ConnectionOutputStream(final Connection2 connection)
	{
		super();
		this.connection = connection;
	} 

	@Override
	public void write(int b) throws IOException
	{
		throw new IOException("This method is not implemented.");
	}

	@Override
	public void write(byte[] buffer) throws IOException
	{
		// ConnectionException is rethrown as IOException because an overriding OutputStream.write
		// may only declare IOException.
		try 
		{
			this.connection.write(buffer);
		} 
		catch (ConnectionException ce) {throw new IOException(ce.getLocalizedMessage());}
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws IOException
	{
		// Offset and length go to the connection unchanged, with the same exception translation as
		// the whole-array form.
		try 
		{
			this.connection.write(buffer, offset, length);
		} 
		catch (ConnectionException ce) {throw new IOException(ce.getLocalizedMessage());}
	}
}
