/*
 * Hosts the license screen in its own activity, with a dark theme and transparent edge-to-edge
 * system bars. The screen's back action calls finish, which is overridden to run a slide-out
 * transition after finishing, so every call to finish gets the same exit animation. Callers build
 * the launch intent through intentFor.
 */
package io.zalvaro.blaze.home.settings.twix.license

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import io.zalvaro.blaze.home.settings.twix.license.components.DolbyLicenseScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

class DolbyLicenseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so content draws behind the transparent bars; the dark style
        // keeps bar icons light against the dark theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                DolbyLicenseScreen(
                    onClickBack = ::finish,
                    modifier = Modifier.devialetFullScreenPage()
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the transition applies to this activity's exit.
        slideXOutTransition()
    }

    companion object {

        /**
         * An explicit intent with no extras; the screen needs no arguments.
         */
        fun intentFor(context: Context) = Intent(context, DolbyLicenseActivity::class.java)
    }
}
