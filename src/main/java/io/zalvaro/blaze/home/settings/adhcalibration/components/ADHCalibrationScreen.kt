package io.zalvaro.blaze.home.settings.adhcalibration.components

object ADHCalibrationScreen {
    /**
     * Every exhaustive when over State must handle all four values.
     */
    enum class State { Uncalibrated, Calibrating, Calibrated, Erasing }

    enum class Commands { DisplayErrorToast }
}
