/*
 * Sends an image to the printer by handing it to AppError.writeGraphic, which writes through a
 * ConnectionOutputStream wrapped around the held connection.
 */
package printer.zebra;

import graphics.GraphicImage;
import image.PrintImage;
import java.io.IOException;
import label.LabelException;
import printer.connection.Connection2;
import printer.connection.ConnectionException;

public class CpclGraphicsSender extends AbstractGraphicsSender
{
	protected Connection2 connection;
	
	public CpclGraphicsSender(final Connection2 connection)
	{
		this.connection = connection;
	}
	
	@Override
	public void d(final String to_format,final PrintImage image,final int border, final int compression_factor) throws ConnectionException,LabelException 
	{
		// Delegate drawing to AppError
		final AppError cpcl = new AppError();
		// The stream wrapper lets writeGraphic use plain OutputStream writes on the connection.
		final ConnectionOutputStream ostream = new ConnectionOutputStream(this.connection);
		try 
		{
			// The PrintImage must actually be a GraphicImage, otherwise this cast throws
			// ClassCastException.
			cpcl.writeGraphic(to_format, (GraphicImage)image, border, compression_factor, ostream);
		} 
		catch (IOException e) 
		{
			// IOException from writing is turned back into ConnectionException, the type callers
			// of d expect, keeping its message.
			throw new ConnectionException(e.getLocalizedMessage());
		}
	}

}
