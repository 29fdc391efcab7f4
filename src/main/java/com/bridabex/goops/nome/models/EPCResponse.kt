/*
 * Groups a response's item strings by outcome (inserted, already existing, failed, invalid,
 * missing master data) alongside its query time and errors.
 */
package com.bridabex.goops.nome.models

import java.util.ArrayList

class EPCResponse {
    var queryTime: String? = null
    /**
     * Lists start empty, not null.
     */
    var insertedItems: ArrayList<String>? = arrayListOf()
    var alreadyExistingItems: ArrayList<String>? = arrayListOf()
    var failedItems: ArrayList<String>? = arrayListOf()
    var invalidItems: ArrayList<String>? = arrayListOf()
    var missingMasterDataItems: ArrayList<String>? = arrayListOf()
    var errors: ArrayList<ResponseError>? = arrayListOf()
}
