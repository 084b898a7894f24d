/*
 * Renders the column scaffold in a bare activity and reads every text in its Compose semantics
 * tree. With both a snackbar state and a toast state set, the content, the snackbar message and
 * the toast's title and subtitle must all appear. With neither set, the content's text must be the
 * only one.
 */
package io.zalvaro.materialgirl.component

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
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
class ScaffoldSnackbarTest {

    @Test
    fun scaffoldShowsTheSnackbarAndToastItsStatesHold() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DevialetColumnScaffold(
                snackbarState = DevialetScaffold.SnackbarState(DevialetSnackBar.Type.Error, "Error 42 occurred"),
                toastState = DevialetScaffold.ToastState(title = "Saved", subtitle = "Living room"),
            ) {
                Text("Equalizer")
            }
        }
        // Lets composition and layout run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Equalizer", "Error 42 occurred")))
        // The toast title is compared ignoring case, the subtitle exactly.
        assertTrue(texts.toString(), texts.any { it.equals("Saved", ignoreCase = true) } && "Living room" in texts)
    }

    @Test
    fun scaffoldWithNothingToShowShowsNoEmptySnackbarOrToast() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DevialetColumnScaffold {
                Text("Equalizer")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // An exact list, so any extra text from an empty snackbar or toast makes it fail.
        assertEquals(listOf("Equalizer"), texts(activity.window.decorView))
    }
}
