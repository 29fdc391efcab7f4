/*
 * Builds employee health checklist reports. loadReportsByChecklist groups a page of task
 * executions by date into ChecklistRecord summaries, loadReportDetails turns one record into
 * report HTML, and saveEmployeeHealthReport turns it into a PDF file, with results posted to
 * LiveData from background coroutines. Both report paths run buildReportRows, which flattens each
 * employee's inputs into ReportData rows, then buildReportHtml, which splits employees into tables
 * and sets page text through small script calls. buildReportHtml keeps the managers, employees and
 * required count in fields, and loadReportsByChecklist keeps the title, so a save reuses what
 * earlier loads left there.
 */
package app.checklist3

import android.app.Application
import android.text.Html
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checklist.AssignmentUtils
import app.checklist.ChecklistHelper
import app.checklist.ChecklistHtml
import app.checklist.DateFormatter
import elroza.HtmlConverter
import app.checklist.TemperatureUnit
import app.checklist.localizeDate
import app.checklist.localizeDateTime
import app.checklist.localizeTime
import app.checklist.toPosixLocale
import app.checklist2.ChecklistModule
import com.bridabex.subops.R
import app.checklist.sync.ChecklistSyncManager
import app.report.ChecklistRecord
import app.report.InputHtmlData
import app.report.InputHtmlDataHeader
import app.report.ReportData
import app.user.NomeUserStub
import app.user.NomeUserStubExtended
import checklist.repo.ChecklistRepository
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.async

/**
 * employeeHealthRepository serves the paged executions and the checklist lookup used for file
 * names; singleRepository serves live executions, active periods and the per-date occurrences that
 * make up each record.
 */
