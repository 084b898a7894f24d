package io.zalvaro.blaze.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.groupmanager.GroupManagerDialogImp
import io.zalvaro.blaze.home.HomeScreens.root
import io.zalvaro.blaze.home.HomeScreens.selector
import io.zalvaro.blaze.home.HomeScreens.click
import io.zalvaro.blaze.home.HomeScreens.shows
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.view.GroupNameTextView
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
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
        val livingRoom = topology.systems.values.single { it.name == "Living Room" }
        val office = topology.systems.values.single { it.name == "Office" }

        // Living Room's row's group control, once shown enabled.
        var link: SemanticsNode? = null
        AppHost.runUntil { link = groupControl(selector, "Living Room"); link != null }
        link!!.config[SemanticsActions.OnClick].action!!.invoke()
        var dialog: GroupManagerDialogImp? = null
        AppHost.runUntil {
            dialog = selector.supportFragmentManager.fragments.filterIsInstance<GroupManagerDialogImp>().firstOrNull()
            dialog?.let { shows(it, "Office") } == true
        }

        click(root(dialog!!), "Office")
        AppHost.runUntil { topology.systems[office.id]?.groupId == topology.systems[livingRoom.id]?.groupId }
    }

    /** The group control of the list's row whose system names show [name], enabled: the button saying nothing in that row. */
    private fun groupControl(list: PlayerSelectorActivity, name: String): SemanticsNode? {
        val view = list.window.decorView
        HomeScreens.layout(view)
        fun names(v: View): GroupNameTextView? =
            (v as? GroupNameTextView)?.takeIf { name in it.text } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { names(g.getChildAt(it)) } }
        val shown = names(view) ?: return null
        val at = IntArray(2).also(shown::getLocationInWindow).let { Offset(it[0] + shown.width / 2f, it[1] + shown.height / 2f) }
        val row = semanticsNodes(view).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(at) }.minByOrNull { it.size.width * it.size.height }
        return row?.let(::semanticsNodesUnder)?.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled !in it.config && semanticsNodesUnder(it).all { n -> n.texts().isEmpty() }
        }
    }

    private fun semanticsNodesUnder(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::semanticsNodesUnder)
}
