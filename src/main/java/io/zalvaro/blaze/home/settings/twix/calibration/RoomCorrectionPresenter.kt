/*
 * Presenter contract for the room-correction screen: attach and detach bracket the view's
 * lifetime, and the other methods handle user taps.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

interface RoomCorrectionPresenter {
    fun attach(view: RoomCorrectionScreen)
    fun onClickBack()
    fun onIntroClickStart()
    fun onErrorClickRetry()
    fun onErrorClickSkip()
    fun onSuccessClickNext()
    fun onCalibrationFoundClickStart()
    fun onCalibrationFoundClickErase()
    fun onEraseClickErase()
    fun onEraseClickCancel()
    fun detach()
}
