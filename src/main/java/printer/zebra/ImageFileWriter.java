/*
 * Writes an image to the printer as a stored file: writeImage builds the target name with
 * buildFileName, then either sends the image's PNG data base64-encoded behind a ~DY header or
 * sends a ~DG header followed by the row-encoded bitmap from writeImageData. Each header passes
 * through CartItem.encodeCommand before it is written.
 */
package printer.zebra;

import graphics.GraphicImage;
import graphics.ImageEncoder;
import graphics.RowEncodingStream;
import java.io.IOException;
import java.io.OutputStream;
import label.LabelException;
import util.CartItem;
import util.FileNameParser;
import util.FileNameParts;

public class ImageFileWriter
{
	
	/**
	 * Example: a parsed name LOGO with extension .bmp and no drive gives E:LOGO.GRF, while drive R
	 * with extension .png gives R:LOGO.png; a drive of two or more characters throws
	 * LabelException.
	 */
	private static String buildFileName(final FileNameParts parsed) throws LabelException
	{
		String drive = parsed.getDrive();
		final String name = parsed.getName();
		final String extension = parsed.getExtension();
		// Single letter drive, E: by default
		if((drive == null) || (drive.length() == 0)) drive = "E";
		else if(drive.length() > 1) throw new LabelException("Invalid drive specified : " + drive);
		
		// Build image file name (.PNG is kept, anything else becomes .GRF)
		final StringBuilder fq_name = new StringBuilder();
		fq_name.append(drive).append(":").append(name);
		String sExtension="";
		if(extension == null || !extension.equalsIgnoreCase(".PNG")) sExtension=".GRF";
		else sExtension=extension;
		fq_name.append(sExtension);
		return fq_name.toString();
	}

	
	public ImageFileWriter()
	{
		super();
	}
	
	public void writeImage(final String to_filename,final GraphicImage image,final int border,final int compression_factor,final OutputStream ostream_) throws LabelException,IOException 
	{
		
		OutputStream ostream = ostream_;
		
		
		if(image == null) throw new LabelException("Invalid image file.");
		
		// setSize runs before the width and height are read, so w, h and bytes_total use the
		// values it leaves.
		image.setSize(border, compression_factor);
		
		// Bytes per row, rounded up to whole bytes
		final int w = (image.getWidth() + 7) / 8;
		final int h = image.getHeight();
		// Example: width 100 and height 50 give w = (100+7)/8 = 13 and bytes_total = 650, the two
		// counts written into the ~DG header.
		final int bytes_total = (w * h);
		
		FileNameParts parsed = FileNameParser.parse(to_filename);
		StringBuilder sb=new StringBuilder();
		
		String fq_name = buildFileName(parsed);
		String command="";
		
		if(parsed.getExtension() != null && parsed.getExtension().equalsIgnoreCase(".PNG")){
			// If the image was a PNG then stream it directly to the printer
			byte[] byImageData = null;
			byImageData=image.getData();

			// The name is cut at the first '.', dropping the extension buildFileName appended; the
			// header then carries the raw data length in bytes ahead of the base64 payload.
			sb.append("~DY").append( fq_name.substring(0, fq_name.indexOf('.')) ).append(",p,p,")
			.append(byImageData.length).append(",").append(",:B64:");
			command=CartItem.encodeCommand(sb.toString());
			ostream.write(command.getBytes());
			// NO_WRAP keeps the base64 text free of line breaks; a closing ':' is written after
			// the payload.
			String sData=android.util.Base64.encodeToString(byImageData, android.util.Base64.NO_WRAP);
			ostream.write(sData.getBytes());

			ostream.write(new byte[]{':'});
			
		}else{
			// The ~DG header carries the full file name with its .GRF extension, the total byte
			// count and the bytes per row, followed directly by the encoded rows.
			sb.append("~DG").append(fq_name).append(",").append(bytes_total).append(",").append(w).append(",");
			command=CartItem.encodeCommand(sb.toString());
			ostream.write(command.getBytes());
			writeImageData(image, ostream);
		}

	}
	
	public void writeImageData(final GraphicImage image,final OutputStream ostream_) throws IOException
	{
		// The RowEncodingStream is closed in finally even when encoding fails, and an error from
		// close is swallowed so it cannot replace an exception thrown by the encoder.
		OutputStream ostream = null;
		try 
		{
			ostream = new RowEncodingStream(ostream_);
			ImageEncoder.encode(image, ostream);
		}
		finally
		{
			// Close the encoding stream, failures on close are ignored
			try 
			{
				if(ostream != null) ostream.close();		
			}
			catch(IOException _ex)
			{
			}
		}
	}



}