class EmployeeHealthViewModel(
    private val employeeHealthRepository: ChecklistRepository,
    private val singleRepository: ChecklistSyncManager,
    mApplication: Application
) : AndroidViewModel(mApplication) {

    /**
     * Work launched on this scope runs on Dispatchers.Default, and the SupervisorJob keeps one
     * failed launch from cancelling the scope, so a later load can still run after an error.
     */
    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Receives the per-date ChecklistRecord list built by loadReportsByChecklist; it is set with
     * postValue because the work runs off the main thread.
     */
    private val reports: MutableLiveData<List<ChecklistRecord?>?> =
        MutableLiveData<List<ChecklistRecord?>?>()
    /**
     * Carries the report HTML from loadReportDetails, Base64-encoded without padding, rather than
     * a status text.
     */
    private val statusMessage: MutableLiveData<String?> =
        MutableLiveData<String?>()
    /**
     * Set to the written PDF only when the converter reports success in saveEmployeeHealthReport;
     * a failed conversion posts nothing here.
     */
    var pdfFile: MutableLiveData<File> =
        MutableLiveData<File>()
    /**
     * Page index passed to getTaskExecutionsPage; callers move it with setCurrentIndex before
     * calling loadReportsByChecklist.
     */
    private var currentIndex = 0

    /**
     * Gets exception.toString() from the handler each launch method builds, so observers learn of
     * failures inside those coroutines.
     */
    private val errorMessage: MutableLiveData<String?> =
        MutableLiveData<String?>()
    /**
     * Used only to start the per-date occurrence fetch in loadReportsByChecklist, where the async
     * call replaces its IO dispatcher with defaultDispatcher.
     */
    private val scopeD: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val errorMessageLiveData: MutableLiveData<String?>
        get() = errorMessage

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val handler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
            }
        }

    /**
     * Holds child inputs taken out by separateChildTaskInputs, at most one per taskInputKey, so
     * insertChildTaskInputs can find them by key. Entries stay between calls and are replaced per
     * key, never cleared.
     */
    private val selectedChildTaskInputs: ArrayList<TaskInputState> = ArrayList()

    /**
     * Passes straight through to singleRepository's LiveData, so the caller observes its updates;
     * nothing is cached here.
     */
    fun getTaskExecutions(date: LocalDate, checklistMetaExecKey: String): LiveData<List<TaskExecution>> {
        return singleRepository.getExecutionsLiveData(date, checklistMetaExecKey)
    }

    fun getActivePeriods(): List<NomeUserStubExtended> {
        return singleRepository.getActivePeriods()
    }

    val reportsLiveData: MutableLiveData<List<ChecklistRecord?>?>
        get() = reports

    // Makes a value safe to place inside a double-quoted JavaScript string within a script tag.
    private fun escapeForScript(value: String?): String? {
        // Backslashes are doubled first so the backslashes added by the later replacements stay
        // single, and `</` becomes `<\/` so a value cannot end the surrounding script tag.
        // Example: `a"b</x` becomes `a\"b<\/x`. A null value stays null and StringBuilder appends
        // it as the text null.
        return value?.replace("\\", "\\\\")
            ?.replace("\"", "\\\"")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
            ?.replace("</", "<\\/")
    }

    /**
     * Each of these append helpers writes one inline script that calls a page function with the
     * escaped value as its single string argument.
     */
    private fun appendChecklistName(builder: StringBuilder, checklistName: String?) {
        val javaScriptFunction = "setChecklistName"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(checklistName)).append("\");</script>")
    }

    private fun appendChecklistTitle(builder: StringBuilder, checklistTitle: String?) {
        val javaScriptFunction = "setChecklistTitle"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(checklistTitle)).append("\");</script>")
    }

    private fun appendFixedFooter(builder: StringBuilder, footerText: String?) {
        val javaScriptFunction = "setFixedFooter"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(footerText)).append("\");</script>")
    }

    private fun appendImageSource(builder: StringBuilder, imageUrl: String?) {
        val javaScriptFunction = "setImageSource"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(imageUrl)).append("\");</script>")
    }

    private fun appendManagersReviewed(builder: StringBuilder, managersList: String?) {
        val javaScriptFunction = "setManagersReviewed"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(managersList)).append("\");</script>")
    }

    private fun appendDate(builder: StringBuilder, date: String?) {
        val javaScriptFunction = "setDate"
        builder.append("<script>").append(javaScriptFunction).append("(\"").append(escapeForScript(date))
            .append("\");</script>")
    }

    private fun appendShopNumberAndDate(builder: StringBuilder, shopNumberAndDate: String?) {
        val javaScriptFunction = "setshopNumberAndDate"
        builder.append("<script>").append(javaScriptFunction).append("(\"")
            .append(escapeForScript(shopNumberAndDate)).append("\");</script>")
    }

    // Puts the stored child inputs back right after the single-choice input that references them.
    private fun insertChildTaskInputs(taskInputs: MutableList<TaskInputState>?): List<TaskInputState>? {
        // Null or empty input is returned as is; otherwise the same list object is edited in place
        // and returned.
        if (taskInputs == null || taskInputs.isEmpty())
            return taskInputs
        // The index range is fixed when the loop starts, so entries pushed past its end by an
        // insertion are reached through the recursive call rather than this loop.
        for (n in taskInputs.indices) {
            val t = taskInputs[n]
            val choices = t.choices
            if (t.type == "single_choice" && choices != null) {
                // Choices are tried in displayOrder; compareValues puts a null choice or a null
                // order first.
                val sortedChoices = choices.sortedWith(Comparator { o1: TaskInputChoiceMetaExec?, o2: TaskInputChoiceMetaExec? ->
                    compareValues(
                        o1?.displayOrder,
                        o2?.displayOrder
                    )
                })
                for (c in sortedChoices) {
                    val childTaskInputKey = c?.childTaskInputKey ?: continue
                    // Looks the child up by key in the shared list filled by
                    // separateChildTaskInputs; a key with no stored entry is skipped.
                    val child = selectedChildTaskInputs.firstOrNull { it.inputMeta.taskInputKey == childTaskInputKey }
                    if (child != null && !taskInputs.contains(child)) {
                        // Insert right after the parent, then rescan the whole list through
                        // recursion and stop this pass, whose indices no longer match. The
                        // contains check ends the recursion once every stored child that a choice
                        // references is present. Example: parent A with choices pointing to X then
                        // Y and list [A, B] becomes [A, X, B]; the rescan finds X present and
                        // inserts Y at the same spot, giving [A, Y, X, B].
                        taskInputs.add(n + 1, child)
                        insertChildTaskInputs(taskInputs)
                        break
                    }
                }
            }
        }
        return taskInputs
    }

    private fun appendTableHeader(
        newHtml: StringBuilder,
        inputHeader: InputHtmlDataHeader,
        questionColumnWidth: Float,
        answerColumnWidth: Float,
        colSpan: Int
    ) {
        // Collects the employee names of this table section in order; they become the header
        // columns.
        val employeeNames = ArrayList<String?>()
        for (d in inputHeader.inputData) {
            employeeNames.add(d.employeeName)
        }
        newHtml.append("<tr>")
        // The first header cell is blank and sits above the question column.
        newHtml.append(
            ChecklistHtml.tableHeaderCell(
                "",
                0,
                0,
                "width:$questionColumnWidth%"
            )
        )
        for (employeeName in employeeNames) {
            // Names longer than 25 characters are cut to their first 25; a null name passes
            // through as null.
            val headerText = if ((employeeName?.length ?: 0) > 25) employeeName?.substring(0, 25) else employeeName
            newHtml.append(ChecklistHtml.tableHeaderCell(headerText, 0, 0,  headerCellStyle + " width:" + answerColumnWidth + "%" + "; background-color: " + highlightColor))
        }
        // Pads the header row to colSpan cells. Example: colSpan 11 with 3 employees gives 11 - (3
        // + 1) = 7 blank cells, so the last, partly filled table lines up with the full ones.
        val remainingCols = colSpan - (employeeNames.size + 1)
        for (i in 0 until remainingCols) {
            newHtml.append(
                ChecklistHtml.tableHeaderCell(
                    "",
                    0,
                    0,
                    emptyCellStyle + " width:" + answerColumnWidth + "%"
                )
            )
        }
        newHtml.append("</tr>")
        newHtml.append("<tr>")
        // The task-name cell receives colSpan minus the padding count, which equals the question
        // column plus the filled employee columns, 4 in the example above.
        newHtml.append(
            ChecklistHtml.tableHeaderCell(
                inputHeader.taskName,
                0,
                colSpan - remainingCols,
                bodyCellStyle + " width:" + percentWidth + "%" + "; color: " + accentColor
            )
        )
        newHtml.append("</tr>")
    }

    private val percentWidth = 100
    /**
     * Centered bordered style, used for the employee header cells and for every answer cell in the
     * body.
     */
    private val headerCellStyle = "border: 1px solid black;text-align: center;padding:6px;"
    private val bodyCellStyle = "border: 1px solid black;text-align: left;padding:6px;"
    private val emptyCellStyle = "border: 0px;text-align: center;"

    /**
     * Joins the texts of several selected multiple-choice answers in buildReportRows; the width
     * measure and the table body split on it to print one part per line.
     */
    private val rowSeparator = "&&%"
    private fun appendTableBody(
        html: StringBuilder,
        inputHeader: InputHtmlDataHeader,
        questionColumnWidth: Float,
        answerColumnWidth: Float,
        colSpan: Int
    ): Int {
        // One row per label; a null key still opens and closes a row but adds no cells.
        val inputKeys = inputHeader.inputkeys
        inputKeys?.forEach { inputKey ->
            html.append("<tr>")
            if (inputKey != null) {
                html.append(
                    ChecklistHtml.tableDataCell(
                        inputKey,
                        0,
                        0,
                        bodyCellStyle + " width:" + questionColumnWidth + "%"
                    )
                )
                val inputData = inputHeader.inputData
                // Keyed by employee name for the per-cell lookup below.
                val inputDataMap = inputData.associateBy { it.employeeName }
                val employeeNames = inputData.map { it.employeeName }
                // Counts the answer cells written, which leaves out entries with a null name; the
                // padding after the loop depends on it.
                var filtered = 0

                for (employeeName in employeeNames) {
                    val data = inputDataMap[employeeName]
                    val inputMap = data?.inputMap
                    if (employeeName != null) {
                        // A missing map or a missing answer for this label shows as an empty cell.
                        val cellValue = if (inputMap == null || inputMap[inputKey] == null) {
                            ""
                        } else {
                            inputMap[inputKey]!!
                        }
                        // Only the first line of an answer is shown; anything after a newline is
                        // dropped.
                        val cellValueSplit = cellValue.split("\n")
                        val cellValue1 = cellValueSplit[0]

                        val cellValCsv = cellValue1.split(rowSeparator)

                        // More than one part means a joined multiple-choice answer: each part is
                        // HTML-escaped and followed by a line break, and the result goes in as raw
                        // cell content so the breaks render. Example: `Fever&&%Cough` becomes
                        // `Fever<br/>Cough<br/>`. A single part goes through tableDataCell as
                        // plain text.
                        if (cellValCsv.isNotEmpty() && cellValCsv.size != 1) {
                            val builder = StringBuilder()
                            for (cell in cellValCsv) {
                                builder.append(Html.escapeHtml(cell) + "<br/>")
                            }

                            html.append(
                                ChecklistHtml.rawTableDataCell(
                                    builder.toString(),
                                    0,
                                    0,
                                    headerCellStyle + " width:" + answerColumnWidth + "%"
                                )
                            )
                        } else {
                            html.append(
                                ChecklistHtml.tableDataCell(
                                    cellValue1,
                                    0,
                                    0,
                                    headerCellStyle
                                )
                            )
                        }

                        filtered++
                    }
                }
                // Same padding rule as the header, so a body row reaches colSpan cells when every
                // name in the section is non-null.
                val remainingCols2 = colSpan - (filtered + 1)
                for (i in 0 until remainingCols2) {
                    html.append(
                        ChecklistHtml.tableDataCell(
                            "",
                            0,
                            0,
                            "width:" + answerColumnWidth + "%"
                        )
                    )
                }
            }
            html.append("</tr>")
        }
        return 0
    }

    /**
     * Called with the generated ids table1, table2 and so on, after all tables are written.
     */
    private fun appendTableId(newHtml: StringBuilder, identifier: String) {
        val javaScriptFunction = "addTableId"
        newHtml.append("<script>").append(javaScriptFunction).append("(\"").append(identifier)
            .append("\");</script>")
    }

    /**
     * Adds one answer to the per-employee map: an existing entry gets the label set, so a later
     * answer for the same label replaces the earlier one; otherwise a new InputHtmlData starts
     * with that single pair. A null label adds nothing to the answers, though a new employee entry
     * is still created.
     */
    private fun addCellValue(
        columns: MutableMap<String?, InputHtmlData?>,
        employeeName: String,
        questionContent: String?,
        userInput: String?
    ) {
        if (columns[employeeName] != null) {
            val inputMap = columns[employeeName]?.inputMap
            if (inputMap != null && questionContent != null) {
                inputMap[questionContent] = userInput
            }
        } else {
            val contentAnswers: MutableMap<String, String?> = HashMap()
            if (questionContent != null) {
                contentAnswers[questionContent] = userInput
            }
            columns[employeeName] = InputHtmlData(employeeName, contentAnswers)
        }
    }

    /**
     * Width model for the tables: each character counts as 10 units in a table 2480 units wide,
     * and buildReportHtml clamps labels to 300..700 units and answers to 200..300 units.
     */
    private val charWidth = 10
    private val tableWidth = 2480
    private val minTextWidth = 200
    /**
     * managers, employees and requiredEmployees are written by buildReportHtml and read back by
     * saveEmployeeHealthReport, which has no other source for them.
     */
    private var managers: HashMap<NomeUserStub, LocalDateTime>? = null
    private var employees: List<UserIdentity>? = null
    private var requiredEmployees: Int? = null
    /**
     * Set by loadReportsByChecklist and printed in upper case as the checklist name; while it is
     * null the name is empty.
     */
    private var checklistTitle: String? = null
    private val maxTextWidth = 300
    private val maxCellWidth = 700
    private val minCellWidth = 300
    /**
     * MM/dd/yy and hh:mm a give the manager review line a two-digit year and a 12-hour clock with
     * an AM or PM marker.
     */
    private val dateFormatPattern = "MM/dd/yy"
    private val timeFormatPattern = "hh:mm a"
    private val fullDateFormatPattern = "EEEE, MMMM dd, yyyy"
    private fun buildReportHtml(
        date: LocalDate?,
        allReports: ArrayList<ReportData>,
        taskDescriptionMap: HashMap<String, String>,
        isSave: Boolean,
        allEmployeesList: List<UserIdentity>?,
        managersMap: HashMap<NomeUserStub, LocalDateTime>,
        checklistRequiredEmployees: Int?
    ): String? {
        // Report colors come from the module's report provider and fall back to the defaults when
        // there is no module or no value; they overwrite the fields appendTableHeader reads.
        val style = ChecklistModule.instance?.reportProvider

        accentColor = style?.title ?: "#DE6E36"
        highlightColor = style?.label ?: "#F8E5D8"

        // Stored so a later saveEmployeeHealthReport can rebuild the same reviewer and title
        // texts.
        this.managers = managersMap
        this.employees = allEmployeesList
        this.requiredEmployees = checklistRequiredEmployees
        val newHtml = StringBuilder()
        val documentContext = ChecklistModule.instance?.context
        // Without a module context the document head, and the stylesheet with it, is left out.
        if (documentContext != null) {
            newHtml.append(
                ChecklistHtml.buildDocumentHead(
                    documentContext,
                    "EmployeeHealthReportStyleNew.css",
                    accentColor,
                    highlightColor
                )
            )
        }
        appendMmToPx(newHtml)
        val localTime = LocalTime.of(23, 59, 59)
        val checkLDT = LocalDateTime.of(date, localTime)

        val activeUserStubs = ChecklistModule.instance?.usersProvider?.getAllUserStubs()?.filter {
            val createdDate = it.createdDate
            val updatedDate = it.updatedDate
            if (createdDate != null && updatedDate != null) {
                createdDate <= checkLDT && (!it.isRemoved || updatedDate >= checkLDT)
            } else {
                false
            }
        }

        activeUserStubs?.size

        // groupBy keeps the order in which task names first appear, so tables follow the row order
        // from buildReportRows; rows with a null task name form a group but produce no table.
        val allTasks =
            allReports.groupBy { it.taskName }

        val tableRows = ArrayList<InputHtmlDataHeader>()
        for ((taskName, value1) in allTasks) {

            // Y tracks the longest label and X the longest answer part; joined multiple-choice
            // answers are measured per part because they print one per line.
            var maxTextLenY = 0
            var maxTextLenX = 0
            for (row in value1) {
                val label = row.label
                if (label != null && label.length > maxTextLenY) {
                    maxTextLenY = label.length
                }
                val cellValuee = row.input ?: ""
                val cellValCsv = cellValuee.split(rowSeparator)

                if (cellValCsv.isNotEmpty() && cellValCsv.size != 1) {
                    for (cell in cellValCsv) {
                        if (cell.length > maxTextLenX) {
                            maxTextLenX = cell.length
                        }
                    }
                } else {
                    if (cellValuee.length > maxTextLenX) {
                        maxTextLenX = cellValuee.length
                    }
                }
            }
            // Example: a 45-character longest label gives 450, inside 300..700; a 12-character
            // longest answer gives 120, raised to 200.
            var questionColumnWidth = maxTextLenY * charWidth
            if (questionColumnWidth > maxCellWidth) {
                questionColumnWidth = maxCellWidth
            }
            if (questionColumnWidth < minCellWidth) {
                questionColumnWidth = minCellWidth
            }

            var answerColumnWidth = maxTextLenX * charWidth
            if (answerColumnWidth > maxTextWidth) {
                answerColumnWidth = maxTextWidth
            }
            if (answerColumnWidth < minTextWidth) {
                answerColumnWidth = minTextWidth
            }

            // Integer math continues the example: 450 * 100 / 2480 = 18 percent for the question
            // column, and (2480 - 450) / 200 = 10 employees per table.
            val questionColumnWidthPct = questionColumnWidth * 100 / tableWidth
            val remainTableWidth = tableWidth - questionColumnWidth
            val employeesPerTable = remainTableWidth / answerColumnWidth
            val answerColumnWidthPct = answerColumnWidth * 100 / tableWidth
            // One InputHtmlData per employee, mapping label to answer; rows without an employee
            // are left out.
            val inputData: MutableMap<String?, InputHtmlData?> = mutableMapOf()
            for (r in value1) {
                val employeeName = r.employee
                if (employeeName != null) {
                    addCellValue(inputData, employeeName, r.label, r.input)
                }
            }
            // Employee names, sorted with nulls dropped; only their count is used below.
            val inputDataByEmployee = value1.groupBy { it.employee }
            val employees = inputDataByEmployee.keys
                .mapNotNull { it }
                .sortedWith { o1, o2 -> compareValues(o1, o2) }

            // Distinct non-null labels in first-appearance order become the rows, shared by every
            // table of this task.
            val inputKeysByLabel = value1.groupBy { it.label }
            val inputKeys = inputKeysByLabel.keys.mapNotNull { it }.toList()

            // Ceiling division: 23 employees at 10 per table give 23 / 10 = 2, plus 1 for the
            // remainder, so 3 tables; 10 or fewer employees give 1.
            val numberOfTables = if (employees.size > employeesPerTable) {
                val numberOfTables = employees.size / employeesPerTable + if (employees.size % employeesPerTable == 0) 0 else 1
                numberOfTables
            } else {
                1
            }
            // The column count is employees per table plus the question column when split, else
            // the actual employee count plus one. In the example serialPct is 11 and each employee
            // column gets (100 - 18) / 10 = 8.2 percent.
            val serialPct = if (numberOfTables > 1) employeesPerTable + 1 else employees.size + 1
            val remainingCols = (100 - questionColumnWidthPct).toFloat() / (serialPct - 1)

            var start = 0
            val numbers = employees.size

            for (tableIndex in 0 until numberOfTables) {
                if (taskName != null) {
                    // Sorted by name so the slices follow alphabetical order; a null entry sorts
                    // as an empty name.
                    val inputValues = inputData.values.toList()
                        .sortedWith { o1, o2 -> compareValues(o1?.employeeName ?: "", o2?.employeeName ?: "") }

                    // Slices 10 at a time: 0 until 10, 10 until 20, then 20 until 23 in the
                    // example; start moves on by employeesPerTable after each table.
                    val endIndex = if ((tableIndex + 1) * employeesPerTable < numbers) (tableIndex + 1) * employeesPerTable else numbers
                    val inputDataSection = inputValues.subList(start, endIndex).filterNotNull()

                    // Passes the question-column percentage, the per-employee percentage and the
                    // column count that appendTableHeader and appendTableBody later use for
                    // layout.
                    val inputHeader = InputHtmlDataHeader(
                        taskName, taskDescriptionMap[taskName], inputKeys, inputDataSection, questionColumnWidthPct.toFloat(),
                        remainingCols, serialPct
                    )
                    start += employeesPerTable
                    tableRows.add(inputHeader)
                }
            }
        }

        // Tables are numbered from 1 in output order, and each id is also sent to addTableId once
        // every table is written.
        var tableIndex = 0
        val tableIdentifiers = ArrayList<String>()
        for (inputHeader in tableRows) {
            tableIndex++
            val tableId = "table$tableIndex"
            tableIdentifiers.add(tableId)
            newHtml.append("<table class=\"main\" id=$tableId>")

            val answerColumnWidth = inputHeader.answerPercentage
            val questionColumnWidth = inputHeader.questionPercentage
            val colSpan = inputHeader.colSpan
            appendTableHeader(newHtml, inputHeader, questionColumnWidth, answerColumnWidth, colSpan)
            appendTableBody(newHtml, inputHeader, questionColumnWidth, answerColumnWidth, colSpan)
        }
        for (tableId in tableIdentifiers) {
            appendTableId(newHtml, tableId)
        }
        // Upper-cased with the POSIX form of the default locale; an unset title gives an empty
        // name.
        val checklistName = if (checklistTitle != null) checklistTitle!!.uppercase(Locale.getDefault().toPosixLocale()) else ""
        appendChecklistName(newHtml, checklistName)
        val module1 = ChecklistModule.instance
        if (module1 != null) {
            // The shop line fills the string resource with the stripped store id; it and the
            // footer subtitle are upper-cased, while the footer image value is passed as is.
            val shopName = String.format(
                module1.context.getString(R.string.shopNumberFormat),
                module1.sessionProvider.storeIdStripped
            )
            val shopNumber = shopName
            appendShopNumberAndDate(newHtml, shopNumber.uppercase(Locale.getDefault().toPosixLocale()))
            appendImageSource(newHtml, module1.reportProvider.footer)
            appendFixedFooter(newHtml, module1.reportProvider.subtitle.uppercase(Locale.getDefault().toPosixLocale()))
        }
        val formatMonthDay = DateTimeFormatter.ofPattern(dateFormatPattern)
        val formatTime = DateTimeFormatter.ofPattern(timeFormatPattern)

        // With at least one manager, the reviewer line lists each as the reviewed-by text, first
        // and last name, and review date and time; with none, the not-reviewed text is used
        // instead.
        val managersReviewedCount = managersMap.size
        val module = ChecklistModule.instance
        val context = module?.context
        val managersReviewedText = StringBuilder()
        if (managersReviewedCount > 0) {
            val zoneId = ZoneId.systemDefault()
            var loopCount = 0
            for ((key, value) in managersMap) {
                // Stored review times are read as UTC and shown in the device's default zone.
                val zonedDateTime =
                    value.atZone(ZoneOffset.UTC).withZoneSameInstant(zoneId)
                val employeeDate = zonedDateTime.toLocalDateTime()
                loopCount++
                managersReviewedText.append(if (context != null) context.getString(
                    R.string.managerReviewedBy
                ) else null)
                    .append(' ')
                    .append(key.firstName)
                    .append(' ')
                    .append(key.lastName)
                    .append(" - ")
                    .append(formatMonthDay.format(employeeDate))
                    .append(" @ ")
                    .append(formatTime.format(employeeDate))
                // A separator after every entry but the last, so three managers read A, B, C.
                if (loopCount < managersReviewedCount) {
                    managersReviewedText.append(", ")
                }
            }
            // The employee count is the list size, or 0 without a list; it starts the title line
            // in both branches.
            val employeeCount = if (allEmployeesList?.size != null) {
                allEmployeesList.size
            } else 0
            val totalEmployeesText = StringBuilder()
                .append(employeeCount)
                .append(' ')
            // With a required count the title reads: count, required label, required plus count,
            // employees label. Example: 4 employees and 2 required give 4, the label, 6, then the
            // employees label.
            if (checklistRequiredEmployees != null) {
                val requiredEmployeesCount = checklistRequiredEmployees
                totalEmployeesText.append(if (context != null) context.getString(
                    R.string.requiredEmployeesLabel
                ) else null)
                    .append(' ')
                    .append(requiredEmployeesCount + employeeCount)
            }

            appendManagersReviewed(newHtml, managersReviewedText.toString())
            appendChecklistTitle(
                newHtml,
                totalEmployeesText.append(' ')
                    .append(if (context != null) context.getString(R.string.employeesLabel) else null)
                    .toString()
            )
        } else {
            val defaultManagersReviewedText = if (context != null) context.getString(
                R.string.noManagerReviewed
            ) else null
            val employeeCount = if (allEmployeesList?.size != null) {
                allEmployeesList.size
            } else 0
            // With no managers the title is the count, the plural word only above 1 and the
            // singular word otherwise, then the not-reviewed text.
            val totalEmployeesText = StringBuilder()
                .append(employeeCount)
                .append(' ').append(if (employeeCount > 1) context?.getString(
                    R.string.employeesPlural
                ) else context?.getString(R.string.employeeSingular)).append(' ')
               .append(if (context != null) (context.getString(R.string.notReviewedLabel)) else null).toString()
            appendManagersReviewed(newHtml, defaultManagersReviewedText ?: "")
            appendChecklistTitle(newHtml, totalEmployeesText)
        }
        // The date line appears only when a formatter and a date exist and the conversion
        // succeeds; it is upper-cased in the session locale, or the default locale when there is
        // none.
        val dateFormat: DateFormat? = DateFormatter.dateFormat()
        if (dateFormat != null && date != null) {
            val date = AssignmentUtils.toDate(date)
            if (date != null) {
                val dateText = dateFormat.format(date)
                val locale = ChecklistModule.instance?.sessionProvider?.locale ?: Locale.getDefault()
                appendDate(newHtml, dateText.uppercase(locale))
            }
        }
        // endOfData is the last script, written just before the closing markup.
        appendEndOfData(newHtml)
        val html = newHtml.append(ChecklistHtml.closingHtml()).toString()
        // Display output is the UTF-8 bytes encoded as Base64 without padding; the save path keeps
        // plain HTML for the PDF converter.
        val base64html = if (!isSave) {
            val bytes = html.toByteArray(Charsets.UTF_8)
            Base64.encodeToString(bytes, Base64.NO_PADDING)
        } else html
        return base64html

    }

    /**
     * mm2px is written right after the head, before any table.
     */
    private fun appendMmToPx(newHtml: StringBuilder) {
        newHtml.append("<script>mm2px();</script>")
    }

    private fun appendEndOfData(newHtml: StringBuilder) {
        newHtml.append("<script>endOfData();</script>")
    }

    /**
     * Defaults for the two report colors; buildReportHtml overwrites both on every run.
     */
    private var accentColor: String = "#DE6E36"
    private var highlightColor: String = "#F8E5D8"

    val statusMessageLiveData: MutableLiveData<String?>
        get() = statusMessage


    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
    }


    fun loadReportDetails(
        employeeHealthReport: ChecklistRecord,
        managersByKey: HashMap<NomeUserStub, LocalDateTime>,
        totalEmployees: Int?
    ) {
        // Logs the exception with any suppressed ones and posts its text to errorMessage, so a
        // failure in this launch reaches observers.
        val handler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
                    errorMessage.postValue(exception.toString())
                }
            }
        // Builds the rows, maps each task name to its HTML description (empty when missing, a
        // repeated name keeping the last one), builds the display HTML and posts it to
        // statusMessage. The managers and total given here are stored by buildReportHtml for a
        // later save.
        scope.launch(handler) {
            val allReports =
                buildReportRows(employeeHealthReport)
            val taskDescriptionMap = HashMap<String, String>()
            for (taskOccurrence in employeeHealthReport.taskOccurrence) {
                taskDescriptionMap[taskOccurrence.task.name] = taskOccurrence.task.htmlDescription ?: ""
            }

            val html: String? = buildReportHtml(
                employeeHealthReport.date,
                allReports,
                taskDescriptionMap,
                false,
                employeeHealthReport.employeeNames,
                managersByKey,
                totalEmployees
            )
            statusMessage.postValue(html)
        }
    }

    fun loadReportsByChecklist(checklistKey: String, checklistTitle: String?) {
        // Stored before the launch so any later buildReportHtml call can print it.
        this.checklistTitle = checklistTitle
        val handler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
                    errorMessage.postValue(exception.toString())
                }
            }

        scope.launch(handler) {

            try {

                val zoneTo = ZoneId.systemDefault()

                // Fetches one page, chosen by currentIndex; a null page leads to an empty list
                // being posted.
                val executions: List<TaskExecution>? =
                    employeeHealthRepository.getTaskExecutionsPage(
                        checklistKey,
                        currentIndex
                    )

                // LinkedHashMap keeps dates in order of first appearance; several executions on
                // one date write the same key, so the last fetch for that date is kept.
                val executionGroupings: MutableMap<LocalDate, List<ChecklistTaskBundle>> =
                    LinkedHashMap()

                if (executions != null) {
                    for (task: TaskExecution in executions) {

                        // createdDate is read in the device zone and moved to UTC before taking
                        // the date, so grouping uses the UTC calendar day.
                        val taskDate: LocalDateTime = task.createdDate.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

                        // The occurrence fetch runs on defaultDispatcher and is awaited at once,
                        // so dates are fetched one after another, not in parallel.
                        val executionsOnDate = scopeD.async(defaultDispatcher) {
                            singleRepository.fetchOccurrences(checklistKey, taskDate.toLocalDate())
                        }.await()

                        executionGroupings[taskDate.toLocalDate()] = executionsOnDate
                    }
                }
                val reportRecords: ArrayList<ChecklistRecord> = ArrayList()

                executionGroupings.forEach { (date, reportsOnDate) ->

                    val inputUserIdentity = ArrayList<UserIdentity>()

                    // Tracks the newest execution update across all bundles on this date as epoch
                    // milliseconds; it stays null when none has an update time.
                    var lastTimeStamp: Long? = null
                    reportsOnDate.forEach {

                        val list = it.perEmployeeExecutions?.map {
                            it.userName
                        } ?: listOf()

                        inputUserIdentity.addAll(list)

                        val lastUpdatedDate =
                            it.perEmployeeExecutions?.map { it.execution.updatedDate }
                                ?.filterNotNull()
                                ?.maxByOrNull { it }

                        // updatedDate is read as UTC; changing the zone keeps the instant, so the
                        // milliseconds equal the UTC reading.
                        val idDate = lastUpdatedDate?.atZone(ZoneOffset.UTC)
                            ?.withZoneSameInstant(zoneTo)?.toInstant()?.toEpochMilli()

                        // The first bundle's value is taken as is, even null; after that a larger
                        // value replaces it, and a null counts as 0.
                        if (lastTimeStamp == null) {
                            lastTimeStamp = idDate
                        } else if ((idDate ?: 0L) > (lastTimeStamp ?: 0L)) {
                            lastTimeStamp = idDate
                        }
                    }

                    // Set.add returns false for a key already seen, so the filter keeps the first
                    // identity per employeeKey; identities with a null key also collapse to one.
                    val uniquelist = mutableSetOf<String?>()

                    val validUserIdentityList = inputUserIdentity.filter {
                        uniquelist.add(it.employeeKey)
                    }.toMutableList()

                    // Dates with no employees produce no record, and each record gets a fresh
                    // random id, so ids differ between loads.
                    if (validUserIdentityList.isNotEmpty()) {
                        reportRecords.add(
                            ChecklistRecord(
                                UUID.randomUUID().toString(),
                                checklistKey,
                                date,
                                lastTimeStamp,
                                validUserIdentityList.size,
                                validUserIdentityList,
                                reportsOnDate
                            )
                        )
                    }

                }

                // The catch logs and rethrows, so the launch handler still posts the failure to
                // errorMessage.
                reports.postValue(reportRecords)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }


        }
    }

    /**
     * Produces one ReportData per shown input per employee: task name, employee, label and display
     * text.
     */
    private fun buildReportRows(
        employeeHealthReport: ChecklistRecord
    ): ArrayList<ReportData> {
        val allReports: ArrayList<ReportData> = ArrayList()

        for (chL in employeeHealthReport.taskOccurrence) {

            // Occurrences without per-employee executions add no rows.
            val taskExecs: List<ExecutionDetails>? = chL.perEmployeeExecutions

            if (taskExecs != null) {

                for (taskExec in taskExecs) {

                    val taskName: String? = chL.task.name

                    // Inputs are put in displayOrder first; separateChildTaskInputs then moves
                    // each single-choice child right after its parent and updates the shared
                    // selectedChildTaskInputs list.
                    val sortedInputs = taskExec.taskInputs?.sortedWith { o1, o2 ->
                        compareValues(
                            o1.inputMeta.displayOrder,
                            o2.inputMeta.displayOrder
                        )
                    }

                    val taskInputs = this.separateChildTaskInputs(sortedInputs) ?: ArrayList()

                    // Picture and video inputs are left out, and types not named in the when below
                    // also add no row.
                    val reportInputs = taskInputs
                        .filter { it.type != "pictures_videos" }
                    reportInputs.forEach { input ->
                        var inputAnswer = ""
                        var dateTimeValue = ""
                        var formattedDate = ""
                        var formattedTime = ""
                        when (input.type) {
                            "date_time" -> {
                                // Date, date-time and time answers go through the locale helpers;
                                // a missing answer reaches them as N/A.
                                inputAnswer = input.execution?.input ?: "N/A"
                                dateTimeValue = inputAnswer.localizeDateTime(false)
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee,
                                        input.inputMeta.label, dateTimeValue
                                    )
                                )
                            }

                            "date" -> {
                                formattedDate = input.execution?.input ?: "N/A"
                                dateTimeValue = formattedDate.localizeDate()
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee,
                                        input.inputMeta.label, dateTimeValue
                                    )
                                )
                            }

                            "time" -> {
                                formattedTime = input.execution?.input ?: "N/A"
                                dateTimeValue = formattedTime.localizeTime()
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee,
                                        input.inputMeta.label, dateTimeValue
                                    )
                                )
                            }

                            "short_answer", "paragraph" -> {
                                dateTimeValue = input.execution?.input ?: "N/A"
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee, input.inputMeta.label, dateTimeValue
                                    )
                                )
                            }

                            "multiple_choice" -> {
                                dateTimeValue = input.execution?.input ?: "N/A"
                                val input2 = taskExec.execution.employee
                                // A comma means several selected keys: their choice texts are
                                // joined with rowSeparator in the order of the choice list, not
                                // the order selected. Example: input k3,k1 with choices k1 Fever,
                                // k2 Cough, k3 Chills gives Fever&&%Chills.
                                if (dateTimeValue.contains(",")) {
                                    val selectedKeys = dateTimeValue.split(",")
                                    dateTimeValue = input.choices
                                        ?.filter { choice -> selectedKeys.contains(choice?.key) }
                                        ?.map { choice -> choice?.choice }
                                        ?.joinToString(rowSeparator)
                                        ?: "N/A"

                                    allReports.add(
                                        ReportData(
                                            taskName,
                                            input2, input.inputMeta.label, dateTimeValue
                                        )
                                    )
                                } else {
                                    // A single key maps to its choice text, or N/A when no choice
                                    // has that key.
                                    val choiceToReportData =
                                        input.choices?.find { choice -> choice?.key == dateTimeValue }
                                    dateTimeValue =
                                        choiceToReportData?.choice
                                            ?: "N/A"
                                    allReports.add(
                                        ReportData(
                                            taskName,
                                            input2, input.inputMeta.label, dateTimeValue
                                        )
                                    )
                                }
                            }

                            "single_choice" -> {
                                dateTimeValue = input.execution?.input ?: ""
                                // The stored key maps to its choice text; an unmatched key shows
                                // N/A.
                                val choiceToReportData =
                                    input.choices?.find { choice -> choice?.key == dateTimeValue }
                                dateTimeValue =
                                    choiceToReportData?.choice
                                        ?: "N/A"
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee, input.inputMeta.label, dateTimeValue
                                    )
                                )
                            }

                            "temperature" -> {
                                // The label stays the row label, and the value gets the symbol
                                // TemperatureUnit returns for the stored unit code; without a code
                                // or symbol the bare value is shown, and an empty or missing value
                                // shows N/A.
                                formattedDate = input.inputMeta.label
                                val temperatureUnitCode: Int? = input.inputMeta.unit?.toInt()
                                var unitSymbol = ""
                                if (temperatureUnitCode != null) {
                                    val unitName = TemperatureUnit.getUnitSymbol(temperatureUnitCode)
                                    if (unitName != null) {
                                        unitSymbol = unitName
                                    }
                                }
                                formattedTime =
                                    if (input.execution?.input?.isNotEmpty() == true) (input.execution?.input
                                        .toString() + unitSymbol) else "N/A"
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee,
                                        formattedDate,
                                        formattedTime
                                    )
                                )
                            }

                            "number" -> {
                                // Number answers are shown as entered, or N/A when missing.
                                formattedTime = input.inputMeta.label
                                formattedDate = input.execution?.input ?: "N/A"
                                allReports.add(
                                    ReportData(
                                        taskName,
                                        taskExec.execution.employee, formattedTime, formattedDate
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return allReports
    }

    fun saveEmployeeHealthReport(employeeReport: ChecklistRecord) {
        val handler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
                    errorMessage.postValue(exception.toString())
                }
            }
        scope.launch(handler) {
            val context = ChecklistModule.instance?.context
            // The report directory comes from ChecklistHelper and is created when absent.
            val directory: String? = if (context != null) {
                ChecklistHelper.getReportDirectory(context)
            } else {
                null
            }
            File(directory).mkdirs()

            //looping through all rows to extract employee values
            val allReports = buildReportRows(employeeReport)
            val taskDescriptionMap = HashMap<String, String>()
            for (taskOccurrence in employeeReport.taskOccurrence) {
                taskDescriptionMap[taskOccurrence.task.name] = taskOccurrence.task.htmlDescription ?: ""
            }

            // Rebuilt as plain HTML (isSave true) from the employees, managers and required count
            // stored by the last buildReportHtml; before any detail load these are null, an empty
            // map and null.
            val reportText =
                buildReportHtml(
                    employeeReport.date,
                    allReports,
                    taskDescriptionMap,
                    true,
                    employees,
                    managers ?: HashMap(),
                    requiredEmployees
                )


            // The checklist name, looked up with the session app name, becomes the file name;
            // without a name the record id is used.
            val checklist: Checklist? = employeeHealthRepository.findChecklist(
                employeeReport.checklistKey, ChecklistModule.instance?.sessionProvider?.appName ?: ""
            )

            val fileName = if (checklist?.name != null) {
                buildFileName(employeeReport.date, checklist.name)
            } else {
                employeeReport.id
            }
            // The PDF is written in the report directory as the file name plus .pdf.
            val file = File(directory + File.separator + fileName + ".pdf")
            // No converter is built without a module context, and then nothing is written or
            // posted.
            val converter = ChecklistModule.instance?.context?.let {
                HtmlConverter.Companion.Builder()
                    .setContext(it)
                    .setHtml(reportText ?: "")
                    .setFile(file)
                    .build()
            }
            // The converter reports through callbacks; only success posts the file to pdfFile.
            converter?.convert(object : HtmlConverter.ConversionCallback {
                override fun onSuccess() {
                    pdfFile.postValue(file)
                }

                override fun onFailure() {}
            })
        }
    }

    private fun buildFileName(date: LocalDate?, checklistName: String): String {
        // split always returns at least one part, so the first line of the name is always used.
        val checklistNameSplit: List<String> = checklistName.split("\n")
        var checkListName2 = checklistName
        if (checklistNameSplit.isNotEmpty()) {
            checkListName2 = checklistNameSplit[0]
        }
        var newName = checkListName2
        // Example: a name starting `Temp: AM/PM` becomes `Temp_ AM_PM`, then gets an underscore
        // and the format2 text of the date, today when none is given, with every slash removed.
        newName = newName.replace("\\", "_").replace("/", "_").replace(":", "_")
        val dateForReport = date?.let { AssignmentUtils.toDate(it) } ?: Date()
        return newName + "_" + DateFormatter.format2(dateForReport)
            .replace("/", "")
    }

    // Takes child inputs of single-choice answers out of the list so they can be placed after their parent.
    private fun separateChildTaskInputs(taskInputList: List<TaskInputState>?): List<TaskInputState>? {
        // Works on a copy, so the caller's list is not changed; a null input returns this empty
        // list.
        var taskInputs: List<TaskInputState>? = ArrayList()
        val indexes: ArrayList<Int> = ArrayList()
        val taskInputList2: MutableList<TaskInputState>? = taskInputList?.toMutableList()
        if (taskInputList2 != null) {
            for (i in taskInputList2.indices) {
                val t = taskInputList2[i]
                if (t.type == "single_choice") {
                    val choices = t.choices
                    if (choices != null) {
                        for (c in choices) {
                            val key = c?.childTaskInputKey
                            if (key != null) {
                                // Finds the first input carrying the child key anywhere in the
                                // list, before or after its parent.
                                val index =
                                    taskInputList2.indexOfFirst { it.inputMeta.taskInputKey == key }

                                if (index != -1) {
                                    // Replaces any stored child with the same key, so the shared
                                    // list keeps the latest one per key across tasks and
                                    // employees.
                                    selectedChildTaskInputs.removeAll { it.inputMeta.taskInputKey == key }

                                    selectedChildTaskInputs.add(taskInputList2[index])
                                    indexes.add(index)

                                }
                            }
                        }
                    }
                }
            }
            // Removes from the highest index down so each removal leaves the lower indexes valid.
            // Example: indexes 2 and 5 remove 5 first, then 2.
            for (index in indexes.sortedDescending()) {
                taskInputList2.removeAt(index)
            }
            // Puts each stored child back after its parent and returns the result as a copied
            // read-only List.
            taskInputs = insertChildTaskInputs(taskInputList2)?.toList()

        }
        return taskInputs
    }
}
