package io.zalvaro.blaze.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.productFamily
import io.zalvaro.blaze.home.HomeScreens.awaitDiscoveryPortFree
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.layout
import io.zalvaro.blaze.home.HomeScreens.pauseFrames
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.blaze.home.HomeScreens.started
import io.zalvaro.blaze.home.HomeScreens.textViews
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.troubleshoot.device.DeviceUnavailableActivity
import io.zalvaro.blaze.troubleshoot.device.ForgetUnavailableDeviceDialog
import io.zalvaro.blaze.troubleshoot.system.SystemUnavailableActivity
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.DatagramSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The troubleshooting screens the system list opens for an unavailable system or device (one that a
 * wake-up didn't bring back), and the requirement it shows for an accessory waiting for setup while
 * no system exists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TroubleshootTest {
    private var speaker: SpeakerStandIn? = null
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes the screens, so the app leaves the foreground and frees the discovery port for the next test's app. */
    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        speaker?.stop()
        AppHost.runUntil { runCatching { DatagramSocket(24243).close() }.isSuccess }
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        AppHost.releaseInflater(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
    }

    /** The system list as the app opens it. */
    private fun selector(): PlayerSelectorActivity {
        val app = AppHost.start()
        pauseFrames()
        awaitDiscoveryPortFree()
        return open(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app))
    }

    /** Runs the app until the list shows [text] (unavailable systems and devices to set up show theirs in capitals), then taps it. */
    private fun tap(selector: PlayerSelectorActivity, text: String) {
        val root = selector.window.decorView
        AppHost.runUntil { layout(root); text in texts(root) }
        clickText(root, text)
    }

    /** The three states in one app. */
    @Test
    fun aStereoSystemWithADeviceAwayAndADeviceThatDoesntWakeUpOpenTheirTroubleshootingAndALoneAccessoryInSetupModeShowsItsRequirement() {
        // With only an accessory in setup mode, a tap on it shows what it needs first.
        speaker = SpeakerStandIn.startInSetup("STANDIN00UX02")
        val selector = selector()
        tap(selector, "ARCH")
        AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(selector.getString(R.string.setup_carousel_firstProduct_manoloErrorModal_headline) in textViews(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().dismiss()
        speaker!!.stop()

        // A stereo system with a device away: its partner still reports the system, with the device that is gone.
        val stereo = SpeakerStandIn.start("STANDIN01PL48", "STANDIN02PL48", "STANDIN03PL48").also { speaker = it }
        stereo.takeOffNetwork("STANDIN03PL48")
        tap(selector, "OFFICE")
        val intent = started(SystemUnavailableActivity::class.java)
        assertEquals(ProductType.Family.Palma, intent.productFamily)
        val screen = open(SystemUnavailableActivity::class.java, intent)
        val split = screen.getString(R.string.systemSettings_splitPair_button)
        AppHost.runUntil { shows(screen, split) }

        click(screen, split)
        started(SystemSplitActivity::class.java)

        // Once the app's history has seen Living Room's one device (it records the devices when the
        // topology has settled for a few seconds), that device goes away too: it supports standby and
        // its system is gone, so the list holds it. A tap wakes it up; it doesn't come back, so it
        // shows in error, and a tap then opens its troubleshooting.
        val model = ViewModelProvider(selector)[PlayerSelectorViewModel::class.java]
        val history = ReflectionHelpers.getField<TopologyHistoryManager>(model, "historyManager")
        AppHost.runUntil(Duration.ofSeconds(60)) { "STANDIN01PL48" in history.devicesSeen.value }
        stereo.takeOffNetwork("STANDIN01PL48")
        tap(selector, "LIVING ROOM")
        // The wake-up waits 10 s for the device: the clock is moved on a second at a time. The first tap opens nothing.
        val statuses = mutableSetOf<PlayerSelector.UnavailableDevice.Status?>()
        AppHost.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val status = model.unavailableDevices.value.firstOrNull { it.serial == "STANDIN01PL48" }?.status.also { statuses += it }
            status == PlayerSelector.UnavailableDevice.Status.Error
        }
        assertTrue(statuses.toString(), PlayerSelector.UnavailableDevice.Status.WakingUp in statuses)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        tap(selector, "LIVING ROOM")
        val device = open(DeviceUnavailableActivity::class.java, started(DeviceUnavailableActivity::class.java))
        val forget = device.getString(R.string.troubleshooting_missing_multi_devicesSystem_forgetButton)
        AppHost.runUntil { shows(device, forget) }

        click(device, forget)
        AppHost.runUntil { device.supportFragmentManager.fragments.any { it is ForgetUnavailableDeviceDialog } }
    }
}
