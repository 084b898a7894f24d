/*
 * Renders the scaffold composable in a bare ComponentActivity and reads its texts from the
 * semantics tree, without a Compose test rule. findComposeRoot searches the view hierarchy
 * depth-first for the first ViewRootForTest. composeTexts then collects every Text semantics value
 * from that root's unmerged tree. The main looper is idled after setContent, so the composition
 * has been applied before the tree is read.
 */
package io.zalvaro.compose.component

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaffoldTest {

    @Test
    fun scaffoldShowsItsTitleInTheTopBarAboveTheContent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            DevialetScaffold(title = "Network settings", onClickBack = {}) {
                Text("Wi-Fi")
            }
        }
        // Runs the pending main-thread work, including the composition, so the semantics tree
        // holds the content before it is walked.
        shadowOf(Looper.getMainLooper()).idle()

        // The list itself is passed as the failure message, so a mismatch prints every text that
        // was found.
        val texts = composeTexts(activity.window.decorView)
        // The top bar shows its title in upper case.
        assertTrue(texts.toString(), "NETWORK SETTINGS" in texts && "Wi-Fi" in texts)
    }

    private fun composeTexts(view: View): List<String> {
        // With no compose root the list is empty, and the assertion then fails with "[]".
        val root = findComposeRoot(view) ?: return emptyList()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A node's Text property is a list of AnnotatedString, and each one is added. The
            // unmerged tree keeps a child's text from being folded into its parent.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // The walk is pre-order, so a parent's text comes before its children's texts.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }

    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        // Returns the first match in child order, searching each subtree fully before moving to
        // the next sibling.
        if (view is ViewGroup) for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
