/*
 * Subclass of g_2 whose constructor copies its four arguments into the inherited fields a, b, c
 * and e.
 */
package printer.zebra;

import com.zebra.sdk.printer.g_2;

public class PrinterInfoData extends g_2
{

	public PrinterInfoData(String value_a, String value_b, String value_c, long value_e) 
	{
		this.a = value_a;
		this.b = value_b;
		this.c = value_c;
		this.e = value_e;
	}

}
