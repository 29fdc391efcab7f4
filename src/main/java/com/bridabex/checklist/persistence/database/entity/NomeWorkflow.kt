package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A workflow of the sync reply; its steps (NomeWorkFlowStep) point at it through workflowKey.
 */
class NomeWorkflow(
    @Expose val key: String,
    @Expose val title: String?,
) : NomeSyncEntity()
