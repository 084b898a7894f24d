/*
 * Maps decoded IP control payloads to the app's generic source models, and maps generic values
 * back to wire strings or enums for requests. Most enum pairs are mapped by constant name through
 * valueOf, so the paired enums must keep matching names, or the call throws
 * IllegalArgumentException when it meets the odd one. The other pairs use exhaustive when
 * branches. The active-source builder composes the playback, mute, metadata, stream and operation
 * converters into one SourceState. Source type strings go one way through toGenericSourceType and
 * back through Source.Type.toIpcModel.
 */
package io.zalvaro.lightmyfire.ipcontrol.source

import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.source.extensions.icon
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.Metadata
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCActiveSourceInfo
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAutoSwitch
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCInputConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLatency
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPhonoInputSettings
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCPreAmplificationOutput
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSource

/**
 * The type is mapped once and used for both type and icon, so an unrecognised wire type also gets
 * the Unknown type's icon.
 */
fun IPCSource.toGenericModel(): Source {
    val genericType = type.toGenericSourceType()
    return Source(
        id = sourceId,
        hostDeviceId = deviceId,
        type = genericType,
        subType = subType,
        displayName = displayName,
        icon = genericType.icon,
    )
}

/**
 * Matches the exact, case-sensitive wire string. Some generic types accept two names: "spotify"
 * and "spotifyconnect" both give SpotifyConnect, and "airplay" and "airplay2" both give Airplay2.
 * Any string not listed, the empty one included, gives Unknown.
 */
fun String.toGenericSourceType(): Source.Type =
    when (this) {
        "spotify", "spotifyconnect" -> Source.Type.SpotifyConnect
        "airplay", "airplay2" -> Source.Type.Airplay2
        "upnp" -> Source.Type.UPnP
        "alexa" -> Source.Type.Alexa
        "bluetooth" -> Source.Type.Bluetooth
        "raat" -> Source.Type.RAAT
        "optical" -> Source.Type.Optical
        "opticaljack" -> Source.Type.OpticalJack
        "arch-physical" -> Source.Type.ArchPhysical
        "hdmi" -> Source.Type.HDMI
        "line" -> Source.Type.Line
        "phono" -> Source.Type.Phono
        "digital_left" -> Source.Type.DigitalLeft
        "digital_right" -> Source.Type.DigitalRight
        "line1" -> Source.Type.Line1
        "line2" -> Source.Type.Line2
        "phono1" -> Source.Type.Phono1
        "phono2" -> Source.Type.Phono2
        "optical1" -> Source.Type.Optical1
        "optical2" -> Source.Type.Optical2
        "digital1" -> Source.Type.Digital1
        "digital2" -> Source.Type.Digital2
        "digital3" -> Source.Type.Digital3
        "digital4" -> Source.Type.Digital4
        "googlecast" -> Source.Type.Chromecast
        else -> Source.Type.Unknown
    }

/**
 * The wire name of a type, as toGenericSourceType reads it; null for the types it has none for.
 */
fun Source.Type.toIpcModel(): String? =
    when (this) {
        // These three are named outright, and the two-name types send the newer name. Every other
        // type searches the list in order for the first name that toGenericSourceType maps back to
        // this type, which keeps the two functions in step. A new wire name must therefore be
        // added both to the when above and to this list. No listed name maps to Unknown, so
        // Unknown gives null.
        Source.Type.SpotifyConnect -> "spotifyconnect"
        Source.Type.Airplay2 -> "airplay2"
        Source.Type.Airplay -> "airplay"
        else -> listOf(
            "upnp", "alexa", "bluetooth", "raat", "optical", "opticaljack", "arch-physical", "hdmi", "line", "phono",
            "digital_left", "digital_right", "line1", "line2", "phono1", "phono2", "optical1", "optical2",
            "digital1", "digital2", "digital3", "digital4", "googlecast",
        ).firstOrNull { it.toGenericSourceType() == this }
    }

/**
 * Builds the full playback state. playbackPosition and coverArtUrl come from the caller, not the
 * payload. coverArtUrl is used only as the metadata's fallback cover. Metadata and stream stay
 * null when the payload lacks them. streamLock sits on the outer payload, so it is passed into the
 * stream converter.
 */
fun toGenericModel(
    ipcModel: IPCActiveSourceInfo,
    playbackPosition: Int?,
    coverArtUrl: String?
): SourceState =
    SourceState(
        info = ipcModel.source.toGenericModel(),
        playbackState = ipcModel.playingState.toGenericModel(),
        playbackPosition = playbackPosition,
        muteState = ipcModel.muteState.toGenericModel(),
        metadata = ipcModel.metadata?.toGenericModel(coverArtUrl),
        stream = ipcModel.streamInfo?.toGenericModel(locked = ipcModel.streamLock),
        availableOperations = ipcModel.availableOperations.toGenericModel(),
    )

