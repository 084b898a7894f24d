package io.zalvaro.blaze.registration

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.settings.AboutActivity
import io.zalvaro.blaze.settings.account.info.AccountItem
import io.zalvaro.blaze.settings.account.info.AccountProductAdapter
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.DatagramSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A class of its own: the app's IP-control discovery holds its UDP port for the life of the JVM, so
 * the stand-in speaker is found only by the first app a JVM starts.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRegistrationTest {

    @Test
    fun aProductOfTheHomeIsRegisteredToTheAccountFromTheAccountScreen() {
        // Another test JVM on this machine may hold the discovery port for a while.
        val deadline = System.currentTimeMillis() + 300_000
        while (runCatching { DatagramSocket(24243).close() }.isFailure && System.currentTimeMillis() < deadline) Thread.sleep(500)
        val serial = "STANDIN04PL48"
        val speaker = SpeakerStandIn.start(serial)
        try {
            val app = AppHost.start()
            // About (any screen of the app would do) in the foreground until the speaker's devices are found.
            val screen = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.intentFor(app)).setup().get()
            AppHost.runUntil { screen.mergedTopologyManager.configuredDevices.values.any { it.serial == serial } }
            assertEquals(emptyList<String>(), AppHost.blankControls(screen.window.decorView))
            AppHost.releaseInflater(screen.baseContext)

            // "My account" of the general settings, signed in.
            val controller = Robolectric.buildActivity(RegistrationActivity::class.java, RegistrationActivity.intentFor(app)).create()
            shadowOf(controller.get()).setIsTaskRoot(false)
            val user = controller.get().userManager.user
            user.createAccount("someone@mail.example", "secret12", "Ada", "Lovelace", false)
            val account = controller.start().postCreate(null).resume().visible().get()
            AppHost.runUntil { account.findViewById<RecyclerView>(R.id.products_recycler) != null }
            val recycler = account.findViewById<RecyclerView>(R.id.products_recycler)
            val adapter = recycler.adapter as AccountProductAdapter
            // The product's row as the list binds it.
            fun row() = (0 until adapter.itemCount)
                .map { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
                .firstOrNull { it.findViewById<TextView>(R.id.serial)?.text.toString() == serial }
            AppHost.runUntil { account.findViewById<View>(R.id.action_register_product) != null }
            assertEquals(emptyList<String>(), AppHost.blankControls(account.window.decorView))

            row()!!.findViewById<View>(R.id.action_register_product).performClick()

            val items = { adapter.currentList }
            AppHost.runUntil { items().any { it is AccountItem.Product.Registered && it.serial == serial } }
            assertTrue(user.isRegistered(serial))
            assertTrue(items().none { it is AccountItem.Product.Other && it.serial == serial })
        } finally {
            speaker.stop()
        }
    }
}
