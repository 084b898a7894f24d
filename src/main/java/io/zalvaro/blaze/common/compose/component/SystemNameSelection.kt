package io.zalvaro.blaze.common.compose.component

object SystemNameSelection {

    /**
     * InitialValue and Empty are separate states, so untouched and cleared input can be told
     * apart.
     */
    sealed interface State {
        object InitialValue : State
        object Empty : State
        data class TooLong(val characterLimit: Int) : State
        object AlreadyTaken : State
        object Valid : State
    }
}
