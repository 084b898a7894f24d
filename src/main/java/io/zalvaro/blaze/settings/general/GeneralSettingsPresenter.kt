/*
 * Presenter contract: binds a settings view, releases it, handles item clicks.
 */
package io.zalvaro.blaze.settings.general

interface GeneralSettingsPresenter {

    fun attach(view: GeneralSettingsView)

    fun detach()

    fun onClickItem(item: GeneralSettingsItem)
}
