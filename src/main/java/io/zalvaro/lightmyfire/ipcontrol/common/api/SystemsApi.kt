/*
 * Declares the calls a client makes against a device's system resources, along with notification
 * descriptors that tie each resource path to its model. Each getter yields an RxJava Single
 * carrying one decoded model. Each setter takes a request model and yields a Completable that
 * signals only success or failure. Every system-level parameter defaults to "current", which
 * matches the hard-coded "/systems/current" prefix in every descriptor path. The Notifications
 * object pairs each path with its model's serializer and a query lambda that calls the matching
 * getter, so one descriptor gives both the decoder for a path and a way to fetch its present
 * value.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.api

import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBalance
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBassReducer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBluetooth
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDisplaySettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLedMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPowerManagement
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSourceConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemVoiceAssistants
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Most resources have a get… call returning a Single of the model and a post… call returning a
 * Completable. The post call takes a request type nested in that same model. Some calls have no
 * counterpart: postSystemCreation, postStartBluetoothAdvertising and postRenderingModeReset have
 * no matching getter, and getSourceConfiguration's siblings aside, getSystemVoiceAssistants has no
 * setter.
 */
interface SystemsApi {

    /**
     * The val descriptors are created once, when the object is first accessed, and are then
     * shared. The four functions at the end build a new descriptor on each call instead, because
     * their path depends on the rendering mode. In every entry the deserializer's type equals the
     * Single type of the getter its query lambda calls; a new entry should keep that match so
     * decoded and fetched values are the same model.
     */
    object Notifications {

        /**
         * The query lambdas call getters without a qualifier, which compiles only if the lambda
         * has a SystemsApi receiver. The getter then runs with its default systemId "current",
         * which is the same system the path names.
         */
        val systemInfo = NotificationDescriptor(
            path = "/systems/current",
            deserializer = IPCSystem.serializer(),
            queryFunction = { getSystemInfo() }
        )

        val sourceConfiguration = NotificationDescriptor(
            path = "/systems/current/sourceConfiguration",
            deserializer = IPCSourceConfiguration.serializer(),
            queryFunction = { getSourceConfiguration() }
        )

        val equalizer = NotificationDescriptor(
            path = "/systems/current/settings/audio/equalizer",
            deserializer = IPCEqualizer.serializer(),
            queryFunction = { getEqualization() }
        )

        val nightMode = NotificationDescriptor(
            path = "/systems/current/settings/audio/nightMode",
            deserializer = IPCNightMode.serializer(),
            queryFunction = { getNightMode() }
        )

        val roomAdaptation = NotificationDescriptor(
            path = "/systems/current/settings/audio/roomAdaptation",
            deserializer = IPCRoomAdaptation.serializer(),
            queryFunction = { getRoomAdaptation() }
        )

        val balance = NotificationDescriptor(
            path = "/systems/current/settings/audio/balance",
            deserializer = IPCBalance.serializer(),
            queryFunction = { getBalance() }
        )

        val sam = NotificationDescriptor(
            path = "/systems/current/settings/audio/sam",
            deserializer = IPCSAM.serializer(),
            queryFunction = { getSAM() }
        )

        val adaptiveVolumeLevel = NotificationDescriptor(
            path = "/systems/current/settings/audio/adaptiveVolumeLevel",
            deserializer = IPCAdaptiveVolumeLevel.serializer(),
            queryFunction = { getAdaptiveVolumeLevel() }
        )

        val renderingMode = NotificationDescriptor(
            path = "/systems/current/settings/audio/renderingMode",
            deserializer = IPCRenderingMode.serializer(),
            queryFunction = { getRenderingMode() }
        )

        /**
         * The query relies on getBluetoothStatus's defaults, nodeType "systems" and nodeId
         * "current", which line up with the "/systems/current" prefix of the path.
         */
        val bluetooth = NotificationDescriptor(
            path = "/systems/current/bluetooth",
            deserializer = IPCBluetooth.serializer(),
            queryFunction = { getBluetoothStatus() }
        )

        val ledMode = NotificationDescriptor(
            path = "/systems/current/settings/ledMode",
            deserializer = IPCLedMode.serializer(),
            queryFunction = { getLedMode() }
        )

        val assistants = NotificationDescriptor(
            path = "/systems/current/voiceAssistants",
            deserializer = IPCSystemVoiceAssistants.serializer(),
            queryFunction = { getSystemVoiceAssistants() }
        )

