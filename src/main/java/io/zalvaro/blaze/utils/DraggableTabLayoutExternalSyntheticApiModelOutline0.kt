/*
 * Builds a NotificationChannel from an id, name and importance, and offers a function that does
 * nothing.
 */
package io.zalvaro.blaze.utils

import android.app.NotificationChannel

object DraggableTabLayoutExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    @JvmStatic
    fun noOp() {}
}
