package io.zalvaro.blaze.home.settings.twix.calibration.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import io.zalvaro.blaze.R

object CalibrationScreen {

    enum class State {
        Intro,
        FoundCalibration,
        Calibrating,
        Failure,
        Success;

        /**
         * Composable because painterResource can only run during composition. Only Failure shows
         * an icon, so callers must handle null for every other state.
         */
        @Composable
        fun topIcon(): Painter? = when (this) {
            Failure -> painterResource(io.zalvaro.materialgirl.R.drawable.ico_warning)
            Intro, FoundCalibration, Calibrating, Success -> null
        }

        /**
         * Returns a string resource id, not text. The exhaustive when makes any new state choose
         * its own headline and description.
         */
        fun screenTitle(): Int = when (this) {
            Intro -> R.string.twixSettings_roomCorrection_intro_headline
            FoundCalibration -> R.string.twixSettings_roomCorrection_redo_headline
            Calibrating -> R.string.twixSettings_roomCorrection_progress_headline
            Failure -> R.string.twixSettings_roomCorrection_error_headline
            Success -> R.string.twixSettings_roomCorrection_success_headline
        }

        fun screenSubtitle(): Int = when (this) {
            Intro -> R.string.twixSettings_roomCorrection_intro_description
            FoundCalibration -> R.string.twixSettings_roomCorrection_redo_description
            Calibrating -> R.string.twixSettings_roomCorrection_progress_description
            Failure -> R.string.twixSettings_roomCorrection_error_description
            Success -> R.string.twixSettings_roomCorrection_success_description
        }
    }

    enum class Commands {
        ShowMicsRequiredDialog
    }
}
