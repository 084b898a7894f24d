/*
 * Builds a tutorial for the audio source given at construction. It sets a logo for four known
 * sources and adds a description and instructions that name the source. The third instruction
 * depends on whether the group holds more than one system. The view also gets an open or download
 * button, whose click asks the attached view to show the source's app.
 */
package io.zalvaro.blaze.tutorials

import io.zalvaro.blaze.R
import io.zalvaro.blaze.playback.base.AudioSource
import io.zalvaro.blaze.topology.BlazeTopologyManager
import java.util.UUID

class GenericTutorialPresenter(systemId: UUID, audioSource: AudioSource, topologyManager: BlazeTopologyManager) :
  TutorialPresenter(systemId, audioSource, topologyManager) {

  companion object {
    private const val ID_OPEN_APP = 1
  }

  override fun onSetupView(view: TutorialView) {
    super.onSetupView(view)

    // More than one system counts as multiroom. Otherwise the third instruction names
    // systems.first(), which needs at least one system.
    val isMultiroom = systems.size > 1
    val isCompanionAppInstalled = view.isCompanionAppInstalled(sourceType)
    val sourceName = view.getSourceName(sourceType)

    view.apply {
      setTitle(sourceType.prettyNameRes)

      // Any other source gets no logo from this presenter.
      when (sourceType) {
        AudioSource.FAKE_QOBUZ -> setLogo(R.drawable.ico_qobuz)
        AudioSource.FAKE_TIDAL -> setLogo(R.drawable.ico_tidal)
        AudioSource.FAKE_AUDIRVANA -> setLogo(R.drawable.ico_audirvana)
        AudioSource.FAKE_DEEZER -> setLogo(R.drawable.ico_deezer)
        else -> {}
      }

      setSubtitle(R.string.systemControler_tutorialsGeneric_description, sourceName)
      addInstruction(R.string.systemControler_tutorialsGeneric_instruction1, sourceName)
      addInstruction(R.string.systemControler_tutorialsGeneric_instruction2)

      if (isMultiroom) {
        addInstruction(R.string.systemControler_tutorialsGeneric_instruction3_multiroom)
      } else {
        addInstruction(R.string.systemControler_tutorialsGeneric_instruction3, systems.first().name())
      }

      // The two labels differ, but both use ID_OPEN_APP, so a click is handled the same way either
      // way.
      if (isCompanionAppInstalled) {
        addButton(
          R.string.systemControler_tutorialsGeneric_openButton,
          ID_OPEN_APP,
          sourceType.prettyNameRes)
      } else {
        addButton(
          R.string.systemControler_tutorialsGeneric_downloadButton,
          ID_OPEN_APP,
          sourceType.prettyNameRes)
      }
    }
  }

  override fun onButtonClick(buttonId: Int) {
    super.onButtonClick(buttonId)

    when (buttonId) {
      ID_OPEN_APP -> {
        attachedView?.showApp(sourceType)
      }
    }
  }
}
