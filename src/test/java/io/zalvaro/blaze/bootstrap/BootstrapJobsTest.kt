package io.zalvaro.blaze.bootstrap

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.StartActivity
import io.zalvaro.blaze.crm.CrmNotificationService
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * What BootstrapperImp decides once the terms are accepted, from its real inputs: the stored terms
 * flag, the region (telephony network country) and the Wi-Fi status the app reads from Android's
 * WifiManager and ConnectivityManager (here Robolectric's); and what a marketing push opens.
 */
@RunWith(RobolectricTestRunner::class)
class BootstrapJobsTest {

    /**
     * The splash screen with the terms accepted (as the onboarding stores them) bootstraps half a
     * second after it starts; returns the screen it opens.
     */
    private fun startFromTheSplash(app: BlazeApplication): String? {
        val splash = Robolectric.buildActivity(StartActivity::class.java).create()
        splash.get().bootstrapper.acceptedTOS = true
        splash.start().resume().visible()
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity.component?.className
    }

    /** The phone joins a Wi-Fi network: Android calls the app's Wi-Fi network callback. */
    private fun joinWifi(app: BlazeApplication) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(100)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun acceptingTheTermsIsRememberedAndGoesOnToTheRegistration() {
        val app = AppHost.start()
        // Frames run as the clock moves, so the carousel's move takes its 400 ms.
        HomeScreens.pauseFrames()
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.intentFor(app)).setup()
        val onboarding = screen.get()

        // The user leaves and comes back while the carousel moves to the next page (after 5 s):
        // the move is over, and the pager follows the user's swipes again.
        val pager = onboarding.findViewById<ViewPager>(R.id.pager)
        AppHost.runUntil { pager.isFakeDragging }
        screen.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(pager.isFakeDragging)

        onboarding.findViewById<View>(R.id.accept).performClick()

        val stored = app.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE)
        assertTrue(stored.getBoolean("Io.Dvlt.Blaze.Bootstrap.BootstrapManager.FirstBoot", false))
        // No account signed in and the registration not skipped yet.
        assertEquals(RegistrationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutWifiTheAppAsksForItAndGoesOnToTheSystemsOnceJoined() {
        val app = AppHost.start()

        // Past the terms, a user with no account is offered the registration; closing it skips it.
        assertEquals(RegistrationActivity::class.java.name, startFromTheSplash(app))
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        registration.findViewById<View>(R.id.action_close).performClick()
        assertEquals(MissingWiFiConnectivityActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        AppHost.releaseInflater(registration)

        val prompt = Robolectric.buildActivity(
            MissingWiFiConnectivityActivity::class.java, MissingWiFiConnectivityActivity.intentFor(app)
        ).setup().get()
        val button = prompt.findViewById<Button>(R.id.action_toggle_wifi)
        AppHost.runUntil { button.text.isNotEmpty() }
        // Wi-Fi is on but joined to no network: the button opens the system's Wi-Fi panel.
        assertEquals(app.getString(R.string.connectivity_settingsButton_android), button.text.toString())
        button.performClick()
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(app).nextStartedActivity.action)

        joinWifi(app)
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(app.getString(R.string.connectivity_wifiEnabledTitle_android), button.text.toString())
        // No system is configured: after the wait for the topology, the system list.
        assertEquals(PlayerSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun whereAnAccountIsRequiredALoggedOutUserIsSentToRegistration() {
        val app = AppHost.start()
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setNetworkCountryIso("cn")
        joinWifi(app)

        assertEquals(RegistrationActivity::class.java.name, startFromTheSplash(app))
    }

    @Test
    fun aWifiChangeSendsTheUserOnScreensOutsideTheStartFlowWhereTheBootstrapDecides() {
        val app = AppHost.start()
        Robolectric.buildActivity(StartActivity::class.java).create().get().bootstrapper.acceptedTOS = true
        Robolectric.buildActivity(RegistrationActivity::class.java).create().get().userManager.user.skipRegistrationFlow()
        AppHost.releaseInflater(app)
        Robolectric.buildActivity(GeneralSettingsActivity::class.java, GeneralSettingsActivity.intentFor(app)).setup()

        joinWifi(app)
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PlayerSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A Wi-Fi handover: the newer network comes up, then the older one goes; the app stays bound to the newer.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(101)) }
        shadowOf(Looper.getMainLooper()).idle()
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(100)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowNetwork.newInstance(101), app.getSystemService(ConnectivityManager::class.java).boundNetworkForProcess)

        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(101)) }
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MissingWiFiConnectivityActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aMarketingPushWithALinkOpensItInTheWebView() {
        val app = AppHost.start()
        val service = Robolectric.buildService(CrmNotificationService::class.java).create().get()

        service.onMessageReceived(
            RemoteMessage.Builder("crm@fcm.example")
                .setData(mapOf("title" to "New firmware", "body" to "Read all about it", "uri" to "https://news.example/firmware"))
                .build()
        )

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New firmware", shadowOf(notification).contentTitle.toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)

        val web = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        val page = web.findViewById<WebView>(R.id.webview)
        assertEquals("https://news.example/firmware", shadowOf(page).lastLoadedUrl)
    }
}
