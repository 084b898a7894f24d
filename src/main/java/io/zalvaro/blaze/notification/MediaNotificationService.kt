/*
 * Receives notification updates and removal requests from the presenter.
 */
package io.zalvaro.blaze.notification

interface MediaNotificationService {
    fun updateNotification(state: MediaNotificationState)
    fun removeNotification()
}
