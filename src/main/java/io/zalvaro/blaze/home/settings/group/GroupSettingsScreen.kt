/*
 * Screen side of group settings: shows system rows and opens a system's settings page.
 */
package io.zalvaro.blaze.home.settings.group

import java.util.UUID

interface GroupSettingsScreen {
    fun setGroupSystemList(systems: List<GroupSystemState>)
    fun goToSystemSettingsPage(systemId: UUID)
}
