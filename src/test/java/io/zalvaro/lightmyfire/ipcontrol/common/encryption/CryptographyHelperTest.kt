/*
 * Encrypts credentials longer than one RSA block with a freshly generated 2048-bit key passed as
 * PEM. It then decrypts the output with the private key to check the round trip.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.encryption

import android.util.Base64
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CryptographyHelperTest {

    @Test
    fun wifiCredentialsEncryptedWithAnX509KeyDecryptBackChunkByChunk() {
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" +
            Base64.encodeToString(keyPair.public.encoded, Base64.DEFAULT) +
            "-----END PUBLIC KEY-----\n"
        // Longer than one RSA block, so it is sent in several chunks.
        val credentials = """{"ssid":"Home","password":"${"p".repeat(300)}"}""".encodeToByteArray()

        val encrypted = CryptographyHelper.encryptWithRSAX509(credentials, pem)

        val cipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
        // A 2048-bit modulus gives 256-byte ciphertext blocks, so the output splits into one block
        // per encrypted chunk; the cipher is re-initialised for each block.
        val decrypted = encrypted.toList().chunked(256).flatMap { chunk ->
            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
            cipher.doFinal(chunk.toByteArray()).toList()
        }
        assertEquals(credentials.decodeToString(), decrypted.toByteArray().decodeToString())
    }
}
