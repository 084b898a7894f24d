/*
 * Contract between the account screen and its presenter: lifecycle plus user actions.
 */
package io.zalvaro.blaze.settings.account.info

interface AccountInfoPresenter {
    fun attach(screen: AccountInfoScreen)

    fun detach()

    fun onClickLogOut()
    fun onToggleNewsletter(toggled: Boolean)
}
