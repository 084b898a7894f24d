/*
 * Contract the edit screen uses to load, check and save the user's names.
 */
package io.zalvaro.blaze.settings.account.edit

interface AccountEditPresenter {
    fun attach(screen: AccountEditScreen)
    fun detach()
    fun saveUser(firstName: String, lastName: String)
    fun onChangeInformation(firstName: String, lastName: String)
}
