/*
 * Wraps an UpdateCoordinatorManager and turns its Task-based calls into RxJava streams plus a card
 * status for the UI. Readiness changes reach this class through the coordinator listener and are
 * replayed through a BehaviorSubject. The two check paths move viewStatus to AVAILABLE when
 * readiness is READY. startUpdate builds a cached Completable, stored in lastUpdateTask, that
 * holds a wake lock while it runs and moves the status through IN_PROGRESS to SUCCESS or ERROR via
 * checkUpdateTask. BackgroundManager callbacks either reattach to an update already running on the
 * active installation or rerun the delayed check, and going to background drops AVAILABLE.
 */
package io.zalvaro.blaze.update.old

import io.zalvaro.async.Task
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.update.old.UpdateManager.UpdateCardStatus
import io.zalvaro.blaze.update.old.UpdateManager.UpdateEventListener
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.background.BackgroundManager
import io.zalvaro.blaze.utils.crashlytics.nonfatal.toUpdateNonFatal
import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.fresh.UpdateCoordinatorManager.Readiness
import io.zalvaro.fresh.UpdateCoordinatorManager.UpdateCoordinatorListener
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

/**
 * [UpdateManagerImp] is the default implementation of [UpdateManager]
 * @property installationManager used to access the current [io.zalvaro.getthepartystarted.Installation]
 * @property backgroundManager used to register this [BackgroundManager.Listener]
 */
