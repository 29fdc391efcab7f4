/*
 * Holds one media report keyed by id, with employee, item, variant parent, media, date, store,
 * brand and sync status.
 */
package com.bridabex.goops.nome.models

import com.google.gson.annotations.Expose

data class MediaReportEntity(
    @field:Expose
    var id: String,
    @field:Expose
    var employeeName: String? = null,
    @field:Expose
    var employeeId:String?=null,
    @field:Expose
    var itemId:String?=null,
    @field:Expose
    var variantParentId:String?=null,
    @field:Expose
    var mediaId: String? = null,
    @field:Expose
    var date: Long?=null,
    @field:Expose
    var storeNumber: String?=null,
    @field:Expose
    var brandId:String?=null,
    @field:Expose
    var syncStatus: Int? = 0

)
