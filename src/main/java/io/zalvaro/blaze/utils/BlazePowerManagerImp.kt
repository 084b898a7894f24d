/*
 * Reads the battery-saver flag straight from the system PowerManager and turns its change
 * broadcasts into a stream. The stream carries no value, so subscribers re-read isPowerSaveMode
 * when it fires.
 */
package io.zalvaro.blaze.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import io.reactivex.subjects.PublishSubject

class BlazePowerManagerImp(
    private val application: Application
) : BlazePowerManager {

    private val powerManager = application.getSystemService(Context.POWER_SERVICE) as PowerManager

    /**
     * A PublishSubject replays nothing: a subscriber sees only the changes that happen after it
     * subscribes.
     */
    override val observePowerSettings: PublishSubject<Unit> = PublishSubject.create()

    override val isPowerSaveMode: Boolean
        get() = powerManager.isPowerSaveMode

    /**
     * Each call registers one more receiver, so calling this twice emits every change twice.
     */
    override fun startMonitoring() {
        application.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    observePowerSettings.onNext(Unit)
                }
            },
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        )
    }

    override fun obtainPowerLock(tag: String): PowerManager.WakeLock =
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
}
