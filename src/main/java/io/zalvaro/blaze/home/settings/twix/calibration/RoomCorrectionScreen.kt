/*
 * Screen operations the presenter calls to render each flow state, toast erasure results and close
 * itself.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

interface RoomCorrectionScreen {
    fun showIntro()
    fun showProgress()
    fun showError()
    fun showSuccess()
    fun showCalibrationFound()
    fun showEraseCalibration(isErasing: Boolean)
    fun showCalibrationErasureResultToast(isSuccess: Boolean)
    fun dismiss()
    fun showMicsRequiredPopup()
}
