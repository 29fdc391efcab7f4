/*
 * Loads workflow type configuration from a sync payload into the database through RealmService.
 * load stores the sync context, then the parser walks the payload's type array and keeps entries
 * having both a type key and a workflow key. It builds one WorkflowConfig per kept entry, with
 * consecutive primary keys and the context's store, and inserts the whole list in a single
 * insertAll call.
 */
package app.welrevio

import android.content.Context
import android.text.TextUtils
import app.database.RealmService
import app.model.WorkflowConfig
import app.util2.Logger
import org.json.JSONArray
import org.json.JSONObject

class TypeLoader(private val log: Logger, private val session: ListCache) : ConfigLoader() {
    private lateinit var updateContext: SyncContext
    private var appContext: Context? = null

    override fun load(
        ctx: Context,
        context: SyncContext,
    ) {
        // Set appContext
        appContext = ctx
        // This must be set before parser runs, because createItem reads the store from it and
        // lateinit would throw if it were unset.
        this@TypeLoader.updateContext = context

        // Get Types
        val types = context.payload.optJSONArray("ZY_ztTypes")

        // Parse Types
        val parsed = parser(types)

        // Insert Types
        RealmService.instance.insertAll(parsed)
    }

    private fun parser(json: JSONArray?): ArrayList<WorkflowConfig> {
        val list = ArrayList<WorkflowConfig>()
        val db = RealmService.instance

        // Read once per load, and only kept entries take a number, so with 10 and entries valid,
        // missing workflowKey, valid, the keys are 10 and 11.
        var primaryKey = db.nextPrimaryKey(WorkflowConfig::class.java)

        // A missing or non-array ZY_ztTypes gives null here, and an empty list comes back.
        json?.run {
            for (i in 0 until length()) {
                val item = optJSONObject(i)
                val typeKey = item.optString("typeKey")
                val workflowKey = item.optString("workflowKey")

                // optString gives an empty string for absent keys, so entries lacking either key
                // are dropped.
                if (!(TextUtils.isEmpty(typeKey) || TextUtils.isEmpty(workflowKey))) {
                    val parsed =
                        createItem(primaryKey,
                            typeKey,
                            workflowKey,
                            item)

                    list.add(parsed)
                    primaryKey++
                }
            }
        }
        return list
    }

    private fun createItem(
        primaryKey: Int,
        typeKey: String,
        workflowKey: String,
        item: JSONObject,
    ): WorkflowConfig {
        val categoryKey = item.optString("categoryKey", null)
        val intervals = item.optString("intervals", null)
        val group = item.optString("group", null)
        val defaultInGroupText = item.optString("defaultInGroup", null)
        // True only when a group is present and the text is exactly Yes; yes or a missing group
        // gives false.
        val defaultInGroup = when {
            group == null || defaultInGroupText == null -> false
            defaultInGroupText == "Yes" -> true
            else -> false
        }

        // Every entry in one load shares the context's store.
        val store = updateContext.store

        return WorkflowConfig(primaryKey,
            store,
            typeKey,
            workflowKey,
            categoryKey,
            group,
            intervals,
            defaultInGroup)
    }
}
