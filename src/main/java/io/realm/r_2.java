package io.realm;

/**
 * The id and summary have only getters, and description has only a setter.
 */
public interface r_2 {
    int getId();
     int getCount() ;

     void setCount(int count);

    void setDescription(String description);
     String getCode();
     void setCode(String code);

     String realmGet$key() ;

     void realmSet$key(String value) ;

     String realmGet$name();

     void realmSet$name(String value);

     void setActive(boolean active);

     boolean isActive() ;

     String getNote() ;

     void setNote(String note) ;

     String getSummary() ;

     long getVersion() ;

     void setVersion(long version) ;

}
