/*
 * The presenter drives this screen. setState gets a full snapshot on every refresh, and the show
 * methods open dialogs, toasts or other screens. Each hostId passed in belongs to the system's
 * first renderer.
 */
package io.zalvaro.blaze.home.settings.twix

import java.util.UUID

interface TwixSettingsScreen {
    fun setState(state: TwixSettingsState)

    fun showRenameFlow(systemId: UUID)
    fun showSourceSettings()
    fun showMicrophoneRequirementDialog()
    fun showRoomCorrectionAlreadyOngoing()
    fun showRoomCorrectionFlow()
    fun showProductInfoScreen(hostId: UUID)
    fun showDolbyLicenseScreen()
    fun showShutdownDialog()
    fun showTwixOrientationSettingScreen(hostId: UUID)
    fun showTwixLedModeScreen(hostId: UUID)
    fun showTwixTipsScreen()

    fun showNightModeFailToast()
}
