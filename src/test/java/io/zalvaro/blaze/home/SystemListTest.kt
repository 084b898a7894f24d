package io.zalvaro.blaze.home

import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.layout
import io.zalvaro.blaze.home.HomeScreens.listed
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.blaze.home.HomeScreens.started
import io.zalvaro.blaze.home.HomeScreens.textViews
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The system list: a row for each of the stand-in speaker's systems, a tap on a row opens its player
 * control; a device in setup mode has its own row, which opens its setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class SystemListTest {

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
    fun theListShowsTheSystemsAndADeviceInSetupModeAndATapOnARowOpensItsPlayerControlOrSetup() {
        val selector = selector()
        val root = selector.window.decorView
        AppHost.runUntil {
            layout(root)
            val title = listed(selector).firstOrNull()?.title
            textViews(root).containsAll(listOf("Living Room", "Office")) && title != null && shows(root, title)
        }

        // Rows in the list's order; each shows what its group plays.
        val first = listed(selector).first()
        click(root, first.title!!)
        assertEquals(first.groupId, started(PlayerControllerActivity::class.java).groupId)

        // The native core's stand-in has an older-line device in setup mode: its row opens its setup
        // (checked in this test, as a second app in this JVM can't bind the discovery port).
        AppHost.runUntil { shows(root, "Phantom 103") }
        click(root, "Phantom 103")
        assertEquals("STANDIN00P319", started(SetupActivity::class.java).getStringExtra("device_serial"))
    }
}
