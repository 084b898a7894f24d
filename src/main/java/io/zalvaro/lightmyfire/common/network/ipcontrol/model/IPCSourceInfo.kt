package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.SourceOperationSetSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Detailed information about a given source. */
@Serializable
data class IPCSourceInfo(
    /** The source that this info is for. */
    val source: IPCSource,
    /** The current playing state of the source. */
    val playingState: PlayingState = PlayingState.Unknown,
    /** The mute state of the source. */
    val muteState: MuteState = MuteState.Unknown,
    /** The name of the connected peer device, if any. */
    val peerDeviceName: String? = null,
    /** Information about the audio stream that this source gives out (e.g. sampling rate, bit
     * depth etc.). */
    val streamInfo: StreamInfo? = null,
    /** The metadata of the asset/media for the source. */
    val metadata: Metadata? = null,
    /** The various operations that the source can perform on its audio/media. */
    @Serializable(SourceOperationSetSerializer::class)
    val availableOperations: Set<Operation>,
) {
    @Serializable
    enum class PlayingState {
        @SerialName("playing") Playing,
        @SerialName("paused") Paused,
        /**
         * Unknown has no SerialName, so it is read and written as the literal "Unknown". It is
         * also the value used when the payload leaves out playingState.
         */
        Unknown,
    }

    @Serializable
    enum class MuteState {
        @SerialName("muted") Muted,
        @SerialName("unmuted") Unmuted,
        /**
         * This is the value used when muteState is missing, and it encodes as "Unknown".
         */
        Unknown,
    }

    /** The various media operations that the source currently supports. */
    @Serializable
    enum class Operation {
        @SerialName("play") Play,
        @SerialName("pause") Pause,
        @SerialName("next") Next,
        @SerialName("previous") Previous,
        @SerialName("seek") Seek,
        /**
         * Unknown has no SerialName, so it encodes as "Unknown". The set as a whole goes through
         * SourceOperationSetSerializer.
         */
        Unknown,
    }

    /**
     * samplingRate, bitDepth and supported are required; lossless and codec stay null when absent.
     */
    @Serializable
    data class StreamInfo(
        /** The sampling rate of the stream. */
        val samplingRate: Int,
        val bitDepth: Int,
        /** Flag denoting whether the stream is lossless. */
        val lossless: Boolean? = null,
        val codec: Codec? = null,
        /** Flag to denote whether this stream is supported. */
        val supported: Boolean,
        /** The transport of the stream. */
        val transport: Transport = Transport.Unknown,
        /** The channel layout of the audio. */
        val channels: Channels = Channels.Unknown,
    ) {
        @Serializable
        enum class Codec {
            @SerialName("dolbydigital") DolbyDigital,
            @SerialName("dolbydigitalplus") DolbyDigitalPlus,
            @SerialName("dolbytruehd") DolbyTrueHd,
            @SerialName("sbc") SBC,
            @SerialName("aac") AAC,
            @SerialName("aptx") APTX,
            @SerialName("aptxhd") APTXHD,
            @SerialName("aptxadaptive") APTXAdaptive,
            @SerialName("alac") ALAC,
            @SerialName("vorbis") Vorbis,
            @SerialName("flac") FLAC,
            @SerialName("mp3") MP3,
            @SerialName("pcm") PCM,
            Unknown,
        }

        @Serializable
        enum class Transport {
            @SerialName("mat") MAT,
            Unknown,
        }

        @Serializable
        enum class Channels {
            /**
             * Wire names are layout strings such as "2.0" and "5.1.2", so the constant names
             * cannot be derived from them; keep each SerialName exactly as sent.
             */
            @SerialName("2.0") Stereo,
            @SerialName("5.1") MultiChannel_5_1,
            @SerialName("5.1.2") MultiChannel_5_1_2,
            @SerialName("7.1") Multichannel_7_1,
            @SerialName("atmos") Atmos,
            Unknown,
        }
    }

    /**
     * artist, album and title have no defaults, so a payload without any one of them fails to
     * decode.
     */
    @Serializable
    data class Metadata(
        val artist: String,
        val album: String,
        val title: String,
        val mediaType: MediaType = MediaType.Unknown,
        /** The duration of the asset. */
        val duration: Int? = null,
        val coverArtUrl: String? = null,
        val coverArtDataPresent: Boolean? = null,
    ) {
        @Serializable
        enum class MediaType {
            @SerialName("podcast") Podcast,
            Unknown,
        }
    }
}