        /**
         * The alexa and alexaLocale entries sit under settings/voiceAssistants, while assistants
         * above sits directly under the system. The locale path is nested one segment below the
         * alexa path, and each has its own nested model type.
         */
        val alexa = NotificationDescriptor(
            path = "/systems/current/settings/voiceAssistants/alexa",
            deserializer = IPCSystemVoiceAssistants.AlexaConfiguration.serializer(),
            queryFunction = { getAlexaSettings() }
        )

        val alexaLocale = NotificationDescriptor(
            path = "/systems/current/settings/voiceAssistants/alexa/locale",
            deserializer = IPCSystemVoiceAssistants.AlexaLocale.serializer(),
            queryFunction = { getAlexaLocale() }
        )

        /**
         * This path is the whole network node rather than a settings sub-path, yet it decodes as
         * IPCNetworkPreferredInterface. The query uses the nodeType/nodeId defaults.
         */
        val networkPreferredInterface = NotificationDescriptor(
            path = "/systems/current/network",
            deserializer = IPCNetworkPreferredInterface.serializer(),
            queryFunction = { getNetworkPreferredInterface() }
        )

        val powerManagement = NotificationDescriptor(
            path = "/systems/current/settings/powerManagement",
            deserializer = IPCPowerManagement.serializer(),
            queryFunction = { getPowerManagement() }
        )

        val displaySettings = NotificationDescriptor(
            path = "/systems/current/settings/display",
            deserializer = IPCDisplaySettings.serializer(),
            queryFunction = { getDisplaySettings() }
        )

        /**
         * The property name and the path's last segment differ (neutralModeOverride). The
         * descriptor carries the path string, so renaming the property does not change which
         * resource it points at.
         */
        val neutralMode = NotificationDescriptor(
            path = "/systems/current/settings/audio/neutralModeOverride",
            deserializer = IPCNeutralMode.serializer(),
            queryFunction = { getNeutralMode() }
        )

        val nightModeOverlay = NotificationDescriptor(
            path = "/systems/current/settings/audio/nightModeOverlay",
            deserializer = IPCNightModeOverlay.serializer(),
            queryFunction = { getNightModeOverlay() }
        )

        val systemLatency = NotificationDescriptor(
            path = "/systems/current/settings/latency",
            deserializer = IPCSystemLatency.serializer(),
            queryFunction = { getSystemLatency() }
        )

        /**
         * This function has the same name as the adaptiveVolumeLevel property above; Kotlin tells
         * them apart by call syntax. The argument goes into the path without escaping and is also
         * passed to the getter. For "abc" the path becomes
         * /systems/current/settings/audio/renderingModes/abc/adaptiveVolumeLevel, and the query
         * calls getRenderingModeAdaptiveVolumeLevel with renderingMode "abc".
         */
        fun adaptiveVolumeLevel(renderingMode: String) = NotificationDescriptor(
            path = "/systems/current/settings/audio/renderingModes/$renderingMode/adaptiveVolumeLevel",
            deserializer = IPCAdaptiveVolumeLevel.serializer(),
            queryFunction = { getRenderingModeAdaptiveVolumeLevel(renderingMode = renderingMode) }
        )

        /**
         * The query calls the plural getRenderingModesBassReducer, whereas the matching setter is
         * the singular postRenderingModeBassReducer.
         */
        fun bassReducer(renderingMode: String) = NotificationDescriptor(
            path = "/systems/current/settings/audio/renderingModes/$renderingMode/bassReducer",
            deserializer = IPCBassReducer.serializer(),
            queryFunction = { getRenderingModesBassReducer(renderingMode = renderingMode) }
        )

        /**
         * Each call builds a separate instance, so calling this twice with the same mode gives two
         * descriptors with identical paths.
         */
        fun loudness(renderingMode: String) = NotificationDescriptor(
            path = "/systems/current/settings/audio/renderingModes/$renderingMode/loudness",
            deserializer = IPCLoudness.serializer(),
            queryFunction = { getLoudness(renderingMode = renderingMode) }
        )

        /**
         * This reuses IPCEqualizer, the model of the system-wide equalizer entry, so both decode
         * to the same type and only the path tells them apart.
         */
        fun renderingModeEqualizer(renderingMode: String) = NotificationDescriptor(
            path = "/systems/current/settings/audio/renderingModes/$renderingMode/equalizer",
            deserializer = IPCEqualizer.serializer(),
            queryFunction = { getRenderingModeEqualization(renderingMode = renderingMode) }
        )

    }
    // The following actions can be performed on the system resource
    // like getting system info, creating system, updating system
    // Get system information, configuration and status
    fun getSystemInfo(systemId: String = "current"): Single<IPCSystem>

