package io.zalvaro.lightmyfire.source.ipcontrol

import io.zalvaro.lightmyfire.common.ImageResource
import io.zalvaro.lightmyfire.common.extensions.source.getIcon
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSource
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceInfo
import io.zalvaro.lightmyfire.source.model.Metadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceState
import io.zalvaro.lightmyfire.source.model.StreamInfo

fun IPCSource.toGenericModel(): Source {
    val genericType = type.toGenericSourceType()
    return Source(
        this.sourceId,
        this.deviceId,
        genericType,
        this.subType,
        getIcon(genericType)
    )
}

/**
 * Matching is exact and case-sensitive. Both wire names in a pair map to one type, and any other
 * string becomes Unknown instead of failing.
 */
fun String.toGenericSourceType(): Source.Type =
    when (this) {
        "spotify", "spotifyconnect" -> Source.Type.SpotifyConnect
        "airplay", "airplay2" -> Source.Type.Airplay2
        "upnp" -> Source.Type.UPnP
        "alexa" -> Source.Type.Alexa
        "bluetooth" -> Source.Type.Bluetooth
        else -> Source.Type.Unknown
    }

/**
 * The playback position and the cover endpoint come from the caller, not from the info. Missing
 * metadata or stream info stays null.
 */
fun IPCSourceInfo.toGenericModel(
    playbackPosition: Int?,
    coverEndpointUrl: String?
): SourceState =
    SourceState(
        this.source.toGenericModel(),
        this.playingState.toGenericModel(),
        playbackPosition,
        this.muteState.toGenericModel(),
        this.metadata?.toGenericModel(coverEndpointUrl),
        this.streamInfo?.toGenericModel(),
        this.availableOperations.toGenericModel()
    )

/**
 * Any state other than Playing or Paused maps to Unknown.
 */
fun IPCSourceInfo.PlayingState.toGenericModel(): SourceState.PlaybackState =
    when (this) {
        IPCSourceInfo.PlayingState.Playing -> SourceState.PlaybackState.Playing
        IPCSourceInfo.PlayingState.Paused -> SourceState.PlaybackState.Paused
        else -> SourceState.PlaybackState.Unknown
    }

fun IPCSourceInfo.MuteState.toGenericModel(): SourceState.MuteState =
    when (this) {
        IPCSourceInfo.MuteState.Unmuted -> SourceState.MuteState.Unmuted
        IPCSourceInfo.MuteState.Muted -> SourceState.MuteState.Muted
        else -> SourceState.MuteState.Unknown
    }

fun IPCSourceInfo.Operation.toGenericModel(): SourceState.Operation =
    when (this) {
        IPCSourceInfo.Operation.Play -> SourceState.Operation.Play
        IPCSourceInfo.Operation.Pause -> SourceState.Operation.Pause
        IPCSourceInfo.Operation.Next -> SourceState.Operation.Next
        IPCSourceInfo.Operation.Previous -> SourceState.Operation.Previous
        IPCSourceInfo.Operation.Seek -> SourceState.Operation.Seek
        else -> SourceState.Operation.Unknown
    }

/**
 * Results are collected into a set, so duplicates merge. Several unrecognised operations also
 * collapse into a single Unknown entry.
 */
fun Collection<IPCSourceInfo.Operation>.toGenericModel(): Set<SourceState.Operation> =
    this.mapTo(HashSet()) { it.toGenericModel() }

/**
 * The cover endpoint is used only when the device reports embedded cover data and has no direct
 * art URL.
 */
fun IPCSourceInfo.Metadata.toGenericModel(
    coverEndpointUrl: String?
): Metadata =
    Metadata(
        this.title,
        this.artist,
        this.album,
        this.mediaType.toGenericModel(),
        this.duration,
        when {
            // A non-empty direct URL always takes precedence over the endpoint.
            !this.coverArtUrl.isNullOrEmpty() -> ImageResource.Url(this.coverArtUrl)
            // A null flag counts as false.
            this.coverArtDataPresent == true -> {
                when (coverEndpointUrl.isNullOrEmpty()) {
                    // isNullOrEmpty returning false means the URL is non-null, which is what the
                    // !! relies on.
                    false -> ImageResource.Url(coverEndpointUrl!!)
                    else -> ImageResource.Empty
                }
            }
            else -> ImageResource.Empty
        }
    )

