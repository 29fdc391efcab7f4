/*
 * Turns a PrintableBox into a label bitmap by picking one rendering path from the box's template.
 * There are two QR layouts built from item and extra codes, a custom-template path, and a set of
 * fixed layouts keyed by template name. render is the entry point: it derives the print name and
 * price once, then hands off to a LabelPrinter method. On the custom path it goes through
 * prepareBox, which binds entities, expands QR composite fields per extra copy and fills
 * nutritional facts before rendering. The companion's checkTemplate loads a stored template by id
 * and reports whether it needs user input.
 */
package app.prepping

import android.content.Context
import android.graphics.Bitmap
import app.util2.Utilities
import app.util4.formatMonthDay
import app.util4.formatTwoDecimals
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.entity.customlabel.LabelEntityModel
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.PrintableBox
import java.util.UUID

/**
 * Every field is created eagerly, so constructing one calls AppDatabase.getAppDatabase twice and
 * builds a LabelPrinter and a KioskDataManager up front.
 */
class LabelRenderer(private val context: Context) {

    /**
     * Used only in render, to look up a NomeItem's price for the selected menu.
     */
    private val database = AppDatabase.getAppDatabase(context)

    /**
     * Every bitmap this class produces comes from one of this LabelPrinter's render methods.
     */
    private val printerCommands = LabelPrinter(context)
    /**
     * Supplies nutrition panels for the nutritional layouts, looked up by each entity's
     * nutritionalPanelId.
     */
    private val nutritionRepository = KioskDataManager(
        context,
        AppDatabase.getAppDatabase(context)
    )

    /**
     * Custom-template path that changes printableBox and its template in place before rendering.
     * Entities are bound first, then extras expand the QR composite fields, then nutritional facts
     * are filled. A factValues already set on the box is kept rather than recomputed.
     */
    private fun prepareBox(printableBox: PrintableBox): Pair<Bitmap?, LabelTemplateModel?>
    {
        // Skipped when the box has no template; renderCustomLabel still receives the box either
        // way.
        printableBox.labelTemplate?.let {
            CustomLabelRenderer.assignEntities(
                printableBox.entity,
                it
            )
        }

        // Each extra's entity is cast to NomeExtra, so an extra holding any other entity type
        // throws ClassCastException here.
        val extrasWithNbCopies =
            printableBox.extras.map { it.entity as NomeExtra }

        // With no extras, expansion is not run, so any NomeExtra placeholders stay in the
        // composite fields as they are.
        if (extrasWithNbCopies.isNotEmpty()) {
            // The expansion receives its own ArrayList holding the cast extras.
            expandCompositeFields(printableBox.labelTemplate, ArrayList(extrasWithNbCopies))
        }

        // Facts are computed only when none are present and the template has at least one widget;
        // a null or empty widget list leaves factValues null.
        if (printableBox.labelCustomData.factValues == null && printableBox.labelTemplate?.widgets?.isNotEmpty() == true) {
            printableBox.labelCustomData.factValues =
                CustomLabelRenderer
                    .getNutritionalFacts(context, printableBox.entity)
        }

        // The returned pair comes straight from renderCustomLabel, and render passes its template
        // half back to its own caller.
        return printerCommands.renderCustomLabel(printableBox)
    }