    // Create a new system with specified roles
    fun postSystemCreation(request: IPCSystem.CreateRequest): Single<IPCSystem.CreateResponse>

    // Set system name
    fun postSystemName(systemId: String = "current", request: IPCSystem.SetName): Completable

    // Set system roles
    fun postSystemRoles(systemId: String = "current", request: IPCSystem.SetRoles): Completable

    // The following actions can be performed on the system.bluetooth resource
    // like getting the current state and start (re)advertising
    // Get Bluetooth status
    fun getBluetoothStatus(nodeType: String = "systems", nodeId: String = "current"): Single<IPCBluetooth>

    // Start Bluetooth advertising
    fun postStartBluetoothAdvertising(nodeType: String = "systems", nodeId: String = "current"): Completable

    // The following actions can be performed on the system.settings.display resource
    // like getting the display settings state and updating them
    // Get display settings
    fun getDisplaySettings(systemId: String = "current"): Single<IPCDisplaySettings>

    // Set display settings
    fun postDisplaySettings(systemId: String = "current", request: IPCDisplaySettings.SetDisplaySettings): Completable

    // Get network
    fun getNetworkPreferredInterface(nodeType: String = "systems", nodeId: String = "current"): Single<IPCNetworkPreferredInterface>

    // Post network
    fun postNetworkPreferredInterface(nodeType: String = "systems", nodeId: String = "current", request: IPCNetworkPreferredInterface.SetPreferredInterface): Completable

    // The following actions can be performed on the system.ledMode resource
    // like getting the LED mode and setting it
    // Get LED mode information
    fun getLedMode(systemId: String = "current"): Single<IPCLedMode>

    // Set LED mode
    fun postLedMode(systemId: String = "current", request: IPCLedMode.SetMode): Completable

    // The following actions can be performed on the system.powerManagement resource
    // like getting the power management state and setting it
    // Get power management information
    fun getPowerManagement(systemId: String = "current"): Single<IPCPowerManagement>

    // Set power management
    fun postPowerManagement(systemId: String = "current", request: IPCPowerManagement.SetPowerManagement): Completable

    // The following actions can be performed on the system.latency resource
    // like getting the latency and setting it
    // Get system latency information
    fun getSystemLatency(systemId: String = "current"): Single<IPCSystemLatency>

    // Set system latency
    fun postSystemLatency(systemId: String = "current", request: IPCSystemLatency.SetLatency): Completable

    // The following actions can be performed on the system.audio resource
    // like modifying bass, treble, loudness and balance
    // Get Equalization
    fun getEqualization(systemId: String = "current"): Single<IPCEqualizer>
    // Set Equalization
    fun postEqualization(systemId: String = "current", request: IPCEqualizer.SetEqualizer): Completable

    // Get Neutral Mode
    fun getNeutralMode(systemId: String = "current"): Single<IPCNeutralMode>
    // Set Neutral Mode
    fun postNeutralMode(systemId: String = "current", request: IPCNeutralMode.SetNeutralMode): Completable

    /**
     * Each get/post pair from here on targets one resource of the system named by systemId. The
     * getter's model type is also the deserializer of the matching Notifications entry.
     */
    fun getNightMode(systemId: String = "current"): Single<IPCNightMode>
    /**
     * The Completable returns no new state, so a caller that needs the applied value must read it
     * again with getNightMode.
     */
    fun postNightMode(systemId: String = "current", request: IPCNightMode.SetMode): Completable

    /**
     * This resource is separate from night mode itself, with its own path (nightModeOverlay) and
     * its own model.
     */
    fun getNightModeOverlay(systemId: String = "current"): Single<IPCNightModeOverlay>
    fun postNightModeOverlay(systemId: String = "current", request: IPCNightModeOverlay.SetNightModeOverlay): Completable

    /**
     * This pair backs the roomAdaptation notification and shares its IPCRoomAdaptation model.
     */
    fun getRoomAdaptation(systemId: String = "current"): Single<IPCRoomAdaptation>
    fun postRoomAdaptation(systemId: String = "current", request: IPCRoomAdaptation.SetAdaptation): Completable

    /**
     * The request type here is simply IPCSAM.Set, unlike the longer Set-prefixed names used by the
     * other setters.
     */
    fun getSAM(systemId: String = "current"): Single<IPCSAM>
    fun postSAM(systemId: String = "current", request: IPCSAM.Set): Completable

