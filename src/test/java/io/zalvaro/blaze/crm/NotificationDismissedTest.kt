package io.zalvaro.blaze.crm

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.RemoteMessage
import io.zalvaro.blaze.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** What the campaign SDK is asked to track (its stand-in drops the actions). */
@Implements(MobileCore::class)
class TrackedActions {
    companion object {
        val tracked = mutableListOf<Pair<String, Map<String, String>>>()

        @JvmStatic
        @Implementation
        fun trackAction(action: String, contextData: Map<String, String>) {
            tracked += action to HashMap(contextData)
        }
    }
}

/**
 * A CRM notification as the app posts it from a campaign message: swiping it away fires its delete
 * intent, whose receiver (NotificationDismissedReceiver, from the manifest) reports the dismissal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TrackedActions::class], instrumentedPackages = ["com.adobe.marketing.mobile"])
class NotificationDismissedTest {

    @Test
    fun eachCampaignNotificationOpensItsOwnLinkAndItsDismissalReportsItsOwnIds() {
        val app = AppHost.start()
        val service = Robolectric.buildService(CrmNotificationService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Two messages in a row: the second replaces the first, whose intents were never sent.
        listOf("1", "2").forEach { n ->
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("_mId", "broadlog-$n")
                putString("_dId", "delivery-$n")
                putString("title", "New firmware $n")
                putString("uri", "https://example.com/news-$n")
            }))
            val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
            assertEquals("https://example.com/news-$n", tap.getStringExtra("WEBVIEW_URL"))
        }
        TrackedActions.tracked.clear()

        notifications.allNotifications.single().deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("tracking" to mapOf("deliveryId" to "delivery-2", "broadlogId" to "broadlog-2", "action" to "2")),
            TrackedActions.tracked
        )
    }
}
