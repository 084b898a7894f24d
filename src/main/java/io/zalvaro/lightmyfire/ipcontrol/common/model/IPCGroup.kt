/*
 * Nests three serializable single-field records under one object: two carry a system UUID and one
 * carries a group UUID. Each id field is encoded through UUIDSerializer.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
object IPCGroup {
    @Serializable
    data class AddSystem(
        @Serializable(with = UUIDSerializer::class)
        val systemId: UUID,
    )

    @Serializable
    data class RemoveSystem(
        @Serializable(with = UUIDSerializer::class)
        val systemId: UUID,
    )

    /**
     * Unlike the two records above, this one holds a group's id, not a system's.
     */
    @Serializable
    data class GroupResult(
        @Serializable(with = UUIDSerializer::class)
        val groupId: UUID,
    )
}
