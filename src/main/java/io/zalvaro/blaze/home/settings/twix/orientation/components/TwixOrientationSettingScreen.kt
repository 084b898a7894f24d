package io.zalvaro.blaze.home.settings.twix.orientation.components

import io.zalvaro.lightmyfire.core.audio.model.OrientationState

object TwixOrientationSettingScreen {

  data class State(val orientation: OrientationState.Orientation)

  /**
   * One-off commands: a toast on failure, or a warning dialog for the given orientation.
   */
  sealed interface Command {
    data object ShowOrientationErrorToast : Command
    data class ShowOrientationWarningDialog(val orientation: OrientationState.Orientation) :
      Command
  }
}
