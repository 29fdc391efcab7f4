/*
 * Mutable holder for one quick-start entry: display texts, a TYPE category and status flags, all
 * set field by field after construction.
 */
package com.bridabex.goops.entity

class QuickStartItem {
    var title: String? = null
    var description: String? = null
    var buttonText: String? = null
    var type: TYPE? = null
    var isCompleted: Boolean = false

    /**
     * Both session counts start at -1, not null, so an unset count is distinct from zero.
     */
    var preppingSessions: Int? = -1
    var thawingSessions: Int? = -1
    var errorMessage: String? = null
    var isEnabled: Boolean? = false
    var titleImage: Int? = null


    enum class TYPE {
        PREPPING, BREAD, PREDICTIONS, PRINTING
    }
}
