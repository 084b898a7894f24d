package io.zalvaro.blaze.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel
import io.zalvaro.blaze.view.GroupNameTextView
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.composeRoots
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Test helpers of the home jobs: the screens as the app opens them, what they show, what they start. */
internal object HomeScreens {
    /** A screen tall enough for the lists to lay out (and so compose) every row. */
    const val TALL = "w411dp-h2000dp"

    /**
     * The system list as the app opens it, once its view model holds the stand-in speaker's two
     * systems.
     */
    fun selector(): PlayerSelectorActivity {
        val app = AppHost.start()
        pauseFrames()
        awaitDiscoveryPortFree()
        val selector = Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
        AppHost.runUntil { listed(selector).flatMap { it.systemNames }.containsAll(listOf("Living Room", "Office")) }
        return selector
    }

    /** The player control of [groupId] as the system list opens it (the list stays below it). */
    fun controller(selector: PlayerSelectorActivity, groupId: UUID): PlayerControllerActivity {
        AppHost.releaseInflater(selector.baseContext)
        val intent = PlayerControllerActivity.intentFor(selector, groupId)
        return Robolectric.buildActivity(PlayerControllerActivity::class.java, intent).setup().get()
    }

    /** The group of the system list's row that shows [systemName]. */
    fun groupOf(selector: PlayerSelectorActivity, systemName: String) = listed(selector).single { it.systemNames == listOf(systemName) }.groupId

    /** Waits until [view] shows [text]; fails with what it shows instead. */
    fun awaitText(view: View, text: String) = runCatching { AppHost.runUntil { shows(view, text) } }
        .getOrElse { throw AssertionError("\"$text\" not shown; shown: ${texts(view)} ${textViews(view)}", it) }

    fun listed(selector: PlayerSelectorActivity) = ViewModelProvider(selector)[PlayerSelectorViewModel::class.java].availableGroupStates.value

