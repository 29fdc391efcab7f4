/*
 * Realm-persisted workflow configuration; every constructor parameter has a default, so Kotlin
 * also generates the no-argument constructor Realm needs, and most fields are readable only inside
 * the class.
 */
package app.model

import io.realm.RealmObject

open class WorkflowConfig(
    id: Int = 0,
    store: Store2? = Store2(),
    typeKey: String = "",
    workflowKey: String = "",
    categoryKey: String? = null,
    group: String? = null,
    intervals: String? = null,
    isDefaultInGroup: Boolean = false
): RealmObject() {

    private var id: Int = id

    private var store: Store2? = store

    var typeKey: String = typeKey
        private set

    var workflowKey: String = workflowKey
        private set

    private var categoryKey: String? = categoryKey

    var group: String? = group
        private set

    private var intervals: String? = intervals

    private var isDefaultInGroup: Boolean = isDefaultInGroup

    /**
     * Read-only view of the private default-in-group flag.
     */
    val isDefaultInGroup2 get() = isDefaultInGroup
}
