/*
 * Receives the three button actions of the not-found card.
 */
package io.zalvaro.blaze.setup.dos

interface DeviceNotFoundListener {
    fun onClickResetSetup()
    fun onClickTroubleshoot()
    fun onClickHelp()
}
