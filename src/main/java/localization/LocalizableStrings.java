package localization;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.goops.subventory.services.VarargHandler;

import app.model.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.JsonMapHelper;

import app.backup.SharedConfigManager;

import app.accounts.StoreQueries;

import app.locale.LocaleManager;

/**
 * Singleton holding per-language string tables parsed from one stored document. Lookups use only
 * currentTables, which holds at most the table for the current locale's language.
 */
public class LocalizableStrings {
    private static LocalizableStrings instance = null;
    private static HashMap<String, LanguageTable> tables = new HashMap<>();
    private static List<LanguageTable> currentTables = new ArrayList();
    private String defaultLanguage = "en";
    boolean updating = false;

    private static class LanguageTable {
        boolean isFallback;
        String language;
        HashMap<String, String> strings;

        private LanguageTable(String language, boolean isFallback, HashMap<String, String> strings) {
            this.language = language;
            this.isFallback = isFallback;
            this.strings = strings;
        }
    }

    private LocalizableStrings() {
    }

    /**
     * The first call loads and selects tables. Later calls reload only when no table is selected,
     * or when the selected table's language differs from the locale's language, compared without
     * regard to case.
     */
    public static LocalizableStrings getInstance(Context context) {
        if (instance == null) {
            instance = new LocalizableStrings();
            loadFromRegistry(context);
            selectTables(context);
        } else if (currentTables.isEmpty() || !currentTables.get(0).language.toLowerCase().equals(LocaleManager.Companion.getCurrentLocale(context).getLanguage().toLowerCase())) {
            loadFromRegistry(context);
        }
        return instance;
    }

    private static void loadFromRegistry(Context context) {
        Iterator<Document> it = StoreQueries.getAllDistCenters().iterator();
        Document document = null;
        // Find the first document holding the localizable strings; none found leaves it null
        while (true) {
            if (!it.hasNext()) {
                document = null;
                break;
            }
            document = it.next();
            // The same title text is parsed as JSON in updateFromConfig, so it must contain both
            // this marker and the whole payload.
            if (document.getTitle().contains("ZY_LocalizableStrings")) {
                break;
            }
        }
        if (document != null) {
            instance.updateFromConfig(context, document);
        }
    }

    /**
     * Only an exact match on the locale's language code is selected, with no fallback to the
     * default language. If it is missing, the selection is empty and getString returns the
     * caller's default.
     */
    private static void selectTables(Context context) {
        String language = LocaleManager.Companion.getCurrentLocale(context).getLanguage();
        ArrayList selected = new ArrayList();
        List addedLanguages = new ArrayList();
        AppLogger.logFormatted(String.format("LocalizableConfigContext: language %s", language));
        LanguageTable languageTable = tables.get(language);
        if (languageTable == null || addedLanguages.contains(language)) {
            AppLogger.logFormatted(String.format("  %s not found.", language));
        } else {
            AppLogger.logFormatted(String.format("  Added %s", languageTable.language));
            selected.add(languageTable);
            addedLanguages.add(languageTable.language);
        }
        currentTables = selected;
    }

    /**
     * Expects {"ZY_LocalizableStrings": [{"key": ..., "<lang>": ..., ...}, ...]}. For example, the
     * row {key:"ok", en:"OK", fr:"Oui"} adds ok→OK to the en table and ok→Oui to the fr table.
     * Rows without "key" are skipped, and a later row with the same key overwrites an earlier one.
     */
    private void updateFromConfig(Context context, Document document) {
        AppLogger.logFormatted("Updating localizable strings from configurationModel...");
        ApiException2[] errors = {null};
        Map<String, List<Map<String, String>>> parsed = JsonMapHelper.parseStringListMap(document.getTitle(), 0, errors);
        if (parsed == null) {
            AppLogger.logFormatted("  Invalid Localizable data format");
            return;
        }
        List<Map<String, String>> entries = parsed.get("ZY_LocalizableStrings");
        if (entries == null) {
            AppLogger.logFormatted("  Invalid Localizable data format of array");
            return;
        }
        // Regroup rows of {key, lang1, lang2, ...} into per-language key/value maps
        Map byLanguage = new HashMap();
        for (Map<String, String> entry : entries) {
            String key = entry.get("key");
            if (key != null) {
                for (String column : entry.keySet()) {
                    String value = entry.get(column);
                    if (!column.equalsIgnoreCase("key")) {
                        HashMap existing = (HashMap) byLanguage.get(column);
                        if (existing != null) {
                            existing.put(key, value);
                            byLanguage.put(column, existing);
                        } else {
                            HashMap created = new HashMap();
                            created.put(key, value);
                            byLanguage.put(column, created);
                        }
                    }
                }
            }
        }
        // Tables are cleared only after parsing succeeds, so a malformed document leaves the
        // previous tables in place.
        tables.clear();
        for (String language : (Set<String>) byLanguage.keySet()) {
            HashMap strings = (HashMap) byLanguage.get(language);
            AppLogger.logFormatted("  %s: %d string(s)", language, Integer.valueOf(strings.size()));
            tables.put(language, new LanguageTable(language, false, strings));
        }
        // Guarantees an entry for the default language, marked as fallback and holding no strings.
        if (tables.get(this.defaultLanguage) == null) {
            tables.put(this.defaultLanguage, new LanguageTable(this.defaultLanguage, true, new HashMap()));
        }
        selectTables(context);
    }

    /**
     * Reloads the shared configuration. The updating flag keeps refreshes from overlapping, and
     * varargHandler is called on every path, including the skip.
     */
    public void refresh(final Context context, final VarargHandler varargHandler) {
        AppLogger.logFormatted("Updating localizable strings from configurationModel...");
        if (this.updating) {
            AppLogger.logFormatted("  (in progress. skipping)");
            varargHandler.onResult();
        } else {
            this.updating = true;
            new SharedConfigManager(context).refreshConfiguration(context, new VarargHandler() {
                @Override
                public void onResult(Object... args) {
                    Document document = (Document) args[0];
                    boolean booleanValue = ((Boolean) args[1]).booleanValue();
                    ApiException2 appError = (ApiException2) args[2];
                    if (appError != null) {
                        AppLogger.logFormatted("Unable to load localizable configurationModel! error: %s", appError.description);
                    } else if (document != null && (booleanValue || LocalizableStrings.tables.isEmpty())) {
                        if (booleanValue) {
                            AppLogger.logFormatted("LocalizedStrings configurationModel was updated");
                        }
                        if (LocalizableStrings.tables.isEmpty()) {
                            AppLogger.logFormatted("masterLocalizableStringsConfigLookup is empty");
                        }
                        LocalizableStrings.this.updateFromConfig(context, document);
                    }
                    // Cleared on every outcome, including errors, so a later refresh can run.
                    LocalizableStrings.this.updating = false;
                    varargHandler.onResult(new Object[0]);
                }
            });
        }
    }

    /**
     * Returns the first non-empty value among the selected tables. An empty string counts as
     * missing and falls through to defaultValue.
     */
    public String getString(String key, String defaultValue) {
        for (LanguageTable languageTable : currentTables) {
            String value = languageTable.strings.get(key);
            if (!languageTable.isFallback) {
                if (!TextUtils.isEmpty(value)) {
                    return languageTable.strings.get(key);
                }
            } else if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return defaultValue;
    }
}
