/*
 * Room converters that map UUIDs, interface types and device roles to and from the strings stored
 * in columns.
 */
package io.zalvaro.lightmyfire.android.history.model

import androidx.room.TypeConverter
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID

class RoomTypeConverters {
    @TypeConverter
    fun deserializeUuid(uuidString: String): UUID? {
        // A malformed string yields null instead of throwing.
        return runCatching { UUID.fromString(uuidString) }.getOrNull()
    }

    @TypeConverter
    fun serializeUuid(uuid: UUID): String {
        return uuid.toString()
    }

    @TypeConverter
    fun deserializeNetworkInterface(name: String): RoomNetworkInterface {
        // Any stored name that matches no serialName reads back as Unknown.
        return RoomNetworkInterface.entries
            .firstOrNull { it.serialName == name }
            ?: RoomNetworkInterface.Unknown
    }

    @TypeConverter
    fun serializeNetworkInterface(inet: RoomNetworkInterface): String {
        return inet.serialName
    }

    @TypeConverter
    fun serializeDeviceRole(role: Device.Role): String {
        // Loop embeds its identifier in the name, so Loop("b") is stored as loop_b.
        return when (role) {
            Device.Role.Mono -> "mono"
            Device.Role.FrontLeft -> "front_left"
            Device.Role.FrontRight -> "front_right"
            is Device.Role.Loop -> "loop_${role.identifier}"
            Device.Role.Unknown -> "unknown"
        }
    }

    /**
     * Matches only loop_ followed by exactly one lowercase letter, for example loop_b.
     */
    private val loopDeviceRoleRegex = Regex("loop_(?<identifier>[a-z])")

    @TypeConverter
    fun deserializeDeviceRole(roleName: String): Device.Role {
        // A loop_ name that fails the regex, such as loop_ab or loop_1, falls through to Unknown,
        // as does any other unrecognised text, including unknown itself.
        return when (roleName) {
            "mono" -> Device.Role.Mono
            "front_left" -> Device.Role.FrontLeft
            "front_right" -> Device.Role.FrontRight
            else -> loopDeviceRoleRegex
                .matchEntire(roleName)
                ?.groups?.get("identifier")?.value
                ?.let(Device.Role::Loop)
                ?: Device.Role.Unknown
        }
    }
}
