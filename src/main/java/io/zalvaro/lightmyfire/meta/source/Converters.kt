/*
 * Converts objects from the io.zalvaro.sourceofall API (sources, playback, metadata, sound control
 * and configuration) into the app's core source models, and maps a few enums in both directions.
 * Every function is a standalone extension with no shared state, so they can be called in any
 * order. Nullable receivers fall back to Stopped, Unknown, empty or null values instead of
 * failing. Raw volumes become percentages, and failed mute or volume reads become Unknown or are
 * left out.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.lightmyfire.core.source.extensions.icon
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.Metadata
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.sourceofall.AudioCodec
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.sourceofall.AudioQuality
import io.zalvaro.sourceofall.AudioTechnology
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures
import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.sourceofall.Metadata.ChannelCount
import io.zalvaro.sourceofall.Metadata.PictureType
import timber.log.Timber
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Builds a Source with subType and displayName always null, taking id and host id straight from
 * the API object.
 */
fun io.zalvaro.sourceofall.Source.getGenericSourceInfo(): Source {
    val type = getGenericSourceType()
    // takeIf turns an Empty type icon into null, so the elvis falls back to the icon URLs the
    // source itself reports.
    val icon = type.icon.takeIf { it !is io.zalvaro.lightmyfire.core.common.ImageResource.Empty } ?: getGenericSourceIcon()
    return Source(
        id = id(), hostDeviceId = hostId(), type = type, subType = null, displayName = null, icon = icon
    )
}

/**
 * Matches exact lowercase names only, so any other spelling or casing, such as "HDMI", maps to
 * Unknown.
 */
fun io.zalvaro.sourceofall.Source.getGenericSourceType(): Source.Type = when (name()) {
    "optical" -> Source.Type.Optical
    "airplay" -> Source.Type.Airplay
    "airplay2" -> Source.Type.Airplay2
    "hdmi" -> Source.Type.HDMI
    "raat" -> Source.Type.RAAT
    "upnp" -> Source.Type.UPnP
    "spotifyconnect" -> Source.Type.SpotifyConnect
    "opticaljack" -> Source.Type.OpticalJack
    "arch-physical" -> Source.Type.ArchPhysical
    "bluetooth" -> Source.Type.Bluetooth
    else -> Source.Type.Unknown
}

fun io.zalvaro.sourceofall.Source.getGenericSourceIcon(): io.zalvaro.lightmyfire.core.common.ImageResource {
    val high = highIcon(); val medium = mediumIcon(); val low = lowIcon()
    // Takes the first URL that is neither null nor empty, in the order high, medium, low. For
    // example, high = "" and medium set gives medium; if all three are missing, the result is
    // Empty.
    return when {
        !high.isNullOrEmpty() -> io.zalvaro.lightmyfire.core.common.ImageResource.Url(high)
        !medium.isNullOrEmpty() -> io.zalvaro.lightmyfire.core.common.ImageResource.Url(medium)
        !low.isNullOrEmpty() -> io.zalvaro.lightmyfire.core.common.ImageResource.Url(low)
        else -> io.zalvaro.lightmyfire.core.common.ImageResource.Empty
    }
}

/**
 * A null playback, or any state other than PLAYING or PAUSED, is reported as Stopped.
 */
fun Playback?.getGenericPlaybackState(): SourceState.PlaybackState =
        when (this?.state()) {
            Playback.State.PLAYING -> SourceState.PlaybackState.Playing
            Playback.State.PAUSED -> SourceState.PlaybackState.Paused
            else -> SourceState.PlaybackState.Stopped
        }

// The raw position is scaled down by 1,000,000
fun Playback?.getPlaybackPosition(): Int? = this?.let { (it.position() / 1_000_000L).toInt() }

/**
 * Features with no matching operation are dropped by mapNotNull, and duplicates collapse in the
 * set. A null playback, features object or feature list gives an empty set.
 */
