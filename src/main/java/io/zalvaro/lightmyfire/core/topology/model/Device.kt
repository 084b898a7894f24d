/*
 * Models a device's identity, its system and group membership, features, setup state and speaker
 * role; roles sort in a fixed order and each has an opposite.
 */
package io.zalvaro.lightmyfire.core.topology.model

import java.util.UUID

data class Device(
    val id: UUID,
    val rendererId: UUID,
    val systemId: UUID,
    val groupId: UUID,
    val isSystemLeader: Boolean,
    val name: String,
    val modelName: String,
    val serial: String,
    val role: Role,
    val availableFeatures: Set<Feature>,     // telling if device support some functions
    val setupState: SetupState,
) {
    enum class Feature {
        AutomaticInstallationId,
        BatteryPowered,
        Chromecast,
        ExplicitInstallationId,
        InputConfiguration,
        LatencyControlPerSource,
        Orientation,
        PowerManagement,
        PreferredInterfaceControl,
        RoomCorrection,
        Standby,
        StreamQuality,
    }

    enum class SetupState {
        Ongoing,
        Finalized,
        Unknown
    }

    /**
     * @property ordinal position used in comparison of the roles
     */
    sealed interface Role : Comparable<Role> {
        val ordinal: Int
        /**
         * Swaps FrontLeft and FrontRight; Mono and Unknown map to themselves, and a Loop maps to
         * an equal copy with the same identifier.
         */
        val opposite: Role
            get() = when (this) {
                Mono -> Mono
                FrontLeft -> FrontRight
                FrontRight -> FrontLeft
                is Loop -> copy()
                Unknown -> Unknown
            }

        data object Mono : Role {
            override val ordinal: Int = 0
        }

        data object FrontLeft : Role {
            override val ordinal: Int = 1
        }

        data object FrontRight : Role {
            override val ordinal: Int = 2
        }

        data class Loop(val identifier: String) : Role {
            override val ordinal: Int = 3
        }

        data object Unknown : Role {
            override val ordinal: Int = 4
        }

        /**
         * Two Loops order by identifier text; any other pair orders by ordinal difference, so
         * FrontLeft (1) against FrontRight (2) gives -1 and a Loop sorts before Unknown.
         */
        override fun compareTo(other: Role): Int {
            if (this is Loop && other is Loop) return identifier.compareTo(other.identifier)
            return ordinal - other.ordinal
        }
    }
}

/**
 * Lets a missing role fall back to Unknown, which sorts after every other role.
 */
fun Device.Role?.orUnknown() = this ?: Device.Role.Unknown
