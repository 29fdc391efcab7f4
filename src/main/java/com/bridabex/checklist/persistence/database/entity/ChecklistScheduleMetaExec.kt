package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import lw.h_2

/**
 * key and checklistMetaExecKey default to empty strings; all properties stay mutable var.
 */
data class ChecklistScheduleMetaExec(@a_2 var key: String = "",
                                     @a_2 var startDate:h_2,
                                     @a_2 var checklistScheduleKey: String,
                                     @a_2 var endDate: h_2?,
                                     @a_2 var checklistMetaExecKey: String = "",
                                     @a_2 var cronExpression: String
) : SyncEntity()
