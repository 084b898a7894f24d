package io.zalvaro.blaze.home.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.UUID
import javax.jmdns.JmDNS
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Test helper: starts the app under Robolectric (AppHost), takes the app's merged TopologyManager,
 * and waits until it holds the stand-in speaker's systems; reads and clicks Compose texts through
 * the semantics tree.
 */
internal class SettingsHost(private val speaker: SpeakerStandIn) {
    private val launched = mutableListOf<ActivityController<*>>()
    val app: BlazeApplication = awaitBroadcastPort().let { awaitOwnSpeakersOnly() }.let { AppHost.start() }
    /** The app's merged topology, which its topology history (built as the app starts) follows. */
    val topology: TopologyManager =
        ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(app.daggerInitializer.get(), "topologyHistoryManager"), "topologyManager")

    /**
     * The app discovers devices while it is in the foreground: it is opened on the settings of the
     * stand-in's first system (by the system id its device gives). The hub composes the rows it lays
     * out: on a screen this tall, all of them (where a user scrolls to them).
     */
    init {
        RuntimeEnvironment.setQualifiers(HomeScreens.TALL)
        val system = speakerValue(speaker.basePaths.keys.first(), "systems/current").getValue("systemId").jsonPrimitive.content
        launch(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, UUID.fromString(system)))
        AppHost.runUntil(Duration.ofSeconds(90)) { topology.systems.size >= 2 }
    }

    /**
     * The app's IP-control browser binds the discovery broadcast port, which other test processes on
     * this machine may hold a while.
     */
    private fun awaitBroadcastPort() {
        val deadline = java.lang.System.currentTimeMillis() + 180_000
        while (runCatching { DatagramSocket(InetSocketAddress(BROADCAST_PORT)).close() }.isFailure) {
            check(java.lang.System.currentTimeMillis() < deadline) { "discovery broadcast port held by another process" }
            Thread.sleep(200)
        }
    }

    private companion object {
        const val BROADCAST_PORT = 24243
    }

    /**
     * Stand-in speakers of other test processes on this machine announce the same serials over
     * mDNS on loopback, and the app would talk to whichever it resolves; waits until only this
     * process's speaker is announced.
     */
    private fun awaitOwnSpeakersOnly() {
        val mdns = JmDNS.create(InetAddress.getLoopbackAddress(), "settings-test")
        try {
            val deadline = java.lang.System.currentTimeMillis() + 180_000
            while (mdns.list("_devialet-http._tcp.local.", 1000).any { it.port != speaker.port }) {
                check(java.lang.System.currentTimeMillis() < deadline) { "another process's stand-in speaker is announced" }
            }
        } finally {
            mdns.close()
        }
    }

    /** What the stand-in speaker holds at [path], read over its IP control as a device with [serial]. */
    fun speakerValue(serial: String, path: String): JsonObject = HomeScreens.speaker(speaker, serial, path)

    /** Runs the app until the stand-in speaker holds [done] at [path]. */
    fun awaitSpeaker(serial: String, path: String, done: (JsonObject) -> Boolean) =
        AppHost.runUntil { done(speakerValue(serial, path)) }

    /** Runs the app until the activity starts another one. */
    fun awaitStarted(): Unit = AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }

    /**
     * Opens the hub of the system of the device [serial] with its own intent and taps its row titled [row]
     * there (the [nth] of several so titled), until it starts a screen.
     */
    fun hub(serial: String, @StringRes row: Int, nth: Int = 0): SystemSettingsActivity {
        val hub = openHub(serial)
        clickShown(hub, row, nth)
        awaitStarted()
        return hub
    }

    /** Opens the hub of the system of the device [serial] (once the app has it) with its own intent, showing the system's name. */
    fun openHub(serial: String): SystemSettingsActivity {
        AppHost.runUntil { topology.devices.values.any { it.serial == serial && it.systemId in topology.systems } }
        val system = topology.systems.getValue(device(serial).systemId)
        val hub = launch(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, system.id))
        awaitText(hub, system.name)
        return hub
    }

    /**
     * Taps the row titled [row] on [hub] as a user does (the [nth] of several so titled): the hub's
     * list scrolled down until it shows the row, then once it shows it enabled.
     */
    fun clickShown(hub: SystemSettingsActivity, @StringRes row: Int, nth: Int = 0) {
        val view = hub.window.decorView
        val title = hub.getString(row)
        runCatching {
            AppHost.runUntil {
                HomeScreens.layout(view)
                HomeScreens.control(view, title, nth) != null ||
                    false.also { semanticsNodes(view).firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, view.height / 4f) }
            }
        }
        HomeScreens.clickEnabled(view, title, nth)
    }

    fun device(serial: String) = topology.devices.values.first { it.serial == serial }


    /** The next activity the app started, launched as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent: Intent = shadowOf(app).nextStartedActivity ?: error("no activity started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return launch(type, intent)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        AppHost.releaseInflater(app)
        return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()
    }

    /**
     * Closes the screens, so the app leaves the foreground and stops discovery, which frees the
     * broadcast port for the next test's app in this process.
     */
    fun close() {
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppHost.runUntil { runCatching { DatagramSocket(InetSocketAddress(BROADCAST_PORT)).close() }.isSuccess }
    }


    /** Runs the app until the activity's screen shows [text]. */
    fun awaitText(activity: Activity, text: String) = AppHost.runUntil { texts(activity).any { text in it } }

    /** The texts the activity's screen shows, laid out first (HomeScreens.layout), so that list rows new since the last layout are read too. */
    fun texts(activity: Activity): List<String> =
        HomeScreens.layout(activity.window.decorView).let { semanticsNodes(activity.window.decorView).flatMap { it.texts() } }

    /** Clicks the nearest clickable node holding [text] (the node itself or one of its ancestors). */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Clicks [text] in the window of [root] (a dialog's, say). */
    fun click(root: View, text: String) {
        var node: SemanticsNode? = semanticsNodes(root).first { n -> n.texts().any { it == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Drags the first slider the activity's screen shows from the text starting with [below] on (or
     * the [nth] of all, from 0) to [value], as a drag that ends there does, once the screen shows it enabled.
     */
    fun slide(activity: Activity, value: Float, below: String? = null, nth: Int = 0) {
        val root = activity.window.decorView
        fun slider(): SemanticsNode? =
            if (below == null) HomeScreens.layout(root).let { semanticsNodes(root).filter { SemanticsActions.SetProgress in it.config }.getOrNull(nth) }
            else HomeScreens.after(root, below, SemanticsActions.SetProgress, prefix = true)
        runCatching { AppHost.runUntil { slider()?.let { SemanticsProperties.Disabled !in it.config } == true } }
            .onFailure { error("the screen shows no enabled slider below \"$below\" (found: ${slider()?.config}; shown: ${texts(activity)})") }
        slider()!!.config[SemanticsActions.SetProgress].action!!(value)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }

}
