/*
 * Contract for the Twix settings screen's presenter: attach takes the screen and a system UUID,
 * detach pairs with it, and each other method handles one user action.
 */
package io.zalvaro.blaze.home.settings.twix

import java.util.UUID

interface TwixSettingsPresenter {

    fun attach(view: TwixSettingsScreen, systemId: UUID)
    fun detach()

    fun onClickRename()
    fun onClickSourceSettings()
    fun onClickConfigureRoomCorrection()
    fun onClickTwixLedMode()
    fun onToggleNightMode(enabled: Boolean)
    fun onClickTwixOrientation()
    fun onClickTwixProductTips()
    fun onClickProductInfo()
    fun onClickShutdown()
    fun onClickDolbyLicense()
}
