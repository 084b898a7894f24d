/*
 * View side of the name step: renders name-selection state and closes itself.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.common.flow.fragment.DeviceNameSelectionFragment

interface DeviceRenameScreen {
    fun setState(state: DeviceNameSelectionFragment.State)

    fun dismiss()
}
