/*
 * Maps a blaze User into the app's UserInfo and RegisteredProduct models, turning null names or
 * email into empty strings. It also reads the account access token from a config file under the
 * app's files directory.
 */
package io.zalvaro.lightmyfire.meta.user

import android.app.Application
import io.zalvaro.blaze.user.Product
import io.zalvaro.blaze.user.User
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.user.model.RegisteredProduct
import io.zalvaro.lightmyfire.core.user.model.UserInfo
import java.io.File
import java.io.FileNotFoundException

fun User.buildGenericUserInfo(amplifierConfigurations: List<AmplifierConfiguration.Selectable>): UserInfo {
    return UserInfo(
        email = email() ?: "",
        firstName = firstName() ?: "",
        lastName = lastName() ?: "",
        subscribedToNewsletter = hasSubscribedNewsletter(),
        products = buildGenericRegisteredProductList(),
        amplifierConfigurations = amplifierConfigurations,
    )
}

fun User.buildGenericRegisteredProductList(): Set<RegisteredProduct> {
    val products: Map<String, Product?> = products() ?: mapOf()
    // Map keys are ignored, and entries whose product or serial number is null are dropped.
    val genericProductList = products.mapNotNull { (_, product) ->
        val serialNumber = product?.serialNumber() ?: return@mapNotNull null
        RegisteredProduct(
            serial = serialNumber,
        )
    }
    // toSet merges products that are equal under RegisteredProduct equality.
    return genericProductList.toSet()
}

@Throws(FileNotFoundException::class)
fun Application.fetchMetaUserAccountToken(): String {
    val credentialFile = File(filesDir, "/.config/user.conf")

    if (credentialFile.isFile) {
        // The token is stored as: access=@ByteArray(<token>)
        val token = credentialFile.bufferedReader().use { reader ->
            reader.lineSequence()
                .firstOrNull { it.startsWith("access=@ByteArray") }
                ?.removePrefix("access=@ByteArray(")
                ?.removeSuffix(")")
        }
        // A null token means no line had the prefix; require throws IllegalArgumentException.
        requireNotNull(token) { "access token is missing" }
        require(token.isNotEmpty()) { "access token is empty" }
        return token
    } else {
        // Also reached when the path exists but is a directory.
        throw IllegalArgumentException("/.config/user.conf is either invalid or missing")
    }
}
