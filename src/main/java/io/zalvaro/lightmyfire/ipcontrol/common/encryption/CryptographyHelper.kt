/*
 * Encrypts data for a peer holding an RSA public key, using RSA-OAEP and AES-CBC.
 * encryptWithRSAX509 encrypts arbitrary bytes in chunks under an X.509 PEM key. For the
 * authorization-code path, callers first obtain a key from createAESKey and an IV from createIV.
 * They then pass that same key and IV to createEncryptedAuthorizationCode, and the same key to
 * encryptAESKeyWithRSA, which wraps it under a PKCS#1 PEM key. No state is kept between calls.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.encryption

import android.util.Base64
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import org.bouncycastle.asn1.pkcs.RSAPublicKey
import timber.log.Timber

object CryptographyHelper {

    private const val RSA_TYPE = "RSA"
    private const val AES_TYPE = "AES"
    private const val CIPHER_TYPE_AES = "AES/CBC/PKCS7Padding"
    private const val CIPHER_TYPE_RSA = "RSA/ECB/OAEPPadding"

    fun encryptWithRSAX509(toEncode: ByteArray, rawRSAKey: String): ByteArray {

        // Removes the PEM header, footer and line breaks so that only the Base64 body of the X.509
        // SubjectPublicKeyInfo reaches the decoder.
        val encoded = rawRSAKey
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")

        val decoded = Base64.decode(encoded, Base64.DEFAULT)
        val dksX509 = X509EncodedKeySpec(decoded)

        val publicRSAKey = KeyFactory.getInstance(RSA_TYPE).generatePublic(dksX509)
        val cipher = Cipher.getInstance(CIPHER_TYPE_RSA)
        cipher.init(Cipher.ENCRYPT_MODE, publicRSAKey)

        val blockSize = cipher.blockSize
        val values = toEncode.toList()

        val encodedChunks = values.chunked(blockSize)
        // The cipher is re-initialised and each chunk encrypted separately. With OAEP, every
        // encrypted chunk is as long as the key modulus, e.g. 256 bytes for a 2048-bit key.
        val encryptedChunks = encodedChunks.mapNotNull { chunk ->
            cipher.init(Cipher.ENCRYPT_MODE, publicRSAKey)
            cipher.doFinal(chunk.toByteArray())
        }
        val totalEncryptedSize = encryptedChunks.sumOf { it.size }

        // Concatenates the chunks in input order, so three chunks under a 2048-bit key give 768
        // bytes.
        val encryptedBytes = ByteBuffer.allocate(totalEncryptedSize).apply {
            encryptedChunks.forEach {
                put(it)
            }
        }.array()

        Timber.d("Encrypted array of size ${toEncode.size} in ${encodedChunks.size} chunks with RSA (blockSize=$blockSize): result size = $totalEncryptedSize")

        return encryptedBytes
    }

    fun createAESKey(keySize: Int): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(AES_TYPE)
        keyGenerator.init(keySize)
        return keyGenerator.generateKey()
    }

    /**
     * AES/CBC needs a 16-byte IV; any other size makes cipher init fail.
     */
    fun createIV(size: Int): IvParameterSpec {
        val iv = ByteArray(size)
        SecureRandom().nextBytes(iv)
        return IvParameterSpec(iv)
    }

    fun createEncryptedAuthorizationCode(authorizationCode: String, aesKey: SecretKey, iv: IvParameterSpec): String {

        val cipher = Cipher.getInstance(CIPHER_TYPE_AES)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv)
        val cryptedCode = cipher.doFinal(authorizationCode.encodeToByteArray())

        val ivPart = Base64.encodeToString(iv.iv, Base64.NO_WRAP)
        val cryptedPart = Base64.encodeToString(cryptedCode, Base64.NO_WRAP)

        // The result looks like "ivBase64.ciphertextBase64". NO_WRAP keeps it on one line, and "."
        // is outside the Base64 alphabet, so the split is unambiguous.
        return "$ivPart.$cryptedPart"
    }

    fun encryptAESKeyWithRSA(aesKey: SecretKey, rawRSAKey: String): String {

        // This key is PKCS#1 ("RSA PUBLIC KEY"), not X.509. So the key is read as a bare ASN.1
        // modulus and exponent pair, and the KeySpec is built from those.
        val encoded = rawRSAKey
            .replace("\n", "")
            .replace("-----BEGIN RSA PUBLIC KEY-----", "")
            .replace("-----END RSA PUBLIC KEY-----", "")

        val decoded = Base64.decode(encoded, Base64.DEFAULT)

        val keyFactory = KeyFactory.getInstance(RSA_TYPE)

        val pk = RSAPublicKey.getInstance(decoded)
        val keySpec = RSAPublicKeySpec(pk.modulus, pk.publicExponent)

        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance(CIPHER_TYPE_RSA)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val cryptedAesKey = cipher.doFinal(aesKey.encoded)
        return Base64.encodeToString(cryptedAesKey, Base64.NO_WRAP)
    }
}
