/*
 * Entry point that starts announcement handling; an implementation decides what is watched and
 * shown.
 */
package io.zalvaro.blaze.announcement

interface AnnouncementManager {
    fun initialize()
}
