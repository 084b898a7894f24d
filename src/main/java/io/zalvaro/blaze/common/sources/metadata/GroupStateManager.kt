/*
 * Declares a store of per-group playback state, keyed by group id, that publishes change events;
 * events carry only the group id, so the new state must be read back from the maps.
 */
package io.zalvaro.blaze.common.sources.metadata

import io.reactivex.Observable
import java.util.UUID

interface GroupStateManager {

    val groupSelectorStates: Map<UUID, GroupState.Selector>
    val groupNowPlayingStates: Map<UUID, GroupState.NowPlaying>
    val groupPlaybackActions: Map<UUID, GroupState.PlaybackActions>
    /**
     * Held once rather than per group, and null when no notification state exists.
     */
    val notificationState: GroupState.Notification?

    var activeGroupId: UUID?

    val observe: Observable<Event>

    /**
     * The sealed parent classes let a `when` handle all selector or all now-playing events in one
     * branch, while the remaining events stand alone.
     */
    sealed class Event {
        abstract val groupId: UUID
        sealed class SelectorStateEvent: Event()
        data class SelectorStateAdded(override val groupId: UUID): SelectorStateEvent()
        data class SelectorStateRemoved(override val groupId: UUID): SelectorStateEvent()
        data class SelectorStateChanged(override val groupId: UUID): SelectorStateEvent()

        sealed class NowPlayingStateEvent: Event()
        data class NowPlayingStateAdded(override val groupId: UUID): NowPlayingStateEvent()
        data class NowPlayingStateRemoved(override val groupId: UUID): NowPlayingStateEvent()
        data class NowPlayingStateChanged(override val groupId: UUID): NowPlayingStateEvent()

        data class PlaybackActionsChanged(override val groupId: UUID): Event()
        data class NotificationStateChanged(override val groupId: UUID): Event()
        data class ActiveGroupChanged(override val groupId: UUID): Event()
    }
}
