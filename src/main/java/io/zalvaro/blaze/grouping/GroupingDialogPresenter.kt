package io.zalvaro.blaze.grouping

import java.util.UUID

interface GroupingDialogPresenter {
  fun attach(view: GroupingDialog)
  fun detach()

  fun onCoverClicked()
  fun onSetGeneralVolume(volume: Int)
  fun onEjectGroupLeader()
  fun onSystemSelectionChanged(systemId: UUID, selected: Boolean)
  fun onSetVolume(nodeId: UUID, volume: Int)
  fun onIncreaseVolume()
  fun onDecreaseVolume()

  /**
   * Set by the dialog from its node_id argument, on first creation or when a restored dialog
   * finds it still unset.
   */
  var targetGroupId: UUID
}
