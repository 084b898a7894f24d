package io.zalvaro.blaze.home.settings.sources.settings

import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source

interface SourceSettingsScreen {

    /**
     * Equal fields make equal States. Only sourceType must be present; every other field may be
     * null.
     */
    data class State(
        val sourceType: Source.Type,
        val sourceLatency: Int?,
        val renderingModes: RenderingModes.Configuration?,
        val isAutoSwitchEnabled: Boolean?,
        val adaptiveVolumeLevelState: AdaptiveVolumeLevelState?,
        val nightModeState: NightModeState?,
        val preAmplificationOutputState: PreAmplificationOutputState?,
        val phonoInputSettings: PhonoInputSettings?,
    )

    /**
     * Sealed, so every exhaustive when over Command stops compiling until a newly added member is
     * handled there.
     */
    sealed interface Command {
        data object GoBack : Command
        data object GoToLatencySettings : Command
        data object ShowErrorToast : Command
        data object ShowParallelLoadingScreen : Command
        data object ShowOutputLevelScreen : Command
        data object ShowCartridgeBalanceScreen : Command
        data object ShowStartupCurveScreen : Command
    }

    /**
     * Sealed like Command: each new Event needs a branch wherever events are matched exhaustively.
     */
    sealed interface Event {
        data object BackClicked : Event
        data object LatencyClicked : Event
        data class RenderingModeSelected(val renderingMode: RenderingModes.Mode) : Event
        /**
         * Toggle events carry the requested value, not a flip of the current one.
         */
        data class NightModeToggled(val enabled: Boolean) : Event
        data class AutoswitchToggled(val enabled: Boolean) : Event
        data class AdaptiveVolumeLevelToggled(val enabled: Boolean) : Event
        data class PreAmplificationOutputToggled(val enabled: Boolean) : Event
        data object OutputLevelClicked : Event
        data object LoadingClicked : Event
        data object CartridgeBalanceClicked : Event
        data object StartupCurveClicked : Event
    }
}
