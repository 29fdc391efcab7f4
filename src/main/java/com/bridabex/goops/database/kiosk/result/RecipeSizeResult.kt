/*
 * Wraps one recipe-size association so it can be used as a RecipeItem.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeItemRecipeSizeAssoc

class RecipeSizeResult (var size: NomeItemRecipeSizeAssoc): RecipeItem()
