/*
 * Contract for a view that lists audio modes, updates their status per mode and reports failed
 * mode changes.
 */
package io.zalvaro.blaze.home.controller.modes

import io.zalvaro.sourceofall.AudioMode

interface AudioModeSelector {

  fun setModeList(audioModes: List<AudioModeState>)

  fun updateModeStatus(modeStatusMap: Map<AudioMode, AudioModeState.Status>)

  fun updateModeStatus(mode: AudioMode, status: AudioModeState.Status)

  fun showFailedToApplyModeToast()
}
