/*
 * Describes one workflow step with its display order and its duration in minutes. Its title and
 * description may be null.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeWorkFlowStep(
    @Expose val key: String,
    @Expose val title: String?,
    @Expose val description: String?,
    @Expose val workflowKey: String,
    @Expose val displayOrder: Int,
    @Expose val durationInMinutes: Int,
) : NomeSyncEntity()
