/*
 * Fetches status as the "device.host_status" setting rather than raw status bytes, then feeds it
 * through the inherited ZplPrinterStatus parsing. readRawStatus sends the query, parseHostStatus
 * pulls out the value, and the overridden delimiter and end index adapt the field splitting to
 * line-separated text.
 */
package printer.zebra;

import discovery.ResponseChecker;
import java.io.IOException;
import java.util.Map;
import printer.connection.Connection2;
import printer.connection.ConnectionException;
import util.CategoryRealmProxy;

public class HostPrinterStatus extends ZplPrinterStatus
{

	public HostPrinterStatus(Connection2 connection) throws ConnectionException 
	{
		super(connection);
	}

	private byte[] parseHostStatus(String status) throws ConnectionException
	{
		Map<String, String> status_map;
		try 
		{
			status_map = CategoryRealmProxy.parseMap(status);
		} 
		catch (IOException e) 
		{
			throw new ConnectionException("Malformed status response - unable to determine printer status");
		}
		
		status = (String)status_map.get("device.host_status");
		// The value carries line breaks as the literal escapes backslash-r backslash-n; the regex
		// turns each pair into one LF byte, which getDelimiter then makes a field separator.
		status = status.replaceAll("\\\\r\\\\n", "\n");
		return status.getBytes();
	}

	@Override
	protected int findEndIndex(byte[] raw_status) 
	{
		// Returning 0 skips the search for byte 2 that ZplPrinterStatus performs, so
		// readStatusFields rejects only an empty status (0 equals length 0).
		return 0;
	}

	@Override
	protected byte getDelimiter() 
	{
		return 10;  // LF ... line terminator 
	}
	
	@Override
	protected byte[] readRawStatus() throws ConnectionException
	{
		final String request = "{}{\"device.host_status\":null}";
		byte[] response = this.n.readWithChecker(request.getBytes(), this.n.getReadTimeout(), this.n.getWriteTimeout(), new ResponseChecker());
		
		// An empty reply is rejected before any parsing is attempted.
		if(response.length <= 0) throw new ConnectionException("Malformed status response - unable to determine printer status");
		
		String status_string = new String(response);
		byte[] raw_status = this.parseHostStatus(status_string);
		return raw_status;
	}	
}
