/*
 * Shows the confirmation step for splitting a product system. One overload binds a
 * SystemSplitViewModel and the other only draws a given state. The bound overload turns the view
 * model's state flow into the screen state and uses its split action as the confirm callback.
 * While the screen is at least STARTED, it also waits for the split to finish and passes the
 * Boolean result to onSplitExit. The drawing overload locks back and both buttons whenever the
 * state is not Idle.
 */
package io.zalvaro.blaze.home.settings.systemsplit.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.productStackPainterResources
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitViewModel
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens.State.Idle
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens.State.Splitting
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens.State.Success
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetFlowStep
import io.zalvaro.materialgirl.component.DevialetLargeBoldButton
import io.zalvaro.materialgirl.component.DevialetLargeOutlineButton
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.product.ProductType.Paco
import io.zalvaro.myfavoritethings.product.ProductType.Phoenix
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SystemSplitScreens {

    /**
     * Any value other than Idle disables both buttons, shows the progress icon and stops back from
     * leaving the screen.
     */
    enum class State {
        Idle,
        Splitting,
        Error,
        Success
    }
}

@Composable
private fun PreviewSystemSplitScreen() {
  var state by remember { mutableStateOf<SystemSplitScreens.State>(Idle) }
  // No Phoenix product is in this list, so the generic description is shown.
  val productTypes = listOf(Paco.Opera(), Paco.DarkChrome())
  val scope = rememberCoroutineScope()

  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    SystemSplitScreens.SplitScreen(
      modifier = Modifier.devialetFullScreenModal(),
      productTypes = productTypes,
      state = state,
      onClickBack = {},
      onSplitSystem = {
        scope.launch {
          // Simulates a split without a view model: four seconds of Splitting, one second of
          // Success, then Idle again so confirm can be pressed once more.
          state = Splitting
          delay(4_000L)
          state = Success
          delay(1_000L)
          state = Idle
        }
      },
    )
  }
}

@Composable
private fun PreviewSystemSplitPhoenix() {
  var state by remember { mutableStateOf<SystemSplitScreens.State>(Idle) }
  // Two Phoenix products, so the Phoenix-specific description is chosen.
  val productTypes = listOf(Phoenix.Classic, Phoenix.Classic)
  val scope = rememberCoroutineScope()

  DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    SystemSplitScreens.SplitScreen(
      modifier = Modifier.devialetFullScreenModal(),
      productTypes = productTypes,
      state = state,
      onClickBack = {},
      onSplitSystem = {
        scope.launch {
          state = Splitting
          delay(4_000L)
          state = Success
          delay(1_000L)
          state = Idle
        }
      },
    )
  }
}

@Composable
fun SystemSplitScreens.SplitScreen(
  modifier: Modifier = Modifier,
  viewModel: SystemSplitViewModel = viewModel(),
  onGoBack: () -> Unit,
  onSplitExit: (Boolean) -> Unit,
) {
  // Each new value the view model emits recomposes the drawing overload below with that state.
  val modelState by viewModel.state.collectAsState()
  // Icons follow the order of each pair's first value. There is no key, so later changes to
  // viewModel.getProductTypes() are not picked up.
  val productTypes = remember {
    viewModel.getProductTypes().sortedBy { it.first }.map { it.second }
  }

  // The view model's splitSystem is passed as a method reference, so pressing confirm calls it
  // directly with no extra state here.
  SplitScreen(
    modifier = modifier,
    productTypes = productTypes,
    state = modelState,
    onClickBack = onGoBack,
    onSplitSystem = viewModel::splitSystem,
  )

  val lifecycle = LocalLifecycleOwner.current
  // Keyed on lifecycle and view model, so the effect restarts only if either of them changes.
  // repeatOnLifecycle starts the wait each time the lifecycle reaches STARTED and cancels it when
  // it drops below. As a result, onSplitExit is only invoked while the screen is started.
  LaunchedEffect(lifecycle, viewModel) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      viewModel.awaitSplitCompletion()
        .let(onSplitExit)
    }
  }
}

@Composable
fun SystemSplitScreens.SplitScreen(
  modifier: Modifier = Modifier,
  productTypes: List<ProductType>,
  state: SystemSplitScreens.State,
  onClickBack: () -> Unit,
  onSplitSystem: () -> Unit,
) {
  // Back is always intercepted, but only leaves the screen while no split is running
  BackHandler {
    if (state == Idle) onClickBack()
  }

  // navigation is empty, so the screen can only be left through system back or the cancel button,
  // and both act only in Idle.
  DevialetFlowStep(
    modifier = modifier,
    title = stringResource(R.string.systemSettings_split_title),
    description = stringResource(
      when {
        // Example: [Paco.Opera, Phoenix.Classic] picks the Phoenix text, because a single Phoenix
        // product is enough.
        productTypes.any { it is Phoenix } -> R.string.systemSettings_split_phoenixDescription
        else -> R.string.systemSettings_split_description
      }
    ),
    imageStack = productStackPainterResources(productTypes),
    navigation = {},
    actions = {
      DevialetLargeBoldButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.generic_button_confirm),
        enabled = state == Idle,
        onClick = onSplitSystem,
        icon = {
          if (state != Idle) DevialetButton.CircularProgress()
        },
      )

      DevialetLargeOutlineButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.generic_button_cancel),
        enabled = state == Idle,
        onClick = onClickBack,
      )
    },
  )
}
