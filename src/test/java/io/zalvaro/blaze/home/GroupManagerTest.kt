package io.zalvaro.blaze.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.groupmanager.GroupManagerDialogImp
import io.zalvaro.blaze.home.HomeScreens.groupControl
import io.zalvaro.blaze.home.HomeScreens.root
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The group manager the system list opens for a group: a tap on another system joins it to the group. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = HomeScreens.TALL)
class GroupManagerTest {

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
    fun aTapOnAnotherSystemJoinsItToTheGroup() {
        val selector = selector()
        val topology = selector.mergedTopologyManager
        // single fails unless exactly one system bears each name.
        val livingRoom = topology.systems.values.single { it.name == "Living Room" }
        val office = topology.systems.values.single { it.name == "Office" }

        // Living Room's row's group control, once shown enabled.
        var link: SemanticsNode? = null
        AppHost.runUntil { link = groupControl(selector, "Living Room"); link != null }
        link!!.config[SemanticsActions.OnClick].action!!.invoke()
        var dialog: GroupManagerDialogImp? = null
        AppHost.runUntil {
            // The dialog counts as open only once it shows Office as a choice.
            dialog = selector.supportFragmentManager.fragments.filterIsInstance<GroupManagerDialogImp>().firstOrNull()
            dialog?.let { shows(it, "Office") } == true
        }

        click(root(dialog!!), "Office")
        // Each pass looks both systems up again by id, so the check reads the topology's current
        // entries.
        AppHost.runUntil { topology.systems[office.id]?.groupId == topology.systems[livingRoom.id]?.groupId }
    }
}
