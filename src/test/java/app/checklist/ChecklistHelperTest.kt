/*
 * Plain JUnit tests for the checklist's editable-date rule and for the TranslationCache
 * singleton's lookup rules.
 */
package app.checklist

import app.translation.TranslationCache
import app.translation.TranslationEntry
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class ChecklistHelperTest {

    @Test
    fun onlyTodayAndYesterdayTakeInput() {
        val today = LocalDate.now()
        // The edit window is today and yesterday. Two days back and tomorrow both fall outside it.
        assertTrue(ChecklistHelper.isDateEditable(today))
        assertTrue(ChecklistHelper.isDateEditable(today.minusDays(1)))
        assertFalse(ChecklistHelper.isDateEditable(today.minusDays(2)))
        assertFalse(ChecklistHelper.isDateEditable(today.plusDays(1)))
    }

    @Test
    fun translationFallsBackToLanguageAndDropsRemovedText() {
        val cache = TranslationCache.getInstance()
        cache.store(listOf(
            TranslationEntry("task1", "Task", "Name", mapOf("fr" to "Nettoyer"), false),
            TranslationEntry("task2", "Task", "Name", mapOf("fr-ca" to ""), true),
        ))
        // task1 has only a "fr" text, so a fr-CA lookup must fall back from the full locale to its
        // language.
        assertEquals("Nettoyer", cache.translate("task1", "Name", Locale.CANADA_FRENCH))
        // task2 has an empty fr-ca text and its flag set to true, and must give null rather than
        // an empty string.
        assertNull(cache.translate("task2", "Name", Locale.CANADA_FRENCH))
        assertNull(cache.translate("task1", "Title", Locale.FRENCH))
        // clear empties the shared instance, so entries stored here are not found afterwards.
        cache.clear()
        assertNull(cache.translate("task1", "Name", Locale.FRENCH))
    }
}
