/*
 * Holds a Device and a Reading2, with their code and count copied at construction, plus the
 * counting mode that updateType chooses.
 */
package app.accounts;

import placement.CountMode;

import app.model.Device;
import app.model.Reading2;

public class QuantityInput {

    public Reading2 item;
    public Device measure;
    public int itemCount;
    public int unitCount;
    public CountMode type;
    public boolean allowWeights;

    /**
     * The third argument is stored as allowWeights, and the mode starts as Quantity.
     */
    public QuantityInput(Device measure, Reading2 item, boolean usePickedQuantity) {
        this(measure, item, usePickedQuantity, CountMode.Quantity);
    }

    public void updateType(boolean disableWeights) {
        // Weights needs both permission and an active flag that is non-null true; a null flag
        // falls to Quantity.
        if (!allowWeights || disableWeights){
            type = CountMode.None;
        }
        else {
            type = (measure.getActive() != null && measure.getActive())  ? CountMode.Weights : CountMode.Quantity;
        }
    }

    public QuantityInput(Device measure, Reading2 item, boolean allowWeights, CountMode type) {
        this.measure = measure;
        unitCount = measure.getCode();
        this.item = item;
        itemCount = item.getCount();
        this.allowWeights = allowWeights;
        this.type = type;
    }
}
