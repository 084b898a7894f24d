/*
 * Hosts the Compose renderer settings screen for one device, whose id travels in the launching
 * intent. Back presses go to the view model as events, and the view model answers through a
 * command channel. The activity collects those commands only while started, and either finishes or
 * opens the product info screen for the same device. A second coroutine finishes the activity once
 * the view model reports that the device is gone.
 */
package io.zalvaro.blaze.home.settings.renderer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.renderer.components.RendererSettingsScreen
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID
import timber.log.Timber

@AndroidEntryPoint
class RendererSettingsActivity : Hilt_RendererSettingsActivity() {
  /**
   * Read lazily from the launching intent, so it is only resolved when first logged or passed on.
   */
  private val deviceId by lazy { intent.getDeviceId().orEmpty() }
  private val viewModel: RendererSettingsViewModel by viewModels()

  companion object {
    // Callers should use this so the device id extra is present for the view model and for
    // deviceId.
    fun intentFor(context: Context, deviceId: UUID): Intent =
      Intent(context, RendererSettingsActivity::class.java).apply { setDeviceId(deviceId) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge(
      SystemBarStyle.dark(Color.Transparent.toArgb()),
      SystemBarStyle.dark(Color.Transparent.toArgb())
    )
    setContent {
      DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        RendererSettingsScreen(Modifier.devialetFullScreenPage(), viewModel)
      }
    }

    // Replaces default back handling; the activity only closes if the view model answers with
    // Command.Dismiss.
    onBackPressedDispatcher.addCallback {
      viewModel.handleEvent(RendererSettingsScreen.Event.Click.Back)
    }

    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection is cancelled when the activity stops and restarted on start, so commands are
        // handled only while visible.
        viewModel.commands.receiveAsFlow().collect { onCommand(it) }
      }
    }

    // Close the screen once the device is no longer available
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Suspends until loss; leaving STARTED cancels the wait, which starts over on the next
        // start.
        viewModel.awaitDeviceLoss()
        Timber.i("Lost device $deviceId, dismissing")
        finish()
      }
    }
  }

  override fun finish() {
    super.finish()
    // Runs after every finish, including dismissals and device loss, so each exit slides out.
    slideXOutTransition()
  }

  private fun onCommand(command: RendererSettingsScreen.Command) {
    Timber.i("Received command: $command")
    when (command) {
      is RendererSettingsScreen.Command.Dismiss -> finish()
      is RendererSettingsScreen.Command.GoToProductInfoScreen -> {
        goToProductInfoScreen()
      }
    }
  }

  private fun goToProductInfoScreen() {
    startActivity(ProductInfoActivity.intentFor(this, deviceId))
    slideXInTransition()
  }
}
