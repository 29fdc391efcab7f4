/*
 * Declares a getter and a setter for each field it names: text fields such as subject, body,
 * sender and recipient, counters and sizes, the sent and read times, an encryption flag and a
 * store link.
 */
package io.realm;

import app.model.Store2;

import java.util.Date;

/**
 * Unlike UserRealmProxyInterface, this interface declares realmSet$key, so the key can be written through it.
 */
public interface Message2RealmProxyInterface {
    public void realmSet$signature(java.lang.String value);
    /**
     * size, flags, retries, width and height are primitive ints, so they cannot be null.
     */
    public void realmSet$size(int value);
    public void realmSet$body(java.lang.String value);
    public void realmSet$subject(java.lang.String value);
    public void realmSet$flags(int value);
    public int realmGet$width();
    public void realmSet$retries(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
    /**
     * sentAt and readAt are separate Date fields, each with its own setter.
     */
    public void realmSet$readAt(java.util.Date value);
    public java.lang.String realmGet$text();
    public int a();
    /**
     * The store is held as a Store2 object reference.
     */
    public void realmSet$store(Store2 value);
    public void realmSet$recipient(java.lang.String value);
    /**
     * encrypted is a primitive boolean, so it is always true or false, never null.
     */
    public boolean realmGet$encrypted();
    public Store2 realmGet$store();
    public java.lang.String realmGet$footer();
    public int realmGet$flags();
    public void realmSet$text(java.lang.String value);
    public void realmSet$footer(java.lang.String value);
    public java.lang.String realmGet$signature();
    public int realmGet$size();
    public java.util.Date realmGet$sentAt();
    public java.util.Date realmGet$readAt();
    public java.lang.String realmGet$tag();
    public void realmSet$sentAt(java.util.Date value);
    public void realmSet$encrypted(boolean value);
    public int realmGet$retries();
    public void realmSet$width(int value);
    public void realmSet$sender(java.lang.String value);
    public java.lang.String realmGet$subject();
    public java.lang.String realmGet$key();
    public void realmSet$key(java.lang.String value);
    public java.lang.String realmGet$sender();
    public void realmSet$tag(java.lang.String value);
    public java.lang.String realmGet$body();
    public java.lang.String realmGet$recipient();
}
