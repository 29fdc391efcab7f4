/*
 * Turns flat media category records into a parent-child tree, writes media report rows to the
 * local database, maps a media file's extension to a numeric type code, and collects one level of
 * subcategories. The methods share no state; flattenSubCategories reads the subCategory lists that
 * buildCategoryTree fills.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.nome.models.MediaReportEntity
import app.accounts.TenantRepository
import app.util4.extractUrlExtension
import com.google.gson.Gson
import app.checklist.mediaTypeOf
import media.MediaItem
import java.util.ArrayList
import java.util.Date
import java.util.UUID

class MediaUtils {
    /**
     * Recursively collects the categories whose parentId equals parentId, attaching each one's own
     * children first; pass null to get the roots. Example: A (root) and B (parent A) give [A] with
     * A.subCategory = [B].
     */
    fun buildCategoryTree(
        elements: List<NomeMediaCategory>,
        parentId: String?
    ): ArrayList<NomeMediaCategory> {
        var list: ArrayList<NomeMediaCategory> = ArrayList()

        for (sms: NomeMediaCategory in elements) {
            if (sms.parentId == parentId) {
                var childs = buildCategoryTree(elements, sms.id)

                // Leaves keep whatever subCategory they already had, since empty results are not
                // assigned.
                if (childs.size > 0)
                    sms.subCategory = childs

                list.add(sms)
            }
        }

        return list
    }
fun insertMediaReport(context: Context?,mediaItem: MediaItem?,
    mediaTypeName:String?,adRemoved:String?,item: NomeItem?) {
    // With a null context nothing is recorded.
    context?.let {
        var reportDao = AppDatabase.getAppDatabase(context).mediaReportDao()
        reportDao.insert(
            MediaReportEntity(
                UUID.randomUUID().toString(),
                mediaTypeName,
                adRemoved,
                item?.id,
                item?.variantParentId,
                mediaItem?.let { Gson().toJson(it) },
                Date().time,
                StoreManager.getStoreNumber(context),
                TenantRepository.getCurrentTenant(context)?.key,
                0
            )
        )
    }
}
    // 0 for images, 1 for audio and video, 2 for anything else or an unknown file
    fun getMediaTypeCode(nomeMedia: NomeMedia?): Int {
        return when (nomeMedia?.filePath?.let { extractUrlExtension(it) }?.mediaTypeOf()) {
            "IMAGE" -> 0
            "AUDIO" -> 1
            "VIDEO" -> 1
            else -> 2
        }
    }
    /**
     * Returns only the direct children of the given categories, not the categories themselves or
     * deeper descendants; null input gives an empty list.
     */
    fun flattenSubCategories(categories: List<NomeMediaCategory>?): ArrayList<NomeMediaCategory> {
        val flattenedSubCategories = ArrayList<NomeMediaCategory>()

        categories?.forEach { category ->
            if (!category.subCategory.isNullOrEmpty()) {
                flattenedSubCategories.addAll(category.subCategory!!)
            }
        }

        return flattenedSubCategories
    }
}
