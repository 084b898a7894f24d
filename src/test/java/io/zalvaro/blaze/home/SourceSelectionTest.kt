package io.zalvaro.blaze.home

import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.home.HomeScreens.awaitText
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.controller
import io.zalvaro.blaze.home.HomeScreens.groupOf
import io.zalvaro.blaze.home.HomeScreens.post
import io.zalvaro.blaze.home.HomeScreens.root
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.blaze.home.HomeScreens.speaker
import io.zalvaro.blaze.home.HomeScreens.started
import io.zalvaro.blaze.home.sources.selection.SourceSelectionDialog
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsActivity
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.time.Duration
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The source selection the player control opens: a physical input plays at once, an online source
 * opens its tutorial, Chromecast built-in its configuration screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class SourceSelectionTest {

    /**
     * One speaker serves every test of the class. It is started before the first test and stopped
     * after the last one, so any state a test leaves on it stays there.
     */
    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    private fun currentType() = speaker(speaker, "STANDIN01TW1X", "groups/current/sources/current")["source"]
        ?.jsonObject?.get("type")?.jsonPrimitive?.content

    @Test
    fun choosingAnInputPlaysItAnOnlineSourceOpensItsTutorialAndChromecastItsConfiguration() {
        val selector = selector()
        val controller = controller(selector, groupOf(selector, "Living Room"))
        val screen = controller.window.decorView
        // The tap below looks the label up by text, so the player must show the current source's
        // name first.
        awaitText(screen, "Sine at 440 Hz")

        click(screen, "Sine at 440 Hz")
        // The dialog fragment is kept through also inside the wait. The wait ends only once the
        // fragment's Dialog is non-null, so the later lookups by text can find its content.
        var dialog: SourceSelectionDialog? = null
        AppHost.runUntil { controller.supportFragmentManager.fragments.filterIsInstance<SourceSelectionDialog>().firstOrNull()?.also { dialog = it }?.dialog != null }
        awaitText(root(dialog!!), "Optical")
        click(root(dialog!!), "Optical")
        // A physical input needs no further screen: the speaker's current source type becomes
        // optical.
        AppHost.runUntil { currentType() == "optical" }

        click(root(dialog!!), "AirPlay")
        // The app's start intent is reused as is, so the tutorials screen gets the same extras the
        // app put in it.
        val intent = started(SourceTutorialsActivity::class.java)
        AppHost.releaseInflater(controller.baseContext)
        val tutorials = Robolectric.buildActivity(SourceTutorialsActivity::class.java, intent).setup().get()
        awaitText(tutorials.window.decorView, "AirPlay")

        // Chromecast built-in opens the Chromecast screens for the device that hosts it; the terms
        // and the usage-data choice accepted there reach that device.
        click(root(dialog!!), "Chromecast built-in")
        val cast = started(ChromecastActivity::class.java)
        assertEquals(speaker(speaker, "STANDIN01TW1X", "devices/current")["deviceId"]?.jsonPrimitive?.content, cast.getSerializableExtra("device_id").toString())
        AppHost.releaseInflater(tutorials.baseContext)
        val chromecast = Robolectric.buildActivity(ChromecastActivity::class.java, cast).setup().get()
        fun chromecast(field: String) = speaker(speaker, "STANDIN01TW1X", "devices/current/services/chromecast")[field]?.jsonPrimitive?.content
        // The activation button and then the terms button are each awaited and tapped, in that
        // order.
        for (button in listOf(R.string.googleCast_configuration_sources_activate_button, R.string.googleCast_configuration_setup_button_accept)) {
            awaitText(chromecast.window.decorView, chromecast.getString(button))
            click(chromecast.window.decorView, chromecast.getString(button))
        }
        // The terms must be stored on the speaker before the usage-data choice is offered.
        AppHost.runUntil { chromecast("termsAccepted") == "true" }
        awaitText(chromecast.window.decorView, chromecast.getString(R.string.googleCast_configuration_setup_help_improve_button_accept))
        click(chromecast.window.decorView, chromecast.getString(R.string.googleCast_configuration_setup_help_improve_button_accept))
        AppHost.runUntil { chromecast("allowDataSharing") == "true" }

        // Going back from the terms while their request is pending ends the flow: its late answer
        // does not bring up the usage-data screen.
        post(speaker, "STANDIN01TW1X", "devices/current/services/chromecast", """{"termsAccepted":false}""")
        // After the post sets termsAccepted to false, the wait lasts until the selector's source
        // manager lists no Chromecast state as Enabled. The flow is then walked again, starting
        // with the skip button.
        AppHost.runUntil { selector.sourceManager.chromecastStatuses.values.none { it is ChromecastState.Enabled } }
        val castScreen = chromecast.window.decorView
        for (button in listOf(R.string.generic_button_skip, R.string.googleCast_configuration_sources_activate_button, R.string.googleCast_configuration_setup_button_accept)) {
            awaitText(castScreen, chromecast.getString(button))
            click(castScreen, chromecast.getString(button))
        }
        // Polls the speaker with Thread.sleep instead of AppHost.runUntil, so the app is not run
        // further. Back is pressed as soon as the speaker holds the acceptance and before the app
        // handles the answer.
        while (chromecast("termsAccepted") != "true") Thread.sleep(50)
        chromecast.onBackPressedDispatcher.onBackPressed()
        val dataSharing = chromecast.getString(R.string.googleCast_configuration_setup_help_improve_button_accept)
        // runCatching lets the 3-second wait time out without failing the test. The assertion
        // after it then requires that the usage-data button never showed.
        runCatching { AppHost.runUntil(Duration.ofSeconds(3)) { shows(castScreen, dataSharing) } }
        assertFalse(shows(castScreen, dataSharing))
    }
}
