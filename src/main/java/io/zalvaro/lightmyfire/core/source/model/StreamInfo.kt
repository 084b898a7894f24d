/*
 * Describes one audio stream: its codec, channel layout and transport, plus a quality tier that
 * AudioQuality.compute derives from losslessness, sampling rate and bit depth. Nullable fields
 * hold values that may be unknown, and each enum has an Unknown member for the same case.
 */
package io.zalvaro.lightmyfire.core.source.model

data class StreamInfo(
    val locked: Boolean?,
    val audioQuality: AudioQuality,
    val samplingRate: Int?,
    val bitDepth: Int?,
    val lossless: Boolean?,
    val codec: Codec,
    val supported : Boolean?,
    val transport: Transport,
    val channels: Channels
) {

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

        fun isDolby(): Boolean = when (this) {
            DolbyDigital, DolbyDigitalPlus, DolbyTrueHD -> true
            else -> false
        }

        fun isLossless(): Boolean = when (this) {
            DolbyTrueHD, FLAC, ALAC -> true
            else -> false
        }
    }

    enum class AudioQuality {
        Unknown,
        Low,
        CD,
        HiRes;

        companion object {
            fun compute(lossless: Boolean?, samplingRate: Int?, bitDepth: Int?): AudioQuality {
                // Any null input gives Unknown; once all three are known, a lossy stream always
                // falls to Low.
                if (lossless != null && samplingRate != null && bitDepth != null) {
                    // Tiers are checked from highest down, e.g. lossless 24-bit at 44100 Hz fails
                    // HiRes on rate and lands on CD.
                    if (lossless && bitDepth >= 24 && samplingRate >= 48000) {
                        return HiRes
                    } else if (lossless && bitDepth >= 16 && samplingRate >= 44100) {
                        return CD
                    } else {
                        return Low
                    }
                }
                return Unknown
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

        /**
         * Only Mono, Stereo and Unknown report false.
         */
        fun isMultiChannel(): Boolean = when (this) {
            MultiChannel, MultiChannel_5_1, MultiChannel_5_1_2, MultiChannel_7_1, Atmos -> true
            else -> false
        }

    }

    enum class Transport {
        MAT,
        Unknown
    }

}
