package io.zalvaro.blaze.setup

import android.view.View
import android.widget.TextView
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
 * device in setup mode and sets it up (leaving it set up again), the other finds none but the native
 * core's older-line device to migrate.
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
        SetupHost.resetToFactorySettings(speaker.port, "STANDIN01TW1X")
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
        SetupHost.tapCard(activity, "STANDIN01TW1X")

        // Naming, then the system setup runs to its success step: the device detects its orientation
        // (confirmed as is); a product without standby has no standby to explain.
        AppHost.runUntil { activity.step() is IPCSystemNameFragment && activity.step()!!.view?.findViewById<TextView>(R.id.field_device_name)?.text?.isNotEmpty() == true }
        shadowOf(activity.step()!!.requireView().findViewById<View>(R.id.action_next)).checkedPerformClick()
        assertEquals(listOf("IPCTwixOrientationFragment"), SetupHost.answerStepsUntilSuccess(app, activity))
        val success = activity.step()!!.requireView()
        assertEquals(emptyList<String>(), AppHost.blankControls(success))
        success.findViewById<View>(R.id.action).performClick()

        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertTrue(next.toString(), next.component?.className in
            listOf(PlayerSelectorActivity::class.java.name, PlayerControllerActivity::class.java.name))
    }

    @Test
    fun withNoDeviceInSetupModeOnlyTheOlderProductIsOfferedAndTheLastCardOpensTroubleshooting() {
        val app = SetupHost.start()
        shadowOf(app).grantPermissions(*SetupHost.setupPermissions)
        val activity = Robolectric.buildActivity(
            IPCSetupActivity::class.java, IPCSetupActivity.intentFor(app, productFamilyToSetup = null, allowLegacyProducts = true)
        ).setup().get()

        // The native core's older-line device to migrate is found, so the scan doesn't give up: its
        // card comes first, then the troubleshooting card.
        AppHost.runUntil { activity.screen() is IPCDeviceSelectionFragment }
        val pager = activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.pager)
        val cards = pager.getChildAt(0) as RecyclerView
        AppHost.runUntil { cards.adapter?.itemCount == 2 }
        pager.setCurrentItem(1, false)
        AppHost.runUntil { cards.findViewById<View>(R.id.action_troubleshoot) != null }
        cards.findViewById<View>(R.id.action_troubleshoot).performClick()
        assertEquals(SetupTroubleshootActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
