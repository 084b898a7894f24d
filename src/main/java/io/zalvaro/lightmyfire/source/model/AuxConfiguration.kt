/*
 * Models a source's configuration on a host as a closed hierarchy, so every variant carries source
 * and host identifiers and callers can match on it exhaustively. The Manolo variant adds an input
 * selection. Inputs split into analog kinds that carry a sensitivity, digital kinds without one,
 * and an Unknown fallback. Every input reports whether auto-switch is available and whether it is
 * enabled.
 */
package io.zalvaro.lightmyfire.source.model

import java.util.UUID

sealed interface AuxConfiguration {
    val sourceId: UUID
    val hostId: UUID

    data class Manolo(
        override val sourceId: UUID,
        override val hostId: UUID,
        val input: Input
    ) : AuxConfiguration {
        sealed interface Input {
            val isAutoSwitchAvailable: Boolean
            val isAutoSwitchEnabled: Boolean

            sealed interface Analog : Input {
                val sensitivity: Long

                data class Phono(
                    override val isAutoSwitchAvailable: Boolean,
                    override val isAutoSwitchEnabled: Boolean,
                    override val sensitivity: Long
                ) : Analog

                data class Line(
                    override val isAutoSwitchAvailable: Boolean,
                    override val isAutoSwitchEnabled: Boolean,
                    override val sensitivity: Long
                ) : Analog
            }

            sealed interface Digital : Input {
                data class Left(
                    override val isAutoSwitchAvailable: Boolean,
                    override val isAutoSwitchEnabled: Boolean
                ) : Digital

                data class Right(
                    override val isAutoSwitchAvailable: Boolean,
                    override val isAutoSwitchEnabled: Boolean
                ) : Digital
            }

            /**
             * Fallback input with no data of its own, which reports auto-switch as neither
             * available nor enabled.
             */
            object Unknown : Input {
                override val isAutoSwitchAvailable = false
                override val isAutoSwitchEnabled = false
            }
        }
    }
}