    /**
     * Expands Composite Fields with extras having their copies
     */
    private fun expandCompositeFields(
        labelTemplateModel: LabelTemplateModel?,
        extrasWithNbCopies: ArrayList<NomeExtra>
    ) {
        // Shared across every element and placeholder, so each cloned entity gets a distinct id.
        // For example, two placeholders and three extras produce ids 0 through 5.
        var modifiedTracker = 0
        // Only barcode elements whose format equals QRCode, ignoring case, are changed; every
        // other element keeps its composite fields untouched.
        labelTemplateModel?.elements?.forEach { labelElementModel ->
            val compositeFieldPositions = LinkedHashMap<Int, ArrayList<LabelItemModel>>()
            if (labelElementModel.type == "barcode"
                && labelElementModel.format.equals(
                    "QRCode",
                    true
                )
            ) {
                // Handle additional data (e.g., composite fields)
                labelElementModel.compositeFields?.forEachIndexed { index, element ->
                    if (element.type != null && element.type!!.startsWith("NomeExtra.")) {
                        //Expand list here
                        val extrasLabelItemsList =
                            ArrayList<LabelItemModel>()
                        //index is the position of the element in the composite fields
                        extrasWithNbCopies.forEach { extra ->
                            val clonedElement = element.copy().apply {
                                // The clone is always marked as an entity item of type menuItem,
                                // whatever the placeholder carried.
                                entityItem = true
                                entityType = "menuItem"
                            }
                            clonedElement.type?.let { type ->
                                clonedElement.entity =
                                    LabelEntityModel(
                                        modifiedTracker,
                                        type,
                                        "menuItem"
                                    ).apply {
                                        // The extra itself becomes the selected entity of the
                                        // clone's new LabelEntityModel.
                                        selectedEntity = extra
                                    }

                                // The same clone object is added nbCopies times rather than
                                // separate copies. An nbCopies of 2 adds two references to one
                                // clone, while 0 or less adds nothing, although the tracker below
                                // still advances.
                                for (i in 1..extra.nbCopies) {
                                    extrasLabelItemsList.add(clonedElement)
                                }
                                modifiedTracker++
                            }
                        }

                        // Keyed by the placeholder's index in the list without null-type fields.
                        // Every list gets one entry per copy of every extra, so all lists share the
                        // same size.
                        compositeFieldPositions[index - labelElementModel.compositeFields!!
                            .take(index).count { it.type == null }] =
                            extrasLabelItemsList
                    }
                }

                //Keep only the typed values that don't start with NomeExtra.
                labelElementModel.compositeFields =
                    labelElementModel.compositeFields?.filter {
                        // Drops both null-type fields and NomeExtra placeholders. The keys above
                        // therefore skip null-type fields but still count earlier placeholders,
                        // since each insertion below fills the slot its placeholder left.
                        it.type != null && !it.type!!.startsWith("NomeExtra.")
                    } as ArrayList<LabelItemModel>?

                var iteration = 0
                // Insertions run in placeholder order, so positions only grow. Example: fields [A,
                // E1, B, E2], where E1 and E2 are placeholders, with extras X (nbCopies 2) and Y
                // (nbCopies 1). This gives keys 1 and 3 and lists of size 3. After filtering to
                // [A, B], the first list goes in at 1, giving [A, X, X, Y, B], and the second goes
                // in at 3 + 1 * 2 = 5, at the end.
                compositeFieldPositions.forEach { (position, list) ->
                    //Add the elements with respect they have copies => nbCopies
                    val insertAt = computeInsertIndex(position, list.size, iteration)
                    labelElementModel.compositeFields?.addAll(
                        insertAt,
                        list
                    )
                    // Counts completed insertions, which computeInsertIndex uses to shift later
                    // positions.
                    iteration++
                }
            }
        }
    }

    /**
     * Shifts [position] by the net growth (size - 1) of each earlier insertion.
     */
    private fun computeInsertIndex(position: Int, size: Int, iteration: Int): Int {
        // Each earlier list replaced one placeholder, so it shifts later slots by size - 1. With
        // size 1 nothing shifts, and with size 0 the index moves back one per earlier insertion.
        // One shift per iteration is correct only because all lists share a size.
        return position + iteration * (size - 1)
    }