fun IPCSourceInfo.Metadata.MediaType.toGenericModel(): Metadata.MediaType =
    when (this) {
        IPCSourceInfo.Metadata.MediaType.Podcast -> Metadata.MediaType.Podcast
        else -> Metadata.MediaType.Unknown
    }

/**
 * The codec is converted once and used both for the quality computation and for the stored field,
 * so the two always agree.
 */
fun IPCSourceInfo.StreamInfo.toGenericModel(): StreamInfo {
    val codec = this.codec.toGenericModel()
    return StreamInfo(
        StreamInfo.AudioQuality.compute(codec, this.samplingRate, this.bitDepth),
        this.samplingRate,
        this.bitDepth,
        this.lossless,
        codec,
        this.supported,
        this.transport.toGenericModel(),
        this.channels.toGenericModel()
    )
}

/**
 * The receiver is nullable, and a null codec maps to Unknown like any unlisted value.
 */
fun IPCSourceInfo.StreamInfo.Codec?.toGenericModel(): StreamInfo.Codec =
    when (this) {
        IPCSourceInfo.StreamInfo.Codec.DolbyDigital -> StreamInfo.Codec.DolbyDigital
        IPCSourceInfo.StreamInfo.Codec.DolbyDigitalPlus -> StreamInfo.Codec.DolbyDigitalPlus
        IPCSourceInfo.StreamInfo.Codec.DolbyTrueHd -> StreamInfo.Codec.DolbyTrueHD
        IPCSourceInfo.StreamInfo.Codec.SBC -> StreamInfo.Codec.SBC
        IPCSourceInfo.StreamInfo.Codec.AAC -> StreamInfo.Codec.AAC
        IPCSourceInfo.StreamInfo.Codec.APTX -> StreamInfo.Codec.APTX
        IPCSourceInfo.StreamInfo.Codec.APTXHD -> StreamInfo.Codec.APTXHD
        IPCSourceInfo.StreamInfo.Codec.APTXAdaptive -> StreamInfo.Codec.APTXAdaptive
        IPCSourceInfo.StreamInfo.Codec.ALAC -> StreamInfo.Codec.ALAC
        IPCSourceInfo.StreamInfo.Codec.Vorbis -> StreamInfo.Codec.Vorbis
        IPCSourceInfo.StreamInfo.Codec.FLAC -> StreamInfo.Codec.FLAC
        IPCSourceInfo.StreamInfo.Codec.MP3 -> StreamInfo.Codec.MP3
        IPCSourceInfo.StreamInfo.Codec.PCM -> StreamInfo.Codec.PCM
        else -> StreamInfo.Codec.Unknown
    }


fun IPCSourceInfo.StreamInfo.Transport.toGenericModel(): StreamInfo.Transport =
    when (this) {
        IPCSourceInfo.StreamInfo.Transport.MAT -> StreamInfo.Transport.MAT
        else -> StreamInfo.Transport.Unknown
    }

fun IPCSourceInfo.StreamInfo.Channels.toGenericModel(): StreamInfo.Channels =
    when (this) {
        IPCSourceInfo.StreamInfo.Channels.Stereo -> StreamInfo.Channels.Stereo
        IPCSourceInfo.StreamInfo.Channels.MultiChannel_5_1 -> StreamInfo.Channels.MultiChannel_5_1
        IPCSourceInfo.StreamInfo.Channels.MultiChannel_5_1_2 -> StreamInfo.Channels.MultiChannel_5_1_2
        IPCSourceInfo.StreamInfo.Channels.Multichannel_7_1 -> StreamInfo.Channels.MultiChannel_7_1
        IPCSourceInfo.StreamInfo.Channels.Atmos -> StreamInfo.Channels.Atmos
        else -> StreamInfo.Channels.Unknown
    }
