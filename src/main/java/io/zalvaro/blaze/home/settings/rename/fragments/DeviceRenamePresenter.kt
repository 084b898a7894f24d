/*
 * Handles the device-name step: attach and detach, name edits, and next and back clicks.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

interface DeviceRenamePresenter {
    fun attach(
        view: DeviceRenameScreen,
        name: String,
        isFirstAttach: Boolean,
    )

    fun detach()

    fun onNameFieldChanged(name: String)

    fun onClickNext(name: String)

    fun onClickBack()
}
