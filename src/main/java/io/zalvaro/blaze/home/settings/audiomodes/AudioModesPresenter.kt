/*
 * Presenter contract for the audio modes screen: attach, detach and night mode toggling.
 */
package io.zalvaro.blaze.home.settings.audiomodes

import java.util.UUID

interface AudioModesPresenter {

    fun onAttach(view: AudioModesScreen, systemId: UUID)
    fun onDetach()

    fun onToggleNightMode(enabled: Boolean)

}