fun Playback?.getGenericAvailableOperations(): Set<SourceState.Operation> =
        this?.features()
                ?.features
                ?.mapNotNull {
                    when (it) {
                        PlaybackFeatures.PlaybackFeature.HAS_NEXT -> SourceState.Operation.Next
                        PlaybackFeatures.PlaybackFeature.HAS_PAUSE -> SourceState.Operation.Pause
                        PlaybackFeatures.PlaybackFeature.HAS_PLAY -> SourceState.Operation.Play
                        PlaybackFeatures.PlaybackFeature.HAS_PREVIOUS -> SourceState.Operation.Previous
                        PlaybackFeatures.PlaybackFeature.HAS_SEEK -> SourceState.Operation.Seek
                        PlaybackFeatures.PlaybackFeature.HAS_STOP -> SourceState.Operation.Stop
                        PlaybackFeatures.PlaybackFeature.HAS_TOGGLE_PAUSE -> SourceState.Operation.TogglePlay
                        else -> null
                    }
                }
                ?.toSet() ?: emptySet()

/**
 * Duration uses the same 1,000,000 divisor as the playback position, and integer division
 * truncates, so 2,500,000 becomes 2.
 */
fun io.zalvaro.sourceofall.Metadata.getGenericMetadata(): Metadata = Metadata(
        title = title(), album = album(), artist = artist(), mediaType = getGenericMediaType(), duration = (duration() / 1_000_000L).toInt(), coverArt = getGenericCoverArt()
)

/**
 * Any media type not listed, including null, becomes Unknown.
 */
fun io.zalvaro.sourceofall.Metadata.getGenericMediaType(): Metadata.MediaType = when (mediaType()) {
    MediaType.TRACK -> Metadata.MediaType.Track
    MediaType.PODCAST -> Metadata.MediaType.Podcast
    MediaType.STATION -> Metadata.MediaType.Station
    MediaType.LIVE -> Metadata.MediaType.Live
    else -> Metadata.MediaType.Unknown
}

fun io.zalvaro.sourceofall.Metadata.getGenericCoverArt(): io.zalvaro.lightmyfire.core.common.ImageResource = when (pictureType()) {
    // ROW carries the picture data itself, so a null or empty picture gives Empty rather than a
    // Bitmap with nothing in it.
    PictureType.ROW -> {
        val raw = picture()
        if (raw == null || raw.isEmpty()) io.zalvaro.lightmyfire.core.common.ImageResource.Empty
        else io.zalvaro.lightmyfire.core.common.ImageResource.Bitmap(raw)
    }
    // URL type uses only pictureUrl and ignores any raw picture that is also present.
    PictureType.URL -> {
        val url = pictureUrl()
        if (url.isNullOrEmpty()) io.zalvaro.lightmyfire.core.common.ImageResource.Empty
        else io.zalvaro.lightmyfire.core.common.ImageResource.Url(url)
    }
    PictureType.NONE -> io.zalvaro.lightmyfire.core.common.ImageResource.Empty
    else -> {
        // Unknown picture type: prefer the URL, fall back to the raw picture
        val lazyUrl = lazy { pictureUrl() }; val lazyRaw = lazy { picture() }
        when {
            // The lazy wrappers mean each accessor runs at most once even though its value is read
            // twice, and picture() is never read when a URL is present. The null check in this
            // branch condition is what lets the !! that follows hold.
            lazyUrl.value.isNullOrEmpty().not() -> io.zalvaro.lightmyfire.core.common.ImageResource.Url(lazyUrl.value!!)
            // Reached only when the URL is null or empty; a non-empty raw picture then becomes a
            // Bitmap.
            lazyRaw.value.let { it != null && it.isNotEmpty() } -> io.zalvaro.lightmyfire.core.common.ImageResource.Bitmap(lazyRaw.value!!)
            else -> io.zalvaro.lightmyfire.core.common.ImageResource.Empty
        }
    }
}

/**
 * Only quality, codec and channels come from metadata. Sampling rate, bit depth, lossless and
 * supported are always null, and transport is always Unknown.
 */
fun io.zalvaro.sourceofall.Metadata?.getGenericStreamInfo(streamLocked: Boolean?): StreamInfo =
        StreamInfo(
                locked = streamLocked,
                audioQuality = getGenericAudioQuality(),
                samplingRate = null,
                bitDepth = null,
                lossless = null,
                codec = getGenericCodec(),
                supported = null,
                transport = StreamInfo.Transport.Unknown,
                channels = getGenericChannelInfo()
        )

/**
 * A null metadata or any unlisted quality gives Unknown.
 */
fun io.zalvaro.sourceofall.Metadata?.getGenericAudioQuality(): StreamInfo.AudioQuality =
        when (this?.audioQuality()) {
            AudioQuality.LOW -> StreamInfo.AudioQuality.Low
            AudioQuality.CD -> StreamInfo.AudioQuality.CD
            AudioQuality.HIRES -> StreamInfo.AudioQuality.HiRes
            else -> StreamInfo.AudioQuality.Unknown
        }

