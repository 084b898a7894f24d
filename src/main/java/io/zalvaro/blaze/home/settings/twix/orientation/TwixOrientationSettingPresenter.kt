/*
 * Contract for the orientation setting screen: attach with a host, detach, and change the host's
 * orientation mode.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import io.zalvaro.imaslave4u.Configuration

import java.util.UUID

interface TwixOrientationSettingPresenter {
    fun attach(view: TwixOrientationSettingScreen, hostId: UUID)

    fun detach()

    fun onSelectOrientationMode(mode: Configuration.OrientationMode)
}
