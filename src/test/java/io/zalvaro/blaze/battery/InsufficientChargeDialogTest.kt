package io.zalvaro.blaze.battery

import android.content.Intent
import android.view.View
import android.widget.Button
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The insufficient charge dialog, which the app shows on the screen in the foreground when a
 * speaker's battery turns plugged but not charging (a charger too weak for it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class InsufficientChargeDialogTest {

    companion object {
        /** A battery speaker (of the Diablo family). */
        private const val TERRACE = "STANDIN06MU8W"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start(listOf("Terrace" to TERRACE))
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    @Test
    fun aChargerTooWeakShowsTheDialogWhoseFootnoteOpensTheChargingHelpPage() {
        val selector = HomeScreens.selector()
        // The list shows Terrace's battery, unplugged.
        AppHost.runUntil { HomeScreens.listed(selector).singleOrNull { it.systemNames == listOf("Terrace") }?.batteryTitle?.isPlugged == false }

        // Its speaker is plugged into a 5 W charger, and its light turned off at once (another
        // hardware event within the list's 500 ms wait): the list still shows it plugged.
        speaker.plugCharger(TERRACE, "usb-c", 5000)
        HomeScreens.post(speaker, TERRACE, "systems/current/settings/ledMode", """{"ledMode":"off","ledControl":"manual"}""")
        AppHost.runUntil { HomeScreens.listed(selector).single { it.systemNames == listOf("Terrace") }.batteryTitle?.isPlugged == true }
        AppHost.runUntil { selector.supportFragmentManager.findFragmentByTag(InsufficientChargeDialog::class.java.name)?.view != null }

        val dialog = selector.supportFragmentManager.findFragmentByTag(InsufficientChargeDialog::class.java.name)!!
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.icon).visibility)
        val other = dialog.requireView().findViewById<Button>(R.id.action_other)
        assertEquals(View.VISIBLE, other.visibility)
        assertEquals(selector.getString(R.string.charging_unsufficientPopup_footnote), other.text.toString())

        other.performClick()
        val opened = shadowOf(selector).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.example/hc/articles/7938591313042", opened.dataString)
    }
}