    /**
     * Derives print name, price and a fresh id once, then runs exactly one rendering branch chosen
     * by template name. A branch that does not handle the entity's type leaves the bitmap null.
     */
    fun render(printableBox: PrintableBox): Pair<Bitmap?, LabelTemplateModel?> {
        val entity = printableBox.entity
        // Null when the box has no template object; the dispatch below keys on this name.
        val templateName = printableBox.labelTemplate?.name
        val isPrimaryLanguage: Boolean =
            printableBox.primaryLanguageSelected
        val selectedMenuId = printableBox.selectedMenuId
        var bitmap: Bitmap? = null
        var customLabelResult: Pair<Bitmap?, LabelTemplateModel?>? = null
        val isNomeItem = entity is NomeItem
        val isNomeExtra = entity is NomeExtra
        // The secondary print name is used only when the primary language is not selected and
        // secPrintName is non-empty; otherwise printName is used, and null becomes an empty
        // string. Entities that are neither NomeItem nor NomeExtra get an empty name.
        val printName = when {
            isNomeItem -> {
                (if (!isPrimaryLanguage && !(entity as NomeItem).secPrintName.isNullOrEmpty()) {
                    entity.secPrintName
                } else {
                    (entity as NomeItem).printName
                }).orEmpty()
            }

            isNomeExtra -> {
                (if (!isPrimaryLanguage && !(entity as NomeExtra).secPrintName.isNullOrEmpty()) {
                    entity.secPrintName
                } else {
                    (entity as NomeExtra).printName
                }).orEmpty()
            }

            else -> ""
        }
        // Items take the price from the menu association matching selectedMenuId, id and
        // variantParentId, which is null when the lookup returns nothing. Extras use their own
        // price and anything else gets 0. A null price reaches the printers as a null formatted
        // price.
        val nomeItemPriceToSet: Float? = if (entity is NomeItem) {
            database.nomeMenuItemAssocDao()
                .getNomeItemPrice(selectedMenuId, entity.id, entity.variantParentId)?.price
        } else if (entity is NomeExtra) {
            (entity as NomeExtra).price
        } else {
            0.0f
        }
        // A new random id on every render call, so two renders of the same box get different ids;
        // only the mtoAddOn layout passes it on.
        val mtoUuid = UUID.randomUUID().toString()
        val extraToQrcheck = arrayListOf<NomeExtra>()
        val extrasText = arrayListOf<NomeExtra>()
        // QR payload: the item's code followed by each extra's code in box order, with null codes
        // skipped. An item coded A1 with extras coded B and C gives A1BC, and a null item code
        // gives just BC.
        var itemtxt = ""
        when (templateName) {
            "Qr" -> {
                // Both QR layouts print only for a NomeItem; any other entity leaves the bitmap
                // null.
                if (isNomeItem) {
                    for (extra in printableBox.extras) {
                        extraToQrcheck.add(extra.entity as NomeExtra)
                    }
                    if ((entity as NomeItem).itemCode != null) {
                        itemtxt = (entity as NomeItem).itemCode as String
                    }
                    for (extratxt in extraToQrcheck) {
                        if (extratxt.code != null) {
                            itemtxt += extratxt.code
                        }
                    }
                    // Besides the payload, this layout passes the formatted price, a fresh copy of
                    // the extras list, the copy count and the language flag.
                    bitmap = printerCommands.renderQrItemLabel(
                        templateName,
                        entity,
                        nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                        ArrayList<NomeExtra>(extraToQrcheck),
                        itemtxt,
                        printableBox.copies,
                        "Qr",
                        isPrimaryLanguage
                    )
                }
            }

            "Qr2.2" -> {
                // Same payload as the Qr layout, but renderQrLabel receives only the entity, the
                // payload and the extras.
                if (isNomeItem) {
                    for (extra in printableBox.extras) {
                        extrasText.add(extra.entity as NomeExtra)
                    }
                    if ((entity as NomeItem).itemCode != null) {
                        itemtxt = (entity as NomeItem).itemCode as String
                    }
                    for (extratxt in extrasText) {
                        if (extratxt.code != null) {
                            itemtxt += extratxt.code
                        }
                    }
                    bitmap = printerCommands.renderQrLabel(
                        entity,
                        itemtxt,
                        ArrayList<NomeExtra>(extrasText)
                    )
                }
            }

            else -> if (printableBox.labelTemplate != null) {
                // Custom templates are rendered from the template itself
                customLabelResult = if (printableBox.labelTemplate?.printAddonsOnASeparateLabel == false) {
                    prepareBox(printableBox)
                } else {
                    prepareBox(printableBox)
                }
                // customLabelResult also carries the template model that render returns at the
                // end.
                bitmap = customLabelResult.first
            } else when (templateName) {
                "nameOnly" -> {
                    // This layout and the ones below are reached only when labelTemplate is null;
                    // nameOnly prints just the resolved print name.
                    bitmap = printerCommands.renderNameOnlyLabel(printName)
                }

                "mtoAddOn" -> {
                    // An item passes its itemCode and an extra passes its code, each with the
                    // per-call mtoUuid and the box date.
                    if (isNomeItem) {
                        bitmap = printerCommands.renderAddOnsLabel(
                            (entity as NomeItem).id,
                            printName,
                            nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                            (entity as NomeItem).netWeightValue,
                            (entity as NomeItem).itemCode,
                            entity.shelfLifeHours,
                            printableBox.copies,
                            mtoUuid,
                            printableBox.date,
                            "mtoAddOn"
                        )
                    } else if (isNomeExtra) {
                        bitmap = printerCommands.renderAddOnsLabel(
                            (entity as NomeExtra).id,
                            printName,
                            nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                            entity.netWeightValue,
                            entity.code,
                            entity.shelfLifeHours,
                            printableBox.copies,
                            mtoUuid,
                            printableBox.date,
                            "mtoAddOn"
                        )
                    }
                }

                "BilingualMGM", "SimplifiedMGM" -> {
                    // Both names share one renderer, which also receives the template name
                    // together with the print name and shelf life.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        bitmap =
                            printerCommands.renderSimplifiedMgmLabel(
                                templateName,
                                printName,
                                itemEntity.shelfLifeHours
                            )
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        bitmap =
                            printerCommands.renderSimplifiedMgmLabel(
                                templateName,
                                printName,
                                extraEntity.shelfLifeHours
                            )
                    }
                }

                "Nutritional_CircleK" -> {
                    // The nutritional layouts fetch the panel by the entity's nutritionalPanelId
                    // before rendering; this one passes labelType Nutritional Label to
                    // renderCircleKLabel.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(itemEntity.nutritionalPanelId)
                        bitmap =
                            printerCommands.renderCircleKLabel(
                                printName,
                                nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                                itemEntity.netWeightValue, itemEntity.itemCode,
                                itemEntity.shelfLifeHours, nutritionalPanel,
                                printableBox.copies,
                                date = printableBox.date,
                                labelType = "Nutritional Label"
                            )
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                extraEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderCircleKLabel(
                            printName, nomeItemPriceToSet?.let {
                                it.formatTwoDecimals()
                            }, extraEntity.netWeightValue,
                            extraEntity.code, extraEntity.shelfLifeHours,
                            nutritionalPanel, printableBox.copies,
                            date = printableBox.date, labelType = "Nutritional Label"
                        )
                    }
                }

                "Nutritional Label" -> {
                    // Takes the same arguments as the CircleK layout plus the entity id, sent to
                    // renderFullNutritionLabel.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(itemEntity.nutritionalPanelId)
                        bitmap = printerCommands.renderFullNutritionLabel(
                            itemEntity.id,
                            printName,
                            nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                            itemEntity.netWeightValue,
                            itemEntity.itemCode,
                            itemEntity.shelfLifeHours,
                            nutritionalPanel,
                            printableBox.copies,
                            date = printableBox.date,
                            labelType = "Nutritional Label"
                        )
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                extraEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderFullNutritionLabel(
                            extraEntity.id, printName,
                            nomeItemPriceToSet?.let {
                                it.formatTwoDecimals()
                            }, extraEntity.netWeightValue,
                            extraEntity.code, extraEntity.shelfLifeHours,
                            nutritionalPanel, printableBox.copies,
                            date = printableBox.date, labelType = "Nutritional Label"
                        )
                    }
                }

