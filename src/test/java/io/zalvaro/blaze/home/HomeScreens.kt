package io.zalvaro.blaze.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import java.net.DatagramSocket
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers of the home jobs: the screens as the app opens them, what they show, what they start. */
internal object HomeScreens {
    /** A screen tall enough for the lists to lay out (and so compose) every row. */
    const val TALL = "w411dp-h2000dp"

    /**
     * The system list as the app opens it, once its view model holds the stand-in speaker's two
     * systems. (What it feeds the screen: the rows below the header don't compose under Robolectric
     * here, so the screen's own texts are not read.)
     */
    fun selector(): PlayerSelectorActivity {
        val app = AppHost.start()
        awaitDiscoveryPortFree()
        val selector = Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
        AppHost.runUntil { listed(selector).flatMap { it.systemNames }.containsAll(listOf("Living Room", "Office")) }
        return selector
    }

    fun listed(selector: PlayerSelectorActivity) = ViewModelProvider(selector)[PlayerSelectorViewModel::class.java].availableGroupStates.value

    /**
     * The app's IP-control discovery stops as a whole when its broadcast watcher can't bind UDP port
     * 24243, which another app started on this machine (another test JVM) may hold for a while; the
     * browser starts when the list comes to the foreground.
     */
    private fun awaitDiscoveryPortFree() {
        val deadline = System.currentTimeMillis() + 300_000
        while (runCatching { DatagramSocket(24243).close() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(500)
    }

    fun root(dialog: DialogFragment): View = dialog.requireDialog().window!!.decorView

    /** Whether a text on screen holds [text] (buttons and headers show theirs in capitals). */
    fun shows(view: View, text: String): Boolean = texts(view).any { it.contains(text, ignoreCase = true) }

    fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)

    fun shows(dialog: DialogFragment, text: String) = shows(root(dialog), text)

    /** Clicks the nearest clickable node of the first text holding [text]. */
    fun click(view: View, text: String) = clickText(view, texts(view).first { it.contains(text, ignoreCase = true) })

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** The next activity the app starts, waited for, checked to be [type]. */
    fun started(type: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        AppHost.runUntil { (intent ?: app.nextStartedActivity.also { intent = it }) != null }
        assertEquals(type.name, intent!!.component?.className)
        return intent!!
    }
}
