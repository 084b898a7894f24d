/*
 * Shows a three-item selector with the first item selected, clicks another item's tab by its text,
 * and checks that the callback reported only that item.
 */
package io.zalvaro.materialgirl.component

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorTest {

    @Test
    fun clickingATabSelectsItsItem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        activity.setContent {
            DevialetSelector(
                items = listOf("Music", "Movie", "Voice"),
                selected = "Music",
                onItemSelected = { picked += it },
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        clickText(activity.window.decorView, "Movie")
        // A single entry: the click reports once, and the item that was already selected is not
        // reported.
        assertEquals(listOf("Movie"), picked)
    }
}
