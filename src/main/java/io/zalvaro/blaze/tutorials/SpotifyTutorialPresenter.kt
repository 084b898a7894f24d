/*
 * Builds the Spotify Connect tutorial screen and handles its two buttons. onSetupView fills the
 * view with texts, three instructions and two buttons tagged with private ids, and onButtonClick
 * maps those ids back to view actions. Closing the screen once Spotify Connect plays is left to
 * the base class, which gets that source from the constructor.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class SpotifyTutorialPresenter(
    groupId: UUID,
    topologyManager: BlazeTopologyManager
) : TutorialPresenter(
    groupId,
    AudioSource.SPOTIFY_CONNECT,
    topologyManager
) {
    companion object {
        private const val ID_OPEN_SPOTIFY = 1
        private const val ID_LEARN_MORE = 2
    }

    override fun onSetupView(view: TutorialView) {
        super.onSetupView(view)
        // Every system name in the group joined with " + ", read from the topology on each setup;
        // for example "Kitchen" and "Hall" give "Kitchen + Hall".
        val systemNames = systems.joinToString(separator = " + ") { system -> system.name() }
        val hasCompanion = view.isCompanionAppInstalled(AudioSource.SPOTIFY_CONNECT)
        view.setTitle(R.string.systemControler_tutorialsSpotify_header)
        view.setLogo(R.drawable.ico_spotify_logo)
        view.setHeadline(R.string.systemControler_tutorialsSpotify_headline)
        view.setSubtitle(R.string.systemControler_tutorialsSpotify_description)
        view.addInstruction(R.string.systemControler_tutorialsSpotify_instruction1)
        view.addInstruction(R.string.systemControler_tutorialsSpotify_instruction2)
        view.addInstruction(R.string.systemControler_tutorialsSpotify_instruction3, systemNames)
        // Only the label depends on the companion app; both labels share ID_OPEN_SPOTIFY, so a
        // click always calls showApp.
        view.addButton(
            when (hasCompanion) {
                true -> R.string.systemControler_tutorialsSpotify_openButton
                else -> R.string.systemControler_tutorialsSpotify_downloadButton
            }, ID_OPEN_SPOTIFY
        )
        // With three Int arguments Kotlin picks the overload that needs no default value, so the
        // third value is the button theme, not parameterRes.
        view.addButton(
            R.string.systemControler_tutorialsSpotify_footnote,
            ID_LEARN_MORE,
            R.style.BlazeButton_Footnote
        )
    }

    override fun onButtonClick(buttonId: Int) {
        super.onButtonClick(buttonId)
        // Ids not listed here are ignored.
        when (buttonId) {
            ID_OPEN_SPOTIFY -> {
                attachedView?.showApp(AudioSource.SPOTIFY_CONNECT)
            }
            ID_LEARN_MORE -> {
                attachedView?.showPromotion(AudioSource.SPOTIFY_CONNECT)
            }
        }
    }
}
