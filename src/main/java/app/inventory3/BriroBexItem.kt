package app.inventory3

import app.inventory.entity.BriroBexItemEntity
import java.util.Date
import java.util.UUID

// ============================================
// Domain Models
// ============================================

/**
 * Domain model representing a daily production item
 */
data class BriroBexItem(
    var key: String = UUID.randomUUID().toString(),
    val itemId: String,
    var menuId: String? = null,
    val variantParentId: String? = null,
    val itemName: String? = null,
    val variantParentName: String? = null,
    val name: String,
    val shelfLife: Int,
    val price: Double?,
    // Count fields
    var made: Int,
    var carriedOverFromPreviousDay: Int,
    var badLabels: Int,
    var userBadLabels: Int? = null,
    var eveningLeft: Int? = null,
    var morningLeft: Int? = null,
    var throwAway: Int? = null,
    var carryOver: Int? = null,
    var itemCode: String?,
    var categoryKey: String?,
    var categoryName: String?,
    var eveningLeftDate: Date? = null,
    val syncStatus: Int = 3,
    val createdDate: Date = Date(),
    val updatedDate: Date = Date()
) {

    /**
     * An empty companion still lets extension functions target BriroBexItem.Companion.
     */
    companion object

    /**
     * This is computed once at construction, so a later change to menuId leaves it stale. Price is
     * turned into truncated hundredths, so itemId A, no menuId, variant V and price 2.5 give
     * "A--V-250". A null price and a price of 0.0 produce the same key.
     */
    val lookupKey = "$itemId-${menuId ?: ""}-${variantParentId ?: ""}-${((price ?: 0.0)*100).toInt()}"
    /**
     * Get the effective value for a count, using human input if available
     */
    fun getEffectiveBadLabels(): Int {
        // A user value wins even when it is 0.
        return userBadLabels ?: badLabels
    }

    fun getAvailableCount(): Int {
        // With 3 carried over, 10 made and 2 bad this gives 11. The result can be negative.
        return this.carriedOverFromPreviousDay + this.made - this.getEffectiveBadLabels()
    }

    /**
     * Null until morningLeft is set. With 11 available and a morning count of 4 this is 7.
     */
    val remainingAfterMorning: Int?
        get() = morningLeft?.let { morning -> getAvailableCount() - morning }

    /**
     * Null if either morningLeft or price is null.
     */
    val remainingValue: Double?
        get() = remainingAfterMorning?.let { remaining -> price?.let { it * remaining } }

    /**
     * Check if this item has any count changes compared to another
     */
    fun hasCountChanges(other: BriroBexItem): Boolean {
        // Only counts are compared, so name, price and the date fields are ignored.
        return made != other.made ||
                carriedOverFromPreviousDay != other.carriedOverFromPreviousDay ||
                badLabels != other.badLabels ||
                userBadLabels != other.userBadLabels ||
                eveningLeft != other.eveningLeft ||
                morningLeft != other.morningLeft ||
                throwAway != other.throwAway ||
                carryOver != other.carryOver
    }

    /**
     * Check if this item qualifies as long shelf life (shelfLife > 1440)
     */
    fun isLongShelfLife(): Boolean = shelfLife > 1440

    /**
     * Check if all 3 count fields are filled
     */
    fun hasAllCounts(): Boolean {
        return morningLeft != null && throwAway != null && carryOver != null
    }


    /**
     * Convert to database entity for saving
     */
    fun toBriroBexReportItem(briroBexReportKey: String): BriroBexItemEntity {
        // The entity reuses this item's key instead of generating a new one.
        return BriroBexItemEntity(
            key = key,
            briroBexReportKey = briroBexReportKey,
            itemId = this.itemId,
            menuId = menuId,
            variantParentId = variantParentId,
            itemName = itemName,
            variantParentName = variantParentName,
            name = name,
            shelfLife = shelfLife,
            price = price,
            made = made,
            carriedOverFromPreviousDay = carriedOverFromPreviousDay,
            badLabels = badLabels,
            userBadLabels = userBadLabels,
            eveningLeft = eveningLeft,
            morningLeft = morningLeft,
            throwAway = throwAway,
            carryOver = carryOver,
            itemCode = itemCode,
            categoryKey = categoryKey,
            categoryName = categoryName,
            eveningLeftDate = eveningLeftDate,
            syncStatus = syncStatus,
            createdDate = createdDate,
            updatedDate = updatedDate
        )
    }

    /**
     * Balance morningLeft and carryOver using throwAway
     */
    fun balanceCarryOver() {
        when {
            // If morningLeft is not set, derive it from throwAway and carryOver
            morningLeft == null -> {
                // Only update morningLeft if throwAway and carryOver are both set
                if (throwAway != null) {
                    // Filled only when carryOver is also set, for example throwAway 2 plus
                    // carryOver 3 gives 5.
                    morningLeft = carryOver?.let { throwAway!! + it }
                }
                // else leave both unchanged
            }

            // If morningLeft is set, update carryOver
            else -> {
                // A null throwAway clears carryOver. With morningLeft 5 and throwAway 7 the result
                // is -2.
                carryOver = throwAway?.let { morningLeft!! - it }
            }

        }
    }

    /**
     * Normalize counts by resetting or deriving throwAway and carryOver
     */
    fun normalizeCounts() {

        // If morningLeft is null but throwAway and carryOver are set (corrupted state)
        if (morningLeft == null && carryOver != null && throwAway != null) {
            // Reset them to null as they can't be valid without morningLeft
            carryOver = null
            // Both are cleared together so that a half-valid pair is never left behind.
            throwAway = null
        }

        // Case 1: morningLeft is entered
        if (morningLeft != null) {
            // The threshold is strict, so a shelfLife of exactly 1440 counts as short.
            if (!isLongShelfLife()) {
                // Short shelf life: everything gets thrown away, no carry over
                carryOver = 0
                // Manual entries are overwritten here, so morningLeft 5 becomes throwAway 5 and
                // carryOver 0.
                throwAway = morningLeft
            } else if (morningLeft == 0 && carryOver == null && throwAway == null) {
                // Special case: morningLeft = 0 for long shelf life, auto-fill both with 0
                carryOver = 0
                throwAway = 0
            } else {
                // Long shelf life: need valid manual entry
                // Only keep valid entries where carryOver + throwAway = morningLeft
                if (carryOver != null && throwAway != null) {
                    // A pair that does not add up to morningLeft is dropped entirely.
                    if (morningLeft != carryOver!! + throwAway!!) {
                        carryOver = null
                        throwAway = null
                    }
                } else if (carryOver != null) {
                    // throwAway is not set, so it is derived from carryOver
                    if (morningLeft!! < carryOver!!)
                    {
                        // Both are cleared if carryOver exceeds morningLeft; otherwise 5 minus 2
                        // gives a throwAway of 3.
                        carryOver = null
                        throwAway=null
                    }
                    else
                    throwAway = morningLeft!! - carryOver!!
                } else if (throwAway != null) {
                    // carryOver is not set, so it is derived from throwAway
                    if (morningLeft!! < throwAway!!)
                    {
                        // Both are cleared if throwAway exceeds morningLeft; otherwise 5 minus 3
                        // gives a carryOver of 2.
                        carryOver = null
                        throwAway=null
                    }
                    else
                    carryOver = morningLeft!! - throwAway!!
                }
                // After this check the pair is either both null or both set and summing to
                // morningLeft.
                if (carryOver!=null &&
                    throwAway!=null &&
                    morningLeft!! != carryOver!! + throwAway!!
                ){
                    carryOver = null
                    throwAway = null
                }
                // else: at least one of carryOver/throwAway is unset, no edits

            }
        }
    }

    /**
     * Clear eveningLeft if it exceeds available count and set the date
     */
    fun clearEveningLeftIfExceeded() {
        val available = getAvailableCount()
        // The available count may be negative. The date is stamped even though the value itself is
        // cleared.
        if (eveningLeft != null && eveningLeft!! > available) {
            eveningLeft = null
            eveningLeftDate = Date()
        }
    }

    /**
     * Clear morningLeft fields if it exceeds available count
     */
    fun clearMorningLeftIfExceeded() {
        val available = getAvailableCount()
        // carryOver and throwAway depend on morningLeft, so they are cleared along with it.
        if (morningLeft != null && morningLeft!! > available) {
            morningLeft = null
            carryOver = null
            throwAway = null
        }

    }

    /**
     * Balance between morningLeft and throwAway fields
     * Called when carryOver is manually changed
     */
    fun balanceThrowAway() {
        when {
            // If morningLeft hasn't been manually set, update it based on throwAway + carryOver
            morningLeft == null -> {
                // morningLeft stays null unless both carryOver and throwAway are set.
                morningLeft = carryOver?.let { throwAway?.plus(it) }
            }

            // If morningLeft was manually set, update throwAway to compensate
            else -> {
                // A null carryOver clears throwAway. With morningLeft 5 and carryOver 2 the result
                // is 3.
                throwAway = carryOver?.let { morningLeft!! - it }
            }
        }
    }
}
