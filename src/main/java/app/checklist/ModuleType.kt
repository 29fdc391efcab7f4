/*
 * Lists module kinds with a name string each; only Checklist exists.
 */
package app.checklist

enum class ModuleType(val moduleName: String) {

    Checklist("Checklist");

}
