/*
 * Lists the store's saved label templates and renders the tapped one into a preview bitmap. The
 * selected template and its bitmap are shared state: printing needs both, and export needs a
 * selected template. Printing first checks for a default custom-labels printer and, without one,
 * opens the host's printer settings instead. Export starts from the export dialog, whose
 * confirmation writes the template's JSON to a cache file and mails it.
 */
package com.bridabex.goops.views.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.customlabel.dialog.UnitOfMeasureLabelSizeDialog
import app.preferences.AppPreferences
import app.prepping.CustomLabelRenderer
import app.prepping.UserDefaultManager
import app.prepping2.ErrorReportingFragment
import app.prepping2.LabelExportDialogFragment
import app.repository.EmailRepository
import app.util2.Utilities
import app.viewmodel.CustomLabelViewModel
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.prepping.PortalDataManager
import app.api.ApiClientFactory
import app.util2.AppMode
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * The custom labels module's page, one of the four main pages the printer activity looks for
 * (hasMainFragments): the store's saved label templates, the chosen one's preview, print, the
 * label size unit and the export of the label.
 */
class CustomLabelsFragment : Fragment(), LabelExportDialogFragment.LabelExportListener {

    /**
     * Replaced whole on each emission and used to build the adapter, so a clicked list position
     * indexes this same list.
     */
    private var templates: List<CustomLabelTemplate> = emptyList()
    /**
     * Set together with label only in showPreview, and only after the template's JSON parses.
     */
    private var selected: CustomLabelTemplate? = null
    private var label: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_custom_labels, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<ListView>(R.id.templateList)
        // A null LiveData leaves the list unfilled; a null emission becomes an empty list.
        CustomLabelViewModel(SubWayApplication.getAgendaDaoRepo()).getLabelTemplates(UserDefaultManager.storeNumber)
            ?.observe(viewLifecycleOwner) { saved ->
                templates = saved.orEmpty()
                list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, templates.map { it.name })
            }
        // Tapping before the first emission has no rows to tap, so the index cannot outrun
        // templates.
        list.setOnItemClickListener { _, _, position, _ -> showPreview(templates[position]) }
        view.findViewById<Button>(R.id.printButton).setOnClickListener { print() }
        view.findViewById<Button>(R.id.unitButton).setOnClickListener {
            UnitOfMeasureLabelSizeDialog().show(parentFragmentManager, UnitOfMeasureLabelSizeDialog::class.java.simpleName)
        }
        view.findViewById<Button>(R.id.exportButton).setOnClickListener {
            // Does nothing until a template has been previewed.
            selected?.let { LabelExportDialogFragment.newInstance(it.name, null).show(parentFragmentManager, LabelExportDialogFragment::class.java.simpleName) }
        }
    }

    /** The template is drawn as it prints; the host hears of the template shown. */
    private fun showPreview(template: CustomLabelTemplate) {
        // Unparsable JSON returns before anything changes, so the previous selection and preview
        // stay in place.
        val model = Utilities.parseLabelTemplate(template.json) ?: return
        selected = template
        // A one-copy preview box with a fresh random id and empty custom data, rendered by the
        // same printer object that print uses.
        label = SubWayApplication.labelPrinter.renderPreview(PrintableBox(UUID.randomUUID(), isPreview = true, date = Date(), entity = null, copies = 1,
            labelCustomData = LabelCustomData(), labelTemplate = model, printableModule = OpsPrinterDevice.PrintableModule.CustomLabels))
        view?.findViewById<ImageView>(R.id.previewImage)?.setImageBitmap(label)
        (activity as? ErrorReportingFragment.ActionListener)?.onTemplateAdded(model, model.elements?.size)
    }

    /** The shown label goes to the custom labels printer and the print is recorded for the store. */
    private fun print() {
        val template = selected ?: return
        val bitmap = label ?: return
        // Without a default printer nothing is printed or recorded; the user is sent to printer
        // settings in print mode.
        if (OpsPrinterDevice.getCustomLabelsDefaultPrinter() == null) {
            (activity as? ConnectionSettingsFragment.PrinterSettingsListener)?.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.PRINT, null)
            return
        }
        // Sends the already rendered preview bitmap as one copy, stamped with the current time.
        SubWayApplication.labelPrinter.printPreppingLabel(OpsPrinterDevice.PrintableModule.CustomLabels, bitmap, 1, Date().time)
        // The JSON is parsed again so the report carries the template's name; if parsing fails the
        // label still prints but no report is saved.
        Utilities.parseLabelTemplate(template.json)?.let { CustomLabelRenderer.saveLabelPrintReport(it.apply { name = template.name }) }
        Toast.makeText(context, R.string.label_sent_to_printer, Toast.LENGTH_SHORT).show()
    }

    /** The shown template is mailed, under the name and category given, to the address saved by the export dialog. */
    override fun onExportConfirmed() {
        // A detached fragment has no context, so the export is skipped.
        val ctx = context ?: return
        val template = selected ?: return
        val prefs = AppPreferences.factory.getInstance(ctx)
        // An empty saved label name falls back to "label", giving "label.json"; a null template
        // JSON writes an empty file.
        val file = File(ctx.cacheDir, "${prefs.lastSavedLabelName.ifEmpty { "label" }}.json").apply { writeText(template.json ?: "") }
        EmailRepository(ctx, ApiClientFactory(ctx, AppMode.DEFAULT).getApi()).sendEmail(listOf(prefs.exportLastSavedEmail), prefs.lastSavedLabelName,
            prefs.lastSavedLabelCategory, emptyList(), listOf(file), object : PortalDataManager.ResponseCallback {
                // Success is not reported to the user; only errors show a toast, using the
                // throwable's message.
                override fun onResult(message: String) {}
                override fun onError(t: Throwable) {
                    Toast.makeText(ctx, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
