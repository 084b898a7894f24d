/*
 * Stand-in store (not the maker's store server): the configurator API where the signed-in account's
 * amplifier configurations are read, served on this machine's loopback by a Ktor server. It keeps
 * the configurations of each account (by e-mail, handed in at start) and answers
 * GET /rest/V1/dvl-configurator-v2/mine with those of the account that the bearer token belongs to,
 * each as the configurator's JSON embedded in its item. The tokens are the native core stand-in's:
 * it gives each sign-in one and keeps it with the account in metaandroidd-accounts.tsv of the app's
 * files directory, where the store looks it up; a missing or unknown token is refused (401).
 *
 * Start: StoreStandIn.start(filesDir, configurations); the app asks it when the system property
 * blaze.store.url (read by KtorUserAccountApi) holds its [url]; stop().
 */
package io.zalvaro.standin.store

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class StoreStandIn private constructor(private val files: File, configurations: Map<String, List<Configuration>>) {

    /** A configuration an account made in the configurator, for a system of [devices] devices; [deleted] once the account deleted it. */
    class Configuration(val name: String, val devices: Int, val deleted: Boolean = false)

    private val host: String = InetAddress.getLoopbackAddress().hostAddress
    private lateinit var server: EmbeddedServer<*, *>

    /** The store's items of each account (by e-mail in lower case), their ids given in order. */
    private val itemsOf: Map<String, List<JsonObject>> = run {
        val made = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        var id = 100L
        configurations.entries.associate { (email, list) ->
            email.lowercase() to list.map { configuration ->
                val json = JsonObject(mapOf(
                    "configurationName" to JsonPrimitive(configuration.name),
                    "systemMetadata" to JsonObject(mapOf(
                        "configurationId" to JsonPrimitive(++id),
                        "creationTime" to JsonPrimitive(made),
                        // Each device of the system is linked to its SAM profile, as the configurator's amplifier configurations are.
                        "linkage" to JsonArray(List(configuration.devices) { JsonObject(mapOf("samProfileId" to JsonPrimitive(it + 1))) }),
                    )),
                ))
                JsonObject(mapOf("config_json" to JsonPrimitive(json.toString())) +
                    if (configuration.deleted) mapOf("deleted_at" to JsonPrimitive(made)) else emptyMap())
            }
        }
    }

    /** The store's address on this machine, e.g. http://127.0.0.1:PORT. */
    lateinit var url: String
        private set

    private fun Application.module() {
        routing {
            get("/rest/V1/dvl-configurator-v2/mine") {
                val email = call.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.let(::account)
                    ?: return@get call.respondText("""{"message":"Unauthorized"}""", ContentType.Application.Json, HttpStatusCode.Unauthorized)
                call.respondText(JsonObject(mapOf("items" to JsonArray(itemsOf[email.lowercase()].orEmpty()))).toString(), ContentType.Application.Json)
            }
        }
    }

    /** The e-mail of the account whose sign-in holds [token], as the native core stand-in keeps the accounts. */
    private fun account(token: String): String? =
        File(files, ACCOUNTS_FILE).takeIf { token.isNotEmpty() && it.isFile }?.readLines()
            ?.map { it.split('\t') }
            ?.firstOrNull { it.size == 7 && it[0] == "account" && it[6] == token }
            ?.get(1)

    fun stop() = server.stop(0, 1000)

    companion object {
        private const val ACCOUNTS_FILE = "metaandroidd-accounts.tsv"

        /**
         * Starts the server on a free loopback port, keeping [configurations] for each account's e-mail;
         * [files] is the app's files directory, where the native core stand-in keeps the accounts.
         */
        @JvmStatic
        fun start(files: File, configurations: Map<String, List<Configuration>>): StoreStandIn =
            StoreStandIn(files, configurations).apply {
                server = embeddedServer(CIO, port = 0, host = host) { module() }.start(wait = false)
                url = "http://$host:${runBlocking { server.engine.resolvedConnectors().first().port }}"
            }
    }
}
