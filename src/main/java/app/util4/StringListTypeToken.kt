/*
 * Gson TypeToken that keeps the List<String> element type, which erasure would otherwise lose.
 */
package app.util4

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
