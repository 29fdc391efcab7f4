/*
 * Builds the quantity-input entries for each stock slot of one product and picks the slot that
 * should hold the product's case measure. The constructor fills entriesBySlot once. It then looks
 * for a slot whose case entry already allows weights. If none is found, it enables the case entry
 * in a restaurant slot, then in a front slot, changing that entry inside entriesBySlot. Callers
 * read the public fields afterwards, and bestSlot stays null when no slot is chosen.
 */
package placement;

import app.model.Device;
import app.model.Product3;
import app.model.Reading2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppLogger;

import app.accounts.StoreItemUtils;
import app.accounts.ExcludeAreaHelper;
import app.accounts.QuantityInput;
import app.accounts.SettingsFilter;

import app.util2.CollectionUtils;

public class CaseAssigner {

    /**
     * Stays null on every early return of the constructor, including when the product has no
     * "case" item.
     */
    public Reading2 bestSlot;
    public Map<Reading2, List<QuantityInput>> entriesBySlot;

    /**
     * A null stockEntryList is replaced by a copy of the product's loaded entries, and
     * forDescState limits slots to non-substitute stocks.
     */
    public CaseAssigner(Product3 product, List<Device> stockEntryList, boolean forDescState) {

        if (stockEntryList == null)
            stockEntryList = new ArrayList<>(product.loadStockEntries());
        List<Reading2> stocks = forDescState ?
                ExcludeAreaHelper.getNonSubstituteStocks(product) :
                ExcludeAreaHelper.getStocks(product);
        entriesBySlot = new HashMap<>();
        bestSlot = null;

        for (Reading2 stock : stocks) {
            entriesBySlot.put(stock, SettingsFilter.buildSettingsList(stock, stockEntryList));
        }

        Device caseMeasure = ExcludeAreaHelper.findItemByKey(product, "case");
        if (caseMeasure == null)
            return;

        if (caseMeasure.isEnabled()) {
            AppLogger.logFormatted("No best case entry as case measure has disabledEntry for product: %s: %s", product.getKey(), product.getName());
            return;
        }

        bestSlot = findBestCaseSlot(caseMeasure, entriesBySlot);
        if (bestSlot == null) {
            // no slot allows the case measure yet: try the restaurant location, then the front one
            Reading2 stock = assignCaseEntry("restaurant", entriesBySlot);
            if (stock == null) {
                stock = assignCaseEntry("front", entriesBySlot);
                if (stock != null) {
                    bestSlot = stock;
                    return;
                }
                AppLogger.logFormatted("Unable to find or assign a best case entry location for product: %s: %s", product.getKey(), product.getName());
                return;
            }
            bestSlot = stock;
        }
    }

    /**
     * Marks the case entry of the first slot whose category key equals stockId as weight-enabled
     * and returns that slot, or null. The loop stops at the first matching slot even when it has
     * no case entry. HashMap key order decides which slot that is when several match.
     */
    private static Reading2 assignCaseEntry(String stockId, Map<Reading2, List<QuantityInput>> entriesByStock) {
        Reading2 locationWithNewCase = null;
        // allow weights on the case entry of the first slot found for this location
        for (Reading2 storeItemAnnalysis : entriesByStock.keySet()) {
            List<QuantityInput> entries = entriesByStock.get(storeItemAnnalysis);
            if (!storeItemAnnalysis.getCategory().getKey().equals(stockId))
                continue;
            QuantityInput caseMeasure = (QuantityInput) CollectionUtils.findFirst(entries, new CollectionUtils.Predicate() {
                @Override
                public boolean test(Object item) {
                    QuantityInput input = (QuantityInput) item;
                    return input.measure.getVersion().equals("case");
                }
            });
            if (caseMeasure != null) {
                locationWithNewCase = storeItemAnnalysis;
                caseMeasure.allowWeights = true;
                // An active measure gives Weights, and a null or false getActive() gives Quantity.
                caseMeasure.type = caseMeasure.measure.getActive() != null && caseMeasure.measure.getActive() ? CountMode.Weights : CountMode.Quantity;
            }
            break;
        }
        return locationWithNewCase;
    }

    /**
     * Returns the slot with a weight-enabled entry for caseMeasure whose category compares lowest.
     * On a tie the slot seen first is kept, and null means no slot qualifies.
     */
    private static Reading2 findBestCaseSlot(Device caseMeasure, Map<Reading2, List<QuantityInput>> entriesBySlot) {
        Reading2 bestSlot = null;

        for (Reading2 annalysedItem : entriesBySlot.keySet()) {
            List<QuantityInput> settingsItems = entriesBySlot.get(annalysedItem);
            for (QuantityInput result : settingsItems) {
                if (result.allowWeights && result.measure.equals(caseMeasure) && (bestSlot == null || StoreItemUtils.compareStoreItems(annalysedItem.getCategory(), bestSlot.getCategory()) < 0)) {
                    bestSlot = annalysedItem;
                }
            }
        }
        return bestSlot;
    }

}
