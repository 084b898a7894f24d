package io.zalvaro.blaze

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.view.children
import com.google.firebase.provider.FirebaseInitProvider
import java.net.InetAddress
import java.time.Duration
import javax.jmdns.JmDNS
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * What Android does for the app and Robolectric, its host here, leaves out: [start] installs the
 * manifest's content provider (FirebaseInitProvider), then lets the main looper run the native
 * core's start, which calls BlazeApplication.initDone(). [runUntil] runs the main looper with the
 * real clock and answers the app's NSD discovery and resolve requests from mDNS on loopback, where
 * the stand-in speaker (SpeakerStandIn) announces its devices. As on Android, an uncaught exception
 * (which Crashlytics hands on to the default handler) is printed and ends the process.
 */
object AppHost {
    private val serviceTypes = listOf("_devialet-http._tcp", "_whatsup._tcp")
    private var mdns: JmDNS? = null
    private val answered = mutableSetOf<NsdManager.ResolveListener>()

    fun start(): BlazeApplication {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
            Runtime.getRuntime().halt(10)
        }
        resumeComposeDispatch()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "io.zalvaro.blaze.firebaseinitprovider")
        shadowOf(Looper.getMainLooper()).idle()
        return RuntimeEnvironment.getApplication() as BlazeApplication
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main) is one for the JVM, while Robolectric empties
     * the main looper and its frames between tests: when the previous test's screens were waiting for a
     * frame (an endless animation, such as a player's marquee title), the dispatch it had posted is
     * dropped, it still counts it as pending and posts no other, and the next app's screens never
     * recompose. As on Android, where that app's process is gone, its screens' frame waits are dropped;
     * the tasks still queued are dispatched again.
     */
    private fun resumeComposeDispatch() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.getField<MutableList<*>>(dispatcher, "toRunOnFrame").clear()
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        val queued = ReflectionHelpers.getField<Collection<*>>(dispatcher, "toRunTrampolined").isNotEmpty()
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", queued)
        if (queued) ReflectionHelpers.getField<Handler>(dispatcher, "handler").post(ReflectionHelpers.getField<Runnable>(dispatcher, "dispatchCallback"))
    }

    fun runUntil(timeout: Duration = Duration.ofSeconds(30), done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeout.toMillis()
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            answerNsd()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    /**
     * On Android each activity has its own base context and so its own LayoutInflater, which the
     * app's base activity (VolumeActivity) gives a factory once; under Robolectric the activities
     * share the application's, so the factory an earlier screen set is taken off before the next.
     */
    fun releaseInflater(context: Context) {
        for (inflater in listOf(LayoutInflater.from(context), LayoutInflater.from(RuntimeEnvironment.getApplication().baseContext))) {
            ReflectionHelpers.setField(inflater, "mFactorySet", false)
            ReflectionHelpers.setField(inflater, "mFactory", null)
            ReflectionHelpers.setField(inflater, "mFactory2", null)
        }
    }

    private fun answerNsd() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java)
        val nsd = shadowOf(manager)
        val mdns = mdns ?: JmDNS.create(InetAddress.getLoopbackAddress(), "test-host").also { mdns = it }
        for (type in serviceTypes) {
            val found = mdns.list("$type.local.", 200)
            for (listener in nsd.getDiscoveryListeners(type).orEmpty() + nsd.getDiscoveryListeners("$type.").orEmpty()) {
                found.forEach { listener.onServiceFound(info(type, it.name)) }
            }
            for (service in found) {
                val resolved = info(type, service.name).apply {
                    port = service.port
                    hostAddresses = service.inet4Addresses.toList()
                    service.propertyNames.toList().forEach { setAttribute(it, service.getPropertyString(it)) }
                }
                nsd.getResolveListeners(info(type, service.name)).orEmpty().filter(answered::add).forEach { it.onServiceResolved(resolved) }
            }
        }
    }

    /**
     * The ids of the shown controls that say nothing: buttons, switches, check boxes and tappable
     * texts with no text, empty fields with no hint, image buttons and tappable images with no image,
     * tappable containers with nothing in them.
     */
    fun blankControls(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup && (view.childCount > 0 || !view.isClickable) -> view.children.flatMap { blankControls(it) }.toList()
        view is ViewGroup || view is EditText && view.text.isEmpty() && view.hint.isNullOrEmpty() ||
            view !is EditText && (view is Button || view is TextView && view.isClickable) && view.text.isEmpty() ||
            view is ImageView && (view is ImageButton || view.isClickable) && view.drawable == null ->
            listOf(if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id))
        else -> emptyList()
    }

    private fun info(type: String, name: String) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = type
    }
}
