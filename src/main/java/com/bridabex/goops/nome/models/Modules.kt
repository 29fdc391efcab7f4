/*
 * Holds a module's id, name and description on top of BaseDates.
 */
package com.bridabex.goops.nome.models

class Modules: BaseDates() {
    /**
     * Reading moduleId before assignment throws.
     */
    lateinit var moduleId: String
    var name: String? = null
    var description: String? = null
}
