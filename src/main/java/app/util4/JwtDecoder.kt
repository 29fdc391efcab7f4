/*
 * Splits a JWT on dots and decodes its second part, the payload, from URL-safe Base64 into a UTF-8
 * string.
 */
package app.util4

import android.util.Base64
import java.io.UnsupportedEncodingException

class JwtDecoder {
    companion object {
        private fun decodeBase64(strEncoded: String): String {
            return String(Base64.decode(strEncoded, Base64.URL_SAFE), charset = Charsets.UTF_8)
        }

        @Throws(Exception::class)
        fun decodePayload(JWTEncoded: String): String? {
            try {

                // Trailing empty parts are dropped, so "a.b." still has two parts, and fewer than
                // two parts give null.
                val decodeArray = JWTEncoded.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (decodeArray.size >= 2) {
                    val body = decodeArray[1]
                    return decodeBase64(body)
                }
                return null
            } catch (e: UnsupportedEncodingException) {
                return null
            }
        }
    }
}