/**
 * Only these three codecs count as Dolby; getGenericChannelInfo relies on this to treat a stream
 * as multichannel.
 */
fun AudioCodec.isDolby(): Boolean = when (this) {
    AudioCodec.DOLBY_DIGITAL, AudioCodec.DOLBY_DIGITAL_PLUS, AudioCodec.DOLBY_TRUE_HD -> true
    else -> false
}

fun io.zalvaro.sourceofall.Metadata?.getGenericCodec(): StreamInfo.Codec =
        when (this?.audioCodec()) {
            AudioCodec.DOLBY_DIGITAL -> StreamInfo.Codec.DolbyDigital
            AudioCodec.DOLBY_DIGITAL_PLUS -> StreamInfo.Codec.DolbyDigitalPlus
            AudioCodec.DOLBY_TRUE_HD -> StreamInfo.Codec.DolbyTrueHD
            // A codec of NONE is reported as PCM, not Unknown; only unlisted values or null
            // metadata give Unknown.
            AudioCodec.NONE -> StreamInfo.Codec.PCM
            else -> StreamInfo.Codec.Unknown
        }

/**
 * Checks run in order of priority: Atmos technology first, then any Dolby codec, then the reported
 * channel count. For example, DOLBY_DIGITAL with a STEREO count gives MultiChannel.
 */
fun io.zalvaro.sourceofall.Metadata?.getGenericChannelInfo(): StreamInfo.Channels {
    if (this?.audioTechnology() == AudioTechnology.DOLBY_ATMOS) return StreamInfo.Channels.Atmos
    if (this?.audioCodec()?.isDolby() == true) return StreamInfo.Channels.MultiChannel

    return when (this?.channelCount()) {
        ChannelCount.MONO -> StreamInfo.Channels.Mono
        ChannelCount.STEREO -> StreamInfo.Channels.Stereo
        ChannelCount.MULTI_CHANNEL -> StreamInfo.Channels.MultiChannel
        else -> StreamInfo.Channels.Unknown
    }
}

/**
 * Any exception while reading mute is swallowed without logging, and like a null receiver it gives
 * Unknown.
 */
fun SoundControl?.getGenericMuteState(nodeId: UUID): SourceState.MuteState {
    val muted = try {
        this?.muteWithTargetId(nodeId)
    } catch (e: Exception) {
        null
    }
    return when (muted) {
        true -> SourceState.MuteState.Muted
        false -> SourceState.MuteState.Unmuted
        else -> SourceState.MuteState.Unknown
    }
}

/**
 * Targets whose volume read fails are left out rather than failing the whole map; if a target
 * repeats, toMap keeps its last value.
 */
fun SoundControl.getGenericVolumes(): Map<UUID, Int> = targets()
        .mapNotNull { target -> getGenericVolume(target)?.let { target to it } }
        .toMap()

/**
 * Failures are logged as a warning and return null, which tells getGenericVolumes to skip this
 * target.
 */
fun SoundControl.getGenericVolume(nodeId: UUID): Int? {
    return try {
        volumeWithTargetId(nodeId).toVolumePercentage()
    } catch (e: Exception) {
        Timber.w("Failed to get volume for $nodeId: ${e.message}")
        null
    }
}

// Raw volume ranges over 0..65535
@OptIn(ExperimentalUnsignedTypes::class)
private fun Int.toVolumePercentage(): Int {
    // The maximum is UShort.MAX_VALUE, 65535. For example, a raw 32768 gives 32768 / 65535 * 100 ≈
    // 50.0008, which rounds to 50, and 65535 gives 100.
    val maxVolume = UShort.MAX_VALUE.toDouble().toFloat()
    val currentVolume = toFloat()
    return (currentVolume / maxVolume * 100).roundToInt()
}

/**
 * A null configuration gives a null latency, and multiroom is true only when GROUP is among the
 * supported target types.
 */
fun Configuration?.getGenericConfiguration(): SourceConfiguration {
    return SourceConfiguration(
            latency = this?.toGenericLatency(),
            supportsMultiroom = this?.supportedTargetTypes()?.contains(Configuration.TargetType.GROUP) == true
    )
}

