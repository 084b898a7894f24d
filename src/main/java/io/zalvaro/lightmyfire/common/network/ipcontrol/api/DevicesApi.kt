/*
 * Declares the HTTP routes for reading and changing a device's state, for use through Retrofit
 * with RxJava results. Reads return a Single of the decoded model. Most writes return a
 * Completable that reports only success or error. Each route takes the device id as a path segment
 * that defaults to "current", so a call with no arguments targets that segment. The nested
 * Notifications object pairs some of these read routes with a path string, a serializer and a
 * lambda that fetches the same data again through this interface.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.api

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCBattery
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCLogUpload
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCMicrophones
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNetworkInterface
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCWiFiNetwork
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Methods with only defaulted arguments can be called bare from Kotlin; for example,
 * getBatteryInfo() requests devices/current/battery.
 */
interface DevicesApi {
    @GET("devices/{deviceId}")
    fun getDeviceInfo(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCDevice>

    @GET("devices/{deviceId}/network")
    fun getNetworkInfo(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCNetworkInterfaceList>

    @GET("devices/{deviceId}/microphones")
    fun getMicrophoneInfo(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCMicrophones>

    @GET("devices/{deviceId}/battery")
    fun getBatteryInfo(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCBattery>

    @GET("devices/{deviceId}/voiceAssistants")
    fun getDeviceVoiceAssistants(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCDeviceVoiceAssistants>

    @GET("devices/{deviceId}/update")
    fun getUpdateStatus(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCDeviceUpdate>

    /**
     * This POST is the only call here that returns the update model. It decodes its response into
     * the same IPCDeviceUpdate type that getUpdateStatus reads from devices/{deviceId}/update.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/updateRefresh")
    fun getRefreshedUpdateStatus(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCDeviceUpdate>

    @GET("devices/{deviceId}/uploadLogs")
    fun getLogUploadStatus(
        @Path("deviceId") deviceId: String = "current"
    ): Single<IPCLogUpload>

    /**
     * This sends a SetStatus body to the same path that getUpdateStatus reads with GET. It yields
     * a Completable, so any response body is not decoded.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/update")
    fun postStartUpdate(
        @Path("deviceId") deviceId: String = "current",
        @Body request: IPCDeviceUpdate.SetStatus
    ): Completable

    /**
     * The request body is a plain String rather than a model type. It is sent with a JSON content
     * type header.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/install")
    fun postUpdateFile(
        @Path("deviceId") deviceId: String = "current",
        @Body request: String
    ): Completable

    /**
     * This posts to the device resource itself, as postDeviceName also does. Only the body type
     * tells the two requests apart.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}")
    fun postSetupState(
        @Path("deviceId") deviceId: String = "current",
        @Body request: IPCDevice.SetSetupState
    ): Completable

    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}")
    fun postDeviceName(@Path("deviceId") deviceId: String = "current", @Body request: IPCDevice.SetName): Completable

    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/uploadLogs")
    fun postUploadLogs(
        @Path("deviceId") deviceId: String = "current",
        @Body request: IPCLogUpload.Upload
    ): Completable

    /**
     * Both path segments are parameters, so callers can target a node type other than devices.
     * With the defaults, postRestart() posts to devices/current/restart. The same pattern holds
     * for power off, setup mode, factory reset and the sign-out call below.
     */
    @Headers("Content-Type: application/json")
    @POST("{nodeType}/{nodeId}/restart")
    fun postRestart(@Path("nodeType") nodeType: String = "devices", @Path("nodeId") nodeId: String = "current"): Completable

    @Headers("Content-Type: application/json")
    @POST("{nodeType}/{nodeId}/powerOff")
    fun postPowerOff(@Path("nodeType") nodeType: String = "devices", @Path("nodeId") nodeId: String = "current"): Completable

    @Headers("Content-Type: application/json")
    @POST("{nodeType}/{nodeId}/enterSetupMode")
    fun postEnterSetupMode(
        @Path("nodeType") nodeType: String = "devices",
        @Path("nodeId") nodeId: String = "current"
    ): Completable

    @Headers("Content-Type: application/json")
    @POST("{nodeType}/{nodeId}/resetToFactorySettings")
    fun postResetToFactory(
        @Path("nodeType") nodeType: String = "devices",
        @Path("nodeId") nodeId: String = "current"
    ): Completable

    @Headers("Content-Type: application/json")
    @POST("{nodeType}/{nodeId}/voiceAssistants/alexa/signOut")
    fun postAlexaSignOut(
        @Path("nodeType") nodeType: String = "devices",
        @Path("nodeId") nodeId: String = "current"
    ): Completable

    /**
     * Unlike the node calls above, this route fixes the first segment to devices. Only the device
     * id can vary.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/identify")
    fun postIdentify(@Path("deviceId") deviceId: String = "current"): Completable

    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/voiceAssistants/alexa/authorize")
    fun postAlexaAuthorization(
        @Path("deviceId") deviceId: String = "current",
        @Body request: IPCDeviceVoiceAssistants.Alexa.Authorize
    ): Completable

    /**
     * Unlike the other configuration posts, this one decodes a response: a list of network
     * interfaces.
     */
    @Headers("Content-Type: application/json")
    @POST("devices/{deviceId}/network/wifi/configure")
    fun postWiFiConfiguration(
        @Path("deviceId") deviceId: String = "current",
        @Body request: IPCNetworkInterface.Configure
    ): Single<List<IPCNetworkInterface>>

    /**
     * The scan result is returned as a list of networks, not wrapped in a container model as
     * getNetworkInfo's result is.
     */
    @GET("devices/{deviceId}/network/wifi/scan")
    fun getWifiScan(
        @Path("deviceId") deviceId: String = "current"
    ): Single<List<IPCWiFiNetwork>>

    /** Notification descriptors for devices endpoints */
    object Notifications {
        // Each descriptor's path is the matching GET route with "current" filled in, and its
        // serializer matches that getter's result type. Each lambda casts its argument to
        // DevicesApi before calling the getter, so passing any other type throws
        // ClassCastException. The lambdas call the getters without arguments, so they always fetch
        // the "current" device, which agrees with the fixed paths.
        val deviceInfo = NotificationDescriptor("/devices/current", IPCDevice.serializer()) {
            (it as DevicesApi).getDeviceInfo()
        }
        val network = NotificationDescriptor("/devices/current/network", IPCNetworkInterfaceList.serializer()) {
            (it as DevicesApi).getNetworkInfo()
        }
        val microphones = NotificationDescriptor("/devices/current/microphones", IPCMicrophones.serializer()) {
            (it as DevicesApi).getMicrophoneInfo()
        }
        val battery = NotificationDescriptor("/devices/current/battery", IPCBattery.serializer()) {
            (it as DevicesApi).getBatteryInfo()
        }
        val voiceAssistants = NotificationDescriptor("/devices/current/voiceAssistants", IPCDeviceVoiceAssistants.serializer()) {
            (it as DevicesApi).getDeviceVoiceAssistants()
        }
        val update = NotificationDescriptor("/devices/current/update", IPCDeviceUpdate.serializer()) {
            (it as DevicesApi).getUpdateStatus()
        }
        // The path ends in uploadLogs, the same segment used by getLogUploadStatus and
        // postUploadLogs.
        val logUpload = NotificationDescriptor("/devices/current/uploadLogs", IPCLogUpload.serializer()) {
            (it as DevicesApi).getLogUploadStatus()
        }
    }
}
