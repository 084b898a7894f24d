package io.zalvaro.blaze.crm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Delete intent of the CRM notifications: reports the dismissal of a notification, whose tracking
 * ids come as the intent's extras.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let { CrmNotificationService.notificationDismissed(it) }
    }
}
