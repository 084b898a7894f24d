/*
 * Declares the client-side contract for reading and changing a device's state, and a few
 * system-wide settings, with RxJava types. Each getter returns a Single, which emits one decoded
 * model or an error. Each post returns a Completable, which reports only success or failure. The
 * Notifications object pairs every pushed-update path with the serializer for its payload and a
 * block that calls the matching getter, so a listener can decode a change or reload the full
 * state. Id parameters default to "current", the same segment every notification path uses.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAmplifierConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBattery
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBluetooth
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCButtonActions
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCChromecast
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceOrientation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceSources
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceUpdate
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceVoiceAssistants
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLogUpload
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCMicrophones
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomCorrection
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCVolumeLimit
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiCredentials
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiNetwork
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementations supply the transport; this contract fixes only the argument defaults and the
 * result types callers can rely on.
 */
interface DevicesApi {
    /**
     * Each descriptor holds a path, a kotlinx serializer and a block. The blocks call api methods
     * with no receiver, and a nested object cannot reach interface members, so each block must run
     * against an api instance that the descriptor provides when it is invoked.
     */
    object Notifications {
        /**
         * This is the root device path; every other device notification below nests under it.
         */
        val deviceInfo = NotificationDescriptor(
                "/devices/current",
                IPCDevice.serializer()
        ) { getDeviceInfo() }

        /**
         * This path is the same one networkPreferredInterface uses. The two descriptors differ
         * only in the serializer that decodes the payload and in the getter used to reload it.
         */
        val network = NotificationDescriptor(
                "/devices/current/network",
                IPCNetworkInterfaceList.serializer()
        ) { getNetworkInfo() }

        /**
         * Its block passes the node type "devices" explicitly, rather than relying on a "current"
         * device-id default like most blocks here.
         */
        val networkPreferredInterface = NotificationDescriptor(
                "/devices/current/network",
                IPCNetworkPreferredInterface.serializer()
        ) { getNetworkPreferredInterface("devices") }

        /**
         * The bssid state can also be changed through postWiFiBssid and postWifiBssidRefresh
         * below; getWiFiBssidStatus reloads it.
         */
        val wiFiBssid = NotificationDescriptor(
                "/devices/current/network/wifi/bssid",
                IPCWiFiBssid.serializer()
        ) { getWiFiBssidStatus() }

        val microphones = NotificationDescriptor(
                "/devices/current/microphones",
                IPCMicrophones.serializer()
        ) { getMicrophoneInfo() }

        val battery = NotificationDescriptor(
                "/devices/current/battery",
                IPCBattery.serializer()
        ) { getBatteryInfo() }

        val voiceAssistants = NotificationDescriptor(
                "/devices/current/voiceAssistants",
                IPCDeviceVoiceAssistants.serializer()
        ) { getDeviceVoiceAssistants() }

        /**
         * Its block reloads with getUpdateStatus, not getRefreshedUpdateStatus.
         */
        val update = NotificationDescriptor(
                "/devices/current/update",
                IPCDeviceUpdate.serializer()
        ) { getUpdateStatus() }

        val logUpload = NotificationDescriptor(
                "/devices/current/uploadLogs",
                IPCLogUpload.serializer()
        ) { getLogUploadStatus() }

        val volumeLimit = NotificationDescriptor(
                "/devices/current/volumeLimit",
                IPCVolumeLimit.serializer()
        ) { getDeviceVolumeLimit() }

        val buttonActions = NotificationDescriptor(
                "/devices/current/buttonActions",
                IPCButtonActions.serializer()
        ) { getDeviceButtonActions() }

        val sources = NotificationDescriptor(
                "/devices/current/sources",
                IPCDeviceSources.serializer()
        ) { getDeviceSources() }

        val inputConfiguration = NotificationDescriptor(
                "/devices/current/configuration/inputs",
                IPCInputConfiguration.serializer()
        ) { getInputConfiguration() }

        val chromecast = NotificationDescriptor(
                "/devices/current/services/chromecast",
                IPCChromecast.serializer()
        ) { getChromecastStatus() }

