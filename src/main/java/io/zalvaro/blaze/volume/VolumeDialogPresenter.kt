/*
 * Contract between the volume dialog and its presenter: view attachment plus volume commands.
 */
package io.zalvaro.blaze.volume

import java.util.UUID

interface VolumeDialogPresenter {

    fun attach(view: VolumeDialog)

    fun detach()

    fun onSetVolume(nodeId: UUID, value: Int)

    fun onIncreaseVolume()

    fun onDecreaseVolume()
}
