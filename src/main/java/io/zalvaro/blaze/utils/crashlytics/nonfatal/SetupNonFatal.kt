/*
 * Records seven setup failure steps, such as association, channel, update and ethernet failures,
 * in Crashlytics as non-fatal exceptions keyed by step name and serial. Every other step does
 * nothing.
 */
package io.zalvaro.blaze.utils.crashlytics.nonfatal

import io.zalvaro.blaze.setup.unconfigured.SetupManager

fun SetupManager.Step.throwNonFatalExceptionIfNeeded(serial: String) {
    when (this) {
        // A new failure step must be added to this list to be reported.
        SetupManager.Step.FAILED_TO_ASSOCIATE,
        SetupManager.Step.FAILED_TO_CONFIGURE_CHANNELS,
        SetupManager.Step.FAILED_TO_CONFIGURE_SYSTEM,
        SetupManager.Step.LOST_CURRENT_DEVICE,
        SetupManager.Step.UPDATE_FAILED,
        SetupManager.Step.ETHERNET_DEVICE_NOT_FOUND,
        SetupManager.Step.COULD_NOT_CONFIGURE_DEVICE -> NonFatalException(this.name, serial).throwNonFatalException()

        else -> Unit
    }
}
