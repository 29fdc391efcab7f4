package app.measure

import app.model.Device

/**
 * One product measure of a cart item, as listed in a [MeasureGroup].
 */
class MeasureItem(val info: Info) {

    /** The product measure this item stands for. */
    class Info(val productMeasure: Device)
}
