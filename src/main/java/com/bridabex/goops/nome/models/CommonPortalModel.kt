/*
 * Holds an optional serial number; the empty body adds no members.
 */
package com.bridabex.goops.nome.models

data class CommonPortalModel(var serialNumber: String? = null) {
}
