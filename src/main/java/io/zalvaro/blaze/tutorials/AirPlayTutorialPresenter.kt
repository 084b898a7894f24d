/*
 * Fills a tutorial view with the AirPlay title, logo, subtitle and four instructions, the last of
 * which names the systems to pick as the AirPlay target.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class AirPlayTutorialPresenter(
        groupId: UUID,
        topologyManager: BlazeTopologyManager
) : TutorialPresenter(groupId, AudioSource.AIRPLAY, topologyManager) {

    override fun onSetupView(view: TutorialView) {
        // Base setup runs first, before any AirPlay content is added to the view.
        super.onSetupView(view)
        // Joins every system's name with a slash, e.g. two systems named Kitchen and Den give
        // "Kitchen / Den"; no systems gives an empty string.
        val systemNameText = systems.joinToString(" / ") { it.name() }
        view.setTitle(R.string.systemControler_tutorialsAirplay_header)
        view.setLogo(R.drawable.ico_airplay_logo)
        view.setSubtitle(R.string.systemControler_tutorialsAirplay_description)
        view.addInstruction(R.string.systemControler_tutorialsAirplay_instruction1)
        view.addInstruction(R.string.systemControler_tutorialsAirplay_instruction2)
        view.addInstruction(R.string.systemControler_tutorialsAirplay_instruction3)
        // Only the fourth instruction takes a format argument, the joined system names.
        view.addInstruction(R.string.systemControler_tutorialsAirplay_instruction4, systemNameText)
    }
}
