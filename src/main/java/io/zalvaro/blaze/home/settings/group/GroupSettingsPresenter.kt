/*
 * Presenter contract for one group's settings, bound by attach and released by detach.
 */
package io.zalvaro.blaze.home.settings.group

import java.util.UUID

interface GroupSettingsPresenter {
    fun attach(view: GroupSettingsScreen, groupId: UUID)
    fun detach()
    fun onSelectedSystem(systemId: UUID)
}
