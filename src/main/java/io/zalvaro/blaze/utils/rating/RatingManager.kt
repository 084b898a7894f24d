/*
 * Accepts user-action events that may lead to an in-app review prompt.
 */
package io.zalvaro.blaze.utils.rating

interface RatingManager {
    fun sendEvent(event: RatingEvent)
}
