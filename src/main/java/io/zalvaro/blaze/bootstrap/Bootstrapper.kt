package io.zalvaro.blaze.bootstrap

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity

/**
 * Decides the first screen. acceptedTOS is checked before any other condition when routing.
 */
interface Bootstrapper {
    /**
     * Try to determine if the user has gone through the onboarding before.
     *
     * @return `true` if the TOS have been accepted, `false` otherwise.
     */
    var acceptedTOS: Boolean

    /**
     * Evaluate the application state and redirect the user to the most relevant screen.
     *
     * @note This must be called on the main thread as it will redirect the user to its target
     * activity.
     *
     * @param foregroundActivity The current foreground [AppCompatActivity]. We require a
     * [Activity] so we can instantly return once the user is redirected.
     */
    @MainThread
    fun bootstrap(foregroundActivity: AppCompatActivity)
}
