package io.realm;

import java.util.Date;

/**
 * Accessors of Note's stored fields, which Note implements (the realm proxy interface of the model).
 */
public interface NoteRealmProxyInterface {
    void realmSet$flagged(boolean isFlagged);
    boolean realmGet$flagged();
    int a();
    String realmGet$tag();
    void realmSet$tag(String tag);
    String realmGet$label();
    Date realmGet$date();
    void realmSet$label(String label);
    void realmSet$date(Date date);
    String realmGet$name();
    void realmSet$name(String value);
}
