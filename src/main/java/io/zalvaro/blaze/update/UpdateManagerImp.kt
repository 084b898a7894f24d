/*
 * Wraps an UpdateCoordinatorManager to check for, start and follow device updates, and keeps a
 * view status that callers read and reset. Coordinator callbacks push readiness into a
 * BehaviorSubject. BackgroundManager foreground events either run a delayed check or attach to an
 * update already running on the active installation. Both the update task callbacks and the
 * lifecycle events write viewStatus. AVAILABLE is reached from UNKNOWN on foreground, or from any
 * status after a READY explicit check. Callers drop lastUpdateTask through
 * hasConsumedUpdateCompletable once they have handled it.
 */
package io.zalvaro.blaze.update

import io.zalvaro.async.Task
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.utils.BlazePowerManager
import io.zalvaro.blaze.utils.background.BackgroundManager
import io.zalvaro.blaze.utils.crashlytics.nonfatal.toUpdateNonFatal
import io.zalvaro.fresh.Device
import io.zalvaro.fresh.UpdateCoordinatorManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.UUID

class UpdateManagerImp(
    backgroundManager: BackgroundManager, private val application: BlazeApplication,
    private val installationManager: InstallationManager,
    private val powerManager: BlazePowerManager
) : UpdateManager, BackgroundManager.Listener, UpdateCoordinatorManager.UpdateCoordinatorListener {

    private val manager = UpdateCoordinatorManager()
    private val updateEventListeners: MutableList<UpdateManager.UpdateEventListener> = ArrayList()
    /**
     * Seeded with the coordinator's readiness at construction, so a new subscriber gets a value at
     * once; onReadinessChanged pushes every later change.
     */
    private val readinessNotifier: BehaviorSubject<UpdateCoordinatorManager.Readiness> = BehaviorSubject.createDefault(manager.readiness())
    private var chineseManager: ChineseUpdateManager? = null

    /**
     * Set by startUpdate or when a running update is found on foreground. While it is non-null,
     * onAppEnterForeground skips looking for a running update and only does the delayed check.
     */
    private var lastUpdateTask: Completable? = null

    private var viewStatus: UpdateManager.UpdateCardStatus = UpdateManager.UpdateCardStatus.UNKNOWN

    companion object {

        private val TAG_WAKELOCK = "blaze:UpdateManagerImp.WakeLock"
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateManagerImp")
    }

    override fun getUpdateReadiness(): UpdateCoordinatorManager.Readiness {
        return manager.readiness()
    }

    /**
     * Runs after the property initializers above, so readinessNotifier already exists before the
     * coordinator can call onReadinessChanged.
     */
    init {
        manager.setListener(this)
        backgroundManager.registerBackgroundListener(this)
    }

    override fun getLastUpdateTask(): Completable? {
        return lastUpdateTask
    }

    override fun getViewStatus(): UpdateManager.UpdateCardStatus {
        return viewStatus
    }

    override fun resetStatus() {
        viewStatus = UpdateManager.UpdateCardStatus.UNKNOWN
    }

    override fun getUpdateReadinessNotifier(): Observable<UpdateCoordinatorManager.Readiness> {
        return readinessNotifier
    }

    override fun registerUpdateEvent(listener: UpdateManager.UpdateEventListener) {
        // Registering the same listener twice has no effect, so it gets one onUpdateReady per
        // notification.
        if (!updateEventListeners.contains(listener)) {
            updateEventListeners.add(listener)
        }
    }

    override fun unregisterUpdateEvent(listener: UpdateManager.UpdateEventListener) {
        updateEventListeners.remove(listener)
    }

    override fun isForced(): Boolean {
        return manager.isForced
    }

    override fun getDevicesList(): List<Device> {
        return manager.devicesList()
    }

    override fun getDevicesToUpdate(): List<Device> {
        return manager.devicesToUpdate()
    }

    override fun getDevicesNotUpdated(): List<Device> {
        // For example, with three devices to update of which one is in DID_UPDATE, two are
        // returned.
        return getDevicesToUpdate()
                .filter { device -> Device.State.DID_UPDATE != device.state() }
    }

    override fun remindLater() {
        // The status is cleared before the coordinator call, so the card resets even if the call
        // fails; failure is only logged.
        resetStatus()
        manager.temporaryDisable().finishWith { task ->
            try {
                task.check()
            } catch (e: Exception) {
                DvltLog.e(TAG, "Unable to remind later", e)
            }
        }
    }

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

    override fun startUpdate(): Completable? {
        DvltLog.i(TAG, "Let's update!")
        // The lock is obtained here but acquired only on subscription, and released when the
        // Completable completes or errors.
        val lock = powerManager.obtainPowerLock(TAG_WAKELOCK)

        // manager.update() runs only when the Completable is first subscribed. cache() makes later
        // subscribers share that single run and its result instead of starting another update.
        lastUpdateTask = Completable.create { emitter ->
            val task = manager.update()

            viewStatus = UpdateManager.UpdateCardStatus.IN_PROGRESS
            checkUpdateTask(task, emitter)
        }.doOnSubscribe {
            DvltLog.i(TAG, "Acquiring wake lock $lock for update task")
            lock.acquire()
        }.doOnError { e ->
            e.toUpdateNonFatal().throwNonFatalException()
        }.doOnTerminate {
            DvltLog.i(TAG, "Releasing wake lock $lock")
            lock.release()
        }.cache()

        return lastUpdateTask
    }

    override fun hasConsumedUpdateCompletable() {
        lastUpdateTask = null
    }

    override fun checkForUpdate(): Observable<UpdateCoordinatorManager.Readiness> {
        // A fresh subject for each call gets exactly one readiness, whether the check succeeded or
        // failed. Being a BehaviorSubject, it hands that value to a subscriber that arrives after
        // the check.
        val subject = BehaviorSubject.create<UpdateCoordinatorManager.Readiness>()
        manager.checkForUpdate().finishWith { task ->
            try {
                task.check()
            } catch (e: Exception) {
                DvltLog.w(TAG, "Check for update failed", e)
            } finally {
                val readiness = getUpdateReadiness()
                DvltLog.i(TAG, "Check for update done, readiness: $readiness")
                // Only READY moves the card to AVAILABLE; any other readiness leaves viewStatus as
                // it was.
                if (UpdateCoordinatorManager.Readiness.READY == readiness) {
                    viewStatus = UpdateManager.UpdateCardStatus.AVAILABLE
                }
                subject.onNext(readiness)
            }
        }
        return subject
    }

    /**
     * Bridges the coordinator Task to the Rx emitter and records analytics and viewStatus for both
     * outcomes. tryOnError does not deliver the error if the subscriber has already disposed.
     */
    private fun checkUpdateTask(updateTask: Task<Void>, emitter: CompletableEmitter) {
        updateTask.finishWith { task ->
            try {
                task.check()
                DvltLog.i(TAG, "Update successful !")
                AnalyticsManager.updateDone(true)
                viewStatus = UpdateManager.UpdateCardStatus.SUCCESS
                emitter.onComplete()
            } catch (e: Exception) {
                DvltLog.e(TAG, "Update failed", e)
                AnalyticsManager.updateDone(false)
                viewStatus = UpdateManager.UpdateCardStatus.ERROR
                emitter.tryOnError(e)
            }
        }
    }

    override fun createChineseUpdateManager(products: List<DevialetProduct>): ChineseUpdateManager {
        // Replaces any previously created instance; getChineseUpdateManager returns this one until
        // deleteChineseUpdateManager clears it.
        chineseManager = ChineseUpdateManagerImp(application.applicationContext as BlazeApplication, products)
        return chineseManager!!
    }

    override fun getChineseUpdateManager(): ChineseUpdateManager? {
        return chineseManager
    }

    override fun deleteChineseUpdateManager() {
        chineseManager = null
    }

    override fun onAppEnterForeground() {
        val activeInstallation = installationManager.activeInstallation
        // A held task or the default installation goes straight to the delayed check; otherwise
        // the coordinator is asked for an update already running on the active installation's id.
        if (lastUpdateTask != null || activeInstallation.isDefault) {
            checkForUpdateWhenEnterForeground()
        } else {
            // Follow an update that is already running on this installation, if any
            val update = manager.waitForUpdate(activeInstallation.id())
            if (update == null) {
                DvltLog.i(TAG, "There is no ongoing update on this installation")
                checkForUpdateWhenEnterForeground()
            } else {
                DvltLog.i(TAG, "An update is already in progress on this installation, wait for the end...")
                // Unlike startUpdate, this Completable takes no wake lock and is not cached, so
                // each subscriber registers its own completion callback on the same running
                // update.
                lastUpdateTask = Completable.create { emitter ->
                    viewStatus = UpdateManager.UpdateCardStatus.IN_PROGRESS
                    checkUpdateTask(update, emitter)
                }
                // Listeners are told right away, so they can pick up lastUpdateTask and show
                // progress.
                updateReady()
            }
        }
    }

    override fun onAppEnterBackground() {
        // Dropping AVAILABLE back to UNKNOWN lets the next foreground check promote it again and
        // notify listeners once more.
        if (UpdateManager.UpdateCardStatus.AVAILABLE == viewStatus) {
            viewStatus = UpdateManager.UpdateCardStatus.UNKNOWN
        }
    }

    override fun onReadinessChanged(readiness: UpdateCoordinatorManager.Readiness) {
        DvltLog.i(TAG, "Update readiness changed: $readiness")
        readinessNotifier.onNext(readiness)
    }

    /**
     * A returning device is only logged; it triggers no check or status change.
     */
    override fun onDeviceCameBack(uuid: UUID) {
        DvltLog.i(TAG, "A device is back: $uuid")
    }

    private fun checkForUpdateWhenEnterForeground() {
        DvltLog.i(TAG, "Checking if an update is available...")
        manager.checkDelayedForUpdate().finishWith { task ->
            try {
                task.check()
                val readiness = manager.readiness()
                DvltLog.i(TAG, "Check for update when foreground done, readiness: $readiness view status: $viewStatus")
                if (UpdateCoordinatorManager.Readiness.READY == readiness) {
                    // Promotion happens only from UNKNOWN, so IN_PROGRESS, SUCCESS or ERROR are
                    // kept and listeners are not notified twice in one foreground cycle.
                    if (UpdateManager.UpdateCardStatus.UNKNOWN == viewStatus) {
                        viewStatus = UpdateManager.UpdateCardStatus.AVAILABLE
                        updateReady()
                    }
                }
            } catch (e: Exception) {
                // A failed check only logs its message; viewStatus and listeners are untouched.
                DvltLog.w(TAG, "Update not available: " + e.message)
            }
        }
    }

    private fun updateReady() {
        // Each registered listener gets one onUpdateReady, in registration order.
        for (updateEvent in updateEventListeners) {
            updateEvent.onUpdateReady()
        }
    }
}
