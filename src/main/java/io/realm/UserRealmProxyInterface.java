/*
 * Accessors of a user record's stored fields; key alone is read-only.
 */
package io.realm;

import java.util.Date;

public interface UserRealmProxyInterface {
    public String realmGet$key();
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$syncStatus();
    public void realmSet$syncStatus(int value);
    /**
     * Dates are kept in three forms: String here, then long and Date below.
     */
    public String realmGet$updateDate();
    public void realmSet$updateDate(String value);
    public long realmGet$sessionStartDate();
    public void realmSet$sessionStartDate(long value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
