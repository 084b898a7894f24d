/*
 * Stand-in for the Zendesk SDK's DefaultMessagingFactory (zendesk.messaging.android, not served by
 * any registry): its messaging opens MessagingActivity, the stand-in's plain support screen.
 */
package zendesk.messaging.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory {
    override fun create(context: Context): Messaging = object : Messaging {
        override fun showMessaging(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
