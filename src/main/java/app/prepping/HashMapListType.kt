/*
 * Gson TypeToken that captures ArrayList<HashMap<String, Any>>, so parsed lists keep their generic
 * element type.
 */
package app.prepping

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class HashMapListType : TypeToken<ArrayList<HashMap<String, Any>>>()
