package io.zalvaro.blaze.settings.update

/**
 * Asynchronously checks if an app update is available, initializes the update flow and displays the UpdateDialog.
 *
 * If the underlying update state changes and the app comes back to the foreground, then the UpdateDialog
 * may be displayed.
 */
interface UpdateChecker {

    /**
     * Starts observing; each call adds its own subscription, so call it only once.
     */
    fun initialize()
}
