/*
 * Lets a fragment reach its host's presenter, giving null when the host is not a
 * RoomCorrectionActivity.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import androidx.fragment.app.Fragment

private fun Fragment.getRoomCorrectionActivity(): RoomCorrectionActivity? {
    return activity as? RoomCorrectionActivity
}

internal val Fragment.presenter: RoomCorrectionPresenter?
    get() {
        return getRoomCorrectionActivity()?.presenter
    }
