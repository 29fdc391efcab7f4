/*
 * Enumerates print command kinds: none, label printing and menu printing.
 */
package app.printing

enum class PrintCommandType {
    NONE, LABEL_PRINT_COMMAND, MENU_PRINT_COMMAND
}
