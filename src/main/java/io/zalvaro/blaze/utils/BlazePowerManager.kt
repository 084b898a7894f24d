package io.zalvaro.blaze.utils

import android.os.PowerManager
import io.reactivex.Observable

/**
 * Battery-saver state and wake locks.
 */
interface BlazePowerManager {
    /** Emits each time the system's power-save mode changes, once [startMonitoring] ran. */
    val observePowerSettings: Observable<Unit>

    val isPowerSaveMode: Boolean

    fun startMonitoring()

    /** A partial wake lock under the given tag, not acquired yet. */
    fun obtainPowerLock(tag: String): PowerManager.WakeLock
}
