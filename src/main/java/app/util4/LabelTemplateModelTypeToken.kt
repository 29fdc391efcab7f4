/*
 * Gson TypeToken that carries the LabelTemplateModel type for deserialisation calls.
 */
package app.util4

import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.customlabel.LabelTemplateModel

class LabelTemplateModelTypeToken : TypeToken<LabelTemplateModel>()
