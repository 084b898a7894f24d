package io.zalvaro.blaze.home

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.DeveloperOptions
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.home.HomeScreens.awaitText
import io.zalvaro.blaze.home.HomeScreens.controller
import io.zalvaro.blaze.home.HomeScreens.groupOf
import io.zalvaro.blaze.home.HomeScreens.layout
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.speaker
import io.zalvaro.blaze.home.HomeScreens.textViews
import io.zalvaro.blaze.home.controller.PlayerControllerViewModel
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoDialog
import io.zalvaro.blaze.home.sources.selection.SourceSelectionDialog
import io.zalvaro.blaze.utils.SimpleGenericDialog
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The player control of a group: what the group plays; play, night mode (with its info dialog)
 * and mute reaching the speaker; on a later start, night mode asks for the in-app review; the pill
 * of a multichannel stream opens its info, which shows only its title, subtitle and dismiss button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class PlayerControlTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    private fun current(path: String, name: String) = speaker(speaker, "STANDIN01TW1X", path)[name]?.jsonPrimitive?.content

    private fun toggles(view: View): List<SemanticsNode> {
        layout(view)
        return semanticsNodes(view).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    /** The player's playback buttons, left to right (the middle one plays or pauses): its one row of three buttons. */
    private fun playbackButtons(view: View): List<SemanticsNode> {
        layout(view)
        return semanticsNodes(view).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .groupBy { it.boundsInRoot.top }.values.singleOrNull { it.size == 3 }?.sortedBy { it.boundsInRoot.left }.orEmpty()
    }

    @Test
    fun itShowsWhatTheGroupPlaysAndPlayNightModeAndMuteReachTheSpeakerAndALaterStartAsksForTheReview() {
        val selector = selector()
        // A later start: the first one's opening of the player control left the launch count at 1.
        val config = selector.getSharedPreferences("io.zalvaro.blaze_prefs", Context.MODE_PRIVATE)
        config.edit().putInt("launches", 1).commit()
        DeveloperOptions.isFakeRatingEnabled = true
        val controller = controller(selector, groupOf(selector, "Living Room"))
        assertEquals(2, config.getInt("launches", 0))
        val root = controller.window.decorView
        awaitText(root, "Living Room")
        awaitText(root, "Sine at 440 Hz")

        val model = ViewModelProvider(controller)[PlayerControllerViewModel::class.java]
        AppHost.runUntil { model.playbackActions.value.action2 == GroupState.PlaybackAction.Play && playbackButtons(root).size == 3 }
        // Play: the middle of the playback buttons.
        click(playbackButtons(root)[1])
        AppHost.runUntil { current("groups/current/sources/current", "playingState") == "playing" }
        AppHost.runUntil { model.playbackActions.value.contains(GroupState.PlaybackAction.Pause) }

        // The audio controls' toggles: night mode first, mute last.
        AppHost.runUntil { model.nightMode.value != null && toggles(root).size >= 2 }
        click(toggles(root).first())
        AppHost.runUntil { current("systems/current/settings/audio/nightMode", "nightMode") == "on" }
        AppHost.runUntil { controller.supportFragmentManager.fragments.any { it is NightModeInfoDialog } }

        click(toggles(root).last())
        AppHost.runUntil { current("groups/current/sources/current", "muteState") == "muted" }

        // Night mode's info dismissed: the developer menu's fake review flow shows its dialog.
        HomeScreens.click(HomeScreens.root(controller.supportFragmentManager.fragments.filterIsInstance<NightModeInfoDialog>().single()), "Understood")
        AppHost.runUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Rate this app" in textViews(it.window!!.decorView) } == true }

        // The optical input receives Dolby Digital 5.1: once it is chosen in the source selection, the
        // player shows the stream's pill, which opens the multichannel info: no spinner, and no
        // button but its dismiss one, which has a listener.
        speaker.feedStream("STANDIN01TW1X", "optical", "dolbydigital", "5.1")
        HomeScreens.click(root, "Sine at 440 Hz")
        AppHost.runUntil { controller.supportFragmentManager.fragments.filterIsInstance<SourceSelectionDialog>().firstOrNull()?.dialog != null }
        val sources = controller.supportFragmentManager.fragments.filterIsInstance<SourceSelectionDialog>().single()
        awaitText(HomeScreens.root(sources), "Optical")
        HomeScreens.click(HomeScreens.root(sources), "Optical")
        sources.requireDialog().onBackPressed()
        val pill = controller.getString(R.string.audioCodec_dolbyDigital)
        awaitText(root, pill)
        HomeScreens.click(root, pill)
        AppHost.runUntil { controller.supportFragmentManager.fragments.any { it is SimpleGenericDialog } }
        val info = controller.supportFragmentManager.fragments.filterIsInstance<SimpleGenericDialog>().single().requireView()
        val shown = info.allViews.filter { it.visibility == View.VISIBLE && (it is TextView || it is ImageView || it is ProgressBar) }.toList()
        assertEquals(listOf(R.id.action_confirm, R.id.subtitle, R.id.title), shown.map { it.id })
        assertTrue(shown.filterIsInstance<Button>().all { it.hasOnClickListeners() })
    }
}
