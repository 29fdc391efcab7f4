package avd.api.barcodes.onedimensional;

import avd.api.core.baseimplementation.BaseBarcode;
import avd.api.core.exceptions.ApiScannerException;
import avd.api.core.imports.IApiAdapter;

/**
 * This is the base for one-dimensional types with two length settings. Each subclass maps Length1
 * and Length2 to its own scanner parameter ids, and the subclasses shown send only the low byte of
 * a length.
 */
public abstract class OneDimensionalBarcode extends BaseBarcode {

    public OneDimensionalBarcode(IApiAdapter adapter) {
        super(adapter);
    }

    /**
     * Gets Length1.
     *
     * @return The Length1 value.
     * @throws ApiScannerException
     */
    public abstract int getLength1() throws ApiScannerException;

    /**
     * Gets Length2.
     *
     * @return The Length2 value.
     * @throws ApiScannerException
     */
    public abstract int getLength2() throws ApiScannerException;

    /**
     * Sets Length1.
     *
     * @param length1 The Length1 value.
     * @throws ApiScannerException
     */
    abstract public void setLength1(int length1) throws ApiScannerException;

    /**
     * Sets Length2.
     *
     * @param length2 The Length2 value.
     * @throws ApiScannerException
     */
    abstract public void setLength2(int length2) throws ApiScannerException;
    

}
