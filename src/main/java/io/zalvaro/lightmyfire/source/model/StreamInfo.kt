/*
 * Describes an audio stream's format: quality tier, optional sampling rate, bit depth and lossless
 * and supported flags, codec, transport and channel layout. AudioQuality.compute derives a tier
 * from codec, rate and depth by way of Codec.isLossless, while Channels and Codec expose
 * predicates that group their values.
 */
package io.zalvaro.lightmyfire.source.model

data class StreamInfo(
    val audioQuality: AudioQuality,
    val samplingRate: Int?,
    val bitDepth: Int?,
    val lossless: Boolean?,
    val codec: Codec,
    val supported: Boolean?,
    val transport: Transport,
    val channels: Channels
) {
    enum class AudioQuality {
        Unknown,
        Low,
        CD,
        HiRes;

        companion object {
            fun compute(codec: Codec, samplingRate: Int?, bitDepth: Int?): AudioQuality {
                // An Unknown codec or a missing rate or depth yields Unknown. Otherwise tiers are
                // checked from highest down: FLAC at 24 bits and 96000 Hz is HiRes, FLAC at 16
                // bits and 96000 Hz falls to CD, and any lossy codec such as AAC is Low whatever
                // its numbers.
                if (codec != Codec.Unknown && samplingRate != null && bitDepth != null) {
                    return if (codec.isLossless() && bitDepth >= 24 && samplingRate >= 48000) {
                        HiRes
                    } else if (codec.isLossless() && bitDepth >= 16 && samplingRate >= 44100) {
                        CD
                    } else {
                        Low
                    }
                } else {
                    return Unknown
                }

            }
        }
    }

    enum class Channels {
        Mono,
        Stereo,
        MultiChannel,
        MultiChannel_5_1,
        MultiChannel_5_1_2,
        MultiChannel_7_1,
        Atmos,
        Unknown;

        fun isMultiChannel() = when (this) {
            MultiChannel,
            MultiChannel_5_1,
            MultiChannel_5_1_2,
            MultiChannel_7_1,
            Atmos -> true
            else  -> false
        }
    }

    enum class Codec {
        DolbyDigital,
        DolbyDigitalPlus,
        DolbyTrueHD,
        SBC,
        AAC,
        APTX,
        APTXHD,
        APTXAdaptive,
        ALAC,
        Vorbis,
        FLAC,
        MP3,
        PCM,
        Unknown;

        fun isDolby() = when (this) {
            DolbyDigital, DolbyDigitalPlus, DolbyTrueHD -> true
            else                                        -> false
        }

        /**
         * Only these four are lossless, so every other codec tops out at Low in compute.
         */
        fun isLossless() = when (this) {
            DolbyTrueHD, FLAC, ALAC, PCM -> true
            else                         -> false
        }
    }

    enum class Transport {
        MAT,
        Unknown
    }
}
