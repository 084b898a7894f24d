/*
 * Models the source currently active on the device for serialization: what is playing, its play
 * and mute state, stream format details, track metadata and the operations it accepts. Each enum
 * maps its constants to lowercase wire strings through SerialName. The Unknown constants carry no
 * SerialName, so they are written under their Kotlin name. Defaults let a missing field decode as
 * Unknown or null.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.SourceOperationSetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only source and availableOperations have no default, so decoding fails if either is missing.
 * availableOperations is encoded through SourceOperationSetSerializer rather than the plain set
 * serializer.
 */
@Serializable
data class IPCActiveSourceInfo(
    val source: IPCSource,
    val playingState: PlayingState = PlayingState.Unknown,
    val muteState: MuteState = MuteState.Unknown,
    val peerDeviceName: String? = null,
    val streamLock: Boolean? = null,
    val streamInfo: StreamInfo? = null,
    val metadata: Metadata? = null,
    @Serializable(with = SourceOperationSetSerializer::class)
    val availableOperations: Set<Operation>
) : IPCActiveSource
{
    // Unknown is the value used when playingState is absent from the input.
    @Serializable
    enum class PlayingState
    {
        @SerialName("playing")
        Playing,
        @SerialName("paused")
        Paused,
        Unknown,
    }

    @Serializable
    enum class MuteState
    {
        @SerialName("muted")
        Muted,
        @SerialName("unmuted")
        Unmuted,
        Unknown
    }

    @Serializable
    enum class Operation
    {
        // Unknown is listed here like in the other enums, but this model sets it as no default,
        // since availableOperations has none.
        @SerialName("play")
        Play,
        @SerialName("pause")
        Pause,
        @SerialName("next")
        Next,
        @SerialName("previous")
        Previous,
        @SerialName("seek")
        Seek,
        Unknown
    }

    // Every field here is optional: transport and channels fall back to Unknown, and the rest fall
    // back to null.
    @Serializable
    data class StreamInfo(
        val samplingRate: Int? = null,
        val bitDepth: Int? = null,
        val lossless: Boolean? = null,
        val codec: Codec? = null,
        val supported: Boolean? = null,
        val transport: Transport = Transport.Unknown,
        val channels: Channels = Channels.Unknown,
    ) {
        @Serializable
        enum class Transport
        {
            @SerialName("mat")
            MAT,
            Unknown,
        }

        @Serializable
        enum class Codec
        {
            @SerialName("dolbydigital")
            DolbyDigital,
            @SerialName("dolbydigitalplus")
            DolbyDigitalPlus,
            @SerialName("dolbytruehd")
            DolbyTrueHd,
            @SerialName("sbc")
            SBC,
            @SerialName("aac")
            AAC,
            @SerialName("aptx")
            APTX,
            @SerialName("aptxhd")
            APTXHD,
            @SerialName("aptxadaptive")
            APTXAdaptive,
            @SerialName("alac")
            ALAC,
            @SerialName("vorbis")
            Vorbis,
            @SerialName("flac")
            FLAC,
            @SerialName("mp3")
            MP3,
            @SerialName("pcm")
            PCM,
            Unknown
        }

        @Serializable
        enum class Channels
        {
            // The wire names are channel layout strings such as "5.1.2", not the constant names.
            // Atmos is written as "atmos" and carries no channel count.
            @SerialName("2.0")
            Stereo,
            // 6 channels
            @SerialName("5.1")
            MultiChannel_5_1,
            // 8 channels
            @SerialName("5.1.2")
            MultiChannel_5_1_2,
            // 8 channels
            @SerialName("7.1")
            Multichannel_7_1,
            @SerialName("atmos")
            Atmos,
            Unknown
        }
    }

    // artist, album and title are required, while duration and the cover art fields may be absent.
    @Serializable
    data class Metadata(
        val artist: String,
        val album: String,
        val title: String,
        val mediaType: MediaType = MediaType.Unknown,
        val duration: Int? = null,
        val coverArtUrl: String? = null,
        val coverArtDataPresent: Boolean? = null,

    ) {
        @Serializable
        enum class MediaType
        {
            @SerialName("podcast")
            Podcast,
            Unknown,
        }
    }
}
