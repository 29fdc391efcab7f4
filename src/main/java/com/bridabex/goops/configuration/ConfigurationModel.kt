/*
 * Gathers the configuration of every module into one object, with most fields defaulting to null.
 * Six sections (prepping, temperature logs, checklist, timers, bread and custom labels) share the
 * generic PreppingConfigModel shape. Forms and videos share FormsVideoConfigModel, and the other
 * sections each have a dedicated model.
 */
package com.bridabex.goops.configuration

import com.google.gson.annotations.SerializedName

/**
 * The constructor default makes the quick guide licensed and enabled. Gson maps the menu-button
 * authentication flag to and from the JSON key lockEnvironment.
 */
class ConfigurationModel(
        var prepping: PreppingConfigModel? = null,
        var formsAndProcedures: FormsVideoConfigModel? = null,
        var videos: FormsVideoConfigModel? = null,
        var mediaModule: MediaModuleConfigModel? = null,
        var kiosk: KioskConfigModel? = null,
        var temperatureLogs: PreppingConfigModel? = null,
        var checklist: PreppingConfigModel? = null,
        var timers: PreppingConfigModel? = null,
        var bread: PreppingConfigModel? = null,
        var customLabels: PreppingConfigModel? = null,
        var labelTemplate: TemplateConfigModel? = null,
        var customLabelsCategoryList: CategoryConfigModel? = null,
        var customLabelsWidgetList: WidgetConfigModel? = null,
        var quickGuide: QuickGuideModel? = QuickGuideModel(true, true),
        var notifications: NotificationsConfigModel? = null,
        @SerializedName("lockEnvironment")
        var isAuthenticationRequiredForMenuButton: Boolean? = false,
        var appSettings: AppSettings? = null
)
