package io.zalvaro.blaze.home.settings.systemsplit.components

object SystemSplitScreens {

    /**
     * Exactly one of these phases holds for a system split at any time.
     */
    enum class State {
        Idle,
        Splitting,
        Error,
        Success
    }
}
