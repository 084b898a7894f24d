package io.zalvaro.blaze

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.zalvaro.standin.speaker.SpeakerStandIn
import io.zalvaro.standin.store.StoreStandIn
import io.zalvaro.standin.store.StoreStandIn.Configuration
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`-Dtest=Start`, not part of the test run): the program in its host.
 * Robolectric creates BlazeApplication from the manifest, the stand-in speaker serves its devices on
 * this machine and the stand-in store the amplifier configurations of the account someone@mail.example
 * (once created in the app), the launcher's StartActivity starts, and each activity the app starts next is
 * started in turn until the routing settles. Prints the activity reached and the texts it shows,
 * and saves its screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val speaker = SpeakerStandIn.start()
        val store = StoreStandIn.start(RuntimeEnvironment.getApplication().filesDir, mapOf(
            "someone@mail.example" to listOf(Configuration("Evening", 2), Configuration("Living room", 2), Configuration("Solo", 1)),
        ))
        System.setProperty("blaze.store.url", store.url)
        try {
            val app = AppHost.start()
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartActivity::class.java)
            // The splash stays drawn until StartActivity moves on, which would keep a host that draws
            // frames busy forever: it is resumed without being made visible.
            var activity: Activity = Robolectric.buildActivity(StartActivity::class.java, launcher).create().start().postCreate(null).resume().get()
            while (true) {
                println("Started ${activity.javaClass.name}")
                // Settled when no activity is started for ten seconds (the first start alone can take more than three).
                val settled = runCatching { AppHost.runUntil(Duration.ofSeconds(10)) { shadowOf(app).peekNextStartedActivity() != null } }.isFailure
                if (settled) break
                val next = shadowOf(app).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            println("Reached ${activity.javaClass.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            save(activity.window.decorView, File("target/start-screen.png"))
        } finally {
            store.stop()
            speaker.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
    }
}
