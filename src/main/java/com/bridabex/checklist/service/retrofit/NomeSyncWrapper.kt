/*
 * Holds the payload of a Nome sync response as one list per record type, which Gson fills from the
 * JSON object under the response's results key. Every list starts empty, and the no-argument
 * constructor lets Gson run those initializers, so a key absent from the JSON leaves its list
 * empty rather than null. Callers read the lists after parsing; nothing in this class changes
 * them.
 */
package com.bridabex.checklist.service.retrofit

import com.bridabex.checklist.persistence.database.entity.ChecklistTranslation
import com.bridabex.checklist.persistence.database.entity.NomeChecklist
import com.bridabex.checklist.persistence.database.entity.NomeChecklistOption
import com.bridabex.checklist.persistence.database.entity.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.checklist.persistence.database.entity.NomeTask
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.persistence.database.entity.NomeTaskAssignedMedia
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInput
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInputChoice
import com.bridabex.checklist.persistence.database.entity.NomeTaskEvidenceInputType
import com.bridabex.checklist.persistence.database.entity.NomeWorkFlowStep
import com.bridabex.checklist.persistence.database.entity.NomeWorkflow
import com.bridabex.checklist.persistence.database.entity.Session
import com.bridabex.checklist.persistence.database.entity.SessionDay
import com.bridabex.checklist.persistence.database.entity.TaskRecurrence
import com.bridabex.checklist.persistence.database.entity.TaskRecurrenceSession

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class NomeSyncWrapper() {

    @Expose
    val message: String = ""

    @Expose
    val code: String = ""

    @Expose
    @SerializedName("workflows")
    val nomeWorkflowArray = ArrayList<NomeWorkflow>()

    @Expose
    @SerializedName("workflowSteps")
    val nomeWorkFlowStepArray = ArrayList<NomeWorkFlowStep>()

    @Expose
    @SerializedName("tasks")
    val nomeTaskArray = ArrayList<NomeTask>()

    @Expose
    @SerializedName("taskAdditionalContent")
    val nomeTaskAdditionalContentArray = ArrayList<NomeTaskAdditionalContent>()

    @Expose
    @SerializedName("taskRecurrence")
    val taskRecurrenceArray = ArrayList<TaskRecurrence>()

    @Expose
    @SerializedName("sessions")
    val sessionArray = ArrayList<Session>()

    @Expose
    @SerializedName("sessionDays")
    val sessionDayArray = ArrayList<SessionDay>()

    @Expose
    @SerializedName("taskRecurrenceSessions")
    val taskRecurrenceSessionArray = ArrayList<TaskRecurrenceSession>()

    @Expose
    @SerializedName("taskEvidenceInputs")
    val nomeTaskEvidenceInputArray = ArrayList<NomeTaskEvidenceInput>()

    @Expose
    @SerializedName("taskEvidenceInputChoices")
    val nomeTaskEvidenceInputChoiceArray = ArrayList<NomeTaskEvidenceInputChoice>()

    @Expose
    @SerializedName("taskEvidenceInputTypes")
    val nomeTaskEvidenceInputTypeArray = ArrayList<NomeTaskEvidenceInputType>()

    @Expose
    @SerializedName("checklists")
    val nomeChecklistArray = ArrayList<NomeChecklist>()

    @Expose
    @SerializedName("checklistOptions")
    val nomeChecklistOptionArray = ArrayList<NomeChecklistOption>()

    /**
     * The only element type imported from outside the checklist entity package.
     */
    @Expose
    @SerializedName("mediaCategories")
    val nomeMediaCategoryArray = ArrayList<NomeMediaCategory>()

    @Expose
    @SerializedName("medias")
    val nomeMediaArray = ArrayList<NomeMedia>()

    @Expose
    @SerializedName("taskAssignedMedias")
    val nomeTaskAssignedMediaArray = ArrayList<NomeTaskAssignedMedia>()

    @Expose()
    val translationArray = ArrayList<ChecklistTranslation>()
}
