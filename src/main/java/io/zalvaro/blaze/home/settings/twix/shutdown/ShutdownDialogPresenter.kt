/*
 * Presenter contract that ShutdownDialogImp attaches on start and detaches on stop.
 */
package io.zalvaro.blaze.home.settings.twix.shutdown

import java.util.UUID

interface ShutdownDialogPresenter {
  fun attach(view: ShutdownDialog, targetNodeId: UUID)

  fun detach()

  fun onClickShutdown()

  fun onClickStandby()
}
