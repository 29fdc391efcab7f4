/*
 * Declares the nine document fields read and written by CartItem: id, key, update token, data,
 * data length, last-loaded date, source, name and type. Only id has no setter.
 */
package io.realm;

import java.util.Date;

public interface ScreenState {

    int getId();

    String realmGet$key();

    String getUpdateToken();

    String getData();

    long getDataLength();

    Date getLastLoaded();

    String getLoadedFrom();

    String realmGet$name();

    String getType();

    void realmSet$key(String key);

    void setUpdateToken(String url);

    void setData(String data);

    void setDataLength(long dataLength);

    void setLastLoaded(Date lastLoaded);

    void setLoadedFrom(String url);

    void realmSet$name(String name);

    void setType(String type);
}
