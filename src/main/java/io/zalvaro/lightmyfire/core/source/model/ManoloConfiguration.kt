/*
 * Describes an input setup: the active input plus an optional configuration for each input, with
 * numeric level bounds for analog inputs and an auto-switch flag for digital ones.
 */
package io.zalvaro.lightmyfire.core.source.model

data class ManoloConfiguration(
    val activeInputMode: InputMode,
    val lineConfiguration: InputConfiguration.Line?,
    val phonoConfiguration: InputConfiguration.Phono?,
    val digitalLeftConfiguration: InputConfiguration.DigitalLeft?,
    val digitalRightConfiguration: InputConfiguration.DigitalRight?
) {
    /**
     * Unknown has no matching configuration field, so it selects none of the four.
     */
    enum class InputMode {
        Line,
        Phono,
        DigitalLeft,
        DigitalRight,
        Unknown
    }

    interface InputConfiguration {
        interface Analog : InputConfiguration {
            val default: Long
            val min: Long
            val max: Long
            val step: Long
            val sensitivity: Long
        }
        interface Digital : InputConfiguration {
            val isAutoSwitchEnabled: Boolean
        }
        /**
         * Line and Phono hold the same fields, but data class equality also compares the class, so
         * a Line and a Phono with equal values still compare unequal.
         */
        data class Line(
            override val default: Long,
            override val min: Long,
            override val max: Long,
            override val step: Long,
            override val sensitivity: Long
        ) : Analog
        data class Phono(
            override val default: Long,
            override val min: Long,
            override val max: Long,
            override val step: Long,
            override val sensitivity: Long
        ) : Analog
        data class DigitalLeft(
            override val isAutoSwitchEnabled: Boolean
        ) : Digital
        data class DigitalRight(
            override val isAutoSwitchEnabled: Boolean
        ) : Digital
    }
}
