package io.zalvaro.blaze.notification

/**
 * Used to start services when some actions needs to happen in background.
 */
interface MediaNotificationManager {
    /**
     * Initializes this manager
     */
    fun initialize()
}