/**
 * The when has no else, so a constant added to the IPC type stops compilation here, and in the
 * similar mappings below, until it is mapped.
 */
fun IPCActiveSourceInfo.PlayingState.toGenericModel(): SourceState.PlaybackState =
    when (this) {
        IPCActiveSourceInfo.PlayingState.Playing -> SourceState.PlaybackState.Playing
        IPCActiveSourceInfo.PlayingState.Paused -> SourceState.PlaybackState.Paused
        IPCActiveSourceInfo.PlayingState.Unknown -> SourceState.PlaybackState.Unknown
    }

fun IPCActiveSourceInfo.MuteState.toGenericModel(): SourceState.MuteState =
    when (this) {
        IPCActiveSourceInfo.MuteState.Unmuted -> SourceState.MuteState.Unmuted
        IPCActiveSourceInfo.MuteState.Muted -> SourceState.MuteState.Muted
        IPCActiveSourceInfo.MuteState.Unknown -> SourceState.MuteState.Unknown
    }

fun IPCActiveSourceInfo.Operation.toGenericModel(): SourceState.Operation =
    when (this) {
        IPCActiveSourceInfo.Operation.Play -> SourceState.Operation.Play
        IPCActiveSourceInfo.Operation.Pause -> SourceState.Operation.Pause
        IPCActiveSourceInfo.Operation.Next -> SourceState.Operation.Next
        IPCActiveSourceInfo.Operation.Previous -> SourceState.Operation.Previous
        IPCActiveSourceInfo.Operation.Seek -> SourceState.Operation.Seek
        IPCActiveSourceInfo.Operation.Unknown -> SourceState.Operation.Unknown
    }

/**
 * Collects into a HashSet, so duplicate operations collapse and wire order is lost; an empty
 * collection gives an empty set.
 */
fun Collection<IPCActiveSourceInfo.Operation>.toGenericModel(): Set<SourceState.Operation> =
    this.mapTo(HashSet()) { it.toGenericModel() }

/**
 * Title, artist, album and duration are copied unchanged.
 */
fun IPCActiveSourceInfo.Metadata.toGenericModel(coverEndpointUrl: String?): Metadata =
    Metadata(
        title = title,
        artist = artist,
        album = album,
        mediaType = when (mediaType) {
            // Podcast is the only media type told apart; every other type arrives as Unknown.
            IPCActiveSourceInfo.Metadata.MediaType.Podcast -> Metadata.MediaType.Podcast
            IPCActiveSourceInfo.Metadata.MediaType.Unknown -> Metadata.MediaType.Unknown
        },
        duration = duration,
        coverArt = when {
            // The payload's own URL wins when it is non-empty. Otherwise the endpoint is used only
            // when coverArtDataPresent is exactly true (null counts as false) and the endpoint is
            // non-empty. For example, an empty coverArtUrl, coverArtDataPresent true and a set
            // endpoint give the endpoint URL; the same with coverArtDataPresent null gives Empty.
            !coverArtUrl.isNullOrEmpty() -> ImageResource.Url(coverArtUrl)
            coverArtDataPresent == true && !coverEndpointUrl.isNullOrEmpty() -> ImageResource.Url(coverEndpointUrl)
            else -> ImageResource.Empty
        }
    )

/**
 * audioQuality is derived from lossless, samplingRate and bitDepth, which are also copied as they
 * are. The codec goes through the nullable converter below.
 */
fun IPCActiveSourceInfo.StreamInfo.toGenericModel(locked: Boolean?): StreamInfo =
    StreamInfo(
        locked = locked,
        audioQuality = StreamInfo.AudioQuality.compute(lossless, samplingRate, bitDepth),
        samplingRate = samplingRate,
        bitDepth = bitDepth,
        lossless = lossless,
        codec = codec.toGenericModel(),
        supported = supported,
        transport = when (transport) {
            IPCActiveSourceInfo.StreamInfo.Transport.MAT -> StreamInfo.Transport.MAT
            IPCActiveSourceInfo.StreamInfo.Transport.Unknown -> StreamInfo.Transport.Unknown
        },
        channels = when (channels) {
            IPCActiveSourceInfo.StreamInfo.Channels.Stereo -> StreamInfo.Channels.Stereo
            IPCActiveSourceInfo.StreamInfo.Channels.MultiChannel_5_1 -> StreamInfo.Channels.MultiChannel_5_1
            IPCActiveSourceInfo.StreamInfo.Channels.MultiChannel_5_1_2 -> StreamInfo.Channels.MultiChannel_5_1_2
            // The IPC constant is spelled Multichannel_7_1 and the generic one MultiChannel_7_1,
            // so a by-name mapping would not match them.
            IPCActiveSourceInfo.StreamInfo.Channels.Multichannel_7_1 -> StreamInfo.Channels.MultiChannel_7_1
            IPCActiveSourceInfo.StreamInfo.Channels.Atmos -> StreamInfo.Channels.Atmos
            IPCActiveSourceInfo.StreamInfo.Channels.Unknown -> StreamInfo.Channels.Unknown
        },
    )

