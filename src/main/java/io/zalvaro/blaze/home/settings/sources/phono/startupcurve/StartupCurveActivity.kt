/*
 * Hosts the startup curve screen in an activity drawn edge to edge with transparent dark system
 * bars and a dark theme, handing a Hilt-provided view model to the screen. Callers build the
 * launching intent with intentFor, which attaches the source and system ids. While the activity is
 * at least started, it waits for the view model to report the system lost and then finishes. Every
 * finish plays a horizontal slide-out transition.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.SystemBarStyle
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

import io.zalvaro.blaze.common.args.sourceId
import io.zalvaro.blaze.common.args.systemId
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

import java.util.UUID

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
public class StartupCurveActivity : Hilt_StartupCurveActivity() {
  private val viewModel: StartupCurveViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
      navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
    )
    setContent {
      DevialetTheme(
        colorScheme = DevialetColorScheme.dark
      ) {
        StartupCurveScreen(
          modifier = Modifier.devialetFullScreenPage(),
          viewModel = viewModel,
          onBackClicked = ::finish
        )
      }
    }
    // repeatOnLifecycle cancels the wait when the activity drops below STARTED and restarts it on
    // the next start, so the loss only dismisses the screen while it is started.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.awaitSystemLoss()
        Timber.i("Lost system ${intent?.systemId}, dismissing screen")
        finish()
      }
    }
  }

  override fun finish() {
    super.finish()
    // This runs on every finish path, including the back click and the system-loss dismissal.
    slideXOutTransition()
  }

  public companion object {
    public fun intentFor(
      context: Context,
      sourceId: UUID,
      systemId: UUID
    ): Intent = Intent(context, StartupCurveActivity::class.java).also {
      it.sourceId = sourceId
      it.systemId = systemId
    }
  }
}
