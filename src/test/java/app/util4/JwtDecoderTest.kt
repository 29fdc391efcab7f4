/*
 * Checks that JwtDecoder returns the decoded middle part of a token, and null for text that is not
 * a token.
 */
package app.util4

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JwtDecoderTest {
    @Test
    fun payloadIsTheUrlSafeSecondPartOfTheToken() {
        val payload = """{"name":"José ~~~","exp":1767225600}"""
        // URL-safe and unpadded, as JWT parts are; the é checks the bytes come back as UTF-8.
        val encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray())
        assertEquals(payload, JwtDecoder.decodePayload("eyJhbGciOiJIUzI1NiJ9.$encoded.c2lnbmF0dXJl"))
        assertNull(JwtDecoder.decodePayload("not-a-token"))
    }
}
