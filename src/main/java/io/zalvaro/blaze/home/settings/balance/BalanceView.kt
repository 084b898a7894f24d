/*
 * Receives the balance to display and whether the user may change it.
 */
package io.zalvaro.blaze.home.settings.balance

interface BalanceView {

    fun setState(balance: Int, isBalanceEnabled: Boolean)
}
