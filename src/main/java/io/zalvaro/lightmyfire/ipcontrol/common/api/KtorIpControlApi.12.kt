package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomCorrection
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.serialization.json.Json

class KtorIpControlApi(
    private val client: HttpClient,
    private val jsonFormat: Json,
) : IpControlApi {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getRoomCorrection(
        deviceId: String,
    ): Single<IPCRoomCorrection> {
        // Nothing is sent until subscription, and each subscription sends a new request; a failure
        // while fetching or parsing is delivered as onError.
        return rxSingle {
            client.get(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/configuration/roomCorrection",
                ),
            ).bodyAsText().parseJsonToType()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun postRoomCorrection(
        deviceId: String,
        request: IPCRoomCorrection.SetStatus
    ): Completable {
        // Completes only after the response body has been read and checked, so a thrown parse or
        // API error becomes onError rather than success.
        return rxCompletable {
            val response = client.post(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/configuration/roomCorrection",
                ),
            ) {
                // Declares the body as JSON so the request is encoded and read in that format.
                contentType(ContentType.Application.Json)
                setBody(request)
            }.bodyAsText()
            // An empty body is accepted; otherwise it is only checked for an API error
            response.takeIf { it.isNotBlank() } ?.parseJsonToType<Unit>()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getADHCalibrationState(deviceId: String): Single<IPCADHCalibration> {
        return rxSingle {
            client.get(
                url = apiUrl(
                    apiPath = "/devices/$deviceId/settings/adhCalibration",
                ),
            ).bodyAsText().parseJsonToType()
        }
    }

}
