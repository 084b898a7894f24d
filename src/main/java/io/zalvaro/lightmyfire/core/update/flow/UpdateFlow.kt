package io.zalvaro.lightmyfire.core.update.flow

import io.reactivex.Observable

interface UpdateFlow {

    /**
     * States that observeState emits as advance() moves the flow on.
     */
    sealed class State {
        object Ready : State()
        object Updating : State()
        data class BatteryWarning(val canProceedAnyway: Boolean) : State()
        object Success : State()
        object Error : State()
    }

    /**
     * State of update flow
     */
    val state: State

    /**
     * Listen to state changes for callers
     */
    val observeState: Observable<State>

    /**
     * Whether the update is delayed when the flow is dismissed
     */
    val delayUpdateIfDismissed: Boolean

    /**
     * Advance flow state
     */
    fun advance()

    val canBeDismissed: Boolean

    companion object {

        /**
         * A compile-time Int, so callers can compare charge levels against it without an instance.
         */
        const val minimalChargeLevel = 10

    }

}
