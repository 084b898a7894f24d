/*
 * Immutable system record keeping its device ids as a set, so adding a duplicate changes nothing,
 * and every change returns a copy.
 */
package io.zalvaro.lightmyfire.topology.model

import java.util.UUID

data class System(
    val id: UUID,
    val groupId: UUID,
    val deviceIds: Set<UUID>,
    val type: Type,
    val name: String,
    val isGroupLeader: Boolean,
) {
    /**
     * Solo needs exactly one device and Duo exactly two, so a Duo with one device gives false.
     */
    fun isFullyAvailable(): Boolean = when (type) {
        Type.Solo -> deviceIds.size == 1
        Type.Duo -> deviceIds.size == 2
    }

    fun plusDevice(deviceId: UUID) = copy(deviceIds = deviceIds + deviceId)
    fun minusDevice(deviceId: UUID) = copy(deviceIds = deviceIds - deviceId)

    enum class Type { Solo, Duo }
}
