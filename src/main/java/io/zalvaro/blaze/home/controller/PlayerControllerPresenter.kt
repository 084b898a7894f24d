/*
 * Declares what a player controller presenter receives: attach binds it to a view and a node,
 * detach releases it, and the remaining calls carry transport, mute, audio mode, night mode,
 * volume and settings actions.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import java.util.UUID

interface PlayerControllerPresenter {
    fun attach(view: PlayerController, nodeId: UUID)
    fun detach()
    fun onClickRewind()
    fun onClickReplay()
    fun onClickPlayPause()
    fun onClickTogglePlay()
    fun onClickFastForward()
    fun onClickPrevious()
    fun onClickNext()
    fun onClickMuteUnmute()

    fun onSelectAudioMode(renderingMode: RenderingModes.Mode)
    fun onToggleNightMode(nodeId: UUID, enabled: Boolean)
    fun onSetVolumeFor(nodeId: UUID, volume: Double)
    fun onFinishedInteractingWithVolume()

    fun onClickedSettings()

}
