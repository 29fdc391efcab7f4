/*
 * String keys for server account JSON. AccountManager reads distCenters, code, cutOffTimes,
 * dayOfWeek and cutOffTime. The fields are static but not final, so any class in the package can
 * reassign them.
 */
package app.accounts;

/**
 * JSON keys of the account data.
 */
final class JsonKeys {
    static String KEY_DIST_CENTERS = "distCenters";
    static String KEY_DAY_OF_WEEK = "dayOfWeek";
    static String KEY_CUT_OFF_TIME = "cutOffTime";
    static String KEY_CODE = "code";
    static String KEY_NAME = "name";
    static String KEY_CUT_OFF_TIMES = "cutOffTimes";
    static String KEY_EMAILS = "emails";
    static String KEY_PRIMARY = "primary";
    static String KEY_SUPPORT_ORDERING = "supportOrdering";
    static String KEY_CUSTOMER_ID = "customerId";
    static String KEY_CUSTOMER_NAME = "customerName";

    static String KEY_PHONE_NUMBERS = "phoneNumbers";
    static String KEY_TIME_ZONE = "timeZone";
    static String KEY_DISCOUNTS_CONTRACT = "discountsContract";
}
