/*
 * Serializable record of one source on a device; both UUIDs go through UUIDSerializer.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Decoding needs only sourceId, deviceId and type; absent optional fields take their defaults.
 */
@Serializable
data class IPCSource(
    @Serializable(with = UUIDSerializer::class)
    val sourceId: UUID,
    @Serializable(with = UUIDSerializer::class)
    val deviceId: UUID,
    val type: String,
    val subType: String? = null,
    val displayName: String? = null,
    val streamLockAvailable: Boolean = false
)
