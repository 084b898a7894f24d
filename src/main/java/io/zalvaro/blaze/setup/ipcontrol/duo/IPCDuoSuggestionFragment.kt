/*
 * Hosts the duo suggestion screen in a setup fragment and carries out its navigation by starting
 * new activities. onCreate makes the fragment slide in from the end edge and turns off overlap for
 * the enter and return transitions. onCreateView builds a ComposeView in the light theme and hands
 * the screen two navigation callbacks. Both callbacks start their activity with NEW_TASK and
 * CLEAR_TASK, which clears the current task, so back cannot return to these setup screens.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.transition.Slide
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class IPCDuoSuggestionFragment : Hilt_IPCDuoSuggestionFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false
    enterTransition = Slide(Gravity.END)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the destruction of the view tree's lifecycle owner
      // rather than to the view leaving its window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        DevialetTheme(DevialetColorScheme.light) {
          DuoSuggestionScreen(
            modifier = Modifier.padding(top = 8.dp).fillMaxSize(),
            goToDuoCreationFlow = ::goToDuoCreationFlow,
            goToPlayerSelector = ::goToPlayerSelector,
          )
        }
      }
    }

  /**
   * Starts the duo creation screen for the suggested system with Setup as its origin, replacing
   * the whole task, then plays the horizontal slide transition.
   */
  private fun goToDuoCreationFlow(systemId: UUID) {
    requireActivity().apply {
      startActivity(
        CreateDuoActivity.intentFor(
            context = this,
            systemId = systemId,
            origin = CreateDuoActivity.Origin.Setup,
          )
          .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
      )
      slideXInTransition()
    }
  }

  /**
   * Uses the same task-clearing start and slide transition as the duo path, but ends the setup at
   * the player selector.
   */
  private fun goToPlayerSelector() {
    requireActivity().apply {
      startActivity(
          PlayerSelectorActivity.intentFor(this).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          }
        )
        .also { slideXInTransition() }
    }
  }
}
