/*
 * Starts the Zendesk messaging SDK for the application with a channel key and the default
 * messaging factory, logging whether initialization succeeded or failed.
 */
package io.zalvaro.blaze.common.zendesk

import io.zalvaro.blaze.BlazeApplication
import timber.log.Timber
import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

fun BlazeApplication.initializeZendesk() {
    Zendesk.initialize(
        this,
        "YOUR_ZENDESK_CHANNEL_KEY",
        { Timber.i("Zendesk is successfully initialized.") },
        { error -> Timber.e("Zendesk initialization failed with error: $error.") },
        DefaultMessagingFactory()
    )
}
