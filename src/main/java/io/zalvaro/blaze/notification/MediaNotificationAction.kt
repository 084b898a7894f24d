/*
 * Defines the fixed set of buttons a media notification can offer, each pairing a label string, an
 * icon drawable and an action string. The actions are singleton objects of a sealed class, so a
 * when over them can be checked for completeness by the compiler. The action strings also live as
 * plain constants in the companion, so code handling an incoming action string can match it
 * against them without holding an action object. Most icons come from the materialgirl library
 * resources; only the play/pause toggle uses the app's own drawable.
 */
package io.zalvaro.blaze.notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.R as MaterialR

sealed class MediaNotificationAction(
    @StringRes val actionRes: Int,
    @DrawableRes val iconRes: Int,
    val intentValue: String,
) {

    object Play : MediaNotificationAction(
        actionRes = R.string.systemControler_play,
        iconRes = MaterialR.drawable.ico_play,
        intentValue = INTENT_PLAY
    )

    object Pause : MediaNotificationAction(
        actionRes = R.string.systemControler_pause,
        iconRes = MaterialR.drawable.ico_pause,
        intentValue = INTENT_PAUSE
    )

    /**
     * Mute and Unmute share one label and differ only in icon and intent value.
     */
    object Mute : MediaNotificationAction(
        actionRes = R.string.systemControler_muteIndicator,
        iconRes = MaterialR.drawable.ico_volume_high,
        intentValue = INTENT_MUTE
    )

    object Unmute : MediaNotificationAction(
        actionRes = R.string.systemControler_muteIndicator,
        iconRes = MaterialR.drawable.ico_volume_off,
        intentValue = INTENT_UNMUTE
    )

    object PlayPause : MediaNotificationAction(
        actionRes = R.string.systemControler_playPause,
        iconRes = R.drawable.ico_playpause_toggle,
        intentValue = INTENT_TOGGLE_PLAY_PAUSE
    )

    object Next : MediaNotificationAction(
        actionRes = R.string.generic_button_next,
        iconRes = MaterialR.drawable.ico_skip_next,
        intentValue = INTENT_NEXT
    )

    object Previous : MediaNotificationAction(
        actionRes = R.string.systemControler_previous,
        iconRes = MaterialR.drawable.ico_skip_previous,
        intentValue = INTENT_PREVIOUS
    )

    object FastForward : MediaNotificationAction(
        actionRes = R.string.systemControler_fastforward,
        iconRes = MaterialR.drawable.ico_fw_15,
        intentValue = INTENT_FAST_FORWARD
    )

    object Rewind : MediaNotificationAction(
        actionRes = R.string.systemControler_rewind,
        iconRes = MaterialR.drawable.ico_bw_15,
        intentValue = INTENT_REWIND
    )

    /**
     * Replay reuses the rewind label, so only its icon and intent value set it apart from Rewind.
     */
    object Replay : MediaNotificationAction(
        actionRes = R.string.systemControler_rewind,
        iconRes = MaterialR.drawable.ico_refresh_2,
        intentValue = INTENT_REPLAY
    )

    object VolumeUp : MediaNotificationAction(
        actionRes = R.string.systemControler_volumeUp,
        iconRes = MaterialR.drawable.ico_add,
        intentValue = INTENT_VOLUME_UP
    )

    object VolumeDown : MediaNotificationAction(
        actionRes = R.string.systemControler_volumeDown,
        iconRes = MaterialR.drawable.ico_remove,
        intentValue = INTENT_VOLUME_DOWN
    )

    /**
     * Each value must stay distinct: code that matches on the string could not tell two actions
     * apart if they shared one.
     */
    companion object {
        const val INTENT_PLAY = "io.zalvaro.blaze.notification.play"
        const val INTENT_PAUSE = "io.zalvaro.blaze.notification.pause"
        const val INTENT_MUTE = "io.zalvaro.blaze.notification.mute"
        const val INTENT_UNMUTE = "io.zalvaro.blaze.notification.unmute"
        const val INTENT_TOGGLE_PLAY_PAUSE = "io.zalvaro.blaze.notification.toggleplaypause"
        const val INTENT_NEXT = "io.zalvaro.blaze.notification.next"
        const val INTENT_PREVIOUS = "io.zalvaro.blaze.notification.previous"
        const val INTENT_FAST_FORWARD = "io.zalvaro.blaze.notification.fastforward"
        const val INTENT_REWIND = "io.zalvaro.blaze.notification.rewind"
        const val INTENT_REPLAY = "io.zalvaro.blaze.notification.replay"
        const val INTENT_VOLUME_UP = "io.zalvaro.blaze.notification.volumeup"
        const val INTENT_VOLUME_DOWN = "io.zalvaro.blaze.notification.volumedown"
    }
}
