package io.zalvaro.blaze.setup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The IP-control setup as the home screen opens it, over the stand-in speaker: one test puts a
 * device in setup mode and sets it up (leaving it set up again), the other finds none to set up.
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    @Test
    fun aDeviceInSetupModeIsSetUpFromThePermissionsThroughToSuccess() {
        SetupHost.resetToFactorySettings(speaker.port, "STANDIN-0001")
        val app = SetupHost.start()
        val activity = Robolectric.buildActivity(
            IPCSetupActivity::class.java, IPCSetupActivity.intentFor(app, productFamilyToSetup = null, allowLegacyProducts = true)
        ).setup().get()

        // Permissions: location is not granted yet.
        assertTrue(activity.screen() is PermissionFragment)
        activity.screen()!!.requireView().findViewById<View>(R.id.action_grant_location).performClick()
        AppHost.runUntil { shadowOf(activity).lastRequestedPermission != null }
        SetupHost.grantRequestedPermissions(activity)

        // Device selection: the device in setup mode is offered.
        AppHost.runUntil { activity.screen() is IPCDeviceSelectionFragment }
        val pager = activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.pager)
        AppHost.runUntil { (pager.getChildAt(0) as RecyclerView).findViewById<View>(R.id.action_setup) != null }
        val card = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("STANDIN-0001", card.findViewById<android.widget.TextView>(R.id.device_id).text.toString())
        card.findViewById<View>(R.id.action_setup).performClick()

        // Naming, then the system setup runs to its success step: the device detects its orientation
        // (confirmed as is) and its automatic standby is explained.
        AppHost.runUntil { activity.step() is IPCSystemNameFragment }
        (activity.step() as IPCSystemNameFragment).onClickNext()
        assertEquals(listOf("IPCTwixOrientationFragment", "IPCTutorialsFragment"), SetupHost.answerStepsUntilSuccess(app, activity))
        activity.step()!!.requireView().findViewById<View>(R.id.action).performClick()

        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.toString(), next.component?.className in
            listOf(PlayerSelectorActivity::class.java.name, PlayerControllerActivity::class.java.name))
    }

    @Test
    fun withNoDeviceInSetupModeTheScanEndsInTroubleshooting() {
        val app = SetupHost.start()
        shadowOf(app).grantPermissions(*SetupHost.setupPermissions)
        val activity = Robolectric.buildActivity(
            IPCSetupActivity::class.java, IPCSetupActivity.intentFor(app, productFamilyToSetup = null, allowLegacyProducts = true)
        ).setup().get()

        // The scan gives up after a minute with nothing to set up.
        AppHost.runUntil(Duration.ofSeconds(90)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SetupTroubleshootActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
