/*
 * Hosts the system latency settings screen in a dark, edge-to-edge window. When the screen asks to
 * leave, the activity closes with a horizontal slide. Callers build the launch intent with
 * intentFor, which stores the system UUID in the intent. toString reads that UUID back and appends
 * it to the activity's description.
 */
package io.zalvaro.blaze.home.settings.systemlatency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

class SystemLatencyActivity : VolumeActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Transparent dark bar styles let content draw behind the status and navigation bars, with
    // light icons over the dark theme.
    enableEdgeToEdge(
      statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
      navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
    )

    setContent {
      DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        SystemLatencyScreen(
          exitScreen = ::finish,
          modifier = Modifier.devialetFullScreenPage(),
        )
      }
    }
  }

  override fun finish() {
    super.finish()
    // Called after super.finish, so every path that closes this activity, including the screen's
    // exit callback, gets the slide-out transition.
    slideXOutTransition()
  }

  override fun toString(): String {
    // The safe call on intent means a missing intent prints systemId=null instead of throwing.
    return super.toString() + "[systemId=${intent?.getSystemId()}]"
  }

  companion object {
    /**
     * Targets this activity explicitly and attaches systemId through setSystemId, the counterpart
     * of the getSystemId call in toString.
     */
    fun intentFor(context: Context, systemId: UUID): Intent {
      return Intent(context, SystemLatencyActivity::class.java).apply {
        setSystemId(systemId)
      }
    }
  }
}
