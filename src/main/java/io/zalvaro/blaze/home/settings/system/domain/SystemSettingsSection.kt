/*
 * Groups settings elements under an optional header; a null title leaves the group untitled.
 */
package io.zalvaro.blaze.home.settings.system.domain

data class SystemSettingsSection(
    var title: SystemSettingsElement.Section? = null,
    var items: List<SystemSettingsElement>
)
