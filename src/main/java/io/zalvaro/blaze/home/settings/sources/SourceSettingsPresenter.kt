/*
 * Actions the source settings activity sends: attach and detach mark the visible period, and three
 * callbacks forward user input.
 */
package io.zalvaro.blaze.home.settings.sources

import io.zalvaro.sourceofall.AudioMode
import java.util.UUID

interface SourceSettingsPresenter {
    fun attach(view: SourceSettingsScreen, sourceId: UUID)
    fun detach()

    fun onToggledAutoswitch(toggled: Boolean)
    fun onClickedLatencySetting()
    fun onSelectedAudioMode(mode: AudioMode)
}
