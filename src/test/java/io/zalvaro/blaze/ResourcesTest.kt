/*
 * Checks the resource table the app is linked against in two ways. Every R field's name must match
 * the name the table gives its id. An AppCompat alert dialog must inflate on a bare
 * AppCompatActivity and show its title string.
 */
package io.zalvaro.blaze

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: these tests are about the linked resources (target/resources.ap_), not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun everyHandWrittenIdNamesItsResource() {
        val resources = RuntimeEnvironment.getApplication().resources
        // styleable is skipped because its int fields are attribute indices, not resource ids.
        val wrong = R::class.java.declaredClasses.filter { it.simpleName != "styleable" }.flatMap { type ->
            type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }.mapNotNull { field ->
                val id = field.getInt(null)
                // Dots in entry names become underscores, as they do in R field names: a style
                // Theme.App is the field Theme_App.
                val linked = resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) + "/" +
                    resources.getResourceEntryName(id).replace('.', '_')
                val written = "io.zalvaro.blaze:${type.simpleName}/${field.name}"
                if (linked == written) null else "$written -> $linked"
            }
        }
        // At most 20 mismatches go into the message, but the check itself needs the whole list to
        // be empty.
        assertTrue(wrong.take(20).joinToString("\n"), wrong.isEmpty())
    }

    @Test
    fun appCompatDialogInflatesOnTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val dialog = AlertDialog.Builder(activity).setTitle(R.string.app_name).show()

        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals(activity.getString(R.string.app_name), title.text.toString())
    }
}
