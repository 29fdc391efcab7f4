package fi;

/**
 * The areas a product can be left out of, as ExcludeAreaHelper.isIncludedInArea tests them against
 * the product's exclude flags: one area each, or any inventory area, or any area at all.
 */
public enum DatePatterns {
    ordering,
    deliveryInventory,
    weekEndingInventory,
    anyInventory,
    any
}
