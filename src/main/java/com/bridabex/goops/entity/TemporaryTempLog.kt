/*
 * Holds a week label string and that week's TempLogFileModel files, both mutable.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.TempLogFileModel
import java.util.ArrayList

class TemporaryTempLog(
    var week: String,
    var files: ArrayList<TempLogFileModel>
)
