/*
 * Stand-in for the Zendesk SDK's messaging API (zendesk.android.messaging, not served by any
 * registry): what Zendesk.messaging offers, and the factory Zendesk.initialize makes it with.
 */
package zendesk.android.messaging

import android.content.Context

interface Messaging {
    fun showMessaging(context: Context)
}

fun interface MessagingFactory {
    fun create(context: Context): Messaging
}
