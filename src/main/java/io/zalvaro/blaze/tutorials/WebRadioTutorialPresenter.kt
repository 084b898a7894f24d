/*
 * Builds the web radio tutorial screen, with a text logo that reuses the header string and one
 * button that opens the web radio companion app. The third instruction switches to a multi-room
 * text when the group has more than one system, and otherwise names the single system. The base
 * class sets up the auto-dismiss only if this source's category is online.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class WebRadioTutorialPresenter(
    systemId: UUID,
    topologyManager: BlazeTopologyManager
) : TutorialPresenter(
    systemId,
    AudioSource.FAKE_WEBRADIO,
    topologyManager
) {
    companion object {
        private const val ID_OPEN_TUNEIN = 1
    }

    override fun onSetupView(view: TutorialView) {
        super.onSetupView(view)
        val isMultiRoom = systems.size > 1
        val hasCompanion = view.isCompanionAppInstalled(AudioSource.FAKE_WEBRADIO)
        view.setTitle(R.string.systemControler_tutorialsWebRadios_header)
        view.setTextLogo(R.string.systemControler_tutorialsWebRadios_header)
        view.setSubtitle(R.string.systemControler_tutorialsWebRadios_description)
        view.addInstruction(R.string.systemControler_tutorialsWebRadios_instruction1)
        view.addInstruction(R.string.systemControler_tutorialsWebRadios_instruction2)
        if (isMultiRoom) {
            view.addInstruction(R.string.systemControler_tutorialsWebRadios_instruction3_multiroom)
        } else {
            view.addInstruction(R.string.systemControler_tutorialsWebRadios_instruction3, systems.first().name())
        }
        // The label shows open or download depending on whether the companion app is installed;
        // both map to ID_OPEN_TUNEIN.
        view.addButton(
            when (hasCompanion) {
                true -> R.string.systemControler_tutorialsWebRadios_openButton
                else -> R.string.systemControler_tutorialsWebRadios_downloadButton
            }, ID_OPEN_TUNEIN
        )
    }

    override fun onButtonClick(buttonId: Int) {
        super.onButtonClick(buttonId)
        when (buttonId) {
            ID_OPEN_TUNEIN -> {
                attachedView?.showApp(AudioSource.FAKE_WEBRADIO)
            }
        }
    }
}
