/*
 * Holds one row of the `devices` table: a device's identifiers, role, standby support, optional
 * system name and first-seen and last-updated timestamps. Its `serial` is the key that both
 * address tables reference.
 */
package io.zalvaro.lightmyfire.android.history.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID

/**
 * The table, column names and nullability here must stay in step with the CREATE statement and the
 * expected `TableInfo` in `TopologyHistoryDatabase_Impl`, or schema validation fails on open.
 */
@Entity(tableName = "devices", indices = [Index(value = ["serial"])])
data class RoomDevice(
    @PrimaryKey
    @ColumnInfo(name = "serial")
    val serial: String,
    @ColumnInfo(name = "id")
    val id: UUID,
    @ColumnInfo(name = "system_id")
    val systemId: UUID,
    @ColumnInfo(name = "group_id")
    val groupId: UUID,
    @ColumnInfo(name = "role")
    val role: Device.Role,
    @ColumnInfo(name = "supports_standby")
    val supportsStandby: Boolean,
    @ColumnInfo(name = "system_name")
    val systemName: String?,
    @ColumnInfo(name = "first_seen_at")
    val firstSeenAt: Long,
    @ColumnInfo(name = "last_updated_at")
    val lastUpdatedAt: Long,
)
