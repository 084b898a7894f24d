/*
 * Builds the UPnP tutorial screen and opens the UPnP companion app from its single button. The
 * third instruction depends on the group size: more than one system gets the multi-room text,
 * otherwise the text is filled in with the first system's name.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class UpnpTutorialPresenter(
    groupId: UUID,
    topologyManager: BlazeTopologyManager
) : TutorialPresenter(
    groupId,
    AudioSource.UPNP,
    topologyManager
) {
    companion object {
        private const val ID_OPEN_UPNP = 1
    }

    override fun onSetupView(view: TutorialView) {
        super.onSetupView(view)
        // True from two systems up; a single system named "Kitchen" gets the instruction formatted
        // with "Kitchen".
        val isMultiRoom = systems.size > 1
        val hasCompanion = view.isCompanionAppInstalled(AudioSource.UPNP)
        view.setTitle(R.string.systemControler_tutorialsUpnp_header)
        view.setLogo(R.drawable.ico_upnp_logo)
        view.setSubtitle(R.string.systemControler_tutorialsUpnp_description)
        view.addInstruction(R.string.systemControler_tutorialsUpnp_instruction1)
        view.addInstruction(R.string.systemControler_tutorialsUpnp_instruction2)
        if (isMultiRoom) {
            view.addInstruction(R.string.systemControler_tutorialsUpnp_instruction3_multiroom)
        } else {
            view.addInstruction(R.string.systemControler_tutorialsUpnp_instruction3, systems.first().name())
        }
        // Only the label depends on the companion app; the click always goes to showApp.
        view.addButton(
            when (hasCompanion) {
                true -> R.string.systemControler_tutorialsUpnp_openButton
                else -> R.string.systemControler_tutorialsUpnp_downloadButton
            }, ID_OPEN_UPNP
        )
    }

    override fun onButtonClick(buttonId: Int) {
        super.onButtonClick(buttonId)
        // Other ids are ignored.
        when (buttonId) {
            ID_OPEN_UPNP -> {
                attachedView?.showApp(AudioSource.UPNP)
            }
        }
    }
}
