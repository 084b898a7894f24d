/*
 * The view contract: attach binds a view to a system UUID, detach undoes that binding, and clicks
 * and toggles arrive as SystemSettingsElement values.
 */
package io.zalvaro.blaze.home.settings.system

import java.util.UUID

interface SystemSettingsPresenter {
    fun attach(view: SystemSettingsView, systemId: UUID)
    fun detach()

    fun onClickItem(item: SystemSettingsElement)

    fun onToggleItem(item: SystemSettingsElement, isToggled: Boolean)
}
