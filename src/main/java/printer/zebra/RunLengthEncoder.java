/*
 * Run-length encodes bitmap data line by line into an internal buffer. encode splits the input
 * into lines, encodeAll walks each line with a ByteCursor, and encodeNext emits either a two-byte
 * run (a count byte with the top two bits set, then the value) or a single literal byte. Literal
 * bytes that already have both top bits set are written as runs of one, so they are never read as
 * counts.
 */
package printer.zebra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RunLengthEncoder
{
	private ByteArrayOutputStream buffer;


	/**
	 * Read position over one line; peek and next do no bounds checks, so callers test remaining
	 * first.
	 */
	public class ByteCursor
	{
		int position;
		byte[] data;
		
		public ByteCursor(final byte[] data)
		{
			super();
			this.position = 0;
			this.data = data;
		}
		
		private int remaining()
		{
			return this.data.length - this.position;
		}
		
		private byte peek()
		{
			return this.data[this.position];
		}
		
		public byte next()
		{
			return this.data[position++];
		}		
	}
	
	
	public RunLengthEncoder()
	{
		buffer = new ByteArrayOutputStream();
	}
	
	private boolean isRunCountByte(final byte next)
	{
		// True when bits 7 and 6 are both set, that is, the byte is 0xC0 or above when read as
		// unsigned.
		return (next & ((1 << 7) | (1 << 6))) == ((1 << 7) | (1 << 6)) ? true : false;
	}
	
	private byte[] encodeRun(final int count, final byte value)
	{
		// The count is at most 63, so it fits in the low six bits: a run of 5 bytes of 0x00
		// encodes as 0xC5 0x00.
		return new byte[]{(byte)((byte)count | (1 << 7) | (1 << 6)),value};
	}
	
	private byte[] countRun(final byte value, final ByteCursor cursor)
	{
		// Starts at 1 because encodeNext has already consumed the first byte; the cap of 63 splits
		// longer runs, so 70 equal bytes give counts 63 and 7 (markers 0xFF and 0xC7).
		int next_count = 1;
		
		while(cursor.remaining() > 0 && value == cursor.peek() && next_count < 63)
		{
			next_count++;
			cursor.next();
		}
		
		return this.encodeRun(next_count,value);
	}	
	
	private byte[] encodeNext(final ByteCursor cursor)
	{
		final byte next_byte = cursor.next();
		
		// A run needs at least two equal adjacent bytes; a lone 0xC5 becomes 0xC1 0xC5, while a
		// lone 0x41 stays one byte.
		if(cursor.remaining() > 0 && next_byte == cursor.peek()) 
		{
			// If this is the case we have a run
			return this.countRun(next_byte,cursor);
		}
		else if(this.isRunCountByte(next_byte))
		{
			// A byte that looks like a run marker is written as a run of one
			return this.encodeRun(1,next_byte);
		}
		// Else return the next byte unchanged
		return new byte[]{next_byte};
	}
	
	private void appendBytes(final byte[] encoded)
	{
		buffer.write(encoded, 0, encoded.length);
	}	
	
	/**
	 * Recurses once per emitted chunk until the line is exhausted; output for each line
	 * accumulates in the shared buffer.
	 */
	private void encodeAll(final ByteCursor cursor)
	{
		// Encode next chunk of bytes
		final byte[] encoded = this.encodeNext(cursor); 
		// Append to buffer
		this.appendBytes(encoded);
		// Iterate
		if(cursor.remaining() > 0) this.encodeAll(cursor);
	}
	
	public byte[] encode(final byte[] data,final int line_size) throws IOException
	{
		// When line_size is odd, every line, including a short last one, gets one trailing zero
		// byte: line_size 3 over 7 bytes gives lines of 3, 3 and 1 bytes, encoded from 4, 4 and 2
		// bytes. Runs never cross a line boundary because each line gets its own cursor.
		final boolean needs_padding = (line_size % 2) != 0 ? true : false;
 		
		byte[] chunk = null;
		
		// Iterate through data line by line, odd lines get a zero pad byte
		for(int i = 0;i < data.length;i += line_size)
		{
			
			int line_length = data.length - i;
			// The last line may be shorter than line_size.
			if(line_length >= line_size) line_length = line_size;
			
			if(needs_padding)
			{
				final byte[] line = new byte[line_length + 1];
				for(int p = 0;p < line_length;p++)
				{
					 line[p] = data[i + p];
				}
				line[line_length] = 0;
				chunk = line;
			}
			else
			{
				final byte[] line = new byte[line_length];
				System.arraycopy(data, i, line, 0, line_length);
				chunk = line;
			}
			
			final ByteCursor cursor = new ByteCursor(chunk);
			this.encodeAll(cursor);
		}
		// The result is everything written to the buffer so far.
		final byte[] encoded = buffer.toByteArray();
		buffer.close();
		return encoded;
	}

}
