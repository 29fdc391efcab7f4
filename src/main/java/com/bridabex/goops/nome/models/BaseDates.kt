package com.bridabex.goops.nome.models

import app.format.LabelFormats
import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Default timestamps are evaluated on each construction and formatted with
 * LabelFormats.isoDateTimeT.
 */
open class BaseDates(
    @Expose
    var createdBy: String? = null,
    @Expose
    var createdAt: String? = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT)).toString(),
    @Expose
    var lastUpdateBy: String? = null,
    @Expose
    var lastUpdatedAt: String? = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(LabelFormats.isoDateTimeT)).toString(),
    @Expose
    var isRemoved: Boolean = false
)
