/*
 * Plain JUnit tests for LabelFormats media-type lookups and for the locale rules in MeasureUnits.
 */
package app.format

import app.format.LabelFormats.MediaType
import app.util4.MeasureUnits
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LabelFormatsTest {
    @Test
    fun mediaTypeIsFoundByItsDisplayLabel() {
        // Lookup goes by the display label; the enum constant's name "DIECUT" is not matched and
        // gives null.
        assertEquals(MediaType.DIECUT, LabelFormats.findMediaType("Die Cut"))
        assertEquals(MediaType.BLACKMARK, LabelFormats.findMediaType("Black Mark"))
        assertNull(LabelFormats.findMediaType("DIECUT"))
    }

    @Test
    fun gappedMediaAreOneKindAndContinuousAnother() {
        assertTrue(LabelFormats.isSameMediaKind(MediaType.BLACKMARK, MediaType.DIECUT))
        // A null media type counts as the same kind as CONTINUOUS.
        assertTrue(LabelFormats.isSameMediaKind(null, MediaType.CONTINUOUS))
        assertFalse(LabelFormats.isSameMediaKind(MediaType.CONTINUOUS, MediaType.DIECUT))
    }

    @Test
    fun labelSizesAreInInchesOnlyWhereImperialUnitsRule() {
        assertEquals("imperial", MeasureUnits.unitSystem(Locale.US))
        // English in Liberia is expected to use inches, while Canada, below, uses millimetres.
        assertEquals("in", MeasureUnits.unitLabel(Locale("en", "LR")))
        assertEquals("metric", MeasureUnits.unitSystem(Locale.UK))
        assertEquals("mm", MeasureUnits.unitLabel(Locale.CANADA))
    }
}