        val orientation = NotificationDescriptor(
                "/devices/current/configuration/orientation",
                IPCDeviceOrientation.serializer()
        ) { getDeviceOrientation() }

        val roomCorrection = NotificationDescriptor(
                "/devices/current/configuration/roomCorrection",
                IPCRoomCorrection.serializer()
        ) { getRoomCorrection() }

        val adhCalibration = NotificationDescriptor(
                "/devices/current/settings/adhCalibration",
                IPCADHCalibration.serializer()
        ) { getADHCalibrationState() }

        /**
         * This is the only descriptor under /systems rather than /devices, matching the
         * system-level getter it calls.
         */
        val amplifierConfiguration = NotificationDescriptor(
                "/systems/current/configurationBundle",
                IPCAmplifierConfiguration.serializer()
        ) { getAmplifierConfiguration() }

        /**
         * Like networkPreferredInterface, its block passes the node type "devices" as its first
         * argument.
         */
        val bluetooth = NotificationDescriptor(
                "/devices/current/bluetooth",
                IPCBluetooth.serializer()
        ) { getBluetoothStatus("devices") }
    }

    /**
     * The "current" default lets callers omit the id for the connected device. Passing another id
     * targets that device, but the notification paths above stay fixed to "current".
     */
    fun getDeviceInfo(deviceId: String = "current"): Single<IPCDevice>

    /**
     * Like all posts here, it takes deviceId before request, so a caller relying on the default
     * must name the request argument.
     */
    fun postDeviceName(deviceId: String = "current", request: IPCDevice.SetName): Completable

    fun postCountry(deviceId: String = "current", request: IPCDevice.SetCountry): Completable

    fun postInstallationId(deviceId: String = "current", request: IPCDevice.SetInstallationId): Completable

    fun getNetworkInfo(deviceId: String = "current"): Single<IPCNetworkInterfaceList>

    fun postWiFiBssid(deviceId: String = "current", request: IPCWiFiBssid.SetBssid): Completable

    fun postWifiBssidRefresh(deviceId: String = "current"): Completable

    fun getWiFiBssidStatus(deviceId: String = "current"): Single<IPCWiFiBssid>

    /**
     * Unlike the other posts, it answers with a list of network interfaces, so a write also
     * returns data.
     */
    fun postWiFiConfiguration(deviceId: String = "current", request: IPCNetworkInterface.Configure): Single<List<IPCNetworkInterface>>

    fun getWifiCredentials(deviceId: String = "current"): Single<IPCWiFiCredentials>

    fun getWifiScan(deviceId: String = "current"): Single<List<IPCWiFiNetwork>>

    fun getMicrophoneInfo(deviceId: String = "current"): Single<IPCMicrophones>

    fun getBatteryInfo(deviceId: String = "current"): Single<IPCBattery>

    fun getDeviceVoiceAssistants(deviceId: String = "current"): Single<IPCDeviceVoiceAssistants>

    /**
     * Authorization is addressed by deviceId. The matching sign-out below is addressed by node
     * type and node id instead.
     */
    fun postAlexaAuthorization(deviceId: String = "current", request: IPCDeviceVoiceAssistants.Alexa.Authorize): Completable

    /**
     * Both parameters are Strings, so swapping them positionally still compiles. Named arguments
     * avoid that.
     */
    fun postAlexaSignOut(nodeType: String = "devices", nodeId: String = "current"): Completable

    fun getUpdateStatus(deviceId: String = "current"): Single<IPCDeviceUpdate>

    fun getRefreshedUpdateStatus(deviceId: String = "current"): Single<IPCDeviceUpdate>

    /**
     * The update state is read back through getUpdateStatus or getRefreshedUpdateStatus and pushed
     * on the update path.
     */
    fun postStartUpdate(deviceId: String = "current", request: IPCDeviceUpdate.SetStatus): Completable

    /**
     * The request is passed as a plain String rather than a model type.
     */
    fun postUpdateFile(deviceId: String = "current", request: String): Completable

