/*
 * Contract for driving room correction: navigation and erase calls, the current state and an
 * RxJava Observable of states.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import io.reactivex.Observable

interface RoomCorrectionFlow {
    fun finish()
    fun next()
    fun back()

    fun eraseCalibration()

    val state: RoomCorrectionState
    val observeState: Observable<RoomCorrectionState>
}
