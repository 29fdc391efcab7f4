package io.realm;

import app.model.Product;

/**
 * Accessors for one model's fields. The key field keeps its realmGet$ and realmSet$ names, and the
 * rest use short names.
 */
public interface n3_2 {
    String realmGet$key();
    void realmSet$key(String key);

    public int i();

    public String z7();

    public double W2();

    public String d();

    public boolean o7();

    public Product d1();

    public double bb();

    public String v7();

    public void m4(boolean value);

    public void Eb(double value);

    public void n9(double value);

    public void e(String value);

    public void j5(String value);

    public void A6(String value);

    public void s(int value);

    public void S4(Product value);

    public int a();
}
