package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    /**
     * rxSingle starts the request only on subscription and repeats it for each subscriber; an
     * exception thrown inside becomes the Single's error.
     */
    override fun getNeutralMode(systemId: String): Single<IPCNeutralMode> = rxSingle {
        client.get(apiUrl("/systems/$systemId/settings/audio/neutralModeOverride")).parseValue()
    }

    /**
     * Only completion or failure reaches the caller.
     */
    override fun postNeutralMode(systemId: String, request: IPCNeutralMode.SetNeutralMode): Completable = rxCompletable {
        client.post(apiUrl("/systems/$systemId/settings/audio/neutralModeOverride")) {
            // The JSON content type tells the client to serialize the request object as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.parseValue<Unit>()
    }

    override fun getNightModeOverlay(systemId: String): Single<IPCNightModeOverlay> = rxSingle {
        client.get(apiUrl("/systems/$systemId/settings/audio/nightModeOverlay")).parseValue()
    }
}
