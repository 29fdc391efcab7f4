/*
 * States a Resource can report: done, in progress or failed.
 */
package app.checklist3

enum class ResourceStatus {
    SUCCESS,
    LOADING,
    ERROR
}
