package app.prepping

import app.util4.SettingsStore

/**
 * Label settings the prepping screen reads when it builds and prints a label, and the developer
 * setting that reports labels printed without a printer (honoured only in debuggable builds).
 */
object AppSettings {

    @JvmStatic
    fun isSimulatedPrinting(): Boolean = SettingsStore.getBoolean("USER_DEFAULTS_SIMULATED_PRINTING") ?: false

    /** Characters one label line holds; a two-word item name stays on the first line when it fits. */
    @JvmStatic
    fun getLabelLineLength(): Int = SettingsStore.getInt("USER_DEFAULTS_LABEL_LINE_LENGTH") ?: 16

    /** Label names are uppercased when titles are set to be capitalized. */
    @JvmStatic
    fun isUppercaseLabel(): Boolean = UserDefaultManager.capitalizeTitle
}
