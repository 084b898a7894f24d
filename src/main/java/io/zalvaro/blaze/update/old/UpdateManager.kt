package io.zalvaro.blaze.update.old

import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * startUpdate and lastUpdateTask may both return null, meaning there is no task to observe.
 */
interface UpdateManager {

    // Register to some events concerning the device update
    fun registerUpdateEvent(listener: UpdateEventListener)

    fun unregisterUpdateEvent(listener: UpdateEventListener)

    // Listen on state changes of the update manager so we can check if updates are needed
    val updateReadinessNotifier: Observable<UpdateCoordinatorManager.Readiness>

    // Get Readiness
    val updateReadiness: UpdateCoordinatorManager.Readiness

    // Return the devices we manage by updates
    val devicesList: List<Device>?

    // Which devices are not currently updated (apply to the latests state)
    val devicesToUpdate: List<Device>?

    // Which devices were not updated at the beginning (apply to the latests state)
    val devicesNotUpdated: List<Device>?

    // Trigger for an update check
    fun checkForUpdate() : Observable<UpdateCoordinatorManager.Readiness>

    // Whether the update is mandatory
    val isForced: Boolean

    // Update status
    val viewStatus: UpdateCardStatus

    // Start firmware update
    fun startUpdate() : Completable?

    // The last used Completable if any
    val lastUpdateTask: Completable?

    fun hasConsumedUpdateCompletable()

    // Reset status so update card won't even be shown again
    fun resetStatus()

    // Reset status so update card will be able to open the next time even if it is opened by the remind later option
    fun remindLater()

    // A version is skipped so forget about a user blocking update
    fun skipVersion()

    fun createChineseUpdateManager(products: List<DevialetProduct>):ChineseUpdateManager
    fun deleteChineseUpdateManager()
    /**
     * Null when no Chinese manager exists. The dialog's back handling then does no cleanup for
     * that context.
     */
    val chineseUpdateManager:ChineseUpdateManager?

    enum class UpdateCardStatus {
        UNKNOWN,
        AVAILABLE,
        IN_PROGRESS,
        SUCCESS,
        ERROR
    }

    /**
     * Listeners are added and removed through registerUpdateEvent and unregisterUpdateEvent.
     */
    interface UpdateEventListener {
        fun onUpdateReady()
    }
}
