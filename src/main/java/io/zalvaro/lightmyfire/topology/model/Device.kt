/*
 * Immutable record of one device, linking it to its renderer, system and group, with enums for its
 * channel role and setup progress.
 */
package io.zalvaro.lightmyfire.topology.model

import java.util.UUID

data class Device(
    val id: UUID,
    val rendererId: UUID,
    val systemId: UUID,
    val groupId: UUID,
    val name: String,
    val modelName: String,
    val serial: String,
    val role: Role,
    val setupState: SetupState,
) {
    enum class Role {
        Mono,
        FrontLeft,
        FrontRight,
        Unknown;

        /**
         * FrontLeft and FrontRight swap, while Mono and Unknown map to themselves.
         */
        val opposite: Role
            get() = when (this) {
                Mono -> Mono
                FrontLeft -> FrontRight
                FrontRight -> FrontLeft
                Unknown -> Unknown
            }
    }

    enum class SetupState {
        Ongoing, Finalized, Unknown,
    }
}
