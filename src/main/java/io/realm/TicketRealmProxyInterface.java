package io.realm;

/**
 * Accessors of Ticket's stored fields, which Ticket implements (the realm proxy interface of the model).
 */
public interface TicketRealmProxyInterface {
    int realmGet$id();
    int realmGet$priority();
    void realmSet$priority(int priority);
    String realmGet$label();
    void realmSet$label(String label);
    String realmGet$description();
    void realmSet$description(String description);
    String realmGet$comment();
    void realmSet$comment(String note);
    String realmGet$key();
    void realmSet$key(String key);
}
