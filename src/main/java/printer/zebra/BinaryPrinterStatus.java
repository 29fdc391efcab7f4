/*
 * Reads a one-byte binary status reply and turns two of its bits into the inherited h_2 status
 * fields, resetting every other field to zero, false or UNKNOWN.
 */
package printer.zebra;

import com.zebra.sdk.printer.h_2;
import com.zebra.sdk.printer.p_2;
import printer.connection.Connection2;
import printer.connection.ConnectionException;
import response.ResponseReader;
import util.StatusCommands;

public class BinaryPrinterStatus extends h_2
{

	public BinaryPrinterStatus(Connection2 connection) throws ConnectionException
	{
		super(connection);
	}
	
	@Override
	protected void b() throws ConnectionException
	{
		// A reply of any length other than one byte is rejected on the next line, so the bit tests
		// below can index status[0] directly.
		final byte[] status = new ResponseReader(StatusCommands.BINARY_STATUS).read(this.n);
		
		if(status.length != 1) throw new ConnectionException("Malformed status response - unable to determine printer status (received " + status.length + " bytes)");
		
		// Only bits 2 and 1 of the single status byte are reported, everything else is cleared
		this.d = 0x0;
		
		this.c = 0x0;
		
		this.e = false;
		
		this.f = false;
		
		// Value 4 tests bit 2 and value 2 tests bit 1: a reply of 0x06 sets both g and i, while
		// 0x04 sets only g.
		this.g = (status[0] & 4) == 4 ? true : false;
		
		this.h = false;
		
		this.i = (status[0] & 2) == 2 ? true : false;
		
		this.j = false;
		
		this.k = false;
		
		this.l = false;
		
		this.b = 0x0;
		
		this.a = p_2.UNKNOWN;
	}

}
