package io.zalvaro.blaze.battery

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import io.zalvaro.blaze.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsufficientChargeDialogTest {

    @Test
    fun footnoteActionOpensTheChargingHelpPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        InsufficientChargeDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(InsufficientChargeDialog::class.java.name)!!
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.icon).visibility)
        val other = dialog.requireView().findViewById<Button>(R.id.action_other)
        assertEquals(View.VISIBLE, other.visibility)
        assertEquals(activity.getString(R.string.charging_unsufficientPopup_footnote), other.text.toString())

        other.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.example/hc/articles/7938591313042", opened.dataString)
    }
}
