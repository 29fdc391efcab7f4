/*
 * Works out the device serial number, preferring a stored alias when EnvironmentMigrator reports
 * enabled, and compares it with the serial saved as the registration id so a caller can tell when
 * that serial has changed. It also turns strings into uppercase hex SHA-256 digests. It builds
 * user ids as MD5 hex of the lowercased names plus store number, adding a counter until no stored
 * user has that id.
 */
package app.device2

import android.content.Context
import app.prepping.EnvironmentMigrator
import app.util2.Utilities
import app.util4.TerminalPrefs
import app.util4.lowercaseWords
import app.util4.md5Hex
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import java.security.MessageDigest

object DeviceIdHelper {
    
    private const val HASH_ALGORITHM = "SHA-256"
    
    /**
     * A non-empty stored alias is returned through the table below, or unchanged if it is not
     * listed; otherwise the platform serial from Utilities is used, and that result may be null.
     */
    fun getSerialNumber(context: Context): String? {
        // When enabled, a stored device alias is mapped to a fixed serial number
        if (EnvironmentMigrator.isEnabled()) {
            val terminalPrefs = TerminalPrefs(context)
            val currentSerialNumber = terminalPrefs.getString("SERIAL_NUMBER_SETTINGS")
            if (currentSerialNumber.isNotEmpty()) {
                return when (currentSerialNumber) {
                    "charlieTerminal" -> "030d79d4ea9dbbc4"
                    "deltaTerminal" -> "0a0f29d4ea9dbba8"
                    "alphaDevice" -> "0d1699d4e3173190"
                    "alphaTablet" -> "R52K815XWZL"
                    "bravoDevice" -> "BravoDevice"
                    "bravoTerminal" -> "031bb9d4e3173190"
                    else -> currentSerialNumber
                }
            }
        }
        
        return Utilities.getDeviceSerial(context)
    }
    
    /**
     * The first call stores the current serial and returns null; later calls return (saved,
     * current) only when they differ. For example, saved "A" and current "B" gives ("A", "B"). The
     * saved value is not overwritten on a mismatch, so repeated calls keep returning the pair. A
     * null serial becomes "", which leaves the saved value empty.
     */
    fun updateDeviceRegistrationId(context: Context): Pair<String, String>? {
        val serialNumber = getSerialNumber(context) ?: ""
        val savedDeviceId = TerminalPrefs.get2(context).getString("deviceRegistrationID", "")
        
        if (savedDeviceId.isEmpty()) {
            TerminalPrefs.get2(context).setString("deviceRegistrationID", serialNumber)
            return null
        }
        
        if (savedDeviceId != serialNumber) {
            return Pair(savedDeviceId, serialNumber)
        }
        
        return null
    }
    
    fun hashSha256(input: String): String {
        return hash(HASH_ALGORITHM, input)
    }

    /**
     * Each byte is masked to 0..255 and printed as two uppercase hex digits, so a SHA-256 digest
     * becomes 64 characters.
     */
    private fun hash(type: String, input: String): String {
        val messageDigest = MessageDigest.getInstance(type)
        val digest = messageDigest.digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { byte ->
            "%02X".format(byte.toInt() and 0xff)
        }
    }
    
    // Appends a counter until the hashed id is not used by an existing user
    fun generateUserId(firstName: String, lastName: String, storeNumber: String): String {
        val firstNameLower = firstName.lowercaseWords()
        val lastNameLower = lastName.lowercaseWords()
        var userIdPlain = firstNameLower + lastNameLower + storeNumber
        var userIdHashed = md5Hex(userIdPlain)

        // All users are loaded once; if the DAO returns null, find yields null and the first hash
        // is returned.
        val allNomeUsers = AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).nomeUsersDao().getAllUsers()
        var userExist = allNomeUsers?.find { item -> item.id == userIdHashed }
        var i = 1
        while (null != userExist) {
            // The counter sits between the names and the store number, e.g. names + 1 + store,
            // then names + 2 + store on the next pass.
            userIdPlain = firstNameLower + lastNameLower + i + storeNumber
            userIdHashed = md5Hex(userIdPlain)
            userExist = allNomeUsers?.find { item -> item.id == userIdHashed }
            i++
        }

        return userIdHashed
    }
}
