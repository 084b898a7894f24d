/*
 * Fills a tutorial view for the RAAT source with a logo, a description, four fixed instructions
 * and two buttons. A click on the first button asks the attached view to show the app. A click on
 * the footnote button asks it to show the promotion.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class RoonTutorialPresenter(systemId: UUID, topologyManager: BlazeTopologyManager) :
  TutorialPresenter(systemId, AudioSource.RAAT, topologyManager) {

  companion object {
    private const val ID_OPEN_ROON = 1
    private const val ID_LEARN_MORE = 2
  }

  override fun onSetupView(view: TutorialView) {
    super.onSetupView(view)

    val isCompanionAppInstalled = view.isCompanionAppInstalled(sourceType)

    view.apply {
      setTitle(sourceType.prettyNameRes)
      setLogo(R.drawable.ico_roon)
      setSubtitle(R.string.systemControler_tutorialsRoon_description)
      addInstruction(R.string.systemControler_tutorialsRoon_instruction1)
      addInstruction(R.string.systemControler_tutorialsRoon_instruction2)
      addInstruction(R.string.systemControler_tutorialsRoon_instruction3)
      addInstruction(R.string.systemControler_tutorialsRoon_instruction4)

      // The label depends on whether the companion app is installed, but both labels share
      // ID_OPEN_ROON, so a click is handled the same way.
      addButton(
        if (isCompanionAppInstalled) {
          R.string.systemControler_tutorialsRoon_openButton
        } else {
          R.string.systemControler_tutorialsRoon_downloadButton
        },
        ID_OPEN_ROON
      )
      // The third argument is a style resource, which gives this button the footnote style.
      addButton(R.string.systemControler_tutorialsRoon_footnote, ID_LEARN_MORE, R.style.BlazeButton_Footnote)
    }
  }

  override fun onButtonClick(buttonId: Int) {
    super.onButtonClick(buttonId)

    when (buttonId) {
      ID_OPEN_ROON -> {
        attachedView?.showApp(AudioSource.RAAT)
      }

      ID_LEARN_MORE -> {
        attachedView?.showPromotion(AudioSource.RAAT)
      }
    }
  }
}
