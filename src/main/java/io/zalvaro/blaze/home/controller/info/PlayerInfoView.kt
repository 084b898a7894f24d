package io.zalvaro.blaze.home.controller.info

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.source.model.Source

/**
 * The player info view.
 * Interface used by PlayerInfoPresenter.
 */
interface PlayerInfoView {
    /**
     * What the player info area shows: the group's now-playing state or the source selection.
     */
    sealed interface State {
        data class NowPlaying(
            val state: GroupState.NowPlaying,
        ) : State

        /**
         * Availability flags default to false, so a source is offered only when set.
         */
        data class SelectSource(
            val activeSourceCategory: Source.Category?,
            val bluetoothSourceAvailable: Boolean = false,
            val onlineSourceAvailable: Boolean = false,
            val auxSourceAvailable: Boolean = false,
        ) : State
    }

    /**
     * Display the given [State].
     */
    fun setState(state: State)

    /**
     * Opens the Spotify app.
     */
    fun goToSpotifyApp()
}
