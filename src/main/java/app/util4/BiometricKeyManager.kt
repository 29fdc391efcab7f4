/*
 * Keeps one report encrypted under an AES key in the Android keystore that needs user
 * authentication, and stores the Base64 ciphertext and IV in TerminalPrefs. createKey must run
 * before any cipher is built, because getSecretKey2 reads that alias back. authenticate is the
 * main path: it builds an encrypt or decrypt cipher, hands it to a BiometricPrompt, and only on
 * success uses that unlocked cipher to write or read the report as JSON. Encryption and decryption
 * are linked by the stored IV. Plaintext is padded with spaces to the 16-byte block size, and
 * decryption trims them off.
 */
package app.util4

import android.Manifest
import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.Fragment
import app.model2.StoreReportModel
import com.google.gson.Gson
import com.bridabex.subops.R
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * The context supplies system services, the prompt's strings and the main executor.
 */
class BiometricKeyManager(private val context: Context) {
    /**
     * createKey and getSecretKey2 share this alias, so they must agree on it for stored data to
     * decrypt.
     */
    private val keyAlias = "Key_Alias"
    private val keystoreProvider = "AndroidKeyStore"
    /**
     * No padding means the input must be a whole number of 16-byte AES blocks, which is why both
     * encrypt paths append spaces; this must match the block mode and padding set in createKey.
     */
    private val transformation = "AES/CBC/NoPadding"
    /**
     * Only createKey uses this, to init and generate the key.
     */
    private var keyGenerator: KeyGenerator? = null
    /**
     * Main-thread executor, so BiometricPrompt callbacks, and with them the caller's callback, run
     * on the main thread.
     */
    private var executor = ContextCompat.getMainExecutor(context)
    /**
     * Nullable store; when it is null the setters below do nothing.
     */
    private var storage: TerminalPrefs? = TerminalPrefs.get2(context)