    /**
     * This pair backs the balance notification and shares its IPCBalance model.
     */
    fun getBalance(systemId: String = "current"): Single<IPCBalance>
    fun postBalance(systemId: String = "current", request: IPCBalance.SetBalance): Completable

    /**
     * This is the system-wide level. The per-rendering-mode variant,
     * getRenderingModeAdaptiveVolumeLevel further down, shares IPCAdaptiveVolumeLevel and its
     * SetVolumeLevel request.
     */
    fun getAdaptiveVolumeLevel(systemId: String = "current"): Single<IPCAdaptiveVolumeLevel>
    fun postAdaptiveVolumeLevel(systemId: String = "current", request: IPCAdaptiveVolumeLevel.SetVolumeLevel): Completable

    /**
     * The per-mode calls further down do not read the mode from here; each takes it as its own
     * renderingMode string.
     */
    fun getRenderingMode(systemId: String = "current"): Single<IPCRenderingMode>
    /**
     * The request type is nested in IPCRenderingMode, as with the other setters, and the response
     * carries no payload.
     */
    fun postRenderingMode(systemId: String = "current", request: IPCRenderingMode.SetRenderingMode): Completable

    // Get Rendering Mode - Equalizer
    fun getRenderingModeEqualization(systemId: String = "current", renderingMode: String): Single<IPCEqualizer>
    // Set Rendering Mode - Equalization
    fun postRenderingModeEqualization(systemId: String = "current", renderingMode: String, request: IPCEqualizer.SetEqualizer): Completable
    // Reset Rendering Mode
    fun postRenderingModeReset(systemId: String = "current", renderingMode: String): Completable

    // Get Source Configuration
    fun getSourceConfiguration(systemId: String = "current"): Single<IPCSourceConfiguration>

    // Set Source Configuration
    fun postSourceConfiguration(systemId: String = "current", request: IPCSourceConfiguration.SetSourceConfiguration): Completable

    // Voice Assistants - System
    fun getSystemVoiceAssistants(systemId: String = "current"): Single<IPCSystemVoiceAssistants>

    // Voice Assistants - Alexa
    fun getAlexaSettings(systemId: String = "current"): Single<IPCSystemVoiceAssistants.AlexaConfiguration>

    /**
     * The setter takes the SetConfiguration type nested in AlexaConfiguration, two levels below
     * IPCSystemVoiceAssistants.
     */
    fun postAlexaSettings(systemId: String = "current", request: IPCSystemVoiceAssistants.AlexaConfiguration.SetConfiguration): Completable

    /**
     * This backs the alexaLocale notification, whose path sits one segment below the alexa
     * settings path.
     */
    fun getAlexaLocale(systemId: String = "current"): Single<IPCSystemVoiceAssistants.AlexaLocale>

    /**
     * The request type is the SetLocale nested in AlexaLocale, matching the getter's model.
     */
    fun postAlexaLocale(systemId: String = "current", request: IPCSystemVoiceAssistants.AlexaLocale.SetLocale): Completable

    // Adaptive Volume Level - Rendering Mode
    fun getRenderingModeAdaptiveVolumeLevel(
        systemId: String = "current",
        renderingMode: String
    ): Single<IPCAdaptiveVolumeLevel>
    /**
     * renderingMode has no default and follows a defaulted systemId. A call that leaves systemId
     * at "current" must therefore pass renderingMode and request by name, as the Notifications
     * functions do with renderingMode = renderingMode.
     */
    fun postRenderingModeAdaptiveVolumeLevel(
        systemId: String = "current",
        renderingMode: String,
        request: IPCAdaptiveVolumeLevel.SetVolumeLevel
    ): Completable

    // (BassReducer - Rendering Mode)
    // - Bass Reducer
    fun getRenderingModesBassReducer(
        systemId: String = "current",
        renderingMode: String
    ): Single<IPCBassReducer>

    /**
     * This setter is the singular RenderingMode, while its getter above is the plural
     * RenderingModes. Both take the same systemId and renderingMode pair.
     */
    fun postRenderingModeBassReducer(
        systemId: String = "current",
        renderingMode: String,
        request: IPCBassReducer.SetBassReducer
    ): Completable

    // Loudness - Rendering Mode
    fun getLoudness(
        systemId: String = "current",
        renderingMode: String
    ): Single<IPCLoudness>

    /**
     * Loudness exists here only per rendering mode, with no system-wide variant, so every call
     * needs a renderingMode. It must be passed by name whenever systemId is left at "current".
     */
    fun postLoudness(
        systemId: String = "current",
        renderingMode: String,
        request: IPCLoudness.SetLoudness
    ): Completable
}
