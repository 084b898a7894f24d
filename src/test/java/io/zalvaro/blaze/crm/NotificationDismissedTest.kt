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
    fun dismissingACampaignNotificationReportsItWithTheMessagesIds() {
        val app = AppHost.start()
        val service = Robolectric.buildService(CrmNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_mId", "broadlog-1")
            putString("_dId", "delivery-1")
            putString("title", "New firmware")
        }))
        TrackedActions.tracked.clear()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("tracking" to mapOf("deliveryId" to "delivery-1", "broadlogId" to "broadlog-1", "action" to "2")),
            TrackedActions.tracked
        )
    }
}
