/*
 * A view contract for a player screen. Its callers set the three control slots, the player names
 * and the volume controls, swap or clear the bottom controls, and trigger toasts, popups, mute and
 * warning indicators, and system or group settings screens.
 */
package io.zalvaro.blaze.home.controller

import androidx.annotation.StringRes

import java.util.UUID

interface PlayerController {
    fun setControls(middle: PlayerControlMiddle, left: PlayerControlLeft, right: PlayerControlRight)
    fun setPlayerName(systemNames: List<String>)
    fun setVolumeControlsVisibility(visible: Boolean)
    fun setVolumeControls(controls: List<VolumeControlState>)

    fun updateVolumeControl(newState: VolumeControlState)

    fun setBottomControls(controls: BottomControls?)

    fun showToast(@StringRes messageRes: Int)
    fun showTwixOrientationCheckPopup()
    fun showNightModeInfoPopup()
    fun showMuteIndicator(isMuted: Boolean)
    fun setWarningMessage(message: String?)
    fun showSystemSettings(systemId: UUID)
    fun showGroupSettings(groupId: UUID)
}