    /**
     * Builds a fresh cipher from the given IV, decrypts the stored ciphertext and trims the space
     * padding added on encryption.
     */
    private fun decryptString(iv: ByteArray): String {
        val cipher = Cipher.getInstance(transformation)
        val spec: AlgorithmParameterSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey2(), spec)
        return String(cipher.doFinal(getEncryptedData()), Charsets.UTF_8).trim()
    }

    /**
     * Expects a cipher already unlocked by BiometricPrompt and set up with the stored IV by
     * createCipher, so only doFinal and the trim remain.
     */
    private fun decryptWith(cipher: Cipher): String {
        return String(cipher.doFinal(getEncryptedData()), Charsets.UTF_8).trim()
    }

    /**
     * Encrypt mode is given no IV, so the cipher makes a fresh one that encryptWith reads back;
     * decrypt mode needs the IV saved by an earlier encryption.
     */
    private fun createCipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance(transformation)
        if (mode == Cipher.DECRYPT_MODE) {
            cipher.init(mode, getSecretKey2(), IvParameterSpec(getIv()))
        } else {
            cipher.init(mode, getSecretKey2())
        }
        return cipher
    }

    /**
     * Pads with ASCII spaces of one byte each, so the loop stops within 15 passes: a 20-byte JSON
     * gets 12 spaces and becomes 32 bytes, and empty input stays empty. The IV comes first in the
     * pair and the ciphertext second.
     */
    private fun encryptWith(cipher: Cipher, plainText: String): Pair<ByteArray, ByteArray> {
        var paddedText = plainText
        while (paddedText.toByteArray(Charsets.UTF_8).size % 16 != 0) {
            paddedText += " "
        }
        return cipher.iv to cipher.doFinal(paddedText.toByteArray(Charsets.UTF_8))
    }

    /**
     * Pads and returns the same way as encryptWith, but builds its own cipher instead of using one
     * unlocked by a prompt.
     */
    private fun encryptData(plainText: String): Pair<ByteArray, ByteArray> {
        val cipher = Cipher.getInstance(transformation)

        var paddedText = plainText
        while (paddedText.toByteArray(Charsets.UTF_8).size % 16 != 0) {
            paddedText += " "
        }

        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey2())
        val iv = cipher.iv
        return iv to cipher.doFinal(paddedText.toByteArray(Charsets.UTF_8))

    }

    private fun getEncryptedData(): ByteArray {
        // The stored text is Base64 written by setEncryptedData, and the DEFAULT flag matches that
        // encoding.
        return Base64.decode(storage?.getString(TerminalPrefs.lastUsedLoginEncryptedPrefKey()), Base64.DEFAULT)
    }

    private fun getIv(): ByteArray {
        return Base64.decode(storage?.getString(TerminalPrefs.lastUsedLoginIvPrefKey()), Base64.DEFAULT)
    }

    private fun setEncryptedData(data: String) {
        storage?.setString(TerminalPrefs.lastUsedLoginEncryptedPrefKey(), data)
    }

    private fun setIv(data: String) {
        storage?.setString(TerminalPrefs.lastUsedLoginIvPrefKey(), data)
    }

    /**
     * An empty stored string decodes to an empty array, so it counts as no saved credentials.
     */
    fun hasSavedCredentials(): Boolean {
        return canUseBiometrics() && getIv().isNotEmpty() && getEncryptedData().isNotEmpty()
    }

    /**
     * Below API 23 control falls through to false. Otherwise it needs BiometricManager success,
     * the fingerprint permission, detected hardware and a secure lock screen. An exception from
     * the permission or hardware check is only logged, and the lock-screen check then decides.
     */
    fun canUseBiometrics(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        } else {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (BiometricManager.from(context).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
                return false
            } else {
                try {
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                        val fingerprintManagerCompat = FingerprintManagerCompat.from(context)
                        if (!fingerprintManagerCompat.isHardwareDetected()) {
                            return false
                        }
                    } else {
                        return false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return keyguardManager.isKeyguardSecure && keyguardManager.isDeviceSecure
            }
        }
        return false
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun createKey() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { return }

        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
        // User authentication is required, so each cipher from this key has to be unlocked, as
        // authenticate does through a CryptoObject; the block mode and padding must match the
        // transformation string.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(keyAlias, PURPOSE_ENCRYPT or PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .build()

        keyGenerator?.init(keyGenParameterSpec)
        keyGenerator?.generateKey()
    }

    /**
     * Loads the keystore and casts the entry under keyAlias to a secret-key entry, so createKey
     * must have run first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun getSecretKey2(): SecretKey {
        return KeyStore.getInstance(keystoreProvider).apply { load(null) }
            .getEntry(keyAlias, null)
            .let { it as KeyStore.SecretKeyEntry }
            .secretKey
    }

    /**
     * Decrypts with the stored IV without showing a prompt. A JSON parse error gives null, but a
     * crypto error is not caught here.
     */
    fun loadSavedCredentials(): StoreReportModel? {
        val decrypted = decryptString(getIv())
        return try { Gson().fromJson(decrypted, StoreReportModel::class.java) }
            catch (e: Exception) { null }
    }

    /**
     * Passing a report selects encrypt-and-store, and null selects decrypt-and-load. The callback
     * gets a success flag, a cancel flag and the loaded report.
     */
    fun authenticate(fragment: Fragment, report: StoreReportModel?, callback: (Boolean?, Boolean?, StoreReportModel?) -> Unit) {
        // The cipher is made before the prompt because the CryptoObject must wrap an initialised
        // cipher, so an init error is thrown here before anything is shown.
        val cipher = if (report != null) createCipher(Cipher.ENCRYPT_MODE) else createCipher(Cipher.DECRYPT_MODE)
        val bp = BiometricPrompt(fragment, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // 13 is BiometricPrompt's negative-button error, so the second flag lets callers
                // tell a cancel apart from other errors.
                if (errorCode == 13) {
                    callback(false, true, null) // Negative button
                } else {
                    callback(false, null, null) // Failure
                }
            }

            // A rejected attempt goes only to super and the prompt stays open, so the callback
            // fires only on error or success.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // If a report is passed, store it encrypted with the keystore key
                if (report != null) {
                    // The IV of this unlocked cipher is saved next to the ciphertext so
                    // createCipher can build a matching decrypting cipher later.
                    encryptWith(cipher, Gson().toJson(report)).apply {
                        setEncryptedData(Base64.encodeToString(this.second, Base64.DEFAULT))
                        setIv(Base64.encodeToString(this.first, Base64.DEFAULT))
                    }
                    callback(true, null, null)
                } else {
                    // Decrypt the stored report
                    val decrypted = decryptWith(cipher)
                    // Garbled or non-report JSON becomes null and is reported as a failure instead
                    // of being thrown.
                    val loadedReport = try { Gson().fromJson(decrypted, StoreReportModel::class.java) }
                        catch (e: Exception) { null }
                    if (loadedReport == null) {
                        callback(false, null, null) // Stored report could not be read
                    } else {
                        callback(true, null, loadedReport) // Pass the loaded report on
                    }
                }
            }
        })

        // The cancel button text is required here, and tapping that button arrives as error 13
        // above.
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.authentication))
            .setDescription(context.getString(R.string.biometric_authentication_description))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()

        // Wrapping the cipher ties the prompt to the key, so on success the cipher may use it.
        bp.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Encrypts and stores newData the same way as the report path in authenticate, but with no
     * prompt.
     */
    fun saveCredentials(newData: String) {
        encryptData(newData).apply {
            setEncryptedData(Base64.encodeToString(this.second, Base64.DEFAULT))
            setIv(Base64.encodeToString(this.first, Base64.DEFAULT))
        }
    }
}
