/*
 * Carries a parent recipe, its models and a fixed roll UUID.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeRecipe
import java.util.UUID

class RecipeSelection(var parentRecipe: NomeRecipe?, var items: List<RecipeModel>?, val rollUUId: UUID?)
