package io.zalvaro.myfavoritethings.permission

/**
 * Runtime permissions the app needs for setup: fine location, and from Android 12 Bluetooth scan
 * and connect.
 */
interface PermissionManager {
    val isFineLocationGranted: Boolean
    val isBluetoothConnectGranted: Boolean
    val isBluetoothScanGranted: Boolean

    /**
     * Asks the user through the foreground activity; true when the permission is granted after.
     */
    suspend fun requestFineLocation(): Boolean

    suspend fun requestBluetoothScanAndConnect(): Boolean
}
