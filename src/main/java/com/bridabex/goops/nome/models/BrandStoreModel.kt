/*
 * Brand and store identifiers; toString gives the brand name or empty.
 */
package com.bridabex.goops.nome.models

class BrandStoreModel(var brandId: String, var brandName: String? = null, var storeNumber: String) {
    override fun toString(): String {
        return if (brandName != null) brandName!! else ""
    }
}
