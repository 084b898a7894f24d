/*
 * Stores device history in SQLite through Room: devices go in one table, and their network and
 * hardware addresses go in two others. All writes use three upsert adapters built once in the init
 * block. Each adapter pairs an INSERT with an UPDATE keyed on the row's identity, so saving a row
 * that already exists overwrites it instead of failing. Reads rebuild RoomDevice objects column by
 * column, converting UUIDs, roles and interface types through one shared RoomTypeConverters
 * instance. devicesWithAddresses also loads each device's address lists with one IN query per
 * address table, while deletes and the retention cleanup each run a single parameterized
 * statement.
 */
package io.zalvaro.lightmyfire.android.history

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import io.zalvaro.lightmyfire.android.history.model.RoomDevice
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceEntry
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceHardwareAddress
import io.zalvaro.lightmyfire.android.history.model.RoomDeviceNetworkAddress
import io.zalvaro.lightmyfire.android.history.model.RoomNetworkInterface
import io.zalvaro.lightmyfire.android.history.model.RoomTypeConverters
import io.zalvaro.lightmyfire.core.topology.model.Device
import kotlin.reflect.KClass
import java.util.UUID

/**
 * Implements DeviceHistoryDao on top of a RoomDatabase. Every operation borrows a connection
 * through performSuspending or performInTransactionSuspending, and each prepared statement is
 * closed in a finally block, so no statement outlives the call that opened it.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantSuppression")
class DeviceHistoryDao_Impl(
    __db: RoomDatabase,
) : DeviceHistoryDao {
    /**
     * Database handle that supplies every connection and transaction used by this class.
     */
    private val __db: RoomDatabase

    /**
     * Shared by every bind in the adapters and every row decode in the queries, so values are
     * written and read back with the same conversions.
     */
    private val __roomTypeConverters: RoomTypeConverters

    /**
     * On a conflict with an existing serial, the update half rewrites every column of that device
     * from the entity passed in.
     */
    private val __upsertAdapterOfRoomDevice: EntityUpsertAdapter<RoomDevice>

    /**
     * Both halves of this adapter match on all three columns, so an address that already exists is
     * left as it is.
     */
    private val __upsertAdapterOfRoomDeviceNetworkAddress: EntityUpsertAdapter<RoomDeviceNetworkAddress>

    /**
     * The update half matches on serial and interface only, so a conflicting insert replaces the
     * stored address for that interface.
     */
    private val __upsertAdapterOfRoomDeviceHardwareAddress: EntityUpsertAdapter<RoomDeviceHardwareAddress>

    init {
        this.__db = __db
        this.__roomTypeConverters = RoomTypeConverters()
        // Column order in the INSERT and UPDATE text must match the bind indices below; moving a
        // column without renumbering its bind would store values in the wrong columns.
        this.__upsertAdapterOfRoomDevice = EntityUpsertAdapter<RoomDevice>(
            object : EntityInsertAdapter<RoomDevice>() {
                // Nine columns map to parameters 1 to 9 in this exact order, which the bind method
                // below follows.
                protected override fun createQuery(): String = "INSERT INTO `devices` (`serial`,`id`,`system_id`,`group_id`,`role`,`supports_standby`,`system_name`,`first_seen_at`,`last_updated_at`) VALUES (?,?,?,?,?,?,?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: RoomDevice) {
                    statement.bindText(1, entity.serial)
                    // UUIDs and the role are stored as text through the shared converter, and
                    // devices() decodes them again with the matching deserialize calls.
                    statement.bindText(2, __roomTypeConverters.serializeUuid(entity.id))
                    statement.bindText(3, __roomTypeConverters.serializeUuid(entity.systemId))
                    statement.bindText(4, __roomTypeConverters.serializeUuid(entity.groupId))
                    statement.bindText(5, __roomTypeConverters.serializeDeviceRole(entity.role))
                    // supports_standby is stored as 1 or 0, and the readers treat any nonzero
                    // value as true.
                    val _tmp: Int = if (entity.supportsStandby) 1 else 0
                    statement.bindLong(6, _tmp.toLong())
                    val _tmpSystemName: String? = entity.systemName
                    // system_name is the only nullable device column, so it is the only one bound
                    // with bindNull.
                    if (_tmpSystemName == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpSystemName)
                    }
                    statement.bindLong(8, entity.firstSeenAt)
                    statement.bindLong(9, entity.lastUpdatedAt)
                }
            },
            object : EntityDeleteOrUpdateAdapter<RoomDevice>() {
                // The WHERE clause finds the existing row by serial, and SET writes the same
                // serial back, so an update never changes a device's key.
                protected override fun createQuery(): String = "UPDATE `devices` SET `serial` = ?,`id` = ?,`system_id` = ?,`group_id` = ?,`role` = ?,`supports_standby` = ?,`system_name` = ?,`first_seen_at` = ?,`last_updated_at` = ? WHERE `serial` = ?"

                // Binds the same nine values as the insert, then the serial once more as parameter
                // 10 for the WHERE clause.
                protected override fun bind(statement: SQLiteStatement, entity: RoomDevice) {
                    statement.bindText(1, entity.serial)
                    statement.bindText(2, __roomTypeConverters.serializeUuid(entity.id))
                    statement.bindText(3, __roomTypeConverters.serializeUuid(entity.systemId))
                    statement.bindText(4, __roomTypeConverters.serializeUuid(entity.groupId))
                    statement.bindText(5, __roomTypeConverters.serializeDeviceRole(entity.role))
                    val _tmp: Int = if (entity.supportsStandby) 1 else 0
                    statement.bindLong(6, _tmp.toLong())
                    val _tmpSystemName: String? = entity.systemName
                    if (_tmpSystemName == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpSystemName)
                    }
                    statement.bindLong(8, entity.firstSeenAt)
                    statement.bindLong(9, entity.lastUpdatedAt)
                    // Parameter 10 has to be the serial: if it were missing, the WHERE clause
                    // would have nothing to match the existing row against.
                    statement.bindText(10, entity.serial)
                }
            },
        )
        // Network addresses are identified by serial, interface and address together, so one
        // device can have several addresses on the same interface.
        this.__upsertAdapterOfRoomDeviceNetworkAddress = EntityUpsertAdapter<RoomDeviceNetworkAddress>(
            object : EntityInsertAdapter<RoomDeviceNetworkAddress>() {
                protected override fun createQuery(): String = "INSERT INTO `device_network_addresses` (`device_serial`,`interface`,`address`) VALUES (?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: RoomDeviceNetworkAddress) {
                    statement.bindText(1, entity.deviceSerial)
                    statement.bindText(2, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                    statement.bindText(3, entity.address)
                }
            },
            object : EntityDeleteOrUpdateAdapter<RoomDeviceNetworkAddress>() {
                // SET writes back the same three values that WHERE matched on. Upserting an
                // address that is already stored therefore changes nothing.
                protected override fun createQuery(): String = "UPDATE `device_network_addresses` SET `device_serial` = ?,`interface` = ?,`address` = ? WHERE `device_serial` = ? AND `interface` = ? AND `address` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: RoomDeviceNetworkAddress) {
                    statement.bindText(1, entity.deviceSerial)
                    statement.bindText(2, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                    statement.bindText(3, entity.address)
                    // Parameters 4 to 6 repeat 1 to 3 for the WHERE clause, in the same order.
                    statement.bindText(4, entity.deviceSerial)
                    statement.bindText(5, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                    statement.bindText(6, entity.address)
                }
            },
        )
        // Hardware addresses follow the same layout as network addresses, but their update is
        // keyed on serial and interface only.
        this.__upsertAdapterOfRoomDeviceHardwareAddress = EntityUpsertAdapter<RoomDeviceHardwareAddress>(
            object : EntityInsertAdapter<RoomDeviceHardwareAddress>() {
                protected override fun createQuery(): String = "INSERT INTO `device_hardware_addresses` (`device_serial`,`interface`,`address`) VALUES (?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: RoomDeviceHardwareAddress) {
                    statement.bindText(1, entity.deviceSerial)
                    statement.bindText(2, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                    statement.bindText(3, entity.address)
                }
            },
            object : EntityDeleteOrUpdateAdapter<RoomDeviceHardwareAddress>() {
                // The address is not part of the WHERE clause. For example, if a device's stored
                // address on an interface is X and the caller upserts Y for that interface, the
                // update turns X into Y.
                protected override fun createQuery(): String = "UPDATE `device_hardware_addresses` SET `device_serial` = ?,`interface` = ?,`address` = ? WHERE `device_serial` = ? AND `interface` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: RoomDeviceHardwareAddress) {
                    statement.bindText(1, entity.deviceSerial)
                    statement.bindText(2, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                    statement.bindText(3, entity.address)
                    // Only five parameters are bound, matching the five placeholders; the address
                    // is not used to find the row.
                    statement.bindText(4, entity.deviceSerial)
                    statement.bindText(5, __roomTypeConverters.serializeNetworkInterface(entity.interfaceType))
                }
            },
        )
    }

    // The interface's default implementations run inside a single transaction.
    override suspend fun deleteDevices(serials: Collection<String>): Unit = performInTransactionSuspending(__db) {
        // The interface's default body runs inside the transaction opened above, so if it throws,
        // none of the DAO calls it made are kept.
        super@DeviceHistoryDao_Impl.deleteDevices(serials)
    }

    /**
     * Runs the interface's default address replacement for network addresses inside the same kind
     * of transaction as deleteDevices.
     */
    override suspend fun updateDeviceNetworkAddresses(addresses: List<RoomDeviceNetworkAddress>): Unit = performInTransactionSuspending(__db) {
        super@DeviceHistoryDao_Impl.updateDeviceNetworkAddresses(addresses)
    }

    /**
     * Same wrapping as above, for the hardware address table.
     */
    override suspend fun updateDeviceHardwareAddresses(addresses: List<RoomDeviceHardwareAddress>): Unit = performInTransactionSuspending(__db) {
        super@DeviceHistoryDao_Impl.updateDeviceHardwareAddresses(addresses)
    }

    /**
     * This is an upsert: for a serial already stored, every column is overwritten, including
     * first_seen_at. A caller that wants to keep the original first-seen time must pass it in the
     * entity.
     */
    override suspend fun insertDevices(devices: List<RoomDevice>): Unit {
        // The arguments request a writable connection inside a transaction, so a list of devices
        // is committed as a whole or not at all.
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfRoomDevice.upsert(_connection, devices)
        }
    }

    /**
     * Upserts each address through the network address adapter; addresses already stored stay
     * unchanged.
     */
    override suspend fun insertDeviceNetworkAddresses(addresses: List<RoomDeviceNetworkAddress>): Unit {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfRoomDeviceNetworkAddress.upsert(_connection, addresses)
        }
    }

    /**
     * Upserts each address through the hardware address adapter; an existing serial and interface
     * pair gets its address replaced.
     */
    override suspend fun insertDeviceHardwareAddresses(addresses: List<RoomDeviceHardwareAddress>): Unit {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfRoomDeviceHardwareAddress.upsert(_connection, addresses)
        }
    }

    /**
     * Reads every device row with no address data. A read-only connection without a transaction is
     * enough for this single query.
     */
    override suspend fun devices(): List<RoomDevice> {
        val _sql: String = "SELECT * from devices"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Each index is looked up once before the loop, and a column missing from the
                // result throws before any row is read.
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSystemId: Int = getColumnIndexOrThrow(_stmt, "system_id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfSupportsStandby: Int = getColumnIndexOrThrow(_stmt, "supports_standby")
                val _columnIndexOfSystemName: Int = getColumnIndexOrThrow(_stmt, "system_name")
                val _columnIndexOfFirstSeenAt: Int = getColumnIndexOrThrow(_stmt, "first_seen_at")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
                // An empty table yields an empty list, not null.
                val _result: MutableList<RoomDevice> = mutableListOf()
                // step() moves to the next row and returns false after the last one, which ends
                // the loop.
                while (_stmt.step()) {
                    val _item: RoomDevice
                    val _tmpSerial: String
                    _tmpSerial = _stmt.getText(_columnIndexOfSerial)
                    val _tmpId: UUID
                    val _tmp: String?
                    _tmp = _stmt.getText(_columnIndexOfId)
                    // If the converter returns null for an id, error() throws an
                    // IllegalStateException that aborts the whole read, not just this row.
                    val _tmp_1: UUID? = __roomTypeConverters.deserializeUuid(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpId = _tmp_1
                    }
                    val _tmpSystemId: UUID
                    val _tmp_2: String?
                    _tmp_2 = _stmt.getText(_columnIndexOfSystemId)
                    val _tmp_3: UUID? = __roomTypeConverters.deserializeUuid(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpSystemId = _tmp_3
                    }
                    val _tmpGroupId: UUID
                    val _tmp_4: String?
                    _tmp_4 = _stmt.getText(_columnIndexOfGroupId)
                    val _tmp_5: UUID? = __roomTypeConverters.deserializeUuid(_tmp_4)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpGroupId = _tmp_5
                    }
                    // The role text is decoded by the shared converter, the reverse of
                    // serializeDeviceRole in the adapters.
                    val _tmpRole: Device.Role
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfRole)
                    _tmpRole = __roomTypeConverters.deserializeDeviceRole(_tmp_6)
                    val _tmpSupportsStandby: Boolean
                    val _tmp_7: Int
                    // The stored 0 or 1 becomes a Boolean; for example, 1 reads as true and 0 as
                    // false.
                    _tmp_7 = _stmt.getLong(_columnIndexOfSupportsStandby).toInt()
                    _tmpSupportsStandby = _tmp_7 != 0
                    // The column is checked with isNull first, so a NULL system_name stays null
                    // instead of being read as text.
                    val _tmpSystemName: String?
                    if (_stmt.isNull(_columnIndexOfSystemName)) {
                        _tmpSystemName = null
                    } else {
                        _tmpSystemName = _stmt.getText(_columnIndexOfSystemName)
                    }
                    val _tmpFirstSeenAt: Long
                    _tmpFirstSeenAt = _stmt.getLong(_columnIndexOfFirstSeenAt)
                    val _tmpLastUpdatedAt: Long
                    _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                    // Constructor arguments are positional and follow RoomDevice's parameter
                    // order, not the column order.
                    _item = RoomDevice(_tmpSerial,_tmpId,_tmpSystemId,_tmpGroupId,_tmpRole,_tmpSupportsStandby,_tmpSystemName,_tmpFirstSeenAt,_tmpLastUpdatedAt)
                    _result.add(_item)
                }
                // This list is the value of the try block and becomes the return value of
                // performSuspending.
                _result
            } finally {
                // Closing in finally releases the statement even when a conversion above throws.
                _stmt.close()
            }
        }
    }

    /**
     * Makes two passes over the same device query. The first collects serials, then the address
     * tables are queried, and the second pass builds one RoomDeviceEntry per device with its two
     * address lists.
     */
    public override suspend fun devicesWithAddresses(): List<RoomDeviceEntry> {
        val _sql: String = "SELECT * from devices"
        // Read-only, but inside a transaction, so the device query and both address queries read
        // the same state of the database.
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSystemId: Int = getColumnIndexOrThrow(_stmt, "system_id")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfSupportsStandby: Int = getColumnIndexOrThrow(_stmt, "supports_standby")
                val _columnIndexOfSystemName: Int = getColumnIndexOrThrow(_stmt, "system_name")
                val _columnIndexOfFirstSeenAt: Int = getColumnIndexOrThrow(_stmt, "first_seen_at")
                val _columnIndexOfLastUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "last_updated_at")
                // One list per device serial. The fetch helpers fill these lists in place, and the
                // entries reuse the same list objects.
                val _collectionDeviceNetworkAddresses: ArrayMap<String, MutableList<RoomDeviceNetworkAddress>> = ArrayMap()
                val _collectionDeviceHardwareAddresses: ArrayMap<String, MutableList<RoomDeviceHardwareAddress>> = ArrayMap()
                // The first pass only registers each serial with an empty list; the device rows
                // themselves are decoded in the second pass.
                while (_stmt.step()) {
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfSerial)
                    // The containsKey check keeps the existing list if a serial comes up again, so
                    // no list is replaced.
                    if (!_collectionDeviceNetworkAddresses.containsKey(_tmpKey)) {
                        _collectionDeviceNetworkAddresses.put(_tmpKey, mutableListOf<RoomDeviceNetworkAddress>())
                    }
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfSerial)
                    if (!_collectionDeviceHardwareAddresses.containsKey(_tmpKey_1)) {
                        _collectionDeviceHardwareAddresses.put(_tmpKey_1, mutableListOf<RoomDeviceHardwareAddress>())
                    }
                }
                // Rewinds the statement to its first row so the second loop reads the same devices
                // again.
                _stmt.reset()
                // Must run before the second pass reads the lists, so that each entry sees its
                // device's addresses.
                __fetchRelationshipdeviceNetworkAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceNetworkAddress(_connection, _collectionDeviceNetworkAddresses)
                __fetchRelationshipdeviceHardwareAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceHardwareAddress(_connection, _collectionDeviceHardwareAddresses)
                // Devices come out in the order the device query returns them.
                val _result: MutableList<RoomDeviceEntry> = mutableListOf()
                // Decodes each device exactly as devices() does, then attaches its two lists.
                while (_stmt.step()) {
                    val _item: RoomDeviceEntry
                    val _tmpDevice: RoomDevice
                    val _tmpSerial: String
                    _tmpSerial = _stmt.getText(_columnIndexOfSerial)
                    val _tmpId: UUID
                    val _tmp: String?
                    _tmp = _stmt.getText(_columnIndexOfId)
                    val _tmp_1: UUID? = __roomTypeConverters.deserializeUuid(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpId = _tmp_1
                    }
                    val _tmpSystemId: UUID
                    val _tmp_2: String?
                    _tmp_2 = _stmt.getText(_columnIndexOfSystemId)
                    val _tmp_3: UUID? = __roomTypeConverters.deserializeUuid(_tmp_2)
                    if (_tmp_3 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpSystemId = _tmp_3
                    }
                    val _tmpGroupId: UUID
                    val _tmp_4: String?
                    _tmp_4 = _stmt.getText(_columnIndexOfGroupId)
                    val _tmp_5: UUID? = __roomTypeConverters.deserializeUuid(_tmp_4)
                    if (_tmp_5 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpGroupId = _tmp_5
                    }
                    val _tmpRole: Device.Role
                    val _tmp_6: String
                    _tmp_6 = _stmt.getText(_columnIndexOfRole)
                    _tmpRole = __roomTypeConverters.deserializeDeviceRole(_tmp_6)
                    val _tmpSupportsStandby: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfSupportsStandby).toInt()
                    _tmpSupportsStandby = _tmp_7 != 0
                    val _tmpSystemName: String?
                    if (_stmt.isNull(_columnIndexOfSystemName)) {
                        _tmpSystemName = null
                    } else {
                        _tmpSystemName = _stmt.getText(_columnIndexOfSystemName)
                    }
                    val _tmpFirstSeenAt: Long
                    _tmpFirstSeenAt = _stmt.getLong(_columnIndexOfFirstSeenAt)
                    val _tmpLastUpdatedAt: Long
                    _tmpLastUpdatedAt = _stmt.getLong(_columnIndexOfLastUpdatedAt)
                    _tmpDevice = RoomDevice(_tmpSerial,_tmpId,_tmpSystemId,_tmpGroupId,_tmpRole,_tmpSupportsStandby,_tmpSystemName,_tmpFirstSeenAt,_tmpLastUpdatedAt)
                    val _tmpNetworkAddressesCollection: MutableList<RoomDeviceNetworkAddress>
                    val _tmpKey: String
                    _tmpKey = _stmt.getText(_columnIndexOfSerial)
                    // getValue cannot miss here, because the first pass registered every serial. A
                    // device with no addresses gets an empty list, never null.
                    _tmpNetworkAddressesCollection = _collectionDeviceNetworkAddresses.getValue(_tmpKey)
                    val _tmpHardwareAddressesCollection: MutableList<RoomDeviceHardwareAddress>
                    val _tmpKey_1: String
                    _tmpKey_1 = _stmt.getText(_columnIndexOfSerial)
                    _tmpHardwareAddressesCollection = _collectionDeviceHardwareAddresses.getValue(_tmpKey_1)
                    // The entry holds the lists that were filled in place by the fetch helpers.
                    _item = RoomDeviceEntry(_tmpDevice,_tmpNetworkAddressesCollection,_tmpHardwareAddressesCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the device row with this serial. An unknown serial deletes nothing and raises no
     * error.
     */
    public override suspend fun deleteDevice(serial: String): Unit {
        // This statement touches only the devices table.
        val _sql: String = "DELETE FROM devices WHERE serial = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, serial)
                // One step() runs the DELETE, and no rows are returned.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every network address of this serial, on all interfaces.
     */
    public override suspend fun deleteDeviceNetworkAddresses(serial: String): Unit {
        val _sql: String = "DELETE FROM device_network_addresses WHERE device_serial = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, serial)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every hardware address of this serial, on all interfaces.
     */
    public override suspend fun deleteDeviceHardwareAddresses(serial: String): Unit {
        val _sql: String = "DELETE FROM device_hardware_addresses WHERE device_serial = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, serial)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Keeps only the most recently updated devices seen since the given date, up to the given count.
    public override suspend fun cleanupDeviceRecords(oldestUpdateDate: Long,
        maxRecordCount: Int): Unit {
        // Example: with a date of 1000 and a count of 2, devices updated at 500, 1200, 1500 and
        // 1800 keep only 1800 and 1500. With a count of 0 the subquery is empty, so every device
        // is deleted.
        val _sql: String = "\n        DELETE FROM devices\n        WHERE serial NOT IN (\n            SELECT serial FROM devices\n            WHERE last_updated_at >= ?\n            ORDER BY last_updated_at DESC\n            LIMIT ?\n        )\n    "
        // The single DELETE runs in a write transaction, so the subquery and the delete see the
        // same rows.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The date must be bound first and the count second, matching the order of the
                // placeholders.
                _stmt.bindLong(_argIndex, oldestUpdateDate)
                _argIndex = 2
                // The count is widened to Long for binding. In SQLite a negative LIMIT sets no
                // upper bound, so then only the date filter applies.
                _stmt.bindLong(_argIndex, maxRecordCount.toLong())
                // One step() performs the whole deletion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same statement as deleteDevice: it deletes the device row with this serial and
     * nothing else.
     */
    public override suspend fun removeDevice(serial: String): Unit {
        val _sql: String = "DELETE FROM devices WHERE serial = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, serial)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every device row.
     */
    public override suspend fun clearDevices(): Unit {
        // This statement touches only the devices table.
        val _sql: String = "DELETE FROM devices"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Appends to each list in _map the network address rows whose device_serial is one of the
     * map's keys. It runs on the connection and transaction that devicesWithAddresses already
     * holds.
     */
    private fun __fetchRelationshipdeviceNetworkAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceNetworkAddress(_connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<RoomDeviceNetworkAddress>>) {
        val _mapKeySet: Set<String> = _map.keys
        // With no keys, no query runs, which avoids building an empty IN ().
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under SQLite's bind variable limit.
        if (_map.size > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and passes each one back
            // through this method, so every piece reaches the single-query path below.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipdeviceNetworkAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceNetworkAddress(_connection, _tmpMap)
            }
            return
        }
        // The SQL is assembled at run time because the number of placeholders depends on how many
        // serials are being looked up.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `device_serial`,`interface`,`address` FROM `device_network_addresses` WHERE `device_serial` IN (")
        val _inputSize: Int = _mapKeySet.size
        // Writes one placeholder per key, comma-separated; for example, three serials give IN
        // (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in key-set order starting at index 1, one for each placeholder.
        for (_item: String in _mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // getColumnIndex returns -1 instead of throwing. In that case the method returns and
            // every list stays as it was.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "device_serial")
            // The early return still passes through the finally block, which closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed indices follow the column order of the SELECT above; changing that
            // column list requires changing them.
            val _columnIndexOfDeviceSerial: Int = 0
            val _columnIndexOfInterface: Int = 1
            val _columnIndexOfAddress: Int = 2
            // Rows come back in whatever order SQLite chooses, so each device's addresses are
            // appended in that order.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // A row whose serial is not a key of the map is skipped.
                val _tmpRelation: MutableList<RoomDeviceNetworkAddress>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: RoomDeviceNetworkAddress
                    val _tmpDeviceSerial: String
                    _tmpDeviceSerial = _stmt.getText(_columnIndexOfDeviceSerial)
                    val _tmpInterfaceType: RoomNetworkInterface
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfInterface)
                    // The interface text is decoded by the shared converter, the reverse of
                    // serializeNetworkInterface in the adapters.
                    _tmpInterfaceType = __roomTypeConverters.deserializeNetworkInterface(_tmp)
                    val _tmpAddress: String
                    _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                    _item_1 = RoomDeviceNetworkAddress(_tmpDeviceSerial,_tmpInterfaceType,_tmpAddress)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Works the same way as the network address helper, but reads device_hardware_addresses into
     * lists of RoomDeviceHardwareAddress.
     */
    private fun __fetchRelationshipdeviceHardwareAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceHardwareAddress(_connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<RoomDeviceHardwareAddress>>) {
        val _mapKeySet: Set<String> = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks to stay under SQLite's bind variable limit.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                __fetchRelationshipdeviceHardwareAddressesAsioDvltLightmyfireAndroidHistoryModelRoomDeviceHardwareAddress(_connection, _tmpMap)
            }
            return
        }
        // The query is built per call, with one placeholder per serial, as in the network address
        // helper.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `device_serial`,`interface`,`address` FROM `device_hardware_addresses` WHERE `device_serial` IN (")
        val _inputSize: Int = _mapKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If device_serial is missing, the method returns and the hardware lists stay empty.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "device_serial")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfDeviceSerial: Int = 0
            val _columnIndexOfInterface: Int = 1
            val _columnIndexOfAddress: Int = 2
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Serials not present in the map are skipped, as in the network address helper.
                val _tmpRelation: MutableList<RoomDeviceHardwareAddress>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: RoomDeviceHardwareAddress
                    val _tmpDeviceSerial: String
                    _tmpDeviceSerial = _stmt.getText(_columnIndexOfDeviceSerial)
                    val _tmpInterfaceType: RoomNetworkInterface
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfInterface)
                    _tmpInterfaceType = __roomTypeConverters.deserializeNetworkInterface(_tmp)
                    val _tmpAddress: String
                    _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                    _item_1 = RoomDeviceHardwareAddress(_tmpDeviceSerial,_tmpInterfaceType,_tmpAddress)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists type converters that must be supplied from outside. The only converter used here is
     * created in the init block.
     */
    public companion object {
        /**
         * Always returns an empty list.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
