/*
 * Declares the HTTP endpoints, read by Retrofit, for reading and changing one audio system's name,
 * equalizer, night mode, room adaptation, Bluetooth, LED mode, voice assistants, Alexa settings
 * and Alexa locale. Each read returns a Single that emits the decoded model. Each write returns a
 * Completable and sends a request type nested in the same model. Every route takes a systemId path
 * segment that defaults to "current". The nested Notifications object pairs each resource path
 * under /systems/current with its model's serializer and a matching getter reference on
 * IpControlApi.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCBluetooth
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCEqualizer
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCLedMode
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNightMode
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystem
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystemVoiceAssistants
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit builds the implementation from these annotations at runtime; being internal, the
 * interface can only be called directly from within this module.
 */
internal interface SystemsApi {

    /**
     * When a Kotlin caller omits systemId, "current" is filled in and Retrofit puts it into the
     * {systemId} segment, so a call with no arguments requests systems/current relative to the
     * client's base URL.
     */
    @GET("systems/{systemId}")
    fun getSystemInfo(@Path("systemId") systemId: String = "current"): Single<IPCSystem>

    /**
     * Each write is a POST to the same path as the matching GET, with a body type nested in that
     * model, and the header marks the body as JSON; the Completable completes with no value on
     * success and signals an error if the request fails.
     */
    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}")
    fun postSystemName(@Path("systemId") systemId: String = "current",
                       @Body request: IPCSystem.SetName): Completable

    @GET("systems/{systemId}/settings/audio/equalizer")
    fun getEqualization(@Path("systemId") systemId: String = "current"): Single<IPCEqualizer>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/audio/equalizer")
    fun postEqualization(@Path("systemId") systemId: String = "current",
                         @Body request: IPCEqualizer.SetEqualizer): Completable

    @GET("systems/{systemId}/settings/audio/nightMode")
    fun getNightMode(@Path("systemId") systemId: String = "current"): Single<IPCNightMode>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/audio/nightMode")
    fun postNightMode(@Path("systemId") systemId: String = "current",
                      @Body request: IPCNightMode.SetMode): Completable

    @GET("systems/{systemId}/settings/audio/roomAdaptation")
    fun getRoomAdaptation(@Path("systemId") systemId: String = "current"): Single<IPCRoomAdaptation>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/audio/roomAdaptation")
    fun postRoomAdaptation(@Path("systemId") systemId: String = "current",
                           @Body request: IPCRoomAdaptation.SetAdaptation): Completable

    @GET("systems/{systemId}/bluetooth")
    fun getBluetoothStatus(@Path("systemId") systemId: String = "current"): Single<IPCBluetooth>

    /**
     * Unlike the other POSTs, this one sends no body: only the startAdvertising path segment
     * selects the action.
     */
    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/bluetooth/startAdvertising")
    fun postStartBluetoothAdvertising(@Path("systemId") systemId: String = "current"): Completable

    @GET("systems/{systemId}/settings/ledMode")
    fun getLedMode(@Path("systemId") systemId: String = "current"): Single<IPCLedMode>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/ledMode")
    fun postLedMode(@Path("systemId") systemId: String = "current",
                    @Body request: IPCLedMode.SetMode): Completable

    /**
     * The list of assistants sits directly under the system, while the Alexa configuration and its
     * locale sit under settings, each with its own model type.
     */
    @GET("systems/{systemId}/voiceAssistants")
    fun getSystemVoiceAssistants(@Path("systemId") systemId: String = "current"): Single<IPCSystemVoiceAssistants>

    @GET("systems/{systemId}/settings/voiceAssistants/alexa")
    fun getAlexaSettings(@Path("systemId") systemId: String = "current"): Single<IPCSystemVoiceAssistants.AlexaConfiguration>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/voiceAssistants/alexa")
    fun postAlexaSettings(@Path("systemId") systemId: String = "current",
                          @Body request: IPCSystemVoiceAssistants.AlexaConfiguration.SetConfiguration): Completable

    @GET("systems/{systemId}/settings/voiceAssistants/alexa/locale")
    fun getAlexaLocale(@Path("systemId") systemId: String = "current"): Single<IPCSystemVoiceAssistants.AlexaLocale>

    @Headers("Content-Type: application/json")
    @POST("systems/{systemId}/settings/voiceAssistants/alexa/locale")
    fun postAlexaLocale(@Path("systemId") systemId: String = "current",
                          @Body request: IPCSystemVoiceAssistants.AlexaLocale.SetLocale): Completable

    /**
     * Each descriptor ties a resource path to its model's serializer and to a getter reference on
     * IpControlApi. The paths repeat the GET routes above with a leading slash and with the system
     * fixed as current, so these descriptors cover only the current system.
     */
    object Notifications {

        val systemInfo = NotificationDescriptor(
            "/systems/current",
            IPCSystem.serializer(),
            IpControlApi::getSystemInfo
        )

        val equalizer = NotificationDescriptor(
            "/systems/current/settings/audio/equalizer",
            IPCEqualizer.serializer(),
            IpControlApi::getEqualization
        )

        val nightMode = NotificationDescriptor(
            "/systems/current/settings/audio/nightMode",
            IPCNightMode.serializer(),
            IpControlApi::getNightMode
        )

        val roomAdaptation = NotificationDescriptor(
            "/systems/current/settings/audio/roomAdaptation",
            IPCRoomAdaptation.serializer(),
            IpControlApi::getRoomAdaptation
        )

        val bluetooth = NotificationDescriptor(
            "/systems/current/bluetooth",
            IPCBluetooth.serializer(),
            IpControlApi::getBluetoothStatus
        )

        val ledMode = NotificationDescriptor(
            "/systems/current/settings/ledMode",
            IPCLedMode.serializer(),
            IpControlApi::getLedMode
        )

        val assistants = NotificationDescriptor(
            "/systems/current/voiceAssistants",
            IPCSystemVoiceAssistants.serializer(),
            IpControlApi::getSystemVoiceAssistants
        )

        /**
         * The Alexa configuration and its locale get separate descriptors because the locale is
         * its own nested resource, with its own model and getter.
         */
        val alexa = NotificationDescriptor(
            "/systems/current/settings/voiceAssistants/alexa",
            IPCSystemVoiceAssistants.AlexaConfiguration.serializer(),
            IpControlApi::getAlexaSettings
        )

        val alexaLocale = NotificationDescriptor(
            "/systems/current/settings/voiceAssistants/alexa/locale",
            IPCSystemVoiceAssistants.AlexaLocale.serializer(),
            IpControlApi::getAlexaLocale
        )
    }
}
