package com.bridabex.goops.nome.models

import com.google.gson.annotations.Expose as Column

data class MediaReportEntity(
    @field:Column
    var id: String,
    @field:Column
    var employeeName: String? = null,
    @field:Column
    var employeeId:String?=null,
    @field:Column
    var itemId:String?=null,
    @field:Column
    var variantParentId:String?=null,
    @field:Column
    var mediaId: String? = null,
    @field:Column
    var date: Long?=null,
    @field:Column
    var storeNumber: String?=null,
    @field:Column
    var brandId:String?=null,
    @field:Column
    var syncStatus: Int? = 0

)