/**
 * The receiver is nullable, and a null codec maps to Unknown. The two enums hold the same names
 * but for TrueHD's case.
 */
fun IPCActiveSourceInfo.StreamInfo.Codec?.toGenericModel(): StreamInfo.Codec =
    when (this) {
        null -> StreamInfo.Codec.Unknown
        // Every other constant goes through valueOf(name), which throws IllegalArgumentException
        // for a name that only the IPC enum has.
        IPCActiveSourceInfo.StreamInfo.Codec.DolbyTrueHd -> StreamInfo.Codec.DolbyTrueHD
        else -> StreamInfo.Codec.valueOf(name)
    }

/**
 * Maps by name in both directions; a mode present in only one enum throws when it is converted.
 */
fun IPCRenderingMode.Mode.toGenericModel(): RenderingModes.Mode = RenderingModes.Mode.valueOf(name)

fun RenderingModes.Mode.toIpcModel(): IPCRenderingMode.Mode = IPCRenderingMode.Mode.valueOf(name)

/**
 * LinkedHashSet keeps the order the device listed the modes in, unlike the HashSet used for
 * operations.
 */
fun Set<IPCRenderingMode.Mode>.toGenericRenderingModeSet(): Set<RenderingModes.Mode> =
    mapTo(LinkedHashSet()) { it.toGenericModel() }

/**
 * This mapping and the night mode and pre-amplification ones below pass Unknown through in both
 * directions, as well as On and Off.
 */
fun IPCAdaptiveVolumeLevel.toGenericModel() = when (adaptiveVolumeLevel) {
    IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.On -> AdaptiveVolumeLevelState.On
    IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.Off -> AdaptiveVolumeLevelState.Off
    IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.Unknown -> AdaptiveVolumeLevelState.Unknown
}

fun toIpcModel(state: AdaptiveVolumeLevelState) = when (state) {
    AdaptiveVolumeLevelState.On -> IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.On
    AdaptiveVolumeLevelState.Off -> IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.Off
    AdaptiveVolumeLevelState.Unknown -> IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.Unknown
}

fun IPCNightMode.toGenericModel() = when (nightMode) {
    IPCNightMode.Mode.On -> NightModeState.On
    IPCNightMode.Mode.Off -> NightModeState.Off
    IPCNightMode.Mode.Unknown -> NightModeState.Unknown
}

fun toIpcModel(state: NightModeState) = when (state) {
    NightModeState.On -> IPCNightMode.Mode.On
    NightModeState.Off -> IPCNightMode.Mode.Off
    NightModeState.Unknown -> IPCNightMode.Mode.Unknown
}

fun IPCPreAmplificationOutput.toGenericModel() = when (preAmplificationOutput) {
    IPCPreAmplificationOutput.PreAmplificationOutput.On -> PreAmplificationOutputState.On
    IPCPreAmplificationOutput.PreAmplificationOutput.Off -> PreAmplificationOutputState.Off
    IPCPreAmplificationOutput.PreAmplificationOutput.Unknown -> PreAmplificationOutputState.Unknown
}

fun toIpcModel(state: PreAmplificationOutputState) = when (state) {
    PreAmplificationOutputState.On -> IPCPreAmplificationOutput.PreAmplificationOutput.On
    PreAmplificationOutputState.Off -> IPCPreAmplificationOutput.PreAmplificationOutput.Off
    PreAmplificationOutputState.Unknown -> IPCPreAmplificationOutput.PreAmplificationOutput.Unknown
}

/**
 * Only a manual latency that reports its bounds and default can be written.
 */
fun IPCLatency.toGenericModel() = SourceConfiguration.Latency(
    latency = latency,
    writeParameters = if (latencyControl == IPCLatency.LatencyControl.Manual && min != null && max != null && default != null) {
        // For example, Manual control with min 0, max 200 and default 40 gives write bounds 0..200
        // with default 40. The same values under any other control mode, or with any one of the
        // three null, give null writeParameters.
        SourceConfiguration.Latency.WriteParameters(minValue = min, maxValue = max, defaultValue = default)
    } else null,
)

