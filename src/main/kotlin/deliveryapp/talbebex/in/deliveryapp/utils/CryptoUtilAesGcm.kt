/*
 * Encrypts and decrypts text with AES-GCM, using a key derived from a password by PBKDF2. encrypt
 * draws a random salt and IV, derives the key, encrypts, prefixes IV and salt to the ciphertext
 * and Base64-encodes the result. decrypt reverses this by splitting the decoded bytes at fixed
 * offsets, so both sides must agree on the IV, salt and layout constants.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.os.Build
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CryptoUtilAesGcm {
    private const val ALGORITHM = "AES/GCM/NoPadding"
    /**
     * doFinal appends a 128-bit (16-byte) authentication tag to every ciphertext.
     */
    private const val TAG_LENGTH_BIT = 128
    private const val IV_LENGTH_BYTE = 12
    private const val SALT_LENGTH_BYTE = 16
    private val UTF_8: java.nio.charset.Charset = java.nio.charset.StandardCharsets.UTF_8

    private const val FACTORY_INSTANCE = "PBKDF2WithHmacSHA1"
    private const val ALGORITHM_TYPE = "AES"
    /**
     * Every call to encrypt or decrypt runs this many PBKDF2 rounds, so key derivation dominates
     * their cost.
     */
    private const val ITERATION_COUNT = 65536
    private const val KEY_LENGTH = 256

    // return a base64 encoded AES encrypted text
    @Throws(Exception::class)
    suspend fun encrypt(password: String, plainMessage: String): String {
        // The key derivation and encryption run on the Default dispatcher rather than the caller's
        // thread.
        return withContext(Dispatchers.Default) {
            val generatedSalt = getRandomNonce(SALT_LENGTH_BYTE)
            val aeSkeySpec = getSecretKey(password, generatedSalt)
            val generatedIv = getRandomNonce(IV_LENGTH_BYTE)

            val cipher = initCipher(Cipher.ENCRYPT_MODE, aeSkeySpec, generatedIv)
            val cipherText = cipher.doFinal(plainMessage.toByteArray(UTF_8))

            // Layout is IV, then salt, then ciphertext with tag; a 5-byte message gives 12 + 16 +
            // 5 + 16 = 49 bytes.
            val cipherTextWithIvSalt =
                ByteBuffer.allocate(generatedIv.size + generatedSalt.size + cipherText.size)
                    .put(generatedIv)
                    .put(generatedSalt)
                    .put(cipherText)
                    .array()

            // java.util.Base64 needs API 26 (O); older devices use the Android Base64 class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                java.util.Base64.getEncoder().encodeToString(cipherTextWithIvSalt)
            } else {
                android.util.Base64.encodeToString(cipherTextWithIvSalt, android.util.Base64.DEFAULT)
            }
        }
    }

    // we need the same password, salt and iv to decrypt it
    @Throws(Exception::class)
    suspend fun decrypt(password: String, cipherMessage: String): String {
        // Unlike encrypt, the decoding and decryption run on the caller's dispatcher; only
        // getSecretKey switches to Default.
        val cipherTextWithIvSalt: ByteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.util.Base64.getDecoder().decode(cipherMessage.toByteArray(UTF_8))
        } else {
            android.util.Base64.decode(cipherMessage.toByteArray(UTF_8), android.util.Base64.DEFAULT)
        }

        val buffer = ByteBuffer.wrap(cipherTextWithIvSalt)
        val ivBytes = ByteArray(IV_LENGTH_BYTE)
        // Input shorter than 28 decoded bytes makes these reads throw BufferUnderflowException.
        buffer.get(ivBytes)

        val saltBytes = ByteArray(SALT_LENGTH_BYTE)
        buffer.get(saltBytes)

        val encryptedTextBytes = ByteArray(buffer.remaining())
        buffer.get(encryptedTextBytes)

        val aesKeyFromPassword = getSecretKey(password, saltBytes)

        val cipher = initCipher(Cipher.DECRYPT_MODE, aesKeyFromPassword, ivBytes)

        // doFinal checks the GCM tag, so a wrong password or altered data throws here instead of
        // returning text.
        return String(cipher.doFinal(encryptedTextBytes), UTF_8)
    }

    @Throws(
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class
    )
    private fun initCipher(mode: Int, secretKey: SecretKey, iv: ByteArray): Cipher {
        // A new Cipher is created on each call.
        val cipher = Cipher.getInstance(ALGORITHM)
        val gCMParameterSpec = GCMParameterSpec(TAG_LENGTH_BIT, iv)
        cipher.init(mode, secretKey, gCMParameterSpec)
        return cipher
    }

    private fun getRandomNonce(length: Int): ByteArray {
        val nounce = ByteArray(length)
        // Each call uses a fresh SecureRandom, so every message gets its own salt and IV.
        SecureRandom().nextBytes(nounce)
        return nounce
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    suspend fun getSecretKey(password: String, salt: ByteArray): SecretKey {
        return withContext(Dispatchers.Default) {
            // The same password and salt always give the same 256-bit key, which is what lets
            // decrypt rebuild it.
            val spec = PBEKeySpec(password.toCharArray(), salt, ITERATION_COUNT, KEY_LENGTH)
            val factory = SecretKeyFactory.getInstance(FACTORY_INSTANCE)
            SecretKeySpec(factory.generateSecret(spec).encoded, ALGORITHM_TYPE)
        }
    }
}
