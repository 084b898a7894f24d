/*
 * Shows the stereo pair suggestion step of IP control setup and turns its button taps into
 * navigation. The view-model overload reads the product type from DuoSuggestionViewModel, draws
 * the stateless overload and hands it the view model's click handlers. The view model answers each
 * click with a Command on its commands flow. Those commands are collected only while the lifecycle
 * is at least STARTED, and each is passed to goToDuoCreationFlow or goToPlayerSelector, so the
 * caller's lambdas do the navigation.
 */
package io.zalvaro.blaze.setup.ipcontrol.duo

import java.util.UUID
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.FlowStep
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.component.DevialetTopBar
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.collectLatest

object DuoSuggestionScreen {
  /**
   * The view-model overload handles these subtypes with an exhaustive when, so a new subtype needs
   * a new branch there.
   */
  sealed interface Command {
    /**
     * Carries the system id of the suggested device, which is passed unchanged to
     * goToDuoCreationFlow.
     */
    data class LaunchDuoCreationFlow(
      val targetSystemId: UUID,
    ) : Command

    data object GoToPlayerSelector : Command
  }
}

@Composable
private fun PreviewDuoSuggestionScreen() {
  DevialetTheme(DevialetColorScheme.light) {}
}

@Composable
fun DuoSuggestionScreen(
    modifier: Modifier = Modifier,
    viewModel: DuoSuggestionViewModel = viewModel(),
    goToDuoCreationFlow: (UUID) -> Unit,
    goToPlayerSelector: () -> Unit,
) {
  DuoSuggestionScreen(
      modifier = modifier,
      productType = viewModel.productType,
      onClickCreateDuo = viewModel::onClickCreateDuo,
      onClickSkipDuo = viewModel::onClickSkipDuo)

  // Keying the effect on both the lifecycle owner and the view model restarts collection if either
  // one is replaced.
  val lifecycle = LocalLifecycleOwner.current
  // Forward view model commands to navigation while the screen is at least started.
  LaunchedEffect(key1 = lifecycle, key2 = viewModel) {
    // Collection is cancelled on stop and restarted on start, so no navigation lambda runs while
    // the screen is in the background; a command sent meanwhile waits in the view model's channel.
    lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
      viewModel.commands.collectLatest { command ->
        when (command) {
          is DuoSuggestionScreen.Command.GoToPlayerSelector -> goToPlayerSelector()
          is DuoSuggestionScreen.Command.LaunchDuoCreationFlow ->
              goToDuoCreationFlow(command.targetSystemId)
        }
      }
    }
  }
}

@Composable
fun DuoSuggestionScreen(
    modifier: Modifier = Modifier,
    productType: ProductType,
    onClickCreateDuo: () -> Unit,
    onClickSkipDuo: () -> Unit,
) {
  // The description is formatted with the generic model name, and the illustration shows the same
  // product twice, once for each side of the pair.
  val modelName = productType.genericModelName
  val duo = listOf(productType, productType)
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally) {
        DevialetTopBar(modifier = Modifier.fillMaxWidth(), onClickBack = null)
        FlowStep(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(id = R.string.setup_createStereoPair_headline),
            subtitle = stringResource(id = R.string.setup_createStereoPair_description, modelName),
            illustration = FlowStep.Illustration.fromProductTypes(duo),
            actions = {
              DevialetPrimaryButton(
                  text = stringResource(id = R.string.setup_createStereoPair_button),
                  modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
                  onClick = onClickCreateDuo)
              DevialetTextButton(
                  text = stringResource(id = R.string.setup_createStereoPair_footnote),
                  modifier = Modifier.fillMaxWidth(),
                  onClick = onClickSkipDuo)
            },
        )
      }
}
