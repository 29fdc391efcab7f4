/*
 * Declares the realmGet$ and realmSet$ accessors for a model made of string and int fields.
 */
package io.realm;

public interface RealmModelEntity {
    String realmGet$key();

    /**
     * id has a getter but no matching realmSet$ method, so this interface only allows it to be
     * read.
     */
    int realmGet$id();

    int realmGet$personId();

    String realmGet$email();

    String realmGet$phone();

    String realmGet$nameNch();

    String realmGet$limage();

    int realmGet$accountNo();

    String realmGet$firstName();

    String realmGet$lastname();

    String realmGet$nchNo();

    int realmGet$columnId();

    String realmGet$nchImage();

    String realmGet$accountname();

    String realmGet$sex();

    String realmGet$accounttype();

    int realmGet$provideId();

    void realmSet$key(String key);

    void realmSet$personId(int personId);

    void realmSet$email(String email);

    void realmSet$accountNo(int accountNo);

    void realmSet$phone(String phone);

    void realmSet$nameNch(String nameNch);

    void realmSet$limage(String limage);

    void realmSet$firstName(String firstName);

    void realmSet$lastname(String lastname);

    void realmSet$nchNo(String Nch_no);

    void realmSet$nchImage(String nch_image);

    void realmSet$accountname(String accountname);

    void realmSet$sex(String sex);

    void realmSet$accounttype(String accounttype);

    void realmSet$columnId(int column_id);

    void realmSet$provideId(int provideId);

}
