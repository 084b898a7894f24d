/*
 * Contract for a user-facing update flow whose State moves through ready, battery warning,
 * updating and success or error; advance() drives it forward.
 */
package io.zalvaro.lightmyfire.update.flow

import io.reactivex.Observable

interface UpdateFlow {
	val state: State
	val observeState: Observable<State>
	val canBeDismissed: Boolean
	val delayUpdateIfDismissed: Boolean

	fun advance()

	sealed class State {
		object Ready : State()
		data class BatteryWarning(val canProceedAnyway: Boolean): State()
		object Updating : State()
		object Success : State()
		object Error : State()
	}

	companion object {
		const val minimalChargeLevel = 10
	}
}
