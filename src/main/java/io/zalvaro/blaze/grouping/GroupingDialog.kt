package io.zalvaro.blaze.grouping

import io.zalvaro.blaze.grouping.view.GroupingSystemState
import io.zalvaro.blaze.grouping.view.NowPlayingState

import java.util.UUID

/**
 * Interface used to allow the controller to communicate with the dialog
 *
 */
interface GroupingDialog {
    /**
     * Clear the views and set them up again based on the given list parameters
     *
     * @param systemStateList
     */
    fun updateView(systemStateList: List<GroupingSystemState>)

    /**
     * Update the system view associated with the given state
     *
     * @param state
     */
    fun updateSystemView(state: GroupingSystemState)

    /**
     * Update the volume of the views
     *
     * @param nodeId
     * @param volume
     */
    fun updateVolume(nodeId: UUID, volume: Int)

    /**
     * Update the text for the nowPlaying in the views
     *
     * @param nodeId
     * @param nowPlaying
     */
    fun updateNowPlaying(nodeId: UUID, nowPlaying: String)

    /**
     * Update the state of the ejector button for all the views
     *
     * @param visible
     * @param loading
     */
    fun updateGroupLeaderEjector(visible: Boolean, loading: Boolean)

    /**
     * Updates the general volume
     *
     * @param volume
     */
    fun updateGeneralVolume(volume: Int)

    /**
     * Updates the general volume visibility
     *
     * @param visible
     */
    fun updateGeneralVolumeVisibility(visible: Boolean)

    /**
     * Refreshes the views with the given now-playing state of the active source.
     */
    fun updateActiveSource(state: NowPlayingState)

    /**
     * Dismiss the dialog
     */
    fun dismiss()

    /**
     * Opens the Spotify app from the dialog.
     */
    fun goToSpotifyApp()

    /**
     * Turns a string resource id into text, so the presenter can build labels through the dialog.
     */
    fun getStringResource(stringRes: Int): String
}
