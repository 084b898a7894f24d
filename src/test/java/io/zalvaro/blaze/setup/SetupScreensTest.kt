package io.zalvaro.blaze.setup

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroFragment
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity
import io.zalvaro.blaze.setup.dos.MigrationDownloadDisabledActivity
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity
import io.zalvaro.blaze.setup.dos.MigrationService
import io.zalvaro.blaze.setup.dos.MigrationTimeoutActivity
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.web.WebViewActivity
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The older line's setup (the native core's stand-in knows no device) and its error screens, the
 * Chromecast flow over the stand-in speaker, and the web view, each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class SetupScreensTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    private fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun theOlderLineSetupFindingNoDeviceHandsOverToTroubleshooting() {
        val app = SetupHost.start()
        val activity = Robolectric.buildActivity(SetupActivity::class.java, SetupActivity.intentFor(app)).setup().get()

        // Location is not granted yet: the permission step asks for it.
        AppHost.runUntil { activity.screen() is PermissionFragment }
        activity.screen()!!.requireView().findViewById<View>(R.id.action_grant_location).performClick()
        AppHost.runUntil { shadowOf(activity).lastRequestedPermission != null }
        SetupHost.grantRequestedPermissions(activity)

        // The native scanner knows no device: troubleshooting takes over from the scan.
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SetupTroubleshootActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)

        val troubleshooting = Robolectric.buildActivity(SetupTroubleshootActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(shows(troubleshooting.window.decorView, app.getString(R.string.troubleshooting_productSelection_headline)))
    }

    @Test
    fun theOlderLineErrorScreensOpenAndConnectionLostAfterAPairConnectedEndsTheSetupOnAccept() {
        val app = AppHost.start()
        val lost = Robolectric.buildActivity(
            ConnectionLostActivity::class.java, ConnectionLostActivity.intentFor(app, SetupActivity.SetupStatus.CONNECTED_PAIR)
        ).setup().get()
        assertEquals(app.getString(R.string.setup_productLostAfterConnection_stereo_headline), lost.findViewById<TextView>(R.id.title).text.toString())
        lost.findViewById<View>(R.id.action).performClick()
        assertTrue(lost.isFinishing)
        AppHost.releaseInflater(lost.baseContext)

        // The screens the older line's setup and migration start on their failures.
        val serial = "STANDIN-0001"
        listOf(
            MigrationDownloadFailActivity.intentFor(app), MigrationDownloadDisabledActivity.intentFor(app),
            MigrationFailedActivity.intentFor(app, serial), MigrationProductUnreachableActivity.intentFor(app, serial),
            MigrationTimeoutActivity.intentFor(app, serial), WifiInstructionsActivity.intentFor(app, serial),
        ).forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            assertTrue(type.simpleName, activity.findViewById<View>(R.id.title) != null)
            AppHost.releaseInflater(activity.baseContext)
        }
    }

    @Test
    fun theMigrationServiceStopsItselfWhenNoMigrationRuns() {
        // The native core's stand-in knows no older-line product to migrate: the setup manager is
        // not migrating, so the service the manager starts for a migration ends itself at once.
        val app = AppHost.start()
        val service = Robolectric.buildService(MigrationService::class.java, MigrationService.intentFor(app)).create().startCommand(0, 1).get()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun theChromecastFlowGoesFromItsIntroToTheTermsThenToDataSharing() {
        val app = SetupHost.start()
        val deviceId = SetupHost.deviceId(speaker.port, "STANDIN-0002")
        val activity = Robolectric.buildActivity(ChromecastActivity::class.java, ChromecastActivity.intentFor(app, deviceId)).setup().get()

        AppHost.runUntil { activity.screen() is ChromecastConfigurationIntroFragment }
        clickComposeText(activity.screen()!!.requireView(), app.getString(R.string.googleCast_configuration_sources_activate_button))
        AppHost.runUntil { activity.screen() is ChromecastTOSFragment }

        // Accepting the terms is sent to the device, which then asks about data sharing. Until the
        // app has found the device over Bonjour, accepting fails and the button offers a retry.
        val accept = app.getString(R.string.googleCast_configuration_setup_button_accept)
        val retry = app.getString(R.string.setup_connectionFail_retryButton)
        AppHost.runUntil {
            val screen = activity.screen()
            if (screen is ChromecastTOSFragment) listOf(accept, retry).firstOrNull { shows(screen.requireView(), it) }
                ?.let { clickComposeText(screen.requireView(), it) }
            screen is ChromecastAnalyticsFragment
        }
    }

    @Test
    fun theWebViewLoadsThePageItIsGiven() {
        val app = AppHost.start()
        val activity = Robolectric.buildActivity(
            WebViewActivity::class.java, WebViewActivity.intentFor(app, "https://help.vendor.example/")
        ).setup().get()

        val webView = activity.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals("https://help.vendor.example/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }
}
