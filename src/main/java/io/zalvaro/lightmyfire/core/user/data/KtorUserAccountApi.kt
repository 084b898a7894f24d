/*
 * Loads the account's amplifier configurations with Ktor, adding the stored token as a bearer
 * header and decoding the reply body into a DTO list, so token must be set first.
 */
package io.zalvaro.lightmyfire.core.user.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.headers

internal class KtorUserAccountApi(
    private val httpClient: HttpClient
) : UserAccountApi {

    override var token: String? = null

    // The system property blaze.store.url points the store's address elsewhere (the stand-in store on this machine).
    override suspend fun getAmplifierConfigurations(): DTOAmplifierConfigurationList =
        httpClient.get(urlString = System.getProperty("blaze.store.url", "https://store.example") + "/rest/V1/dvl-configurator-v2/mine") {
            headers {
                // A null token throws IllegalArgumentException before any request is sent.
                bearerAuth(requireNotNull(token) { "Access token missing" })
            }
        }.body()
}
