package io.zalvaro.blaze.update

import android.view.View
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The automatic update prompt as the app joins it: a speaker reports a downloaded firmware, the
 * update checker offers it on the screen in the foreground, and installing it from the dialog brings
 * the speaker to the new version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class UpdateDialogTest {

    companion object {
        private const val LIVING_ROOM = "STANDIN01TW1X"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    /**
     * Finds the dialog by a fragment tag equal to its class name. It yields null when no such
     * fragment exists, and the final wait relies on that null to see the dismissal.
     */
    private fun PlayerSelectorActivity.dialog() =
        supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name) as? UpdateDialog

    /**
     * The dialog shows its current step as a child fragment in R.id.update_card, so the tests tell
     * the steps apart by the type of that fragment.
     */
    private fun UpdateDialog.card(): Fragment? = childFragmentManager.findFragmentById(R.id.update_card)

    private fun speakerVersion(serial: String): String {
        val device = URL("http://127.0.0.1:${speaker.port}${speaker.basePaths.getValue(serial)}/devices/current").readText()
        // Reads release.canonicalVersion from the device JSON, and each getValue throws if its key
        // is missing.
        return Json.parseToJsonElement(device).jsonObject.getValue("release").jsonObject.getValue("canonicalVersion").jsonPrimitive.content
    }

    @Test
    fun theAppOffersTheSpeakersUpdateAndInstallingItBringsTheSpeakerToTheNewVersion() {
        speaker.offerUpdate(LIVING_ROOM, "2.1.0")
        val selector = HomeScreens.selector()

        // The safe-call chain counts "no dialog yet" and "another card" alike as not done, for up
        // to 60 seconds.
        AppHost.runUntil(Duration.ofSeconds(60)) { selector.dialog()?.card() is UpdateIntroFragment }
        val dialog = selector.dialog()!!
        dialog.card()!!.requireView().findViewById<View>(R.id.action_update).performClick()

        AppHost.runUntil(Duration.ofSeconds(60)) { dialog.card() is UpdateSuccessFragment }
        assertEquals("2.1.0.0", speakerVersion(LIVING_ROOM))

        dialog.card()!!.requireView().findViewById<View>(R.id.action_done).performClick()
        AppHost.runUntil { selector.dialog() == null }
    }
}