    fun postSetupState(deviceId: String = "current", request: IPCDevice.SetSetupState): Completable

    fun getLogUploadStatus(deviceId: String = "current"): Single<IPCLogUpload>

    fun postUploadLogs(deviceId: String = "current", request: IPCLogUpload.Upload): Completable

    fun getDeviceVolumeLimit(deviceId: String = "current"): Single<IPCVolumeLimit>

    fun postDeviceVolumeLimit(deviceId: String = "current", request: IPCVolumeLimit.SetLimit): Completable

    fun getDeviceButtonActions(deviceId: String = "current"): Single<IPCButtonActions>

    fun postDeviceButtonActions(deviceId: String = "current", request: IPCButtonActions.SetActions): Completable

    fun getDeviceSources(deviceId: String = "current"): Single<IPCDeviceSources>

    fun postDeviceSources(deviceId: String = "current", request: IPCDeviceSources.SetSources): Completable

    fun getInputConfiguration(deviceId: String = "current"): Single<IPCInputConfiguration>

    fun postInputSensitivity(deviceId: String = "current", request: IPCInputConfiguration.SetSensitivity): Completable

    fun postActiveInput(deviceId: String = "current", request: IPCInputConfiguration.SetActiveInput): Completable

    fun postInputAutoSwitch(deviceId: String = "current", request: IPCInputConfiguration.SetInputAutoSwitch): Completable

    fun getChromecastStatus(deviceId: String = "current"): Single<IPCChromecast>

    /**
     * This overload and the next share a name and differ only in the request type, which picks the
     * overload at compile time.
     */
    fun postChromecastStatus(deviceId: String = "current", request: IPCChromecast.SetDataSharingPolicy): Completable

    fun postChromecastStatus(deviceId: String = "current", request: IPCChromecast.SetTermsOfService): Completable

    fun getDeviceOrientation(deviceId: String = "current"): Single<IPCDeviceOrientation>

    fun postDeviceOrientation(deviceId: String = "current", request: IPCDeviceOrientation.SetOrientation): Completable

    fun getRoomCorrection(deviceId: String = "current"): Single<IPCRoomCorrection>

    fun postRoomCorrection(deviceId: String = "current", request: IPCRoomCorrection.SetStatus): Completable

    fun getADHCalibrationState(deviceId: String = "current"): Single<IPCADHCalibration>

    /**
     * The calibration state is pushed on the settings/adhCalibration path rather than under
     * configuration.
     */
    fun postADHCalibrationState(deviceId: String = "current", request: IPCADHCalibration.SetStatus): Completable

    // System-level calls
    fun getAmplifierConfiguration(systemId: String = "current"): Single<IPCAmplifierConfiguration>

    /**
     * This takes a systemId rather than a deviceId. Its default "current" matches the
     * /systems/current path in Notifications.
     */
    fun postAmplifierConfiguration(systemId: String = "current", request: IPCAmplifierConfiguration.SetConfiguration): Completable

    // Calls addressed by node type and node id
    fun postEnterSetupMode(nodeType: String = "devices", nodeId: String = "current"): Completable

    /**
     * It uses the same node-type and node-id defaults as postEnterSetupMode. A different nodeType
     * aims the call at another kind of node.
     */
    fun postPowerOff(nodeType: String = "devices", nodeId: String = "current"): Completable

    fun postStandBy(nodeType: String = "devices", nodeId: String = "current"): Completable

    /**
     * This is the only call with no parameters, so it cannot be aimed at any node other than the
     * one the implementation chooses.
     */
    fun postLeaveSystem(): Completable

    /**
     * This uses the same node addressing as the other power calls, so the defaults act on the
     * current device.
     */
    fun postResetToFactory(nodeType: String = "devices", nodeId: String = "current"): Completable

    fun postRestart(nodeType: String = "devices", nodeId: String = "current"): Completable

    /**
     * Unlike the power calls above, it takes only a deviceId and no node type.
     */
    fun postIdentify(deviceId: String = "current"): Completable
}
