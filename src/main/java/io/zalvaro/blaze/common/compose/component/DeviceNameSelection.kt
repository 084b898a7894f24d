package io.zalvaro.blaze.common.compose.component

object DeviceNameSelection {
    /**
     * Possible results of checking a typed device name; InitialValue is kept apart from Valid.
     */
    enum class State {
        Empty,
        Valid,
        InitialValue,
        AlreadyTaken,
        TooLong,
        UnsupportedCharacters
    }
}
