/*
 * Gives Gson the reflected type of a nullable LabelTemplateModel for parsing.
 */
package app.prepping

import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.customlabel.LabelTemplateModel

internal class LabelTemplateTypeToken  : TypeToken<LabelTemplateModel?>()
