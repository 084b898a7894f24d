/*
 * Sets a bold button in a bare activity, finds its label through the Compose semantics helpers and
 * clicks it, checking the label and exactly one onClick.
 */
package io.zalvaro.materialgirl.component

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonTest {

    @Test
    fun boldButtonShowsItsTextAndReportsClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        activity.setContent { DevialetBoldButton(text = "Continue", onClick = { clicks++ }) }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        // Compared ignoring case in case the button shows its text in a different case; the
        // assertion message lists all texts found.
        assertTrue(texts(root).toString(), texts(root).any { it.equals("Continue", ignoreCase = true) })
        // The matching text is passed on as rendered, because clickText looks for an exact match.
        clickText(root, texts(root).first { it.equals("Continue", ignoreCase = true) })
        assertEquals(1, clicks)
    }
}
