/*
 * Chooses the assistant settings activity's first screen from the launch extras held in its saved
 * state, checked against the assistants AssistantManager lists for that system.
 */
package io.zalvaro.blaze.home.settings.assistant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingView.InitialScreen
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import java.util.UUID
import javax.inject.Inject

class AssistantSettingsViewModel @Inject constructor(
    private val assistantManager: AssistantManager,
    savedState: SavedStateHandle
) : ViewModel() {

    private val systemId: UUID = savedState.getSystemId().orEmpty()

    private val openAlexa: Boolean = savedState.get<Boolean>(AssistantSettingsActivity.TAG_OPEN_ALEXA) ?: false

    /**
     * Without the open flag this is the assistant list. With the flag, a system whose list
     * contains a SystemAssistant.Alexa.Enabled goes to AlexaSettings, and a system with no entry
     * or no enabled one goes to AlexaSetup. The value is computed once, when the view model is
     * constructed.
     */
    val initialScreen: InitialScreen =
        if (!openAlexa) {
            InitialScreen.AvailableAssistants
        } else if (assistantManager.systemAssistants[systemId]
            ?.any { it is SystemAssistant.Alexa.Enabled } == true
        ) {
            InitialScreen.AlexaSettings
        } else {
            InitialScreen.AlexaSetup
        }
}
