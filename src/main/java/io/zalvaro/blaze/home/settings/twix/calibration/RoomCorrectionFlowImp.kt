/*
 * Runs one host's room correction as a state machine that callers step with next(),
 * eraseCalibration(), back() and finish(). Every assignment to state is pushed to observeState and
 * logged. Calibration chains three steps of the host's RoomCorrectionSetup, taken from
 * roomCorrectionManager.services. Erasing goes through imaSlave4UManager. Both run as Completables
 * on the main thread and store their subscription in currentTask, which finish() disposes. Results
 * arrive only as later state changes.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import io.zalvaro.blaze.installation.CantTouchThisManager
import io.zalvaro.blaze.installation.IMASlave4UManager
import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.canttouchthis.MicrophoneStatus
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class RoomCorrectionFlowImp(
        private val hostId: UUID,
        private val imaSlave4UManager: IMASlave4UManager,
        private val cantTouchThisManager: CantTouchThisManager,
        private val roomCorrectionManager: RoomCorrectionManager
) : RoomCorrectionFlow {
    /**
     * A PublishSubject replays nothing, so a new subscriber must read state for the current value
     * and sees only later changes.
     */
    override val observeState = PublishSubject.create<RoomCorrectionState>()!!

    /**
     * The initializer writes the backing field directly, so the starting value is neither emitted
     * nor logged.
     */
    override var state: RoomCorrectionState = if (imaSlave4UManager.isRoomCorrectionActive(hostId)) {
        CalibrationFound
    } else {
        Ready
    }
        set(value) {
            field = value
            observeState.onNext(value)
            DvltLog.i(TAG, "State changed to $value")
        }

    private var currentTask: Disposable? = null

    /**
     * Leaving CalibrationFound takes two calls: the first moves to Ready and the second starts
     * calibration. All other states are only logged.
     */
    override fun next() {
        when (state) {
            is CalibrationFound, is FailedToCalibrate -> {
                state = Ready
            }
            is Ready -> {
                startCalibration()
            }
            else -> {
                DvltLog.e(TAG, "Invalid state. Cannot call start() from $state")
            }
        }
    }

    private fun startCalibration() {
        val state = state
        if (state != Ready) {
            DvltLog.e(TAG, "Invalid state. Cannot start calibration from $state")
            return
        }

        val setup = roomCorrectionManager.services[hostId]
        if (setup == null) {
            val errorMessage = "Invalid state. Could not find calibration service for $hostId"
            DvltLog.e(TAG, errorMessage)
            this.state = FailedToCalibrate(Exception(errorMessage))
            return
        }

        // Any microphone status other than ON stops here, before anything is subscribed, so the
        // setup is left untouched.
        if (cantTouchThisManager.microphoneStatusOfHost(hostId) != MicrophoneStatus.ON) {
            DvltLog.i(TAG, "Cannot start calibration. Mics are not active")
            // Emit the transient requirement, then return to the previous state
            this.state = MicsRequired
            this.state = Ready
            return
        }

        // concatArray subscribes each step only after the previous one completes, so doOnSubscribe
        // moves the state through Starting, AnalyzingNoise and Calibrating in order. The first
        // error skips the remaining steps and lands in onError.
        Completable.concatArray(
                Completable.create { emitter ->
                    if (setup.isRunning) {
                        // A setup that is already running is not started again, and the chain goes
                        // straight on to noise analysis.
                        emitter.onComplete()
                    } else {
                        setup.start().finishWith(emitter)
                    }
                }.doOnSubscribe { this.state = Starting },
                Completable.create { emitter -> setup.noiseAnalysis().finishWith(emitter) }
                        .doOnSubscribe { this.state = AnalyzingNoise },
                Completable.create { emitter -> setup.calibrate().finishWith(emitter) }
                        .doOnSubscribe { this.state = Calibrating }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        currentTask = d
                        state = Starting
                    }

                    override fun onComplete() {
                        state = Success
                    }

                    override fun onError(e: Throwable) {
                        // Carries the error of whichever step failed; next() from here returns to
                        // Ready so the user can retry.
                        state = FailedToCalibrate(e)
                    }
                })
    }

    /**
     * Erasing needs two calls. From CalibrationFound the first call only enters EraseCalibration,
     * and a second call performs the reset; back() returns to CalibrationFound in between.
     */
    override fun eraseCalibration() {
        when (state) {
            is CalibrationFound -> {
                state = EraseCalibration
            }
            is EraseCalibration -> {
                doEraseCalibration()
            }
            else -> {
                DvltLog.e(TAG, "Invalid state. Cannot erase calibration from $state")
            }
        }
    }

    private fun doEraseCalibration() {
        imaSlave4UManager.resetRoomCorrection(hostId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        currentTask = d
                        state = ErasingCalibration
                    }

                    override fun onComplete() {
                        state = Done(true)
                    }

                    override fun onError(e: Throwable) {
                        // The failure is emitted for observers, then the flow falls back to
                        // CalibrationFound so the erase can be requested again.
                        state = FailedToEraseCalibration(e)
                        state = CalibrationFound
                    }
                })
    }

    override fun back() {
        val state = state
        if (state !is EraseCalibration) {
            DvltLog.e(TAG, "Invalid state. Cannot go back from $state")
            return
        }

        this.state = CalibrationFound
    }

    private fun abortCalibration() {
        // Looks the setup up again at subscription time and stops it only if it is running. A
        // failed stop is logged and then swallowed by onErrorComplete, so subscribe() needs no
        // error handler.
        Completable.create { emitter ->
            val setup = roomCorrectionManager.services[hostId]
            if (setup != null && setup.isRunning) {
                setup.stop().finishWith(emitter)
            } else {
                emitter.onComplete()
            }
        }.doOnError { e -> DvltLog.e(TAG, "Failed to stop calibration manager", e) }
                .onErrorComplete()
                .subscribe()
    }

    override fun finish() {
        currentTask?.dispose()
        // A flow that is already Done, for example after a successful erase gave Done(true), skips
        // stopping the setup. Every other state, Success included, sends a stop.
        if (state !is Done) {
            abortCalibration()
        }
        this.state = Done()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Twix.Calibration")
    }
}
