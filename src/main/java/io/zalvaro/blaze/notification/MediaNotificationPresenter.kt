package io.zalvaro.blaze.notification

/**
 * Presenter interface used to bridge externally the notification service.
 *
 */
interface MediaNotificationPresenter {

    /**
     * Called when the service's notification is initialised.
     *
     * @param service Service that will be controlled and attached to the notification.
     *
     */
    fun onAttach(service: MediaNotificationService)

    /**
     * Called when user performed a notification action.
     *
     * @param action Notification action type.
     *
     */
    fun onNotificationAction(action: String)

    /**
     * Called when the service's notification is torn down.
     *
     */
    fun onDetach()
}
