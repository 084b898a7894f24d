/*
 * Connects the manager's current room-correction flow to a screen. On attach it renders the flow's
 * current state, then subscribes to state changes on the Android main thread, mapping each state
 * to a screen call. Tap handlers advance, go back, erase or finish the flow, and some act only in
 * particular states. detach must be called to drop the view and dispose the subscriptions, and
 * reaching Done dismisses the screen and tells the manager to finish the flow.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RoomCorrectionPresenterImp(private val roomCorrectionManager: RoomCorrectionManager) :
    RoomCorrectionPresenter {

    private var view: RoomCorrectionScreen? = null
    /**
     * Read from the manager on every access, so handlers act on whichever flow is current and do
     * nothing when there is none.
     */
    private val flow: RoomCorrectionFlow?
        get() = roomCorrectionManager.currentFlow
    /**
     * Holds the subscriptions made in attach. detach disposes and clears them so repeated attaches
     * do not pile up.
     */
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: RoomCorrectionScreen) {
        this.view = view
        val flow = this.flow
        if (flow == null) {
            // With no flow to show, the screen closes at once.
            view.dismiss()
        } else {
            // Rendered once before subscribing, so the screen shows the current state without
            // waiting for an emission.
            refresh(flow.state)
            watchers += flow.observeState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refresh(it)
                }
        }
    }

    override fun detach() {
        // The view is cleared, so refresh returns early for any emission that arrives before
        // disposal.
        view = null
        watchers.forEach(Disposable::dispose)
        watchers.clear()
    }

    override fun onClickBack() {
        val flow = this.flow
        if (flow == null) {
            view?.dismiss()
        } else {
            // Back finishes the flow only from the intro, found, failed or success states. During
            // progress, erase or mic prompts it is ignored.
            when (flow.state) {
                is Ready, is CalibrationFound, is FailedToCalibrate, is Success -> flow.finish()
                else -> return
            }
        }
    }

    override fun onIntroClickStart() {
        flow?.next()
    }

    override fun onCalibrationFoundClickStart() {
        flow?.next()
    }

    override fun onCalibrationFoundClickErase() {
        // Erasing starts only from CalibrationFound. Taps in other states are ignored.
        flow?.let { if (it.state is CalibrationFound) it.eraseCalibration() }
    }

    override fun onEraseClickErase() {
        flow?.let { if (it.state is EraseCalibration) it.eraseCalibration() }
    }

    override fun onEraseClickCancel() {
        flow?.back()
    }

    override fun onErrorClickRetry() {
        flow?.next()
    }

    override fun onErrorClickSkip() {
        flow?.finish()
    }

    override fun onSuccessClickNext() {
        flow?.finish()
    }

    private fun refresh(flowState: RoomCorrectionState) {
        // With no view attached, state changes are dropped.
        val view = view ?: return
        when (flowState) {
            is Ready -> view.showIntro()
            is CalibrationFound -> view.showCalibrationFound()
            is EraseCalibration -> view.showEraseCalibration(false)
            is ErasingCalibration -> view.showEraseCalibration(true)
            is FailedToEraseCalibration -> view.showCalibrationErasureResultToast(false)
            is MicsRequired -> view.showMicsRequiredPopup()
            is AnalyzingNoise,
            is Calibrating,
            is Starting -> view.showProgress()
            is FailedToCalibrate -> view.showError()
            is Success -> view.showSuccess()
            is Done -> {
                // A Done state with didEraseCalibration true shows the success toast before
                // closing.
                if (flowState.didEraseCalibration) {
                    view.showCalibrationErasureResultToast(true)
                }
                view.dismiss()
                // The manager is told to finish the flow only after the screen is dismissed.
                roomCorrectionManager.finishFlow()
            }
        }
    }
}
