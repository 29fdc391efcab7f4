/*
 * Abstract base that CpclGraphicsSender and ZplGraphicsSender extend; it adds nothing beyond
 * declaring d_2.
 */
package printer.zebra;

import com.zebra.sdk.printer.d_2;

public abstract class AbstractGraphicsSender  implements d_2 
{

}
