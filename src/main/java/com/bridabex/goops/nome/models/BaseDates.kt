package com.bridabex.goops.nome.models

import app.format.LabelFormats
import ga.a_2
import lw.h_2
import lw.o_2
import nw.b_2

/**
 * Default timestamps are evaluated on each construction and formatted with
 * LabelFormats.dateTimePattern().
 */
open class BaseDates(
    @a_2
    var createdBy: String? = null,
    @a_2
    var createdAt: String? = h_2.X(o_2.k).t(b_2.h(LabelFormats.dateTimePattern())).toString(),
    @a_2
    var lastUpdateBy: String? = null,
    @a_2
    var lastUpdatedAt: String? = h_2.X(o_2.k).t(b_2.h(LabelFormats.dateTimePattern())).toString(),
    @a_2
    var isRemoved: Boolean = false
)
