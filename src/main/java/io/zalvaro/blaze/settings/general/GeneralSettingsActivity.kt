/*
 * Hosts the general settings page: it turns on edge-to-edge dark system bars, then renders a
 * Compose settings screen bound to a Hilt-provided view model and wires each of the screen's click
 * callbacks to a method here. Most callbacks start another activity through that activity's
 * intentFor factory and then play a sideways slide transition. The app-rating callback opens a
 * browser page instead, and the bug-report callback first records an analytics event. Closing goes
 * through finish, which plays a vertical slide-out.
 */
package io.zalvaro.blaze.settings.general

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
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.settings.AboutActivity
import io.zalvaro.blaze.settings.HelpActivity
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.blaze.settings.general.components.GeneralSettingsScreen
import io.zalvaro.blaze.settings.products.ProductsActivity
import io.zalvaro.blaze.settings.update.UpdateCheckActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The annotation plus the generated Hilt_ base class let Hilt supply dependencies, including the
 * view model below.
 */
@AndroidEntryPoint
class GeneralSettingsActivity : Hilt_GeneralSettingsActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes such as rotation.
     */
    private val viewModel by viewModels<GeneralSettingsViewModel>()

    companion object {

        // Builds a plain launch intent with no extras, so callers need not reference the class
        // directly.
        fun intentFor(context: Context) = Intent(context, GeneralSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent scrims with the dark style draw both bars over the content with light icons,
        // matching the dark theme set below.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(scrim = Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(scrim = Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // Every callback is a method reference on this activity, so the screen triggers
                // navigation without holding any activity logic itself.
                GeneralSettingsScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onClickClose = this::finish,
                    onClickMyProducts = this::showMyProducts,
                    onClickUserAccount = this::showUserAccount,
                    onClickProductUpdate = this::showProductUpdate,
                    onClickHelp = this::showHelp,
                    onClickAppRating = this::showAppRating,
                    onClickAbout = this::showAbout,
                    onClickBugReport = this::showBugReport,
                )
            }
        }
    }

    /**
     * Overridden so the close button, which reaches here through onClickClose, always gets the
     * vertical slide-out after the activity finishes.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    /**
     * Each show method starts its target first and then calls slideXInTransition, giving forward
     * navigation a sideways slide in contrast to the vertical slide on close.
     */
    private fun showHelp() {
        startActivity(HelpActivity.intentFor(this))
        slideXInTransition()
    }

    private fun showAbout() {
        startActivity(AboutActivity.intentFor(this))
        slideXInTransition()
    }

    private fun showProductUpdate() {
        startActivity(UpdateCheckActivity.intentFor(this))
        slideXInTransition()
    }

    private fun showUserAccount() {
        startActivity(RegistrationActivity.intentFor(this))
        slideXInTransition()
    }

    private fun showMyProducts() {
        startActivity(ProductsActivity.intentFor(this))
        slideXInTransition()
    }

    private fun showAppRating() {
        // Unlike the other handlers, this one starts no activity of the app and plays no
        // transition.
        openBrowser("https://play.google.com/store/apps/details?id=io.dvlt.blaze")
    }

    private fun showBugReport() {
        // The support event is logged with the email method before the report screen is launched.
        AnalyticsManager.supportPresented(AnalyticsManager.SupportMethod.EMAIL)
        startActivity(BugReportActivity.intentFor(this))
        slideXInTransition()
    }
}