/**
 * Only supportType decides, unless it is Configurable; only then does enabled matter. For example,
 * AlwaysOn with enabled false still gives AlwaysEnabled.
 */
fun toGenericModel(local: IPCAutoSwitch, enabled: Boolean) = when (local.supportType) {
    IPCAutoSwitch.SupportType.NotSupported -> AuxConfiguration.AutoSwitch.Unavailable
    IPCAutoSwitch.SupportType.AlwaysOn -> AuxConfiguration.AutoSwitch.AlwaysEnabled
    IPCAutoSwitch.SupportType.Configurable ->
        if (enabled) AuxConfiguration.AutoSwitch.Enabled else AuxConfiguration.AutoSwitch.Disabled
}

/**
 * Line and phono are configured by their sensitivity, the digital inputs by their auto switch; an
 * input the device does not list (or lists without its setting) stays null.
 */
fun IPCInputConfiguration.toGenericModel(): ManoloConfiguration {
    // Takes the first entry for the mode, so a later duplicate is ignored and a missing mode gives
    // null.
    fun input(mode: IPCInputConfiguration.InputMode) = inputConfiguration.firstOrNull { it.name == mode }
    return ManoloConfiguration(
        activeInputMode = activeInputMode.toGenericModel(),
        lineConfiguration = input(IPCInputConfiguration.InputMode.Line)?.sensitivity?.run {
            // run exposes the sensitivity's fields, which are passed by position, so the order
            // default, min, max, step, value must match the constructor's parameters.
            ManoloConfiguration.InputConfiguration.Line(default, min, max, step, value)
        },
        phonoConfiguration = input(IPCInputConfiguration.InputMode.Phono)?.sensitivity?.run {
            ManoloConfiguration.InputConfiguration.Phono(default, min, max, step, value)
        },
        digitalLeftConfiguration = input(IPCInputConfiguration.InputMode.DigitalLeft)?.autoSwitch?.let {
            // The digital inputs wrap the auto switch value unchanged.
            ManoloConfiguration.InputConfiguration.DigitalLeft(it)
        },
        digitalRightConfiguration = input(IPCInputConfiguration.InputMode.DigitalRight)?.autoSwitch?.let {
            ManoloConfiguration.InputConfiguration.DigitalRight(it)
        },
    )
}

/**
 * Maps by name, so an active mode the generic enum lacks throws.
 */
fun IPCInputConfiguration.InputMode.toGenericModel() = ManoloConfiguration.InputMode.valueOf(name)

fun toIpcModel(mode: ManoloConfiguration.InputMode) = IPCInputConfiguration.InputMode.valueOf(mode.name)

/**
 * The device reports only the level; the range offered is that of the cartridge type (in µV),
 * and there is none for an unknown type.
 */
fun IPCPhonoInputSettings.toGenericModel(): PhonoInputSettings {
    // Maps by name; a cartridge type missing from the generic enum throws.
    val type = PhonoInputSettings.CartridgeType.valueOf(cartridgeType.name)
    return PhonoInputSettings(
        balance = balance,
        cartridgeType = type,
        loadCapacitance = loadCapacitance?.let { PhonoInputSettings.LoadCapacitance.valueOf(it.name) },
        loadResistance = loadResistance?.let { PhonoInputSettings.LoadResistance.valueOf(it.name) },
        maxLevel = when (type) {
            // MM offers 1000, 1100, … 10000 (91 steps). MC offers 100, 200, … 5000 (50 steps). The
            // device's maxLevel is passed as the current value without being checked against the
            // range.
            PhonoInputSettings.CartridgeType.Mm -> PhonoInputSettings.MaxOutputLevel(1000..10000 step 100, maxLevel)
            PhonoInputSettings.CartridgeType.Mc -> PhonoInputSettings.MaxOutputLevel(100..5000 step 100, maxLevel)
            PhonoInputSettings.CartridgeType.Unknown -> null
        },
        startupCurve = PhonoInputSettings.StartupCurve.valueOf(startupCurve.name),
    )
}

/**
 * These write-back mappings go by name, the reverse of reading, with the same rule that a name
 * missing on the IPC side throws.
 */
fun toIpcModel(curve: PhonoInputSettings.StartupCurve) = IPCPhonoInputSettings.StartupCurve.valueOf(curve.name)

fun toIpcModel(capacitance: PhonoInputSettings.LoadCapacitance) = IPCPhonoInputSettings.LoadCapacitance.valueOf(capacitance.name)

fun toIpcModel(resistance: PhonoInputSettings.LoadResistance) = IPCPhonoInputSettings.LoadResistance.valueOf(resistance.name)
