/*
 * Describes one prepping or thawing label to print: name, subtitle, activity, user, time, shelf
 * life, barcode, measure counts and paired time data. Only activityType has no default and must be
 * given. The companion holds string keys for label fields and the allowed label-size and
 * source-type values.
 */
package com.bridabex.goops.entity

import androidx.annotation.StringDef

class PreppingThawingPrintItem(
    var itemName: String? = null,
    var subtitle: String? = null,
    var activityType: String,
    var userKey: String? = null,
    var dateTime: Long? = null,
    var shelfLifeHours: Double? = 0.0,
    var barcodeString: String? = null,
    var sourceMeasureCount: Double? = 0.0,
    var targetMeasureCount: Double? = 0.0,
    var preppingThawingTimeData: ArrayList<Pair<String, Double>>? = arrayListOf(),
    var printingString: String? = null,
    var labelType: String? = null,
    var sourceType: String = TYPE_NORMAL_LABEL
) {

    companion object {
        /**
         * Every field key carries the PreppingThawing. prefix, and the date, employee and
         * prepped/thawed entries come in key and value pairs.
         */
        const val ENTITY_FIELD_TYPE_FIRST_DATE_KEY = "PreppingThawing.firstDateKey"
        const val ENTITY_FIELD_TYPE_FIRST_DATE_VALUE = "PreppingThawing.firstDateValue"
        const val ENTITY_FIELD_TYPE_SUB_TITLE = "PreppingThawing.subTitle"
        const val ENTITY_FIELD_TYPE_PREPPING_BARCODE = "PreppingThawing.preppingBarcode"
        const val ENTITY_FIELD_TYPE_SECOND_DATE_KEY = "PreppingThawing.secondDateKey"
        const val ENTITY_FIELD_TYPE_SECOND_DATE_VALUE = "PreppingThawing.secondDateValue"
        const val ENTITY_FIELD_TYPE_EMPLOYEE_KEY = "PreppingThawing.employeeKey"
        const val ENTITY_FIELD_TYPE_EMPLOYEE_VALUE = "PreppingThawing.employeeValue"
        const val ENTITY_FIELD_TYPE_PREPPED_THAWED_KEY = "PreppingThawing.preppedThawedKey"
        const val ENTITY_FIELD_TYPE_PREPPED_THAWED_VALUE = "PreppingThawing.preppedThawedValue"
        const val ENTITY_FIELD_TYPE_DAY_OF_WEEK = "PreppingThawing.dayOfWeek"

        /**
         * These are the size names that LabelType allows, but the labelType property is a plain
         * nullable String, so any value still compiles.
         */
        const val LABEL_2x1 = "2x1"
        const val LABEL_2x1_BOLD = "2x1_Bold"
        const val LABEL_2x2 = "2x2"
        const val LABEL_1x1_PORTAL = "1x1_PORTAL"
        const val LABEL_1x1 = "1x1"
        const val TYPE_NORMAL_LABEL = "TYPE_NORMAL_LABEL"
        const val TYPE_SMALL_LABEL= "TYPE_SMALL_LABEL"
    }

    /**
     * With SOURCE retention these checks exist only for lint, not at runtime, and neither
     * sourceType nor labelType here is annotated with them.
     */
    @StringDef(TYPE_NORMAL_LABEL, TYPE_SMALL_LABEL)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class LabelSourceType

    @StringDef(LABEL_2x1, LABEL_2x1_BOLD, LABEL_2x2, LABEL_1x1_PORTAL, LABEL_1x1)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class LabelType
}
