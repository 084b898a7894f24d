/*
 * Keeps a balance view in step with the audio settings manager for one system id. attach pushes
 * the current state, then collects BalanceChanged events for that id and re-reads balanceStates on
 * each one. While the user drags, events are ignored, and a delayed job resumes updates after the
 * drag ends. detach clears the view and cancels every coroutine launched here.
 */
package io.zalvaro.blaze.home.settings.balance

import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.BalanceChanged
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.rx2.toChannel
import java.util.UUID
import kotlin.properties.Delegates

class BalancePresenterImp(
    private val audioSettingsManager: AudioSettingsManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BalancePresenter {

    /**
     * Set from drag start until the refresh delay after drag end, so outside changes do not
     * overwrite the value being edited.
     */
    private var isUserModifyingBalance = false

    private var view: BalanceView? = null
    private var systemId: UUID = UUID(0, 0)

    /**
     * SupervisorJob stops a failed child from cancelling the scope, and detach cancels only
     * children, so the scope still works for later attach calls.
     */
    private val presenterScope = CoroutineScope(SupervisorJob() + dispatcher)

    // Replacing the job cancels the previous one
    private var refreshJob: Job? by Delegates.observable(null) { _, oldValue, _ ->
        oldValue?.cancel()
    }

    override fun attach(view: BalanceView, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        refreshViewState()

        presenterScope.launch {
            audioSettingsManager.observe
                .ofType(BalanceChanged::class.java)
                .filter { it.nodeId == systemId && !isUserModifyingBalance }
                .toChannel()
                .consumeEach { refreshViewState() }
        }
    }

    override fun detach() {
        this.view = null
        presenterScope.coroutineContext.cancelChildren()
        isUserModifyingBalance = false
    }

    override fun onSetBalance(balance: Int) {
        audioSettingsManager.setBalance(systemId, balance)
            .subscribeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe()
    }

    override fun onStartModifyingBalance() {
        // Setting the job to null cancels any delayed refresh still pending from an earlier stop.
        refreshJob = null
        isUserModifyingBalance = true
    }

    override fun onStoppedModifyingBalance() {
        refreshJob = presenterScope.launch {
            delay(BalancePresenter.refreshDelayMs)
            isUserModifyingBalance = false
            refreshViewState()
        }
    }

    private fun refreshViewState() {
        val view = this.view ?: return
        val state = audioSettingsManager.balanceStates[systemId]
        // With no stored state, the view shows 0 and cannot be edited.
        view.setState(state?.balance ?: 0, state?.isWritable ?: false)
    }
}
