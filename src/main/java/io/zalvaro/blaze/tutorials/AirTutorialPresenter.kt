/*
 * Fills a tutorial view for the AIR audio source with a title, a logo, a description, three
 * instructions and one footnote button. A click on that button asks the attached view to show the
 * AIR promotion. Each override runs the base presenter's version first.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class AirTutorialPresenter(groupId: UUID, topologyManager: BlazeTopologyManager) :
  TutorialPresenter(groupId, AudioSource.AIR, topologyManager) {

  companion object {
    private const val ID_LEARN_MORE = 1
  }

  override fun onSetupView(view: TutorialView) {
    super.onSetupView(view)

    // Joins every system name in the group with " + ", so systems named A and B give "A + B", and
    // an empty list gives "".
    val systemNames = systems.joinToString(" + ") { it.name() }

    view.apply {
      setTitle(R.string.systemControler_tutorialsAir_header)
      setLogo(R.drawable.ico_air_logo)
      setSubtitle(R.string.systemControler_tutorialsAir_description)
      addInstruction(R.string.systemControler_tutorialsAir_instruction1)
      addInstruction(R.string.systemControler_tutorialsAir_instruction2)
      addInstruction(R.string.systemControler_tutorialsAir_instruction3, systemNames)
      addButton(R.string.systemControler_tutorialsAir_footnote, ID_LEARN_MORE)
    }
  }

  override fun onButtonClick(buttonId: Int) {
    super.onButtonClick(buttonId)

    when (buttonId) {
      ID_LEARN_MORE -> {
        attachedView?.showPromotion(AudioSource.AIR)
      }
    }
  }
}
