/*
 * Contract for binding an accessory settings screen to one host and releasing it.
 */
package io.zalvaro.blaze.home.settings.accessory

import java.util.UUID

interface AccessorySettingsPresenter {

    fun attach(view: AccessorySettingsScreen, hostId: UUID)

    fun detach()

}
