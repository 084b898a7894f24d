/*
 * Contract for a presenter that shows and writes one system's balance.
 */
package io.zalvaro.blaze.home.settings.balance

import java.util.UUID

interface BalancePresenter {

    fun attach(view: BalanceView, systemId: UUID)
    fun detach()

    fun onSetBalance(balance: Int)

    fun onStartModifyingBalance()
    fun onStoppedModifyingBalance()

    companion object {
        // Delay after a drag ends before external updates resume.
        const val refreshDelayMs = 1_000L
    }
}
