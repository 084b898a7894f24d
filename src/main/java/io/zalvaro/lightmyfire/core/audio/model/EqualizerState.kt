/*
 * Immutable snapshot of an equalizer: whether it is on, off or not writable, the gain per band,
 * the active preset, the gain limits and step, and the presets it offers. Bands sort by their own
 * ordering, so a sorted view of values follows that order.
 */
package io.zalvaro.lightmyfire.core.audio.model

data class EqualizerState(
    val status: Status,
    val values: Map<Band, Double>,
    val preset: Preset,
    val maximumGain: Double,
    val minimumGain: Double,
    val gainStep: Double,
    val availablePresets: Set<Preset>,
) {

    sealed class Band : Comparable<Band> {
        abstract val frequency: Int?

        data class Low(override val frequency: Int? = null) : Band()
        data class High(override val frequency: Int? = null) : Band()
        data class Custom(val label: String, override val frequency: Int? = null) : Band()

        /**
         * Orders bands by kind first (Low before High before Custom), then by frequency within the
         * same kind, with a null frequency counted as 0. For example, Low(100) sorts before
         * High(50), and Custom("a") sorts before Custom("b", 200).
         */
        override fun compareTo(other: Band): Int {
            val thisFreq = frequency ?: 0
            val otherFreq = other.frequency ?: 0

            return when (this) {
                is Low -> when (other) {
                    is Low -> thisFreq - otherFreq
                    is High, is Custom -> -1
                }

                is High -> when (other) {
                    is Low -> 1
                    is High -> thisFreq - otherFreq
                    is Custom -> -1
                }

                is Custom -> when (other) {
                    is Low, is High -> 1
                    is Custom -> thisFreq - otherFreq
                }
            }
        }
    }

    enum class Preset {
        Flat,
        Dynamic,
        Clear,
        Soft,
        Voice,
        Custom,
    }

    enum class Status {
        Enabled, Disabled, NotWritable,
    }
}
