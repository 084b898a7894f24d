package io.zalvaro.blaze.home

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.HomeScreens.controller
import io.zalvaro.blaze.home.HomeScreens.groupOf
import io.zalvaro.blaze.home.HomeScreens.layout
import io.zalvaro.blaze.home.HomeScreens.root
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.speaker
import io.zalvaro.blaze.home.HomeScreens.textViews
import io.zalvaro.blaze.volume.VolumeDialogImp
import io.zalvaro.blaze.volume.VolumeDialogViewModel
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hardware volume keys on the app's screens change the active group's volume and show the
 * volume popup, where a key steps the volume the popup shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class VolumeKeyTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    private fun volume() = speaker(speaker, "STANDIN01TW1X", "groups/current/sources/current/soundControl/volume")["volume"]!!.jsonPrimitive.int

    @Test
    fun aVolumeKeyRaisesTheActiveGroupsVolumeAndShowsThePopupAndWithNoActiveGroupIsLeftToTheSystem() {
        val selector = selector()
        val group = groupOf(selector, "Living Room")
        val before = volume()
        // No group is active yet: the key is left to the system.
        selector.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        selector.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        val settled = System.currentTimeMillis() + 1000
        AppHost.runUntil { System.currentTimeMillis() > settled }
        assertEquals(before, volume())
        assertTrue(selector.supportFragmentManager.fragments.none { it is VolumeDialogImp })

        // The player control makes its group the active one; back on the list, the keys act on it.
        controller(selector, group)
        AppHost.runUntil { selector.groupStateManager.activeGroupId == group && selector.sourceManager.activeSourceByGroup.containsKey(group) }

        selector.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        selector.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP))
        AppHost.runUntil { volume() > before }

        var popup: VolumeDialogImp? = null
        AppHost.runUntil {
            popup = selector.supportFragmentManager.fragments.filterIsInstance<VolumeDialogImp>().firstOrNull()
            popup?.dialog?.let { layout(root(popup!!)); "Living Room" in textViews(root(popup!!)) } == true
        }

        // On the popup a key steps the volume it shows by 5 and sets that on the speaker.
        val model = ViewModelProvider(popup!!)[VolumeDialogViewModel::class.java]
        AppHost.runUntil { model.groupVolume.value == volume() }
        val shown = volume()
        popup!!.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        AppHost.runUntil { volume() == shown + 5 }
    }
}