class UpdateManagerImp(
    backgroundManager: BackgroundManager,
    private val application: BlazeApplication,
    private val installationManager: InstallationManager,
    private val powerManager: BlazePowerManager
) : UpdateManager, BackgroundManager.Listener, UpdateCoordinatorListener {

    /**
     * Set by startUpdate or by the reattach branch of onAppEnterForeground, and cleared only by
     * hasConsumedUpdateCompletable. While it is non-null, onAppEnterForeground does not ask the
     * coordinator for an ongoing update.
     */
    override var lastUpdateTask: Completable? = null
        private set

    private var chineseManager: ChineseUpdateManager? = null

    private val manager: UpdateCoordinatorManager = UpdateCoordinatorManager()
    private val updateEventListeners = mutableListOf<UpdateEventListener>()
    /**
     * Starts with the coordinator's readiness at construction, so a subscriber gets a value before
     * any onReadinessChanged call. This works only because manager is declared above, since Kotlin
     * runs property initializers in order.
     */
    private val readinessNotifier: BehaviorSubject<Readiness> = BehaviorSubject.createDefault(manager.readiness())

    override var viewStatus: UpdateCardStatus = UpdateCardStatus.UNKNOWN
        private set

    /**
     * Runs after every property initializer above, so any callback into this object already finds
     * manager and readinessNotifier set.
     */
    init {
        manager.setListener(this)
        backgroundManager.registerBackgroundListener(this)
    }

    /**
     * The contains check keeps one entry per listener, so a single unregisterUpdateEvent call
     * removes it even if it was registered twice.
     */
    override fun registerUpdateEvent(listener: UpdateEventListener) {
        if (!updateEventListeners.contains(listener)) {
            updateEventListeners.add(listener)
        }
    }

    override fun unregisterUpdateEvent(listener: UpdateEventListener) {
        updateEventListeners.remove(listener)
    }

    override val updateReadiness: Readiness
        get() = manager.readiness()

    override val updateReadinessNotifier: Observable<Readiness>
        get() = readinessNotifier

    override fun resetStatus() {
        viewStatus = UpdateCardStatus.UNKNOWN
    }

    override val devicesList: List<Device>
        get() = manager.devicesList()

    override val devicesToUpdate: List<Device>
        get() = manager.devicesToUpdate()

    /**
     * Recomputed on each access. For example, three devices to update with one in DID_UPDATE gives
     * a list of two.
     */
    override val devicesNotUpdated: List<Device>
        get() = devicesToUpdate.filterNot { Device.State.DID_UPDATE == it.state() }

    override val isForced: Boolean
        get() = manager.isForced

    override fun hasConsumedUpdateCompletable() {
        lastUpdateTask = null
    }

    /**
     * The status is reset before the coordinator call, so the card hides at once whatever the
     * outcome; a failure is only logged.
     */
    override fun remindLater() {
        resetStatus()
        manager.temporaryDisable().finishWith { task ->
                try {
                    task.check()
                } catch (e: Exception) {
                    DvltLog.e(TAG, "Unable to remind later", e)
                }
            }
    }

    /**
     * Same order as remindLater: the status is reset first and a failed skip is only logged.
     */
    override fun skipVersion() {
        resetStatus()
        manager.skipUpdate().finishWith { task ->
                try {
                    task.check()
                } catch (e: Exception) {
                    DvltLog.e(TAG, "Unable to skip version", e)
                }
            }
    }

    override fun createChineseUpdateManager(products: List<DevialetProduct>): ChineseUpdateManager =
        ChineseUpdateManagerImp(application.applicationContext as BlazeApplication, products)
            .also { chineseManager = it }

    override val chineseUpdateManager: ChineseUpdateManager?
        get() = chineseManager

    override fun deleteChineseUpdateManager() {
        chineseManager = null
    }

    /**
     * Each call returns a new subject that emits exactly one readiness, whether the check succeeds
     * or throws, because the emission sits in finally. The subject never completes, and a late
     * subscriber still receives that value.
     */
    override fun checkForUpdate(): Observable<Readiness> {
        val eventNotifier = BehaviorSubject.create<Readiness>()

        manager.checkForUpdate()
                .finishWith {
                    try {
                        it.check()
                    } catch (e: Exception) {
                        DvltLog.w(TAG, "Check for update failed", e)
                    } finally {
                        val readiness = updateReadiness
                        DvltLog.i(TAG, "Check for update done, readiness: $readiness")
                        if (Readiness.READY == readiness) {
                            viewStatus = UpdateCardStatus.AVAILABLE
                        }
                        eventNotifier.onNext(readiness)
                    }
                }

        return eventNotifier
    }

    /**
     * Each call replaces lastUpdateTask, and nothing starts until someone subscribes. The wake
     * lock is obtained now but acquired only on subscription. cache() means update() runs once,
     * however many subscribers there are, and the lock is released on either completion or error.
     */
    override fun startUpdate(): Completable? {
        DvltLog.i(TAG, "Let's update!")

        val wakeLock = powerManager.obtainPowerLock(TAG_WAKELOCK)

        lastUpdateTask = Completable.create { emitter ->
            val updateTask = manager.update()
            viewStatus = UpdateCardStatus.IN_PROGRESS
            checkUpdateTask(updateTask, emitter)
        }.doOnSubscribe {
            DvltLog.i(TAG, "Acquiring wake lock $wakeLock for update task")
            wakeLock.acquire()
        }.doOnError {
            it.toUpdateNonFatal().throwNonFatalException()
        }.doOnTerminate {
            DvltLog.i(TAG, "Releasing wake lock $wakeLock")
            wakeLock.release()
        }
        .cache()

        return lastUpdateTask
    }

    /**
     * Bridges the Task result to the emitter and sets the final status before signalling.
     * tryOnError is used so that a failure arriving after the subscriber disposed is not sent to
     * RxJava's global error handler.
     */
    private fun checkUpdateTask(updateTask: Task<Void>, emitter: CompletableEmitter) {
        updateTask.finishWith {
            try {
                it.check()
                DvltLog.i(TAG, "Update successful !")
                AnalyticsManager.updateDone(true)
                viewStatus = UpdateCardStatus.SUCCESS
                emitter.onComplete()
            } catch (e: Exception) {
                DvltLog.e(TAG, "Update failed", e)
                AnalyticsManager.updateDone(false)
                viewStatus = UpdateCardStatus.ERROR
                emitter.tryOnError(e)
            }
        }
    }

    private fun updateReady() {

    }

    /**
     * There are three cases. If no task is held and the installation is not the default, the code
     * either reattaches to the coordinator's running update or rechecks when none is running. In
     * every other case it only rechecks.
     */
    override fun onAppEnterForeground() {
        val installation = installationManager.activeInstallation
        if (lastUpdateTask == null && !installation.isDefault) {
            val updateTask = manager.waitForUpdate(installation.id())
            if (updateTask == null) {
                DvltLog.i(TAG, "There is no ongoing update on this installation")
                checkForUpdateWhenEnterForeground() // Resume the check for update
            } else {
                DvltLog.i(TAG, "An update is already in progress on this installation, wait for the end...")
                // Unlike startUpdate, this stream has no cache and no wake lock. Each subscription
                // therefore adds its own completion callback to the same coordinator task.
                lastUpdateTask = Completable.create { emitter ->
                    viewStatus = UpdateCardStatus.IN_PROGRESS
                    checkUpdateTask(updateTask, emitter)
                }
                updateReady()
            }
        } else {
            checkForUpdateWhenEnterForeground()
        }
    }

    /**
     * Only AVAILABLE is cleared. IN_PROGRESS, SUCCESS and ERROR survive a trip to background, and
     * the foreground check sets AVAILABLE again only from UNKNOWN.
     */
    override fun onAppEnterBackground() {
        if (UpdateCardStatus.AVAILABLE == viewStatus) {
            viewStatus = UpdateCardStatus.UNKNOWN
        }
    }

    /**
     * Unlike checkForUpdate, a failure here leaves viewStatus as it was and nothing is emitted.
     * AVAILABLE is set only from UNKNOWN, so this check never overrides IN_PROGRESS, SUCCESS or
     * ERROR.
     */
    private fun checkForUpdateWhenEnterForeground() {
        DvltLog.i(TAG, "Checking if an update is available...")
        manager.checkDelayedForUpdate()
                .finishWith {
                    try {
                        it.check()
                        val readiness = manager.readiness()
                        DvltLog.i(TAG, "Check for update when foreground done, readiness: $readiness view status: ${viewStatus}")
                        if (Readiness.READY == readiness &&
                                UpdateCardStatus.UNKNOWN == viewStatus) {
                            viewStatus = UpdateCardStatus.AVAILABLE
                            updateReady()
                        }
                    } catch (e: Exception) {
                        DvltLog.w(TAG, "Update not available: ${e.message}")
                    }
                }
    }

    /**
     * Republishes the coordinator's value, so updateReadinessNotifier subscribers see every change
     * and late subscribers get the latest one.
     */
    override fun onReadinessChanged(readiness: Readiness) {
        DvltLog.i(TAG, "Update readiness changed: $readiness")
        readinessNotifier.onNext(readiness)
    }

    override fun onDeviceCameBack(uuid: UUID) {
        DvltLog.i(TAG, "A device is back: $uuid")
    }

    override fun onDeviceRemoved(device: Device) {
    }

    override fun onDeviceAdded(device: Device) {
    }

    companion object {
        internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateManagerImp")
        private const val TAG_WAKELOCK = "blaze:UpdateManagerImp.WakeLock"
    }
}
