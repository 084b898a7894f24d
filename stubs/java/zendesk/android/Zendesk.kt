/*
 * Stand-in for the Zendesk SDK's Zendesk (zendesk.android, not served by any registry). The
 * support service is not rebuilt: initialize() checks the channel key, keeps the instance and
 * reports to the given callbacks; its messaging opens the stand-in's plain screen.
 */
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<E> {
    fun onFailure(error: E)
}

class Zendesk private constructor(val messaging: Messaging) {

    companion object {
        @Volatile
        private var current: Zendesk? = null

        /** The initialised instance; throws IllegalStateException before a successful initialize(). */
        @JvmStatic
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk is not initialized")

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("The channel key is blank"))
                return
            }
            val zendesk = Zendesk(messagingFactory.create(context.applicationContext ?: context))
            current = zendesk
            successCallback.onSuccess(zendesk)
        }
    }
}
