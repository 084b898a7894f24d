package io.zalvaro.blaze.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.EntryPoints
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.DeveloperMenuActivity
import io.zalvaro.blaze.DeveloperOptions
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.HomeScreens.awaitDiscoveryPortFree
import io.zalvaro.blaze.home.HomeScreens.started
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.settings.products.ProductsActivity
import io.zalvaro.blaze.settings.update.UpdateCheckActivity
import io.zalvaro.blaze.setup.SetupHost
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment
import io.zalvaro.collector.BugReport
import io.zalvaro.materialgirl.component.clickText
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.io.File
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The app-level settings screens as the app opens them, with no product configured (a bug report
 * is also sent, and My products and the update check reached, with the stand-in speaker's systems
 * on the network). The screens of a test stay in the foreground, so its app's discovery keeps the
 * discovery port: the tests that need their own app's discovery run first (by name).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SettingsJobsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun generalSettingsListTheAppItemsAndOpenAbout() {
        val app = AppHost.start()
        val activity = Robolectric.buildActivity(GeneralSettingsActivity::class.java, GeneralSettingsActivity.intentFor(app))
            .setup().get()
        idle()
        val root = activity.window.decorView

        val shown = texts(root)
        assertTrue(app.getString(R.string.generalSettings_header).uppercase() in shown)
        // No product configured: no product list, update or rating items.
        listOf(R.string.generalSettings_accountItem, R.string.generalSettings_aboutItem, R.string.generalSettings_helpItem,
            R.string.generalSettings_ReportIssue).forEach { assertTrue(app.getString(it) in shown) }
        assertFalse(app.getString(R.string.generalSettings_myProductItem) in shown)

        clickText(root, app.getString(R.string.generalSettings_aboutItem))
        assertEquals(AboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aboutShowsTheVersionAndTenQuickTapsOnItsHeaderOpenTheDeveloperMenu() {
        val app = AppHost.start()
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.intentFor(app)).setup().get()
        assertEquals("v1.0 (10)", about.findViewById<TextView>(R.id.version).text.toString())
        val header = about.findViewById<View>(R.id.header)

        // A pause of more than a second starts the count again.
        repeat(9) { header.performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        repeat(9) { header.performClick() }
        assertNull(shadowOf(app).nextStartedActivity)
        header.performClick()

        assertEquals(DeveloperMenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun developerMenuTogglesAreStoredAndTheAlternativeReportTargetReachesTheBugReport() {
        val app = AppHost.start()
        val menu = Robolectric.buildActivity(DeveloperMenuActivity::class.java, DeveloperMenuActivity.intentFor(app)).setup().get()
        val verbose = menu.findViewById<Switch>(R.id.id_action_toggle_verbose_logging)
        val alternative = menu.findViewById<Switch>(R.id.id_action_toggle_alt_reporting)
        assertFalse(verbose.isChecked)
        assertEquals("Verbose logging", verbose.text.toString())
        assertEquals(emptyList<String>(), AppHost.blankControls(menu.window.decorView))

        verbose.performClick()
        alternative.performClick()

        assertTrue(DeveloperOptions.isVerboseLoggingForced)
        assertTrue(DeveloperOptions.isAlternateReportEnabled)
        val bugReports = EntryPoints.get(app, DeveloperOptions.HiltEntryPoint::class.java).bugReportManager()
        assertEquals(BugReport.FallbackSerial.DEVTEAM, bugReports.fallbackSerial)
    }

    @Test
    fun helpOpensTheHelpCentreAndTheSupportChat() {
        val app = AppHost.start()
        val help = Robolectric.buildActivity(HelpActivity::class.java, HelpActivity.intentFor(app)).setup().get()
        assertEquals(
            listOf(R.string.generalSettings_help_faq, R.string.generalSettings_help_css).map(app::getString),
            listOf(R.id.help_center, R.id.call_support).map { help.findViewById<TextView>(it).text.toString() }
        )

        help.findViewById<View>(R.id.help_center).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)

        help.findViewById<View>(R.id.call_support).performClick()
        assertEquals(
            "zendesk.messaging.android.MessagingActivity",
            shadowOf(help).nextStartedActivity.component?.className
        )
    }

    @Test
    fun supportLocationsListThePhonesCountryFirstAndOneIsSavedAsPreferred() {
        // Opened as the app offers it: the older line's migration refuses a device with a Zigbee
        // remote, and its screen links to the support location.
        System.setProperty("metaandroidd.devices", "STANDIN14P332")
        val screen = try {
            val setup = SetupHost.chooseOlderLineMigration(SetupHost.start())
            setup.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<View>(R.id.action_migration).performClick()
            AppHost.runUntil { (setup.supportFragmentManager.findFragmentById(R.id.container) as? MigrationUnsupportedDeviceFragment)?.view != null }
            setup.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<View>(R.id.action_support_location).performClick()
            AppHost.releaseInflater(setup.baseContext)
            Robolectric.buildActivity(PreferredLocationActivity::class.java, HomeScreens.started(PreferredLocationActivity::class.java)).setup().get()
        } finally {
            System.clearProperty("metaandroidd.devices")
        }
        idle()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler)
        // The list shows all its rows, one under the other.
        AppHost.runUntil { recycler.adapter!!.itemCount > 0 && recycler.childCount == recycler.adapter!!.itemCount }
        val countries = (0 until recycler.childCount).map(recycler::getChildAt)
            .mapNotNull { row -> row.findViewById<TextView>(R.id.country)?.let { row to it.text.toString() } }

        // The phone is in the United States: its call centre is suggested, the others follow.
        assertEquals(listOf("United States", "France", "United Kingdom"), countries.map { it.second })
        countries[1].first.performClick()
        idle()

        assertEquals("FR", screen.supportManager.getSavedLocation().blockingGet().countryCode())
        // Once the rows are redrawn, the chosen one alone shows its check mark, and the mark is drawn.
        AppHost.runUntil { !recycler.isAnimating }
        val checks = (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<ImageView>(R.id.check) }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), checks.map { it.visibility })
        assertTrue(checks[1].drawable != null && checks[1].width > 0)
    }

    @Test
    fun aBugReportIsCheckedThenSentAndItsFileHoldsWhatWasTyped() {
        awaitDiscoveryPortFree()
        val app = AppHost.start()
        val report = Robolectric.buildActivity(BugReportActivity::class.java, BugReportActivity.intentFor(app)).setup().get()
        val send = report.findViewById<View>(R.id.action_send)
        assertEquals(
            app.getString(R.string.generalSettings_help_bugReport_messagePlaceholder),
            report.findViewById<EditText>(R.id.field_content).hint.toString()
        )
        assertEquals(emptyList<String>(), AppHost.blankControls(report.window.decorView))

        report.findViewById<EditText>(R.id.field_name).setText("Someone")
        report.findViewById<EditText>(R.id.field_email).setText("someone@")
        assertEquals(
            app.getString(R.string.generalSettings_help_bugReport_emailError),
            report.findViewById<TextInputLayout>(R.id.email_layout).error.toString()
        )
        assertFalse(send.isEnabled)
        report.findViewById<EditText>(R.id.field_email).setText("someone@mail.example")
        report.findViewById<EditText>(R.id.field_content).setText("The music stops.")
        assertTrue(send.isEnabled)

        send.performClick()
        idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.generalSettings_help_bugReport_successModal_headline), shadowOf(dialog).title.toString())
        val files = File(app.filesDir, "bugreports").listFiles()!!.sortedBy { it.name }
        assertEquals(listOf("log", "txt"), files.map { it.extension })
        val sent = files.last().readText()
        listOf("Someone", "someone@mail.example", "The music stops.").forEach { assertTrue(sent, it in sent) }

        // With the stand-in speaker's systems on the network, each speaker uploads its logs too.
        val speaker = SpeakerStandIn.start()
        try {
            AppHost.releaseInflater(report.baseContext)
            val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.intentFor(app)).setup().get()
            AppHost.runUntil { about.mergedTopologyManager.configuredDevices.size == speaker.basePaths.size }
            send.performClick()

            AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog() !== dialog }
            assertEquals(
                app.getString(R.string.generalSettings_help_bugReport_successModal_headline),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()
            )
            speaker.basePaths.values.forEach {
                val status = URL("http://${InetAddress.getLoopbackAddress().hostAddress}:${speaker.port}$it/devices/current/uploadLogs")
                assertEquals("""{"uploadLogsStatus":"success"}""", status.readText())
            }
        } finally {
            speaker.stop()
        }
    }

    // My products and the update check, which the list offers once a product is configured.

    /**
     * The speaker's systems and an accessory on the network are configured products: the list offers
     * My products, which lists them, and the update check, which finds them up to date. It runs first (by name)
     * and closes its screens, so its app's discovery has the port and leaves it to the next test.
     */
    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun aBoughtProductOnTheNetworkBringsMyProductsAndTheUpdateCheckWhichFindsNothingToUpdate() {
        awaitDiscoveryPortFree()
        val speaker = SpeakerStandIn.start(listOf("Turntable" to "STANDIN07UXET"))
        val screens = mutableListOf<ActivityController<*>>()
        fun <T : Activity> open(type: Class<T>, intent: Intent): T {
            AppHost.releaseInflater(RuntimeEnvironment.getApplication())
            return Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()
        }
        try {
            val app = AppHost.start()
            val settings = open(GeneralSettingsActivity::class.java, GeneralSettingsActivity.intentFor(app)).window.decorView
            AppHost.runUntil { app.getString(R.string.generalSettings_myProductItem) in texts(settings) }

            clickText(settings, app.getString(R.string.generalSettings_myProductItem))
            val products = open(ProductsActivity::class.java, started(ProductsActivity::class.java))
            // A header and an item for each of the speaker's two systems, then the accessory once, under the
            // accessories' header (it has no system of its own): all shown, one under the other.
            val list = products.findViewById<RecyclerView>(R.id.recycler)
            AppHost.runUntil { list.adapter!!.itemCount == 6 && list.childCount == 6 }
            val rows = (0 until list.childCount).map { HomeScreens.textViews(list.getChildAt(it)) }
            val accessories = app.getString(R.string.generalSettings_myProduct_accessoriesSection)
            assertEquals(listOf("Living Room", "Office", accessories), listOf(0, 2, 4).map { rows[it].first() })
            assertEquals(listOf(5), rows.indices.filter { "Arch" in rows[it] })

            clickText(settings, app.getString(R.string.generalSettings_updateItem))
            val check = open(UpdateCheckActivity::class.java, started(UpdateCheckActivity::class.java))
            val title = check.findViewById<TextView>(R.id.title)
            AppHost.runUntil { title.text.toString() == app.getString(R.string.generalSettings_update_upToDateStatus) }
            // Left in the background before it closes and brought back, it shows the result at once and
            // closes 2 s later, with no new check (another 2 s).
            val controller = screens.last()
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(check.isFinishing)
            controller.restart().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(check.isFinishing)
            assertEquals(app.getString(R.string.generalSettings_update_upToDateStatus), title.text.toString())
            // Beside it, the up-to-date mark is shown and drawn.
            val upToDate = check.findViewById<ImageView>(R.id.progress_complete)
            assertEquals(View.VISIBLE, upToDate.visibility)
            assertTrue(upToDate.drawable != null && upToDate.width > 0)
        } finally {
            screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            speaker.stop()
            AppHost.runUntil { runCatching { DatagramSocket(24243).close() }.isSuccess }
        }
    }
}
