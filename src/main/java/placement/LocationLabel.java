/*
 * Maps stored location label strings to constants and on to LocationType.
 */
package placement;

import android.text.TextUtils;

public enum LocationLabel {
    Case("case"),
    Inner("inner"),
    Loose("loose"),
    Other("other");

    public String label;

    LocationLabel(String key) {
        label = key;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Matches case-insensitively, so "CASE" gives Case, and null, empty or unknown keys return
     * null.
     */
    public static LocationLabel fromLabel(String key) {
        if (TextUtils.isEmpty(key))
            return null;
        for (LocationLabel item : LocationLabel.values()) {
            if (item.getLabel().equalsIgnoreCase(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps each label to the LocationType of the same name, and the final null is reached only by
     * a constant without a case here.
     */
    public LocationType toLocationType() {
        switch (this) {
            case Case:
                return LocationType.Case;
            case Inner:
                return LocationType.Inner;
            case Loose:
                return LocationType.Loose;
            case Other:
                return LocationType.Other;
        }
        return null;
    }

}
