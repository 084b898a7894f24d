package io.zalvaro.blaze.setup.ipcontrol.duo

import java.util.UUID

object DuoSuggestionScreen {
  /**
   * Navigation events the view model emits once per user choice.
   */
  sealed interface Command {
    /**
     * Carries the system id read from the setup state that suggested the duo.
     */
    data class LaunchDuoCreationFlow(
      val targetSystemId: UUID,
    ) : Command

    /**
     * Also sent when the create path finds no duo suggestion in the setup state.
     */
    data object GoToPlayerSelector : Command
  }
}
