/*
 * Declares getters and setters for a stored model's name, key, code, street, city, region,
 * postcode, openedAt date and Account2 link; id has only a getter.
 */
package io.realm;

import app.model.Account2;
import java.util.Date;

/**
 * name and key keep realmGet$/realmSet$ accessor names, while the other properties use short
 * names.
 */
public interface WarehouseRealmProxyInterface {
    /**
     * No realmSet$id is declared, so id is only read through this interface.
     */
    int realmGet$id();

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$code();

    void realmSet$street(String value);

    String realmGet$region();

    void realmSet$code(String value);

    String realmGet$city();

    void realmSet$city(String value);

    String realmGet$postcode();

    void realmSet$region(String value);

    String realmGet$street();

    void realmSet$postcode(String value);

    Date realmGet$openedAt();

    /**
     * account links to another stored Account2 object rather than holding a plain value.
     */
    Account2 realmGet$account();

    void realmSet$key(String value);

    String realmGet$key();

    void realmSet$openedAt(Date value);

    void realmSet$account(Account2 value);

}
