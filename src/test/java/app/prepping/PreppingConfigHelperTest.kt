package app.prepping

import app.model.Product3
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreppingConfigHelperTest {
    @Test
    fun partialPacksFollowTheMeasureRatioThenTheActivityThenTheStoresConfiguration() {
        fun item(source: Double, target: Double) =
            PreppingItemData(ProductItem(Product3().apply { key = "INV1@tub"; name = "Tuna" }, null), "Prepping", RuntimeEnvironment.getApplication())
                .apply { sourceMeasureCount = source; targetMeasureCount = target }
        fun config(allow: Boolean) = PreppingProductsConfiguration().apply { rawJson = """[{"key":"OTHER","allowPartial":${!allow}},{"key":"INV1","allowPartial":$allow}]""" }
        val other = PreppingProductsConfiguration().apply { rawJson = """[{"key":"OTHER","allowPartial":true}]""" }

        fun allowed(activity: String, item: PreppingItemData, config: PreppingProductsConfiguration, fallback: Boolean = false) =
            PreppingConfigHelper.isAllowPartial(activity, item, config, fallback)

        // 1 : 1.45 is no whole multiple up to x10, so partial packs are allowed whatever is configured.
        assertEquals(true, allowed("Prepping", item(1.0, 1.45), config(false)))
        // 3 : 2 is whole at x2: thawing is never partial, prepping reads the item's own entry...
        assertEquals(false, allowed("Thawing", item(3.0, 2.0), config(true)))
        assertEquals(true, allowed("Prepping", item(3.0, 2.0), config(true)))
        assertEquals(false, allowed("Prepping", item(3.0, 2.0), config(false)))
        // ...and without an entry for the item takes the given default.
        assertEquals(true, allowed("Prepping", item(3.0, 2.0), other, fallback = true))
    }
}
