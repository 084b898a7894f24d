/*
 * Declares a card dialog subclass whose content is a text and a bold button wired to the dismiss
 * callback. It shows the dialog from a fragment activity and checks that the text reaches the
 * dialog window. It then checks that clicking the button removes the fragment.
 */
package io.zalvaro.materialgirl.dialog

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Its button receives onDismiss directly, so a click takes the dismiss path under test.
 */
class ResetDialog : ComposableCardDialog() {
    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        Text("Reset the preset?")
        DevialetBoldButton(text = "Cancel", onClick = onDismiss)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposableCardDialogTest {

    @Test
    fun cardShowsTheSubclassContentAndItsDismissCallbackClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ResetDialog()
        // show only commits a fragment transaction; the idle runs it so that the dialog window
        // exists.
        dialog.show(activity.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog has its own window, so its texts are read from that window's decor view
        // rather than the activity's.
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(texts(root).toString(), "Reset the preset?" in texts(root))

        clickText(root, texts(root).first { it.equals("Cancel", ignoreCase = true) })
        // Dismissal also goes through the fragment manager, so isAdded changes only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
