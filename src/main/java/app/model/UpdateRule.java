/*
 * Parses a text rule that relates a quantity in one measure of a product to a quantity in a
 * measure of another product, then resolves the parts against stored data. parseRule fills the
 * public text fields from the rule string, and serialize joins them back into rule form. resolve
 * must run after parseRule, because it reads those fields. It looks up the target product by key,
 * parses both quantities, then picks the source and target Devices by trying measure options in
 * order. Errors reported through parseRule go into the ApiException2 passed in.
 */
package app.model;

import android.text.TextUtils;

import app.accounts.ExcludeAreaHelper;
import app.accounts.QuantityInput;
import app.accounts.SettingsFilter;
import app.util2.ApiException2;
import app.util2.CollectionUtils;
import app.util2.Utilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UpdateRule {
    public String rule;
    /**
     * When null, getSourceMeasureOptions supplies the default list from withDefaults.
     */
    public List<String> sourceMeasureOptions;
    public String sourceQuantityText;
    public String sourceMeasureName;
    public String sourceType;
    public String targetQuantityText;
    public String targetMeasureName;
    public String targetProductKey;
    public List<String> targetMeasureOptions;

    /**
     * Set by parseQuantities. It may hold NaN when the text does not parse.
     */
    public float sourceQuantity;
    public float targetQuantity;

    public Device sourceMeasure;
    public Product3 targetProduct;
    public Device targetMeasure;

    /**
     * A null list becomes ["other", "loose", "inner", "case"]. findMeasure tries options in this
     * order and stops at the first match, so the order sets the preference. An empty but non-null
     * list is returned as is, and then no measure can be found.
     */
    private List<String> withDefaults(List<String> input) {
        List<String> output = input;

        if (output == null) {
            output = new ArrayList<>();
            output.add("other");
            output.add("loose");
            output.add("inner");
            output.add("case");
        }

        return output;
    }

    private List<String> getSourceMeasureOptions() {
        return withDefaults(sourceMeasureOptions);
    }

    private List<String> getTargetMeasureOptions() {
        return withDefaults(targetMeasureOptions);
    }

    /**
     * Looks up the unit-of-measure Product for uomName first; if there is none, the method returns
     * null. Otherwise it walks the options in order, and the first Device whose owner code equals
     * the Product's category, ignoring case, wins. With options ["loose", "case"], if only the
     * "case" Device matches, "case" is returned.
     */
    private Device findMeasure(Product3 target, String uomName, List<String> options, Reading2 contract, ApiException2 error) {
        Device output = null;
        Product item = ExcludeAreaHelper.findUnitOfMeasure(target.loadTaxClass(), uomName);

        if (item != null) {
            // When a contract is given, candidates come from SettingsFilter.buildSettings rather
            // than from the product's own Devices.
            List<QuantityInput> validMeasures = contract != null ? SettingsFilter.buildSettings(contract) : null;

            for (final String option : options) {
                Device device = null;

                if (validMeasures != null) {
                    QuantityInput input = (QuantityInput) CollectionUtils.findFirst(validMeasures, new CollectionUtils.Predicate() {
                        @Override
                        public boolean test(Object item) {
                            QuantityInput object = (QuantityInput) item;
                            return object.measure.getVersion().equals(option);
                        }
                    });

                    // A contract entry counts only when allowWeights is true. Otherwise this
                    // option yields no device and the loop moves on.
                    if (input != null && input.allowWeights) {
                        device = input.measure;
                    }
                } else {
                    // Taken when contract is null, as in both calls from resolve.
                    device = ExcludeAreaHelper.findItemByKey(target, option);
                }

                if (device != null && item.getCategory().equalsIgnoreCase(device.getOwner().getCode())) {
                    output = device;
                    break;
                }
            }

            if (output == null && error != null) {
                new ApiException2(-1011, "No measure type to satisfy update rule with matching UOM type product " + target.getName());
            }
        } else if (error != null) {
            new ApiException2(-1011, "Invalid measure name (" + uomName + ") in update rule for product: " + target.getName());
        }

        return output;
    }

    /**
     * Trims each piece but keeps empty strings, so "a//b" gives ["a", "", "b"].
     */
    private List<String> splitTrimmed(String[] parts) {
        List<String> output = new ArrayList<>();

        for (String part : parts) {
            output.add(part.trim());
        }

        return output;
    }

    /**
     * Stores the parsed source value even when it is NaN. The target text is parsed only after the
     * source succeeds, so on a source failure targetQuantity keeps its earlier value. It returns
     * true only when both values parse to a non-NaN float.
     */
    private boolean parseQuantities(Product3 target, ApiException2 error) {
        boolean output = false;
        float sourceQuantity = Utilities.getInstance().parseFloatOrNaN(sourceQuantityText);
        this.sourceQuantity = sourceQuantity;

        if (!Float.isNaN(sourceQuantity)) {
            float targetQuantity = Utilities.getInstance().parseFloatOrNaN(targetQuantityText);
            this.targetQuantity = targetQuantity;

            if (!Float.isNaN(targetQuantity)) {
                output = true;
            } else if (error != null) {
                new ApiException2(-1011, "Invalid target quantity (" + targetQuantityText + ") in update rule for product: " + target.getName());
            }
        } else if (error != null) {
            new ApiException2(-1011, "Invalid source quantity (" + sourceQuantityText + ") in update rule for product: " + target.getName());
        }

        return output;
    }

    private boolean findTargetProduct(final Product3 target, ApiException2 error) {
        targetProduct = (Product3) CollectionUtils.findFirst(target.loadTaxClass().queryFeatures(), new CollectionUtils.Predicate() {
            @Override
            public boolean test(Object item) {
                Product3 object = (Product3) item;
                String key = targetProductKey;

                // A bare key gets "@" appended, so "ABC" matches keys containing "ABC@" but not
                // "ABCD@". Because the test is contains, not a prefix check, "XABC@1" also
                // matches. The first match in list order is kept.
                if (!key.contains("@")) {
                    key += "@";
                }

                return object.getKey().contains(key);
            }
        });

        boolean output = targetProduct != null;

        if (!output && error != null) {
            new ApiException2(-1011, "Unable to find target product (" + targetProductKey + ") for update rule for product: " + target.getName());
        }

        return output;
    }

    /**
     * With options the output is "opt1/opt2:q,measure,type,q,measure,key", and without them only
     * the six comma-joined fields. Options written here were lowercased and trimmed by parseRule,
     * so a round trip can change the original text.
     */
    public String serialize() {
        return (sourceMeasureOptions != null ? TextUtils.join(":", new String[] {TextUtils.join("/", sourceMeasureOptions), TextUtils.join(",", new String[] {sourceQuantityText, sourceMeasureName, sourceType, targetQuantityText, targetMeasureName, targetProductKey})}) :
                TextUtils.join(",", new String[] {sourceQuantityText, sourceMeasureName, sourceType, targetQuantityText, targetMeasureName, targetProductKey}));
    }

    /**
     * Example: "loose/case:1,each,unit_same,12,each,ABC" gives options ["loose", "case"], six
     * equation fields and, through the "same" suffix, target options equal to the source options.
     * Fields change only when the equation has at least six parts, so a failed parse leaves
     * earlier values in place.
     */
    public void parseRule(String input, ApiException2 error) {
        if (Utilities.getInstance().isNotEmpty(input)) {
            String[] values = input.trim().split(":");

            // An input made only of colons, such as "::", splits to an empty array and reaches the
            // error branch below.
            if (values.length > 0) {
                int index = 0;
                List<String> options = null;

                // Only the first two colon-separated parts are used, and any further parts are
                // ignored.
                if (values.length >= 2) {
                    options = splitTrimmed(values[0].toLowerCase(Locale.getDefault()).split("/"));
                    index = 1;
                }

                List<String> equation = splitTrimmed(values[index].split(","));

                // Parts beyond the sixth are ignored. Fewer than six is reported as an error.
                if (equation.size() >= 6) {
                    rule = input;
                    sourceMeasureOptions = options;
                    sourceQuantityText = equation.get(0);
                    sourceMeasureName = equation.get(1);
                    sourceType = equation.get(2);
                    targetQuantityText = equation.get(3);
                    targetMeasureName = equation.get(4);
                    targetProductKey = equation.get(5);

                    targetMeasureOptions = null;

                    if (sourceType.contains("_")) {
                        // Takes the text after the first underscore. "unit_loose/case" gives
                        // target options ["loose", "case"], while "unit_" gives [""], which
                        // matches no Device.
                        String targetOption = sourceType.split("_", -1)[1].toLowerCase(Locale.getDefault());

                        if (targetOption.equalsIgnoreCase("source") || targetOption.equalsIgnoreCase("same")) {
                            targetMeasureOptions = sourceMeasureOptions;
                        } else {
                            targetMeasureOptions = splitTrimmed(targetOption.split("/"));
                        }
                    }
                } else if (error != null) {
                    error.setError(-1011, "Invalid number of parts for equation in update rule: " + input);
                }
            } else if (error != null) {
                error.setError(-1011, "Invalid number of parts for update rule: " + input);
            }
        } else if (error != null) {
            error.setError(-1011, "Invalid update rule: " + input);
        }
    }

    /**
     * The steps short-circuit in order: target product, then quantities, then source measure. A
     * failure at any step returns false and skips the rest. Once those succeed it returns true
     * whatever findMeasure gives for targetMeasure, so targetMeasure may still be null. The target
     * measure is searched on targetProduct, not on target.
     */
    public boolean resolve(Product3 target, ApiException2 error) {
        if (findTargetProduct(target, error) && parseQuantities(target, error) &&
                (sourceMeasure = findMeasure(target, sourceMeasureName, getSourceMeasureOptions(), null, error)) != null) {
            targetMeasure = findMeasure(targetProduct, targetMeasureName, getTargetMeasureOptions(), null, error);
            return true;
        }

        return false;
    }
}
