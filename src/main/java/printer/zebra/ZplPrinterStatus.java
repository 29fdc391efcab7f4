/*
 * Reads the printer's text status reply and maps fixed field positions onto the inherited h_2
 * status fields. readRawStatus fetches the bytes; readStatusFields checks for a start byte, turns
 * delimiters into commas, drops non-printable bytes and splits the text; b then assigns fields by
 * index. Subclasses change the reading by overriding readRawStatus, findEndIndex and getDelimiter,
 * as HostPrinterStatus does.
 */
package printer.zebra;

import com.zebra.sdk.printer.h_2;
import com.zebra.sdk.printer.p_2;
import printer.connection.Connection2;
import printer.connection.ConnectionException;
import response.ResponseReader;
import util.CartItem;
import util.CategoryRealmProxy;

public class ZplPrinterStatus extends h_2
{

	public ZplPrinterStatus(Connection2 connection) throws ConnectionException 
	{
		super(connection);
	}
	
	private static p_2 statusFromChar(final char status_char)
	{
		// Upper-casing lets a lowercase 'k' map to KIOSK; digits are unaffected, and any other
		// character gives UNKNOWN.
		char status_uc = String.valueOf(status_char).toUpperCase().charAt(0);
		
		switch(status_uc)
		{
			case '3': return p_2.CUTTER;
			case '9': return p_2.RFID;
			case '1': return p_2.PEEL_OFF;
			case '8': return p_2.PARTIAL_CUTTER;
			case '5': return p_2.DELAYED_CUT;
			case '4': return p_2.APPLICATOR;
			case '6': return p_2.LINERLESS_PEEL;
			case '7': return p_2.LINERLESS_REWIND;
			case '0': return p_2.REWIND;
			case '2': return p_2.TEAR_OFF;	
			case 'K': return p_2.KIOSK;
			default: return p_2.UNKNOWN;	
		}
	}
	
	@Override
	protected void b() throws ConnectionException
	{
		// Status values are taken by position from the comma separated response
		final String[] fields = this.readStatusFields();
		
		// Indices go up to 20, within the 25-field minimum that readStatusFields enforces; a
		// non-numeric field makes parseInt throw NumberFormatException.
		this.d = Integer.parseInt(fields[20]);
		
		this.c = Integer.parseInt(fields[4]);
		
		// Flags are true only for the exact text "1"; "0", "2" or " 1" all give false.
		this.e = fields[7].equals("1") ? true : false;
		
		this.f = fields[10].equals("1") ? true : false;
		
		this.g = fields[14].equals("1") ? true : false;
		
		this.h = fields[11].equals("1") ? true : false;
		
		this.i = fields[1].equals("1") ? true : false;
		
		this.j = fields[15].equals("1") ? true : false;
		
		this.k = fields[5].equals("1") ? true : false;
		
		this.l = fields[2].equals("1") ? true : false;
		
		this.b = Integer.parseInt(fields[3]);
		
		// translate character to print mode
		this.a = statusFromChar(fields[17].charAt(0));
	}
	
	/**
	 * Returns the index of the first byte with value 2, or the array length when there is none,
	 * which readStatusFields treats as malformed.
	 */
	protected int findEndIndex(final byte[] raw_status)
	{
		int end_index = 0;
		while(end_index < raw_status.length && raw_status[end_index] != 2) end_index++;
		return end_index;
	}
	
	protected byte getDelimiter()
	{
		return 3;  // ETX
	}
	
	protected String[] readStatusFields() throws ConnectionException
	{
		final byte[] raw_status = this.readRawStatus();
		final StringBuffer sb = new StringBuffer();
		int status_char = 0;
		String[] fields = new String[0];
		
		if(raw_status != null)
		{
			// For HostPrinterStatus the end index is always 0, so only an empty array fails this
			// test.
			final int end_index = this.findEndIndex(raw_status);
			
			if(end_index == raw_status.length)
			{
				throw new ConnectionException("Malformed status response - unable to determine printer status");
			}
			
			final byte delimiter = this.getDelimiter();
			
			while(status_char < raw_status.length)
			{
				// The delimiter is replaced before the printable-range filter because byte 3 would
				// otherwise be dropped; swapping it for 44, a comma, keeps the field boundary.
				// Example: bytes 2, 'A', 3, 'B' become "A,B".
				if(raw_status[status_char] == delimiter)
				{
					// Replace delimiters with commas so that Strings are easier to parse
					raw_status[status_char] = 44;
				}
				
				// Keep only printable ASCII values (32-126)
				if(raw_status[status_char] > 31 && raw_status[status_char] < 127)
				{
					sb.append(String.valueOf((char) raw_status[status_char++]));
				}
				else
				{
					status_char++;
				}
			}
		}
		
		// With no printable bytes, or a null raw status, an empty array is returned without the
		// length check.
		if (sb.length() >= 1) 
		{
			fields = CategoryRealmProxy.split(sb.toString(),",");
			
			// A complete status response has at least 25 fields
			if(fields.length < 25)
			{
				throw new ConnectionException("Malformed status response - unable to determine printer status");
			}
		}
		
		return fields;
	}
	
	/**
	 * Subclasses replace this to obtain the status bytes another way; HostPrinterStatus queries a
	 * setting instead.
	 */
	protected byte[] readRawStatus() throws ConnectionException
	{
		return new ResponseReader(CartItem.FIELD_END).read(this.n);
	}
}
