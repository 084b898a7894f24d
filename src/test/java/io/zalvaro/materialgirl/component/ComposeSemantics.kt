package io.zalvaro.materialgirl.component

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Test helper: the Compose semantics nodes under a view, read through ViewRootForTest. */
internal fun semanticsNodes(view: View): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    composeRoots(view).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

/** The Compose windows (ViewRootForTest) under a view. */
internal fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

internal fun texts(view: View): List<String> = semanticsNodes(view).flatMap { it.texts() }

/** Clicks the nearest clickable node holding [text] (the node itself or one of its ancestors). */
internal fun clickText(view: View, text: String) {
    var node: SemanticsNode? = semanticsNodes(view).first { text in it.texts() }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
