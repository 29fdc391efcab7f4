package app.backup;

/**
 * The configuration source handed to the POS configuration loader and updater
 * (SharedConfigManager.init, PosConfigManager.create, ConfigUpdater.setup); they keep it and
 * call nothing on it.
 */
public class ConfigFactory {
}
