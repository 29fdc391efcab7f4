/*
 * Maps five settings entry kinds to distinct integer codes, zero through four.
 */
package settings2

enum class SettingsItemType (val type: Int){
    HEADER(0),
    ROW(1),
    STORAGE_SUMMARY(2),
    HTML(3),
    REMOTE_PRINTING(4)
}
