/*
 * Holds immutable display models for a playback group: a now-playing card, a selector entry with
 * an attached action, three playback action slots, and the data for a notification with
 * media-session state. Each is a data class, so a changed state is made by copying with new
 * fields. Defaults of ImageResource.Empty, null text, false flags and None actions let a caller
 * fill in only the fields it has. Within this file only Selector extends GroupState.
 */
package io.zalvaro.blaze.common.sources.metadata

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.lightmyfire.core.common.ImageResource
import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import java.util.UUID

sealed class GroupState {
    data class NowPlaying(
        val groupId: UUID,
        val groupIllustration: NodeIllustration = NodeIllustration(null),
        val sourceIcon: ImageResource = ImageResource.Empty,
        val cover: ImageResource = ImageResource.Empty,
        val title: String? = null,
        val titleExtra: String? = null,
        val titleIcon: ImageResource = ImageResource.Empty,
        val subtitle: String? = null,
        val subtitleExtra: String? = null,
        val subtitleIcon: ImageResource = ImageResource.Empty,
    )

    data class Selector(
        val groupId: UUID,
        val systemNames: List<String>,
        val batteryTitle: BatteryStatus? = null,
        val isActive: Boolean = false,
        val groupIllustration: NodeIllustration = NodeIllustration(null),
        val sourceIcon: ImageResource = ImageResource.Empty,
        val cover: ImageResource = ImageResource.Empty,
        val title: String? = null,
        val titleExtra: String? = null,
        val subtitle: String? = null,
        val subtitleExtra: String? = null,
        val batterySubtitle: BatteryStatus? = null,
        val showSystemCount: Boolean = false,
        val showWarningBadge: Boolean = false,
        val action: Action = Action.None,
    ) : GroupState() {

        /**
         * GroupManagerDisabled carries a source name, and None is the default when no action is
         * set.
         */
        sealed class Action {
            object OpenGroupManager : Action()
            object ShowPlayer : Action()
            data class GroupManagerDisabled(val sourceName: String) : Action()
            object None : Action()
        }
    }

    /**
     * There are three fixed slots, and any slot left unset holds None.
     */
    data class PlaybackActions(
        val action1: PlaybackAction = PlaybackAction.None,
        val action2: PlaybackAction = PlaybackAction.None,
        val action3: PlaybackAction = PlaybackAction.None
    ) {
        /**
         * Checks all three slots by equality, so contains(None) is true whenever any slot is
         * unset; for example, PlaybackActions(Play) has action2 equal to None.
         */
        fun contains(action: PlaybackAction) =
            action1 == action || action2 == action || action3 == action
    }

    enum class PlaybackAction {
        Play, Pause, Mute, Unmute, TogglePlay, Next, Previous, FastForward, Rewind, Replay, VolumeUp, VolumeDown, None
    }

    /**
     * Every field here is required, unlike the other models, and it pairs a media-session playback
     * state and metadata with the text and cover.
     */
    data class Notification(
        val groupId: UUID,
        val title: String,
        val content: String,
        val subtext: String,
        val cover: ImageResource,
        val mediaSessionPlaybackState: PlaybackStateCompat,
        val mediaSessionMetadata: MediaMetadataCompat
    )
}
