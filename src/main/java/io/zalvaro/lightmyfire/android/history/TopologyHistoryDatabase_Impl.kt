/*
 * Defines, creates, checks and tracks the SQLite schema of a device history database: a `devices`
 * table keyed by serial, plus network and hardware address tables whose rows hang off a device
 * serial and cascade away when that device is deleted. The open delegate builds all tables on a
 * fresh database and turns foreign keys on at every open. On open it also compares each live table
 * with an expected `TableInfo` and reports the first mismatch. The invalidation tracker,
 * `clearAllTables` and the DAO all act on the same three tables. The DAO is built lazily and then
 * shared.
 */
package io.zalvaro.lightmyfire.android.history

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TopologyHistoryDatabase_Impl : TopologyHistoryDatabase() {
  /**
   * Kotlin's default `lazy` is synchronized, so the DAO is built once, on the first
   * `deviceHistoryDao()` call, and the same instance is returned after that, even when several
   * threads race on the first call.
   */
  private val _deviceHistoryDao: Lazy<DeviceHistoryDao> = lazy {
    DeviceHistoryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 7, that of @Database; the first hash is the one createAllTables writes into
    // room_master_table, and both must change together with any table definition below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(7,
        "c1eef891a28914f1135e815980bcd7f1", "314c42f6522b153e7be71e942d8d8ec4") {
      // Each statement uses IF NOT EXISTS, so a repeated run does no harm. The last two statements
      // store the identity hash in row 42 of `room_master_table`, where later opens compare it
      // with this delegate's hash.
      public override fun createAllTables(connection: SQLiteConnection) {
        // `system_name` is the only nullable column. UUID and role fields are stored as TEXT and
        // the boolean as INTEGER, so each change here must be matched in `onValidateSchema` and in
        // `RoomDevice`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`serial` TEXT NOT NULL, `id` TEXT NOT NULL, `system_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `role` TEXT NOT NULL, `supports_standby` INTEGER NOT NULL, `system_name` TEXT, `first_seen_at` INTEGER NOT NULL, `last_updated_at` INTEGER NOT NULL, PRIMARY KEY(`serial`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_serial` ON `devices` (`serial`)")
        // The key spans all three columns, so a device may list several addresses on one
        // interface, but the exact same (serial, interface, address) triple cannot appear twice.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_network_addresses` (`device_serial` TEXT NOT NULL, `interface` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`device_serial`, `interface`, `address`), FOREIGN KEY(`device_serial`) REFERENCES `devices`(`serial`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_device_network_addresses_device_serial` ON `device_network_addresses` (`device_serial`)")
        // The key is only (serial, interface), so each device holds at most one hardware address
        // per interface. A second insert for the same pair conflicts with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_hardware_addresses` (`device_serial` TEXT NOT NULL, `interface` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`device_serial`, `interface`), FOREIGN KEY(`device_serial`) REFERENCES `devices`(`serial`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_device_hardware_addresses_device_serial` ON `device_hardware_addresses` (`device_serial`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1eef891a28914f1135e815980bcd7f1')")
      }

      // Only the three entity tables are dropped; `room_master_table` stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `devices`")
        connection.execSQL("DROP TABLE IF EXISTS `device_network_addresses`")
        connection.execSQL("DROP TABLE IF EXISTS `device_hardware_addresses`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step on an existing database.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in order: devices, then network addresses, then hardware addresses. It
      // returns at the first table whose live shape differs, so later tables go unchecked in that
      // case. Success is returned only when all three match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsDevices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary key position and default. Position 1
        // means first in the key and 0 means not part of it; here `serial` is 1 and every other
        // column is 0.
        _columnsDevices.put("serial", TableInfo.Column("serial", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("system_id", TableInfo.Column("system_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("group_id", TableInfo.Column("group_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("supports_standby", TableInfo.Column("supports_standby", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("system_name", TableInfo.Column("system_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("first_seen_at", TableInfo.Column("first_seen_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevices.put("last_updated_at", TableInfo.Column("last_updated_at", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDevices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDevices: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDevices.add(TableInfo.Index("index_devices_serial", false, listOf("serial"),
            listOf("ASC")))
        val _infoDevices: TableInfo = TableInfo("devices", _columnsDevices, _foreignKeysDevices,
            _indicesDevices)
        val _existingDevices: TableInfo = TableInfo.read(connection, "devices")
        // `equals` covers columns, foreign keys and indices together. The failure text puts the
        // expected shape above the found one.
        if (!_infoDevices.equals(_existingDevices)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |devices(io.zalvaro.lightmyfire.android.history.model.RoomDevice).
              | Expected:
              |""".trimMargin() + _infoDevices + "\n" + """
              | Found:
              |""".trimMargin() + _existingDevices)
        }
        val _columnsDeviceNetworkAddresses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeviceNetworkAddresses.put("device_serial", TableInfo.Column("device_serial",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceNetworkAddresses.put("interface", TableInfo.Column("interface", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        // Key positions 1, 2 and 3 follow the column order of PRIMARY KEY in `createAllTables`.
        // Reordering that clause without updating these numbers makes validation fail.
        _columnsDeviceNetworkAddresses.put("address", TableInfo.Column("address", "TEXT", true, 3,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceNetworkAddresses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are referenced table, on-delete action, on-update action, local columns
        // and referenced columns. They must mirror the ON DELETE CASCADE and ON UPDATE NO ACTION
        // clauses of the CREATE statement.
        _foreignKeysDeviceNetworkAddresses.add(TableInfo.ForeignKey("devices", "CASCADE", "NO ACTION", listOf("device_serial"), listOf("serial")))
        val _indicesDeviceNetworkAddresses: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDeviceNetworkAddresses.add(TableInfo.Index("index_device_network_addresses_device_serial",
            false, listOf("device_serial"), listOf("ASC")))
        val _infoDeviceNetworkAddresses: TableInfo =
            TableInfo("device_network_addresses", _columnsDeviceNetworkAddresses,
            _foreignKeysDeviceNetworkAddresses, _indicesDeviceNetworkAddresses)
        val _existingDeviceNetworkAddresses: TableInfo =
            TableInfo.read(connection, "device_network_addresses")
        if (!_infoDeviceNetworkAddresses.equals(_existingDeviceNetworkAddresses)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |device_network_addresses(io.zalvaro.lightmyfire.android.history.model.RoomDeviceNetworkAddress).
              | Expected:
              |""".trimMargin() + _infoDeviceNetworkAddresses + "\n" + """
              | Found:
              |""".trimMargin() + _existingDeviceNetworkAddresses)
        }
        val _columnsDeviceHardwareAddresses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeviceHardwareAddresses.put("device_serial", TableInfo.Column("device_serial",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceHardwareAddresses.put("interface", TableInfo.Column("interface", "TEXT", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 0 here, unlike the network table, because the hardware key stops at (serial,
        // interface).
        _columnsDeviceHardwareAddresses.put("address", TableInfo.Column("address", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceHardwareAddresses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDeviceHardwareAddresses.add(TableInfo.ForeignKey("devices", "CASCADE",
            "NO ACTION", listOf("device_serial"), listOf("serial")))
        val _indicesDeviceHardwareAddresses: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDeviceHardwareAddresses.add(TableInfo.Index("index_device_hardware_addresses_device_serial",
            false, listOf("device_serial"), listOf("ASC")))
        val _infoDeviceHardwareAddresses: TableInfo =
            TableInfo("device_hardware_addresses", _columnsDeviceHardwareAddresses,
            _foreignKeysDeviceHardwareAddresses, _indicesDeviceHardwareAddresses)
        val _existingDeviceHardwareAddresses: TableInfo =
            TableInfo.read(connection, "device_hardware_addresses")
        if (!_infoDeviceHardwareAddresses.equals(_existingDeviceHardwareAddresses)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |device_hardware_addresses(io.zalvaro.lightmyfire.android.history.model.RoomDeviceHardwareAddress).
              | Expected:
              |""".trimMargin() + _infoDeviceHardwareAddresses + "\n" + """
              | Found:
              |""".trimMargin() + _existingDeviceHardwareAddresses)
        }
        // Reached only when all three tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no FTS shadow tables or views, so observers are tied directly to the three named
   * tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "devices",
        "device_network_addresses", "device_hardware_addresses")
  }

  public override fun clearAllTables() {
    // The `true` flag tells Room that these tables use foreign keys, so the clear runs with that
    // taken into account.
    super.performClear(true, "devices", "device_network_addresses", "device_hardware_addresses")
  }

  /**
   * Maps the DAO interface to the converter classes its implementation reports as required.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DeviceHistoryDao::class, DeviceHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * An empty set means no `AutoMigrationSpec` has to be supplied when the database is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No automatic migrations exist, so moving beyond version 7 needs a hand-written Migration or
    // data loss on upgrade.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Always the single instance built by `_deviceHistoryDao`.
   */
  public override fun deviceHistoryDao(): DeviceHistoryDao = _deviceHistoryDao.value
}
