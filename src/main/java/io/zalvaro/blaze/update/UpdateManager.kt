/*
 * Defines the update manager the popup relies on: device and readiness queries, the pending update
 * Completable, start, skip and remind actions, and a Chinese-specific update manager.
 */
package io.zalvaro.blaze.update

import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.reactivex.Completable
import io.reactivex.Observable

interface UpdateManager {
    fun getDevicesNotUpdated(): List<Device>
    fun getUpdateReadiness(): UpdateCoordinatorManager.Readiness
    fun getDevicesList(): List<Device>
    fun getDevicesToUpdate(): List<Device>
    /**
     * The popup resumes this task in onStart and calls hasConsumedUpdateCompletable after it
     * completes or fails.
     */
    fun getLastUpdateTask(): Completable?
    fun getChineseUpdateManager(): ChineseUpdateManager?
    fun hasConsumedUpdateCompletable()
    fun getViewStatus(): UpdateCardStatus
    fun getUpdateReadinessNotifier(): Observable<UpdateCoordinatorManager.Readiness>?

    fun isForced(): Boolean

    fun checkForUpdate(): Observable<UpdateCoordinatorManager.Readiness>?
    fun createChineseUpdateManager(products: List<DevialetProduct>): ChineseUpdateManager
    fun deleteChineseUpdateManager()

    fun registerUpdateEvent(listener: UpdateEventListener)
    fun unregisterUpdateEvent(listener: UpdateEventListener)

    /**
     * A null result means the popup subscribes to nothing and keeps its in-progress screen.
     */
    fun startUpdate(): Completable?
    fun skipVersion()
    fun remindLater()
    fun resetStatus()

    enum class UpdateCardStatus {
        UNKNOWN,
        AVAILABLE,
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }

    interface UpdateEventListener {
        fun onUpdateReady()
    }
}