fun Configuration.toGenericLatency(): SourceConfiguration.Latency {
    // Write parameters exist only when the latency can be changed; otherwise they are null, which
    // marks the latency as read-only.
    val writeParams = if (canChangeLatency()) {
        SourceConfiguration.Latency.WriteParameters(
                minValue = minimumLatency().toInt(),
                maxValue = maximumLatency().toInt(),
                defaultValue = defaultLatency().toInt()
        )
    } else null
    // The current latency is always reported, converted to Int like the write bounds.
    return SourceConfiguration.Latency(
            latency = latency().toInt(),
            writeParameters = writeParams
    )
}

/**
 * A null configuration gives no available modes and an Unknown configured mode.
 */
fun Configuration?.getRenderingModeConfiguration(): RenderingModes.Configuration =
        RenderingModes.Configuration(
                availableModes = this?.availableAudioModes()?.map { it.toGenericAudioMode() }?.toSet() ?: emptySet(),
                configuredMode = this?.audioMode()?.toGenericAudioMode() ?: RenderingModes.Mode.Unknown
        )

/**
 * Returns null when there is no current peer device; otherwise it copies its name, address and
 * pairing and connection flags.
 */
fun io.zalvaro.blue.Configuration.getGenericPeerDevice(): BluetoothConfiguration.PeerDevice? =
        currentPeerDevice()?.let {
            BluetoothConfiguration.PeerDevice(
                    friendlyName = it.friendlyName(), address = it.address(), isPaired = it.isPaired(), isConnected = it.isConnected()
            )
        }

/**
 * Both when expressions here are exhaustive, so adding an enum constant on either side stops
 * compilation until the mapping is extended.
 */
fun ManoloConfiguration.InputMode.toMetaModel(): SourceType = when (this) {
    ManoloConfiguration.InputMode.DigitalLeft -> SourceType.DIGITAL_LEFT
    ManoloConfiguration.InputMode.DigitalRight -> SourceType.DIGITAL_RIGHT
    ManoloConfiguration.InputMode.Line -> SourceType.LINE
    ManoloConfiguration.InputMode.Phono -> SourceType.PHONO
    ManoloConfiguration.InputMode.Unknown -> SourceType.UNKNOWN
}

/**
 * Exact inverse of toMetaModel: each of the five values maps back to its counterpart.
 */
fun SourceType.toGeneric(): ManoloConfiguration.InputMode = when (this) {
    SourceType.DIGITAL_LEFT -> ManoloConfiguration.InputMode.DigitalLeft
    SourceType.DIGITAL_RIGHT -> ManoloConfiguration.InputMode.DigitalRight
    SourceType.LINE -> ManoloConfiguration.InputMode.Line
    SourceType.PHONO -> ManoloConfiguration.InputMode.Phono
    SourceType.UNKNOWN -> ManoloConfiguration.InputMode.Unknown
}

/**
 * Not a full inverse of toGenericAudioMode: Podcast is sent as UNKNOWN and comes back as Unknown,
 * so it does not survive a round trip.
 */
fun RenderingModes.Mode.toMetaAudioMode(): AudioMode = when (this) {
    RenderingModes.Mode.Neutral -> AudioMode.NEUTRAL
    RenderingModes.Mode.Movie -> AudioMode.MOVIE
    RenderingModes.Mode.Music -> AudioMode.MUSIC
    RenderingModes.Mode.Podcast -> AudioMode.UNKNOWN // not supported
    RenderingModes.Mode.Spatial -> AudioMode.SPATIAL
    RenderingModes.Mode.Voice -> AudioMode.VOICE
    RenderingModes.Mode.Unknown -> AudioMode.UNKNOWN
}

/**
 * Each of the six AudioMode values has a matching mode, so every mode except Podcast converts back
 * to the same value through toMetaAudioMode.
 */
fun AudioMode.toGenericAudioMode(): RenderingModes.Mode = when (this) {
    AudioMode.NEUTRAL -> RenderingModes.Mode.Neutral
    AudioMode.MOVIE -> RenderingModes.Mode.Movie
    AudioMode.MUSIC -> RenderingModes.Mode.Music
    AudioMode.VOICE -> RenderingModes.Mode.Voice
    AudioMode.SPATIAL -> RenderingModes.Mode.Spatial
    AudioMode.UNKNOWN -> RenderingModes.Mode.Unknown
}
