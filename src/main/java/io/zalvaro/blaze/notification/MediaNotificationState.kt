/*
 * Immutable snapshot from which updateNotification rebuilds the whole media notification on each
 * call.
 */
package io.zalvaro.blaze.notification

import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupState.PlaybackActions

/**
 * canMoveToForeground is read only when isForeground is true; a null coverBitmap shows the
 * placeholder icon.
 */
data class MediaNotificationState(
    val groupState: GroupState.Notification,
    val playbackActions: PlaybackActions,
    val coverBitmap: Bitmap?,
    val mediaSessionToken: MediaSessionCompat.Token,
    val isForeground: Boolean,
    val canMoveToForeground: Boolean,
)
