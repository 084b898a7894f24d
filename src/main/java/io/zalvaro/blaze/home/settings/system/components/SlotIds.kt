/*
 * Private enum naming two slots: a settings list and a warning toast.
 */
package io.zalvaro.blaze.home.settings.system.components

private enum class SlotIds {
    SettingsList,
    WarningToast,
}