    /**
     * The app's IP-control broadcast discovery binds UDP port 24243, which another app started on
     * this machine (another test JVM) may hold for a while; the browser starts when the list comes to
     * the foreground.
     */
    fun awaitDiscoveryPortFree() {
        val deadline = System.currentTimeMillis() + 300_000
        while (runCatching { DatagramSocket(24243).close() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(500)
    }

    /**
     * Robolectric's Choreographer moves the clock on by a frame each time a frame is asked for, so a
     * screen with an endless animation (the marquee of a title too long for its row) never lets the
     * looper idle; paused, frames run as AppHost.runUntil moves the clock.
     */
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Compose measures content that changed when its window is drawn, which Robolectric doesn't do
     * here: the screens are measured and laid out before they are read (new list rows compose then).
     */
    fun layout(view: View) = composeRoots(view).forEach { it.measureAndLayoutForTest() }

    /** The texts of the plain text views (group names) under [view]. */
    fun textViews(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A resource of a stand-in device, read over its IP-control API. */
    fun speaker(speaker: SpeakerStandIn, serial: String, path: String): JsonObject {
        val host = InetAddress.getLoopbackAddress().hostAddress
        val connection = URL("http://$host:${speaker.port}${speaker.basePaths.getValue(serial)}/$path").openConnection() as HttpURLConnection
        return connection.inputStream.bufferedReader().use { Json.parseToJsonElement(it.readText()).jsonObject }
    }

    /** Posts [body] to a stand-in device's IP-control API at [path]; the device must accept it. */
    fun post(speaker: SpeakerStandIn, serial: String, path: String, body: String) {
        val host = InetAddress.getLoopbackAddress().hostAddress
        val connection = URL("http://$host:${speaker.port}${speaker.basePaths.getValue(serial)}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200) { "POST $path: ${connection.responseCode}" }
    }

    fun root(dialog: DialogFragment): View = dialog.requireDialog().window!!.decorView

    /** Whether a text on screen holds [text] (buttons and headers show theirs in capitals). */
    fun shows(view: View, text: String): Boolean = layout(view).let { texts(view).any { it.contains(text, ignoreCase = true) } }

    fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)

    fun shows(dialog: DialogFragment, text: String) = shows(root(dialog), text)

    /** Clicks the nearest clickable node of the first text holding [text]. */
    fun click(view: View, text: String) = layout(view).let { clickText(view, texts(view).first { it.contains(text, ignoreCase = true) }) }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** The [nth] control shown (a node that takes a click) holding, or over, the text [text]; null if none is shown. */
    fun control(view: View, text: String, nth: Int = 0): SemanticsNode? = semanticsNodes(view).filter { n -> n.texts().any { it.equals(text, ignoreCase = true) } }
        .mapNotNull { shown -> generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.distinctBy { it.id }.getOrNull(nth)

    /**
     * Taps [text] as a user does: runs the app until [view] shows a clickable node holding it (the
     * node itself or one of its ancestors: not a header of that text; buttons show theirs in
     * capitals), enabled, and clicks it; the [nth] (from 0) of such controls where the screen shows several.
     */
    fun clickEnabled(view: View, text: String, nth: Int = 0) {
        fun control() = control(view, text, nth)
        runCatching { AppHost.runUntil { layout(view); control()?.let { SemanticsProperties.Disabled !in it.config } == true } }
            .onFailure { error("the screen shows no enabled control \"$text\" (found: ${control()?.config}; shown: ${texts(view)})") }
        control()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun clickEnabled(activity: Activity, text: String, nth: Int = 0) = clickEnabled(activity.window.decorView, text, nth)

    /** Types [text] into the screen's text field, once shown and enabled, as a keyboard does; waits until the field holds it. */
    fun type(view: View, text: String) {
        fun field() = layout(view).let { semanticsNodes(view).firstOrNull { SemanticsActions.SetText in it.config } }
        AppHost.runUntil { field()?.let { SemanticsProperties.Disabled !in it.config } == true }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppHost.runUntil { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /**
     * The first node on the screen, from the text [title] on (from the first text starting with it,
     * when [prefix]), that has [property] (the control of the row or card of that title).
     */
    fun after(view: View, title: String, property: SemanticsPropertyKey<*>, prefix: Boolean = false): SemanticsNode? {
        layout(view)
        val nodes = semanticsNodes(view)
        val start = nodes.indexOfFirst { n -> n.texts().any { if (prefix) it.startsWith(title, ignoreCase = true) else it.equals(title, ignoreCase = true) } }
        return if (start < 0) null else nodes.drop(start).firstOrNull { property in it.config }
    }

    fun after(activity: Activity, title: String, property: SemanticsPropertyKey<*>) = after(activity.window.decorView, title, property)

    /** Taps the control ([property]: its switch, its radio button) of the row titled [title], once shown enabled. */
    fun tap(activity: Activity, title: String, property: SemanticsPropertyKey<*>) {
        fun control() = after(activity, title, property)
        runCatching { AppHost.runUntil { control()?.let { SemanticsProperties.Disabled !in it.config } == true } }
            .onFailure { error("the screen shows no enabled control of \"$title\" (found: ${control()?.config})") }
        control()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the screen's largest enabled control that says nothing (a product's picture, the power button), once shown. */
    fun clickPicture(view: View) {
        fun picture() = layout(view).let { semanticsNodes(view) }.filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
            .filter { semanticsNodesUnder(it).all { n -> n.texts().isEmpty() } }.maxByOrNull { it.size.width * it.size.height }
        AppHost.runUntil { picture() != null }
        picture()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the top right button of the screen's navigation bar (its refresh, its settings), once shown enabled. */
    fun clickTopRightButton(activity: Activity) {
        fun button(): SemanticsNode? {
            val buttons = layout(activity.window.decorView).let { semanticsNodes(activity.window.decorView) }
                .filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            val top = buttons.minOfOrNull { it.boundsInRoot.top } ?: return null
            return buttons.filter { it.boundsInRoot.top == top }.maxByOrNull { it.boundsInRoot.left }
        }
        AppHost.runUntil { button()?.let { SemanticsProperties.Disabled !in it.config } == true }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The group control of the list's row whose system names show [name], enabled: the button saying nothing in that row. */
    fun groupControl(list: PlayerSelectorActivity, name: String): SemanticsNode? {
        val view = list.window.decorView
        layout(view)
        fun names(v: View): GroupNameTextView? =
            (v as? GroupNameTextView)?.takeIf { name in it.text } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { names(g.getChildAt(it)) } }
        val shown = names(view) ?: return null
        val at = IntArray(2).also(shown::getLocationInWindow).let { Offset(it[0] + shown.width / 2f, it[1] + shown.height / 2f) }
        val row = semanticsNodes(view).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(at) }.minByOrNull { it.size.width * it.size.height }
        return row?.let(::semanticsNodesUnder)?.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled !in it.config && semanticsNodesUnder(it).all { n -> n.texts().isEmpty() }
        }
    }

    /** [node] and the nodes under it. */
    fun semanticsNodesUnder(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::semanticsNodesUnder)

    /** The next activity the app starts, waited for, checked to be [type]. */
    fun started(type: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        AppHost.runUntil { (intent ?: app.nextStartedActivity.also { intent = it }) != null }
        assertEquals(type.name, intent!!.component?.className)
        return intent!!
    }
}
