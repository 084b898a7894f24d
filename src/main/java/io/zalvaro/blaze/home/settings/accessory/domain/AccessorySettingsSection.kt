/*
 * Pairs an optional section header with the list of settings elements shown beneath it.
 */
package io.zalvaro.blaze.home.settings.accessory.domain

data class AccessorySettingsSection(
    var title: AccessorySettingsElement.Section? = null,
    var items: List<AccessorySettingsElement>
)