                "MTO" -> {
                    // Renders for any entity type, passing the formatted price, a null third
                    // argument and the box date as formatted by formatMonthDay.
                    bitmap = printerCommands.renderMtoLabel(
                        printName,
                        nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                        null,
                        formatMonthDay(printableBox.date)
                    )
                }

                "Nutritional Tabular" -> {
                    // The tabular and linear layouts receive only the nutrition panel; name and
                    // price are not passed.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(itemEntity.nutritionalPanelId)
                        bitmap = printerCommands.renderTabularNutritionLabel(nutritionalPanel)
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                extraEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderTabularNutritionLabel(nutritionalPanel)
                    }
                }

                "Nutritional Linear" -> {
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                itemEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderLinearNutritionLabel(nutritionalPanel)
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                extraEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderLinearNutritionLabel(nutritionalPanel)

                    }
                }

                "AwPrepping" -> {
                    // Prints the resolved name with the entity's shelf life only.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        bitmap =
                            printerCommands.renderPrintNameLabel(
                                printName,
                                itemEntity.shelfLifeHours
                            )
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        bitmap =
                            printerCommands.renderPrintNameLabel(
                                printName,
                                extraEntity.shelfLifeHours
                            )
                    }
                }

                "SFSGPrePrintedNF" -> {
                    // Takes the same arguments as the CircleK layout, sent to
                    // renderSfsgPrePrintedLabel.
                    if (isNomeItem) {
                        val itemEntity = entity as NomeItem
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(itemEntity.nutritionalPanelId)

                        bitmap = printerCommands.renderSfsgPrePrintedLabel(
                            printName, nomeItemPriceToSet?.let {
                                it.formatTwoDecimals()
                            }, itemEntity.netWeightValue, itemEntity.itemCode,
                            itemEntity.shelfLifeHours, nutritionalPanel,
                            printableBox.copies, date = printableBox.date, labelType = "Nutritional Label"
                        )
                    } else if (isNomeExtra) {
                        val extraEntity = entity as NomeExtra
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                extraEntity.nutritionalPanelId
                            )
                        bitmap = printerCommands.renderSfsgPrePrintedLabel(
                            printName, nomeItemPriceToSet?.let {
                                it.formatTwoDecimals()
                            }, extraEntity.netWeightValue,
                            extraEntity.code, extraEntity.shelfLifeHours,
                            nutritionalPanel, printableBox.copies,
                            date = printableBox.date, labelType = "Nutritional Label"
                        )
                    }
                }

                "Nutritional EBT Eligible" -> {
                    // Takes the same arguments as the full nutrition layout, sent to
                    // renderEbtLabel.
                    if (isNomeItem) {
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                (entity as NomeItem).nutritionalPanelId
                            )
                        bitmap = printerCommands.renderEbtLabel(
                            (entity as NomeItem).id, printName,
                            nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                            (entity as NomeItem).netWeightValue,
                            (entity as NomeItem).itemCode,
                            (entity as NomeItem).shelfLifeHours, nutritionalPanel,
                            printableBox.copies, date = printableBox.date, labelType = "Nutritional Label"
                        )
                    } else if (isNomeExtra) {
                        val nutritionalPanel =
                            nutritionRepository.getNutritionPanel(
                                (entity as NomeExtra).nutritionalPanelId
                            )
                        bitmap = printerCommands.renderEbtLabel(
                            (entity as NomeExtra).id, printName,
                            nomeItemPriceToSet?.let { it.formatTwoDecimals() },
                            (entity as NomeExtra).netWeightValue,
                            (entity as NomeExtra).code,
                            (entity as NomeExtra).shelfLifeHours, nutritionalPanel,
                            printableBox.copies, date = printableBox.date, labelType = "Nutritional Label"
                        )
                    }
                }
            }
        }
        // Only the custom-template path sets customLabelResult; when it or its model is null, the
        // template half of the pair is null.
        customLabelResult?.second?.let {
            return Pair(bitmap, it)
        }
        return Pair(bitmap, null)
    }

    companion object {
        /**
         * Reports whether the stored template with id labTemplId needs user input according to
         * CustomLabelRenderer. With a null context or no matching template it returns false and an
         * empty list; otherwise the list holds that single template.
         */
        fun checkTemplate(context: Context?, labTemplId: String?): Pair<Boolean, ArrayList<NomeLabelTemplate>> {
            var isTemplateRequireExt = false
            val totemplate = ArrayList<NomeLabelTemplate>()
            context?.let {
                val template =
                    AppDatabase.getAppDatabase(it).nomeLabelTemplateDao()
                        .getLabelTemplateById(labTemplId)
                if (template != null) {
                    totemplate.add(template)
                }
                // The list holds at most one template, so the loop runs at most once, and the
                // break stops at the first template that needs input.
                outerloop@ for (labelTemplate in totemplate) {
                    // The template's json is parsed again on every call; nothing is cached between
                    // calls.
                    val labelTemplateModel =
                        Utilities.parseLabelTemplate(labelTemplate.json)

                    if (CustomLabelRenderer
                            .requiresUserInput(labelTemplateModel)
                    ) {
                        isTemplateRequireExt = true
                        break@outerloop
                    }
                }
            }
            return Pair(isTemplateRequireExt, totemplate)
        }
    }
}
