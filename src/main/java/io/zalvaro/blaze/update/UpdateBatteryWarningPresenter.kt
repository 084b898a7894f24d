/*
 * Contract the battery-warning fragment uses to attach itself and report taps.
 */
package io.zalvaro.blaze.update

interface UpdateBatteryWarningPresenter {

    fun attach(view: UpdateBatteryWarningScreen)

    fun detach()

    fun onClickContinue()

    fun onClickCancel()
}
