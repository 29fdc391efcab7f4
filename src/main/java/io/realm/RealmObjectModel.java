/*
 * Declares accessors for a model with a code, name, level, count, ratio and timestamp, a boxed
 * Boolean flag that may be null, two TaxRate links and two UnitConversion links.
 */
package io.realm;

import app.model.TaxRate;
import app.model.UnitConversion;

public interface RealmObjectModel {

    String getCode();

    void setItem(TaxRate taxRate);

    void setOtherItem(TaxRate taxRate);

    String realmGet$name();

    String getDescription();

    /**
     * Some properties have only one side declared: enabled, alias and label have only setters, and
     * description, note, index3 and visible have only getters.
     */
    void setEnabled(boolean b);

    int getIndex3();

    boolean isVisible();

    UnitConversion getSecondaryRef();

    UnitConversion getPrimaryRef();

    void setCode(String code);

    void setAlias(String code);

    int getLevel();

    void setLevel(int level);

    void setCount(int anInt);

    int getCount();

    void setPrimaryRef(UnitConversion primaryRef);

    void setSecondaryRef(UnitConversion secondaryRef);

    void setTimestamp(long l);

    long getTimestamp();

    void realmSet$name(String name);

    Boolean getFlag();

    void setFlag(Boolean flag);

    double getRatio();

    void setRatio(double newRatio);

    String getNote();

    void setActive(boolean active);

    void setLabel(String label);

    TaxRate getItem();

    TaxRate getOtherItem();

    boolean isActive();
}
