/*
 * Serializable description of a source tied to a device; both IDs are converted through
 * UUIDSerializer during encoding and decoding.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Because subType has a default, input may omit it and it then decodes as null.
 */
@Serializable
data class IPCSource(
    @Serializable(UUIDSerializer::class)
    val sourceId: UUID,
    @Serializable(UUIDSerializer::class)
    val deviceId: UUID,
    val type: String,
    val subType: String? = null,
)
