/*
 * Wraps a list of TempLogFileModel records under one templogs property.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.TempLogFileModel

data class TempLogResultWrapper(
    var templogs: List<TempLogFileModel>
)
